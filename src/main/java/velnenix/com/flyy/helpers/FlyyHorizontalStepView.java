/*
 * Builds the row eagerly: every refresh discards all children and recreates, for each step, a
 * vertical icon-and-label item, with a thin connector line before every item but the first. The
 * streak decides each item's state, which picks the fallback icon, the label colour and the colour
 * of the line leading into it. The setters for streak, spacing, text size and colours only store
 * values, while setSteps and the icon setters rebuild at once, so the other changes appear after
 * the next refresh.
 */
package velnenix.com.flyy.helpers;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.garririx.common.ItemRectListener;
import velnenix.com.flyy.model.FlyyStepBean;

/**
 * A row of steps, one icon over one label each. The steps before the streak are completed, the
 * one at the streak is current, the rest uncompleted; a step with its own icon shows that icon.
 * A tap on a step reports its index and its rectangle within this view.
 */
public class FlyyHorizontalStepView extends LinearLayout {

    /**
     * Kept as given, not copied; null becomes an empty list so refresh can iterate without checks.
     */
    private List<FlyyStepBean> steps = new ArrayList<>();
    /**
     * Index of the current step, 0 by default so the first step starts as current; if it is at or
     * past the list size, every step counts as completed.
     */
    private int streak;
    /**
     * In dp; converted to pixels on each refresh.
     */
    private int stepSpacing;
    private int textSize = 12;
    private int completedTextColor, currentTextColor, uncompletedTextColor, lineColor, completedLineColor;
    /** When set (not 0), the label colour of milestone steps (those with an icon) and of day steps. */
    private int earnTextColor, daysTextColor;
    private Drawable completedIcon, currentIcon, uncompletedIcon;
    private ItemRectListener clickListener;

    public FlyyHorizontalStepView(Context context) {
        this(context, null);
    }

    public FlyyHorizontalStepView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public FlyyHorizontalStepView setSteps(List<FlyyStepBean> steps) {
        this.steps = steps == null ? new ArrayList<>() : steps;
        refresh();
        return this;
    }

    public FlyyHorizontalStepView setSteps(List<FlyyStepBean> steps, int streak) {
        this.streak = streak;
        return setSteps(steps);
    }

    /**
     * Stores only; call refresh afterwards to redraw.
     */
    public FlyyHorizontalStepView setStreak(int streak) {
        this.streak = streak;
        return this;
    }

    public FlyyHorizontalStepView setStepSpacing(int stepSpacing) {
        this.stepSpacing = stepSpacing;
        return this;
    }

    /** The labels' size in sp. */
    public FlyyHorizontalStepView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public FlyyHorizontalStepView setCompletedTextColor(int color) {
        completedTextColor = color;
        return this;
    }

    public FlyyHorizontalStepView setCurrentTextColor(int color) {
        currentTextColor = color;
        return this;
    }

    public FlyyHorizontalStepView setUncompletedTextColor(int color) {
        uncompletedTextColor = color;
        return this;
    }

    /**
     * Sets both the completed and uncompleted line colours; call setCompletedLineColor after it to
     * make them differ.
     */
    public FlyyHorizontalStepView setLineColor(int color) {
        lineColor = color;
        completedLineColor = color;
        return this;
    }

    public FlyyHorizontalStepView setCompletedLineColor(int color) {
        completedLineColor = color;
        return this;
    }

    public FlyyHorizontalStepView setUncompletedLineColor(int color) {
        lineColor = color;
        return this;
    }

    public FlyyHorizontalStepView setEarnTextColor(int color) {
        earnTextColor = color;
        return this;
    }

    public FlyyHorizontalStepView setDaysTextColor(int color) {
        daysTextColor = color;
        return this;
    }

    /**
     * These three forward to the setters that also rebuild the row.
     */
    public FlyyHorizontalStepView setCompleteIcon(Drawable icon) {
        return setCompletedIcon(icon);
    }

    public FlyyHorizontalStepView setAttentionIcon(Drawable icon) {
        return setCurrentIcon(icon);
    }

    public FlyyHorizontalStepView setDefaultIcon(Drawable icon) {
        return setUncompletedIcon(icon);
    }

    public FlyyHorizontalStepView setCompletedIcon(Drawable icon) {
        completedIcon = icon;
        return refresh();
    }

    public FlyyHorizontalStepView setCurrentIcon(Drawable icon) {
        currentIcon = icon;
        return refresh();
    }

    public FlyyHorizontalStepView setUncompletedIcon(Drawable icon) {
        uncompletedIcon = icon;
        return refresh();
    }

    public void setOnStepsViewClickListener(ItemRectListener listener) {
        clickListener = listener;
    }

    /** Rebuilds the row from the steps, the streak and the colours and icons set. */
    public FlyyHorizontalStepView refresh() {
        removeAllViews();
        // E.g. stepSpacing 16 on a density-2 screen gives 32 px: each item gets 16 px padding per
        // side and each connector is 32 px wide.
        int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, stepSpacing, getResources().getDisplayMetrics());
        for (int i = 0; i < steps.size(); i++) {
            FlyyStepBean step = steps.get(i);
            LinearLayout item = new LinearLayout(getContext());
            item.setOrientation(VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            item.setPadding(spacing / 2, 0, spacing / 2, 0);
            ImageView icon = new ImageView(getContext());
            // With streak 2 and four steps, indices 0 and 1 take the completed icon, 2 the current
            // one and 3 the uncompleted one.
            Drawable stateIcon = i < streak ? completedIcon : i == streak ? currentIcon : uncompletedIcon;
            // A step's own icon wins over the state icon whatever the state.
            icon.setImageDrawable(step.getIcon() != null ? step.getIcon() : stateIcon);
            TextView label = new TextView(getContext());
            label.setText(step.getName());
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
            int stateColor = i < streak ? completedTextColor : i == streak ? currentTextColor : uncompletedTextColor;
            int kindColor = step.getIcon() != null ? earnTextColor : daysTextColor;
            // 0 counts as unset, so the state colour applies only when the kind colour for this
            // step is 0.
            label.setTextColor(kindColor != 0 ? kindColor : stateColor);
            item.addView(icon);
            item.addView(label);
            final int index = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        // The item's bounds are relative to this row, since the item is its direct
                        // child.
                        clickListener.onItemRect(index, new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom()));
                    }
                }
            });
            if (i > 0) {
                View line = new View(getContext());
                // The line before item i is completed when i <= streak, so with streak 2 the lines
                // into items 1 and 2 are completed and the one into 3 is not.
                line.setBackgroundColor(i <= streak ? completedLineColor : lineColor);
                // 2 px tall and spacing wide; its vertical centring is set through the params
                // object just attached.
                addView(line, new LayoutParams(spacing, 2));
                ((LayoutParams) line.getLayoutParams()).gravity = Gravity.CENTER_VERTICAL;
            }
            addView(item);
        }
        return this;
    }
}
