/*
 * Abstract base that holds four views of a card layout: a CardView, a LinearLayoutCompat content
 * area and two text views. All four are assigned once in the constructor from whatever a subclass
 * passes. The class has no inflate helpers, variables or rebind logic.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ReferEarnBaseBinding extends ViewDataBinding {

    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat contentLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;

    /**
     * titleText comes first in the parameter order but last in the assignments. Both text
     * parameters share a type, so a subclass must keep this order.
     */
    protected ReferEarnBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.cardview.widget.CardView cardView
        , androidx.appcompat.widget.LinearLayoutCompat contentLayout
        , androidx.appcompat.widget.AppCompatTextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.contentLayout = contentLayout;
        this.countText = countText;
        this.titleText = titleText;
    }
}
