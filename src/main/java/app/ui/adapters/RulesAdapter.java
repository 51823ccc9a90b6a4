/*
 * Shows stamp rules in a RecyclerView, one row per StampRuleObject. Each row is a vertical
 * LinearLayout built in code, and the ViewHolder adds two text views to it. onBindViewHolder
 * passes each of the rule's two strings through RewardsHelper.htmlToSpanned before setting it.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.model.scratch.StampRuleObject;

/**
 * The rules of a stamp campaign: what to do over how to do it, each rendered from HTML.
 */
public class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.ViewHolder> {

    private final Context context;
    private final List<StampRuleObject> rules;

    public RulesAdapter(Context context, List<StampRuleObject> rules) {
        this.context = context;
        this.rules = rules;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        StampRuleObject rule = rules.get(position);
        // Each bind sets both views, so a recycled row never keeps text from an earlier rule.
        holder.whatTo.setText(RewardsHelper.htmlToSpanned(rule.getWhatTo()));
        holder.howTo.setText(RewardsHelper.htmlToSpanned(rule.getHowTo()));
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of a NullPointerException.
        return rules == null ? 0 : rules.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView whatTo;
        final TextView howTo;

        ViewHolder(LinearLayout row) {
            super(row);
            whatTo = new TextView(row.getContext());
            howTo = new TextView(row.getContext());
            // The order of addView fixes the vertical order, so whatTo sits above howTo.
            row.addView(whatTo);
            row.addView(howTo);
        }
    }
}
