/*
 * Abstract data-binding base that keeps 61 final view references: 31 TextViews, 14
 * AppCompatImageViews, 14 ConstraintLayouts, one ProgressBar and one nested ToolbarBinding. The
 * constructor receives every reference in a single call and stores each one unchanged in the field
 * of the same name. The order of the arguments is therefore the only link between a view and its
 * field. The numbered names mean nothing in the code beyond that order, and nothing here reads or
 * updates the views after construction.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollProfileBinding extends ViewDataBinding {
    /**
     * Numbering counts only within each type and is interleaved with the other groups; for
     * example, textLabel4 comes right after imageIcon1, not directly after textLabel3.
     */
    public final TextView textLabel1;

    public final TextView textLabel2;

    public final TextView textLabel3;

    /**
     * First of 14 AppCompatImageView fields, numbered in declaration order like the other groups.
     */
    public final AppCompatImageView imageIcon1;

    public final TextView textLabel4;

    /**
     * First of 14 ConstraintLayout fields; each is held as a container reference only and is never
     * read or changed by this class.
     */
    public final ConstraintLayout containerLayout1;

    public final TextView textLabel5;

    public final TextView textLabel6;

    public final ConstraintLayout containerLayout2;

    public final TextView textLabel7;

    public final ConstraintLayout containerLayout3;

    public final TextView textLabel8;

    public final TextView textLabel9;

    public final AppCompatImageView imageIcon2;

    public final TextView textLabel10;

    public final AppCompatImageView imageIcon3;

    public final TextView textLabel11;

    public final TextView textLabel12;

    public final AppCompatImageView imageIcon4;

    public final TextView textLabel13;

    public final ConstraintLayout containerLayout4;

    public final TextView textLabel14;

    public final TextView textLabel15;

    public final TextView textLabel16;

    public final AppCompatImageView imageIcon5;

    public final ConstraintLayout containerLayout5;

    public final TextView textLabel17;

    public final TextView textLabel18;

    public final ConstraintLayout containerLayout6;

    public final TextView textLabel19;

    public final AppCompatImageView imageIcon6;

    public final TextView textLabel20;

    public final AppCompatImageView imageIcon7;

    public final AppCompatImageView imageIcon8;

    public final ConstraintLayout containerLayout7;

    public final TextView textLabel21;

    public final ConstraintLayout containerLayout8;

    public final TextView textLabel22;

    public final TextView textLabel23;

    public final AppCompatImageView imageIcon9;

    public final ConstraintLayout containerLayout9;

    public final TextView textLabel24;

    public final TextView textLabel25;

    public final AppCompatImageView imageIcon10;

    public final ConstraintLayout containerLayout10;

    public final TextView textLabel26;

    /**
     * The only ProgressBar held; it sits between textLabel26 and imageIcon11 in the constructor's
     * parameter order, and callers must match that order.
     */
    public final ProgressBar progressBar;

    public final AppCompatImageView imageIcon11;

    public final ConstraintLayout containerLayout11;

    public final ConstraintLayout containerLayout12;

    public final AppCompatImageView imageIcon12;

    public final TextView textLabel27;

    /**
     * Typed as ToolbarBinding rather than as a view class, so the nested binding's own views are
     * reached through this object and not through fields of this class.
     */
    public final ToolbarBinding toolbarInclude;

    public final AppCompatImageView imageIcon13;

    public final ConstraintLayout containerLayout13;

    public final TextView textLabel28;

    public final TextView textLabel29;

    public final TextView textLabel30;

    public final AppCompatImageView imageIcon14;

    public final TextView textLabel31;

    public final ConstraintLayout containerLayout14;
    /**
     * Takes the three ViewDataBinding arguments followed by 61 views, in exactly the order the
     * fields are declared. 31 parameters share the type TextView, and 14 each share
     * AppCompatImageView and ConstraintLayout. A call that swaps two views of the same type
     * therefore still compiles, and each view silently lands in the other's field. For example,
     * swapping textLabel1 and textLabel2 would make code that writes to textLabel1 change the
     * second view. A new view must be added at matching positions in the field list, in this
     * parameter list and in every call to this constructor.
     */
    protected ScrollProfileBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textLabel1, TextView textLabel2,
                                   TextView textLabel3, AppCompatImageView imageIcon1, TextView textLabel4,
                                   ConstraintLayout containerLayout1, TextView textLabel5, TextView textLabel6,
                                   ConstraintLayout containerLayout2, TextView textLabel7, ConstraintLayout containerLayout3,
                                   TextView textLabel8, TextView textLabel9, AppCompatImageView imageIcon2, TextView textLabel10,
                                   AppCompatImageView imageIcon3, TextView textLabel11, TextView textLabel12, AppCompatImageView imageIcon4,
                                   TextView textLabel13, ConstraintLayout containerLayout4, TextView textLabel14, TextView textLabel15,
                                   TextView textLabel16, AppCompatImageView imageIcon5, ConstraintLayout containerLayout5, TextView textLabel17,
                                   TextView textLabel18, ConstraintLayout containerLayout6, TextView textLabel19, AppCompatImageView imageIcon6,
                                   TextView textLabel20, AppCompatImageView imageIcon7, AppCompatImageView imageIcon8,
                                   ConstraintLayout containerLayout7, TextView textLabel21, ConstraintLayout containerLayout8,
                                   TextView textLabel22, TextView textLabel23, AppCompatImageView imageIcon9, ConstraintLayout containerLayout9,
                                   TextView textLabel24, TextView textLabel25, AppCompatImageView imageIcon10,
                                   ConstraintLayout containerLayout10, TextView textLabel26, ProgressBar progressBar,
                                   AppCompatImageView imageIcon11, ConstraintLayout containerLayout11, ConstraintLayout containerLayout12,
                                   AppCompatImageView imageIcon12, TextView textLabel27, ToolbarBinding toolbarInclude,
                                   AppCompatImageView imageIcon13, ConstraintLayout containerLayout13, TextView textLabel28,
                                   TextView textLabel29, TextView textLabel30, AppCompatImageView imageIcon14, TextView textLabel31,
                                   ConstraintLayout containerLayout14) {
        // ViewDataBinding receives only the component, the root and the local field count; none of
        // the 61 views is passed up, so the base class holds no reference to them.
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textLabel3;
        this.imageIcon1 = imageIcon1;
        this.textLabel4 = textLabel4;
        this.containerLayout1 = containerLayout1;
        this.textLabel5 = textLabel5;
        this.textLabel6 = textLabel6;
        this.containerLayout2 = containerLayout2;
        this.textLabel7 = textLabel7;
        this.containerLayout3 = containerLayout3;
        this.textLabel8 = textLabel8;
        this.textLabel9 = textLabel9;
        this.imageIcon2 = imageIcon2;
        this.textLabel10 = textLabel10;
        this.imageIcon3 = imageIcon3;
        this.textLabel11 = textLabel11;
        this.textLabel12 = textLabel12;
        this.imageIcon4 = imageIcon4;
        this.textLabel13 = textLabel13;
        this.containerLayout4 = containerLayout4;
        this.textLabel14 = textLabel14;
        this.textLabel15 = textLabel15;
        this.textLabel16 = textLabel16;
        this.imageIcon5 = imageIcon5;
        this.containerLayout5 = containerLayout5;
        this.textLabel17 = textLabel17;
        this.textLabel18 = textLabel18;
        this.containerLayout6 = containerLayout6;
        this.textLabel19 = textLabel19;
        this.imageIcon6 = imageIcon6;
        this.textLabel20 = textLabel20;
        this.imageIcon7 = imageIcon7;
        this.imageIcon8 = imageIcon8;
        this.containerLayout7 = containerLayout7;
        this.textLabel21 = textLabel21;
        this.containerLayout8 = containerLayout8;
        this.textLabel22 = textLabel22;
        this.textLabel23 = textLabel23;
        this.imageIcon9 = imageIcon9;
        this.containerLayout9 = containerLayout9;
        this.textLabel24 = textLabel24;
        this.textLabel25 = textLabel25;
        this.imageIcon10 = imageIcon10;
        this.containerLayout10 = containerLayout10;
        this.textLabel26 = textLabel26;
        this.progressBar = progressBar;
        this.imageIcon11 = imageIcon11;
        this.containerLayout11 = containerLayout11;
        this.containerLayout12 = containerLayout12;
        this.imageIcon12 = imageIcon12;
        this.textLabel27 = textLabel27;
        // Stored as given without a check; a null here surfaces only later, as a
        // NullPointerException when code goes through toolbarInclude.
        this.toolbarInclude = toolbarInclude;
        this.imageIcon13 = imageIcon13;
        this.containerLayout13 = containerLayout13;
        this.textLabel28 = textLabel28;
        this.textLabel29 = textLabel29;
        this.textLabel30 = textLabel30;
        this.imageIcon14 = imageIcon14;
        this.textLabel31 = textLabel31;
        // Last assignment. Every field is final, so a view cannot be swapped later, and pointing
        // at different views means building a new binding.
        this.containerLayout14 = containerLayout14;
    }
}
