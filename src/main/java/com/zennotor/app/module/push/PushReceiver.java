package com.zennotor.app.module.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import app.storage.KeyValueStore;
import app.storage.SharedPreferencesStore;
import lib.shared.core.service.loader.DefaultTrackInfoLoader;
import lib.shared.core.service.property.firebase.FirebasePropertyRegistry;

import com.zennotor.app.data.Constant;
import com.zennotor.app.R;
import com.zennotor.app.data.config.push.Content;
import com.zennotor.app.data.trackInfo.TrackInfo;
import com.zennotor.app.module.main.MainActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Gets the push alarm: loads the config for the cached track info and shows the next of its push
 * contents, starting again after the last.
 */
public class PushReceiver extends BroadcastReceiver {

    private static final String CHANNEL = "push";

    @Override
    public void onReceive(Context context, Intent intent) {
        KeyValueStore store = new SharedPreferencesStore(context);
        if (!store.contains(Constant.TRACK_INFO_PATH)) {
            return;
        }
        PendingResult result = goAsync();
        TrackInfo info = store.get(Constant.TRACK_INFO_PATH, TrackInfo.class);
        new DefaultTrackInfoLoader(store, new FirebasePropertyRegistry(context)).load(info, config -> {
            if (config.push == null || config.push.contents == null || config.push.contents.length == 0) {
                result.finish();
                return;
            }
            int index = 0;
            if (store.contains(Constant.PUSH_LAST_CONTENT_INDEX)) {
                index = ((int) store.get(Constant.PUSH_LAST_CONTENT_INDEX, Integer.class) + 1) % config.push.contents.length;
            }
            store.put(Constant.PUSH_LAST_CONTENT_INDEX, index);
            show(context, config.push.contents[index], result);
        }, e -> result.finish());
    }

    /**
     * A big picture is fetched off the main thread; one that can't be had leaves the notification
     * without it.
     */
    private void show(Context context, Content content, PendingResult result) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                    context.getString(R.string.push_channel), NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_push)
                .setContentTitle(content.title)
                .setContentText(content.text)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_IMMUTABLE));
        if (content.bigPicture == null) {
            manager.notify(1, builder.build());
            result.finish();
            return;
        }
        new Thread(() -> {
            try (InputStream picture = new URL(content.bigPicture).openStream()) {
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(BitmapFactory.decodeStream(picture)));
            } catch (IOException e) {
                // Shown without the picture.
            }
            manager.notify(1, builder.build());
            result.finish();
        }).start();
    }
}
