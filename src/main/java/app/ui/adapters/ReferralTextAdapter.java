/*
 * Lists referral summaries, one row each. Each row shows a sentence from the referral_text string
 * resource with the prize type filled in, and the total value formatted by
 * RewardsHelper.formatAmount for that prize type.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import me.grantland.widget.AutofitTextView;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.model.FlyyReferralData;

public class ReferralTextAdapter extends RecyclerView.Adapter<ReferralTextAdapter.ReferralTextViewHolder> {

    Context context;
    List<FlyyReferralData> referralTexts;


    public ReferralTextAdapter(Context context, List<FlyyReferralData> referralTexts) {
        this.context = context;
        this.referralTexts = referralTexts;
    }

    @Override
    public void onBindViewHolder(@NonNull ReferralTextViewHolder holder, int position) {
        // The prize type fills the format argument of referral_text and is reused as the currency
        // label when the total is formatted.
        holder.textView.setText(context.getString(R.string.referral_text,referralTexts.get(position).getPrizeType()));
        holder.totalValueText.setText(RewardsHelper.formatAmount(referralTexts.get(position).getTotalValue(),
                referralTexts.get(position).getPrizeType()));
    }

    @NonNull
    @Override
    public ReferralTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.item_referral_text_flyy,parent,false);
        return new ReferralTextViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // Counts the stored list reference directly, so the list must be non-null.
        return referralTexts.size();
    }

    public static class ReferralTextViewHolder extends RecyclerView.ViewHolder {

        TextView textView;
        AutofitTextView totalValueText;

        public ReferralTextViewHolder(@NonNull View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            totalValueText = itemView.findViewById(R.id.total_value);
        }
    }
}
