package com.zennotor.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.zennotor.app.data.trackInfo.TrackInfo;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.ArrayList;
import java.util.List;

public class PushTest extends AppTest {

    private ShadowAlarmManager alarms;

    @Before
    public void pushConfig() throws Exception {
        alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        remoteConfig(ConfigTest.START.replace("}}", "}, \"push\": {\"trigger\": 60000, \"interval\": 3600000,"
                + " \"contents\": [{\"title\": \"First\", \"text\": \"one\"}, {\"title\": \"Second\", \"text\": \"two\"}]}}"));
    }

    @Test
    public void launchSetsOneRepeatingAlarm() {
        long before = System.currentTimeMillis();
        launch("https://link.example/");
        launch("https://link.example/");

        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getScheduledAlarms().get(0);
        assertEquals(3600000, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() >= before + 60000 && alarm.getTriggerAtMs() <= System.currentTimeMillis() + 60000);
    }

    @Test
    public void eachAlarmShowsTheNextContentInTurn() throws Exception {
        launch("https://link.example/");
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<String> titles = new ArrayList<>();

        for (int i = 0; i < 3; i++) {
            alarms.fireAlarm(alarms.getScheduledAlarms().get(0));
            settle();
            titles.add(shadowOf(notifications).getNotification(1).extras.getString(Notification.EXTRA_TITLE));
        }

        assertEquals(List.of("First", "Second", "First"), titles);
    }

    @Test
    public void bootSetsTheAlarmAgainOnlyWithACachedTrackInfo() {
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();
        assertEquals(0, alarms.getScheduledAlarms().size());
        prefs.put("TRACK_INFO_PATH", new TrackInfo("intent", "https://link.example/"));

        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        settle();

        assertEquals(1, alarms.getScheduledAlarms().size());
        assertEquals(3600000, alarms.getScheduledAlarms().get(0).getIntervalMs());
    }
}
