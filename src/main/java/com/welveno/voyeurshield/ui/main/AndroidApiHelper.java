/*
 * Static wrappers around Android calls that mostly need API level 26: notification channel setup,
 * audio focus requests, job storage constraints, canvas clipping and starting foreground services.
 * Keeping each call in a small method marked RequiresApi lets callers guard it with one SDK check.
 * The methods share no state and can be called in any order.
 */
package com.welveno.voyeurshield.ui.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.job.JobInfo;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public abstract class AndroidApiHelper {

    public static void placeholder() {}

    @RequiresApi(26)
    public static void disableVibration(NotificationChannel notificationChannel) {
        notificationChannel.enableVibration(false);
    }

    @RequiresApi(26)
    public static void disableSound(NotificationChannel notificationChannel) {
        // Passing null for both the sound and its audio attributes leaves the channel silent.
        notificationChannel.setSound(null, null);
    }

    @RequiresApi(26)
    public static void setPrivateOnLockscreen(NotificationChannel notificationChannel) {
        // VISIBILITY_PRIVATE shows the notification on a secure lock screen but hides its
        // sensitive content.
        notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
    }

    @NonNull
    @RequiresApi(26)
    public static NotificationChannel createNotificationChannel(
            String id, String name, int importance) {
        // The channel takes effect only once it is registered with NotificationManager, and its
        // importance is fixed at that point.
        return new NotificationChannel(id, name, importance);
    }

    @NonNull
    @RequiresApi(26)
    public static AudioFocusRequest.Builder createAudioFocusRequestBuilder(int focusGain) {
        return new AudioFocusRequest.Builder(focusGain);
    }

    @NonNull
    @RequiresApi(26)
    public static AudioFocusRequest.Builder copyAudioFocusRequestBuilder(@NonNull AudioFocusRequest oldFocusRequest) {
        // The new builder starts with every setting of the given request, so only the values
        // changed afterwards differ.
        return new AudioFocusRequest.Builder(oldFocusRequest);
    }

    public static void placeholderAlt() {}

    @RequiresApi(26)
    public static void disableLights(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }

    @RequiresApi(26)
    public static void requireStorageNotLow(JobInfo.Builder jobInfoBuilder) {
        // The job then runs only while the device is not in a low-storage state.
        jobInfoBuilder.setRequiresStorageNotLow(true);
    }

    @RequiresApi(26)
    public static void clipOutRectangle(Canvas canvas, RectF rectF) {
        // Removes the rectangle from the canvas clip region, so later drawing skips that area.
        canvas.clipOutRect(rectF);
    }

    public static void abandonAudioFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
        // Pass the same request object that was used to gain focus, so the matching focus request
        // is released.
        audioManager.abandonAudioFocusRequest(audioFocusRequest);
    }

    public static void launchForegroundService(MainActivity mainActivity, Intent intent) {
        // A service started this way must call startForeground soon after it starts, or the system
        // stops it.
        mainActivity.startForegroundService(intent);
    }
}
