package lib.shared.core.service.alarm;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zennotor.app.module.push.PushReceiver;

/**
 * The repeating alarm that shows the push notifications; PushReceiver gets it.
 */
public class AlarmScheduler {

    private final Context context;

    public AlarmScheduler(Context context) {
        this.context = context;
    }

    private PendingIntent intent() {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, PushReceiver.class),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * First fires trigger milliseconds from now, then every interval milliseconds.
     */
    public void schedule(long trigger, long interval) {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + trigger, interval, intent());
    }

    public void cancel() {
        AlarmManager manager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        manager.cancel(intent());
    }
}
