/*
 * Inflates a poll text item layout and wraps its RelativeLayout root, which is the only view this
 * binding exposes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.selvilor.mymoney.R;

public final class PollTextItemBinding {
  private final RelativeLayout rootView;

  private PollTextItemBinding(RelativeLayout rootView) {
    this.rootView = rootView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PollTextItemBinding inflate(LayoutInflater inflater,
                                            ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with false lets the parent supply layout parameters while this
    // method controls the attach step. When attachToParent is true, parent must not be null or
    // addView throws.
    final View root = inflater.inflate(R.layout.item_discussion_poll_text, parent, false);
      if (attachToParent) {
          parent.addView(root);
      }
      return bind(root);
  }

  public static PollTextItemBinding bind(View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root that is not a RelativeLayout throws ClassCastException.
    return new PollTextItemBinding((RelativeLayout) rootView);
  }
}
