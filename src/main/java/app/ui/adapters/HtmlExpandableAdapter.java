/*
 * Feeds an ExpandableListView with question-and-answer pairs, where each question is a group with
 * exactly one child holding its answer. Answers are looked up in a map keyed by the question text
 * and rendered from HTML. Every link is rewritten so a tap opens the in-app browser activity with
 * that link's URL. Group and child rows inflate the same layout and reuse the passed view when one
 * is given. Observer registration and the expand and collapse callbacks do nothing.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

import app.garririx.common.RewardsHelper;

import velnenix.com.flyy.R;
import velnenix.com.flyy.views.FlyyBrowserActivity;

public class HtmlExpandableAdapter implements ExpandableListAdapter {
    private int selectedIndex = -1;
    Context context;
    List<String> questions;
    /**
     * Answers are keyed by question text, so two equal questions share one answer.
     */
    HashMap<String, String> headers;
    ExpandableListView listView;

    public HtmlExpandableAdapter(Context context, ExpandableListView listView, HashMap<String, String> answers, List<String> questions) {
        this.context = context;
        this.listView = listView;
        this.headers = answers;
        this.questions = questions;
    }

    /**
     * Swaps one URLSpan for a ClickableSpan over the same start, end and flags. Removing the
     * original leaves only the new handler on that text range.
     */
    private void makeLinksClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            public void onClick(View view) {
                Intent termsActivity = new Intent(context, FlyyBrowserActivity.class);
                // The URL is read from the captured span when the click happens, even though the
                // span itself has already been removed from the text.
                termsActivity.putExtra("url", span.getURL());
                context.startActivity(termsActivity);
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
        strBuilder.removeSpan(span);
    }

    @Override
    public void registerDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver dataSetObserver) {

    }

    @Override
    public int getGroupCount() {
        return questions.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each question has exactly one child: its answer.
        return 1;
    }

    @Override
    public Object getGroup(int i) {
        return questions.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        // The child index is ignored because each group has only one child.
        return headers.get(questions.get(i));
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Since the only child index is 0, this equals the group index.
        return i + i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        // A passed view is reused as is; only a null one triggers inflation.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_expandable_list_flyy, viewGroup, false);
        }
        TextView textView = (TextView) view.findViewById(R.id.text);
        String question = questions.get(i);
        textView.setText(question);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Negative side margins pull the question text 5dp outward on both sides.
        lp.setMargins(RewardsHelper.dpToPxSystem(-5), 0, RewardsHelper.dpToPxSystem(-5), 0);
        textView.setLayoutParams(lp);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_expandable_list_flyy, viewGroup, false);
        }
        // Get the answer for the question of this group.
        String header = headers.get(questions.get(i));
// Set up the TextView.
        final TextView textView = (TextView) view.findViewById(velnenix.com.flyy.R.id.text);
        // The answer HTML is parsed again on every call. The builder copy is needed because
        // setting and removing spans requires mutable text.
        CharSequence sequence = Html.fromHtml(header);
        SpannableStringBuilder strBuilder = new SpannableStringBuilder(sequence);
        // The span array is fetched before the loop, so replacing spans inside the loop does not
        // disturb the iteration.
        URLSpan[] urls = strBuilder.getSpans(0, sequence.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinksClickable(strBuilder, span);
        }
        textView.setText(strBuilder);
        // Without LinkMovementMethod, the clickable spans would not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setTextColor(Color.parseColor("#757575"));
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Answer rows cannot be selected, though the links inside them still respond to taps.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public void onGroupExpanded(int i) {
    }

    @Override
    public void onGroupCollapsed(int i) {

    }

    @Override
    public long getCombinedChildId(long l, long l1) {
        return 0;
    }

    @Override
    public long getCombinedGroupId(long l) {
        return 0;
    }
}
