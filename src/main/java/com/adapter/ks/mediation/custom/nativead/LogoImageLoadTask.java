/*
 * Downloads an image off the main thread on AsyncExecutor's shared pool, then posts the decoded
 * bitmap back to the view's own thread, the only thread allowed to change it.
 */
package com.adapter.ks.mediation.custom.nativead;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Downloads the ad source's logo and shows it in its ImageView.
 */
class LogoImageLoadTask {
    private final ImageView imageView;

    LogoImageLoadTask(ImageView imageView) {
        this.imageView = imageView;
    }

    void execute(String url) {
        AsyncExecutor.execute(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap logo = BitmapFactory.decodeStream(in);
                // Data that doesn't decode gives null and leaves the view unchanged.
                if (logo != null) {
                    imageView.post(() -> imageView.setImageBitmap(logo));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
