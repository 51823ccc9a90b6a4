/*
 * Fetches a notification's big picture as a bitmap through Glide and passes it to a
 * BigImageTarget. The target reads this object's builder, manager and id to repost the
 * notification with the image.
 */
package app.garririx.common;

import android.content.Context;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.bumptech.glide.Glide;

final class BigImageLoader implements Runnable {

    final Context context;
    final String imageUrl;
    final NotificationCompat.Builder builder;
    final NotificationManagerCompat notificationManager;
    final int notificationId;

    BigImageLoader(Context context,  String imageUrl, NotificationCompat.Builder builder, NotificationManagerCompat notificationManager, int notificationID) {
        this.context = context;
        this.imageUrl = imageUrl;
        this.builder = builder;
        this.notificationManager = notificationManager;
        this.notificationId = notificationID;
    }

    @Override
    public void run() {
        // Runs on the main looper, where the caller posts it, because Glide starts loads into
        // targets from the main thread.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new BigImageTarget(this));
    }

}
