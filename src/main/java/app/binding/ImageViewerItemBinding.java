/*
 * Holds seven views of one page (close icon, title, caption, image, counter, content layout and
 * scroll view) and creates the binding by inflating R.layout.item_image_viewer. The three-argument
 * inflate supplies the default DataBindingComponent and delegates to the four-argument one. That
 * one passes every argument straight to ViewDataBinding.inflateInternal.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selvilor.mymoney.R;

public abstract class ImageViewerItemBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatTextView counterText;

  @NonNull
  public final AppCompatTextView captionText;

  @NonNull
  public final AppCompatTextView titleText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppCompatImageView zoomImage;

  /**
   * Constructor order (close, title, caption, zoom image, counter, content, scroll view) differs
   * from field order; subclasses must follow the constructor.
   */
  protected ImageViewerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatTextView titleText,
      @NonNull AppCompatTextView captionText, @NonNull AppCompatImageView zoomImage,
      @NonNull AppCompatTextView counterText, @NonNull ConstraintLayout contentLayout,
      @NonNull ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.titleText = titleText;
    this.captionText = captionText;
    this.zoomImage = zoomImage;
    this.counterText = counterText;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot,
        androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a non-null parent and attachToRoot false, the parent only supplies layout parameters,
    // as with LayoutInflater.inflate. With attachToRoot true, the inflated view is also added to
    // it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_image_viewer, root, attachToRoot,
        component);
  }
}
