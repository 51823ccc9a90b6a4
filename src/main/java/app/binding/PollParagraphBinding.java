/*
 * Declares the six views of the item_poll_paragraph card for data binding: an editable text field
 * with an image, title, label and counter. A concrete subclass maps the views and passes them to
 * the protected constructor, which stores each one. The inflate overloads forward the layout id,
 * parent and attach flag to ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class PollParagraphBinding
    extends ViewDataBinding {
  @NonNull
  public final CardView card;

  @NonNull
  public final AppCompatTextView counter;

  @NonNull
  public final AppCompatEditText editText;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView label;

  @NonNull
  public final AppCompatTextView title;

  /**
   * title, counter and label share the AppCompatTextView type, so a swapped argument still
   * compiles; callers must match this exact sequence.
   */
  protected PollParagraphBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView image, AppCompatTextView title, AppCompatEditText editText,
      AppCompatTextView counter, CardView card, AppCompatTextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.title = title;
    this.editText = editText;
    this.counter = counter;
    this.card = card;
    this.label = label;
  }

  @NonNull
  public static PollParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PollParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal returns the binding created for the layout's root, typed as
    // PollParagraphBinding.
    return ViewDataBinding.<PollParagraphBinding>inflateInternal(inflater, R.layout.item_poll_paragraph, root, attachToRoot, component);
  }
}
