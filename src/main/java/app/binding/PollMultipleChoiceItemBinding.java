/*
 * Holds typed references to the poll item's views: a recycler for the choices, title, subtitle and
 * footer texts, and the enclosing card. A concrete binding supplies them through the protected
 * constructor. Callers create one with inflate, which inflates the poll layout and returns its
 * binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;

public abstract class PollMultipleChoiceItemBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final AppCompatTextView subtitleText;

  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView footerText;

  protected PollMultipleChoiceItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView list, AppCompatTextView titleText,
      AppCompatTextView subtitleText, CardView card, AppCompatTextView footerText) {
    // The superclass is given the root and the local field count before the view references are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.card = card;
    this.footerText = footerText;
  }

  @NonNull
  public static PollMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PollMultipleChoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the poll item layout under root, attaching only when attachToRoot
    // is true, and returns its binding cast to this type.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_poll_multiple_choice, root, attachToRoot, component);
  }
}
