/*
 * Glide target that receives the loaded bitmap and re-notifies under the loader's id, so the
 * text-only notification is replaced by one that shows the picture.
 */
package app.garririx.common;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.core.app.NotificationCompat;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class BigImageTarget extends CustomTarget<Bitmap> {

    final BigImageLoader loader;

    BigImageTarget(BigImageLoader loader) {
        this.loader = loader;
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }

    @Override
    public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
        // The bitmap is the collapsed large icon and the expanded picture. The null Bitmap cast
        // selects that overload of bigLargeIcon, which hides the large icon when the notification
        // is expanded.
        loader.builder.setLargeIcon(bitmap).setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bitmap).bigLargeIcon((Bitmap) null));
        // Reuses the id of the first notify, so this updates the notification rather than adding a
        // second one.
        loader.notificationManager.notify(loader.notificationId, loader.builder.build());
    }

}
