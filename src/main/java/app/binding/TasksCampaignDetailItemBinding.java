/*
 * Holds the views of a campaign detail task item: a header layout, a content layout with a tasks
 * RecyclerView, a checked text, an icon, and top and bottom divider views. The inflate methods
 * create the concrete binding from R.layout.item_tasks_campaign_detail under a parent. The
 * constructor stores the views the subclass has resolved.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;

public abstract class TasksCampaignDetailItemBinding extends ViewDataBinding
{
    public final AppCompatImageView iconImage;
    public final ConstraintLayout headerLayout;
    public final RecyclerView tasksRecycler;
    public final ConstraintLayout contentLayout;
    public final AppCompatCheckedTextView checkedText;
    public final View dividerTop;
    public final View dividerBottom;
    
    protected TasksCampaignDetailItemBinding(final Object o, final View view, final int n, final AppCompatImageView iconImage, final ConstraintLayout headerLayout, final RecyclerView tasksRecycler, final ConstraintLayout contentLayout, final AppCompatCheckedTextView checkedText, final View dividerTop, final View dividerBottom) {
        super(o, view, n);
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.tasksRecycler = tasksRecycler;
        this.contentLayout = contentLayout;
        this.checkedText = checkedText;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
    }
    
    /**
     * Forwards with DataBindingUtil's default component. The boolean decides whether the inflated
     * root is added to viewGroup right away.
     */
    public static TasksCampaignDetailItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b) {
        return inflate(layoutInflater, viewGroup, b, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The Object goes to inflateInternal as the binding component, and inflateInternal's generic
     * return gives this type.
     */
    @Deprecated
    public static TasksCampaignDetailItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final boolean b, final Object o) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_tasks_campaign_detail, viewGroup, b, o);
    }
}
