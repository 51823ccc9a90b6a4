/*
 * Holds three text views, a row layout and a switch as public final fields, set once from the
 * constructor's arguments; the first three arguments go unchanged to ViewDataBinding.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class LabeledTextsBinding extends ViewDataBinding {
  public final AppCompatTextView firstText;

  public final AppCompatTextView secondText;

  public final AppCompatTextView thirdText;

  public final LinearLayoutCompat rowLayout;

  public final androidx.appcompat.widget.SwitchCompat editLinkSwitch;

  /**
   * Arguments are positional and the first three views share one type, so passing them in a
   * different order still compiles but swaps the fields.
   */
  protected LabeledTextsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText,
      LinearLayoutCompat rowLayout, androidx.appcompat.widget.SwitchCompat editLinkSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.rowLayout = rowLayout;
    this.editLinkSwitch = editLinkSwitch;
  }
}
