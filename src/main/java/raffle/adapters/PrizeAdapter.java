/*
 * Binds a list of FlyyRafflePrize objects to rows of item_raffle_prizes. onCreateViewHolder
 * inflates a row and PrizeViewHolder caches its text views. onBindViewHolder then writes the rank
 * text and the prize of the item at the given position. The list is kept by reference, not copied.
 */
package raffle.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.raffle.FlyyRafflePrize;

public class PrizeAdapter extends RecyclerView.Adapter<PrizeAdapter.PrizeViewHolder> {
    Context context;
    List<FlyyRafflePrize> prizes;

    public static class PrizeViewHolder extends RecyclerView.ViewHolder {
        TextView prizeText;
        TextView prizeTypeText;
        TextView rankText;

        public PrizeViewHolder(View itemView) {
            super(itemView);
            this.rankText = (TextView) itemView.findViewById(R.id.tv_rank);
            this.prizeText = (TextView) itemView.findViewById(R.id.tv_prize);
            this.prizeTypeText = (TextView) itemView.findViewById(R.id.tv_prize_type);
        }
    }

    public PrizeAdapter(Context context, List<FlyyRafflePrize> prizes) {
        this.context = context;
        this.prizes = prizes;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must be non-null.
        return this.prizes.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(PrizeViewHolder holder, int position) {
        FlyyRafflePrize prize = this.prizes.get(position);
        // String.valueOf turns each value into text, so a null value would show as the word null.
        holder.rankText.setText(String.valueOf(prize.getRankText()));
        holder.prizeText.setText(String.valueOf(prize.getPrize()));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public PrizeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(this.context).inflate(R.layout.item_raffle_prizes, parent, false);
        return new PrizeViewHolder(v);
    }
}
