/*
 * Holds the title, cash icon and several cash text views of one layout, plus an included toolbar
 * binding that may be absent; every reference is assigned once in the constructor and never
 * changes.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemSummaryBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final AppCompatImageView cashIcon;

  @NonNull
  public final AppCompatTextView cashValue;

  @NonNull
  public final AppCompatTextView cashTextView;

  @NonNull
  public final AppCompatTextView cashDateTextView;

  @NonNull
  public final AppCompatTextView cashSetTarget;

  @NonNull
  public final AppCompatTextView cardAddCash;

  /**
   * The only reference marked Nullable, so callers check it before use; every view field is
   * annotated NonNull.
   */
  @Nullable
  public final ToolbarBinding includedToolbar;

  /**
   * Stored in parameter order, so a subclass must pass views in exactly this sequence, with null
   * expected only for includedToolbar.
   */
  protected ItemSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView cardTitle, AppCompatImageView cashIcon, AppCompatTextView cashValue,
      AppCompatTextView cashTextView, AppCompatTextView cashDateTextView, AppCompatTextView cashSetTarget,
      AppCompatTextView cardAddCash, ToolbarBinding includedToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardTitle = cardTitle;
    this.cashIcon = cashIcon;
    this.cashValue = cashValue;
    this.cashTextView = cashTextView;
    this.cashDateTextView = cashDateTextView;
    this.cashSetTarget = cashSetTarget;
    this.cardAddCash = cardAddCash;
    this.includedToolbar = includedToolbar;
  }
}
