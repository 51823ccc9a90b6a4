/*
 * Holds a title text, an editable input and an action text for a search-style row, each set once
 * by a subclass through the constructor.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class SearchBarBinding extends ViewDataBinding {
  public final AppCompatEditText inputEditText;

  public final AppCompatTextView actionTextView;

  public final AppCompatTextView titleTextView;

  /**
   * titleTextView and actionTextView share a type, so swapping them at the call site compiles but
   * binds each to the other's view.
   */
  protected SearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleTextView, AppCompatEditText inputEditText,
      AppCompatTextView actionTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputEditText = inputEditText;
    this.actionTextView = actionTextView;
    this.titleTextView = titleTextView;
  }
}
