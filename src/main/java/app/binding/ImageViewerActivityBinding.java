/*
 * Holds the close, previous, next and list views of one screen and creates the binding by
 * inflating R.layout.activity_image_viewer. Both inflate methods end in
 * ViewDataBinding.inflateInternal, which inflates the layout and returns the binding subclass
 * built for it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvilor.mymoney.R;

public abstract class ImageViewerActivityBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView closeImage;

  @NonNull
  public final AppCompatImageView nextImage;

  @NonNull
  public final AppCompatImageView previousImage;

  @NonNull
  public final RecyclerView imageList;

  protected ImageViewerActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull AppCompatImageView closeImage, @NonNull AppCompatImageView previousImage,
      @NonNull AppCompatImageView nextImage, @NonNull RecyclerView imageList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeImage = closeImage;
    this.previousImage = previousImage;
    this.nextImage = nextImage;
    this.imageList = imageList;
  }

  @NonNull
  public static ImageViewerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the app-wide default DataBindingComponent, which is null when none was set.
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ImageViewerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and attachToRoot is false, so the root view comes back unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_image_viewer, null, false,
        component);
  }
}
