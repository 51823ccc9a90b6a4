/*
 * Gives callers typed access to a form's views: title, label, hint, action and footer text views,
 * a content layout, one text input and a switch. A concrete subclass passes the views into the
 * protected constructor, which stores each one once in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * FormBinding.java
 *
 * This class represents the binding for a form layout holding
 * text views and an input field.
 *
 */
public abstract class FormBinding extends ViewDataBinding {

  public final AppCompatTextView titleTextView;

  public final LinearLayout contentLayout;

  public final AppCompatTextView labelTextView;

  public final AppCompatTextView hintTextView;

  public final AppCompatEditText inputEditText;

  public final AppCompatTextView actionTextView;

  public final AppCompatTextView footerTextView;

  public final androidx.appcompat.widget.SwitchCompat editLinkSwitch;

  /**
   * The base constructor runs first with the binding component, root and local field count. The
   * five text views share one type, so argument order alone decides which field gets which view.
   */
  protected FormBinding(Object bindingComponent, View root, int localFieldCount,
      AppCompatTextView titleTextView, LinearLayout contentLayout,
      AppCompatTextView labelTextView, AppCompatTextView hintTextView,
      AppCompatEditText inputEditText,  AppCompatTextView actionTextView,
      AppCompatTextView footerTextView, androidx.appcompat.widget.SwitchCompat editLinkSwitch) {
    super(bindingComponent, root, localFieldCount);
    this.titleTextView = titleTextView;
    this.contentLayout = contentLayout;
    this.labelTextView = labelTextView;
    this.hintTextView = hintTextView;
    this.inputEditText = inputEditText;
    this.actionTextView = actionTextView;
    this.footerTextView = footerTextView;
    this.editLinkSwitch = editLinkSwitch;
  }
}
