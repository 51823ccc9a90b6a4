/*
 * Keeps the views of a layout as final public fields: a title block, three RecyclerView lists, a
 * section title, and action, info and footer texts. The constructor forwards the root view and
 * binding count to ViewDataBinding, then stores each view a subclass resolved, in parameter order.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiSectionBinding extends ViewDataBinding
{
    public final AppCompatTextView titleText;

    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    /**
     * The three lists are separate RecyclerView instances, and each needs its own adapter and
     * layout manager before it shows items.
     */
    public final RecyclerView firstList;
    public final AppCompatTextView sectionTitle;

    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final AppCompatTextView actionText;
    public final AppCompatTextView infoText;
    
    protected MultiSectionBinding(final Object o, final View view, final int n, final AppCompatTextView titleText, final AppCompatTextView subtitleText, final AppCompatTextView footerText, final RecyclerView firstList, final AppCompatTextView sectionTitle, final RecyclerView secondList, final RecyclerView thirdList, final AppCompatTextView actionText, final AppCompatTextView infoText) {
        super(o, view, n);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.firstList = firstList;
        this.sectionTitle = sectionTitle;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.actionText = actionText;
        this.infoText = infoText;
    }
}
