package support;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import ble.BleEngine;
import core.AppState;

/**
 * The library's ongoing notification: the card mode, whether the card is advertised and how many
 * readers are in range.
 */
public class NotificationHelper {
    public static final int NOTIFICATION_ID = 0x5e11;
    private static final String CHANNEL_ID = "LibEsmartVirtualCard";

    public static Notification buildNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= 26 && manager != null)
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Virtual card", NotificationManager.IMPORTANCE_LOW));
        String text = (BleEngine.isAdvertising() ? "Card on: " : "Card off: ") + AppState.getInstance().getCardMode()
                + (AppState.getInstance().isNfcEnabled() ? ", NFC on" : "")
                + ", readers: " + LibEsmartVirtualCard.getVisibleReadersCount();
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_data_bluetooth)
                .setContentTitle("Virtual card")
                .setContentText(text)
                .setOngoing(true)
                .build();
    }

    public static void postNotification(Context context) {
        try {
            NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, buildNotification(context));
        } catch (SecurityException e) {
            // Notifications permission missing: reported at init as WARNING_NOTIFICATIONS_PERMISSION_MISSED.
            LibEsmartVirtualCard.Log(e);
        }
    }

    public static void showNotification() {
        postNotification(LibEsmartVirtualCard.getCurrentRuntimeContext());
    }

    public static void cancelNotification() {
        NotificationManagerCompat.from(LibEsmartVirtualCard.getCurrentRuntimeContext()).cancel(NOTIFICATION_ID);
    }
}
