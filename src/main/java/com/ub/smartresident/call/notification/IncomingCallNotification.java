/*
 * Builds, posts and removes the notifications for a call: a full incoming-call notification with a
 * custom layout, a simpler one for an accepted call, a missed-call stub and a door auto-open
 * notice. The constructor registers two channels, a high-importance public one and a
 * low-importance secret one, and each builder targets one of them by ID. setTitle stores text in
 * shared state that the incoming-call builder reads, so it must be called before building. show
 * posts a notification under one fixed ID and cancel removes it.
 */
package com.ub.smartresident.call.notification;

import static android.app.PendingIntent.FLAG_MUTABLE;
import static android.app.PendingIntent.FLAG_UPDATE_CURRENT;
import static android.content.Intent.FLAG_ACTIVITY_NEW_TASK;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ub.smartresident.call.R;
import com.ub.smartresident.call.service.Action;
import com.ub.smartresident.call.service.CallNotificationIntentService;
import com.ub.smartresident.call.service.IncomingCallService;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class IncomingCallNotification {
    private static final String TAG = IncomingCallNotification.class.getSimpleName();
    /**
     * Идентификатор канала уведомлений о входящем звонке
     */
    private static String PUBLIC_CHANNEL_ID = "incoming_call";
    /**
     * Наименование канала уведомлений
     */
    private static String IMPORTANT_CHANNEL_NAME = "Входящие вызовы";
    private static String SECRET_CHANNEL_NAME = "Уведомления о вызове";
    /**
     * Идентификатор канала скрытых уведомлений
     */
    private static String SECRET_CHANNEL_ID = "tip_notification";

    /**
     * show and cancel share this single ID, so each show replaces the previous notification and
     * cancel removes whichever one is current, whatever builder produced it.
     */
    public static final int INCOMING_CALL_NOTIFICATION_ID = 555;
    private final Context mContext;
    /**
     * Holds whichever channel was created last; each create...Channel call overwrites it, and
     * nothing else in this class reads it.
     */
    private NotificationChannel mNotificationChannel;
    private NotificationManager mNotificationManager;

    @Inject
    public IncomingCallNotification(Context context) {
        mContext = context;
        // Channels are registered before any builder runs so the channel IDs the builders use
        // already exist; calling createNotificationChannel again for an existing ID is accepted by
        // the system.
        createImportantNotificationChannel();
        createSecretNotificationChannel();
    }

    /**
     * Text put into the call_title view of the incoming-call layout; empty until setTitle is
     * called and kept between builds.
     */
    private String mTitle = "";

    public IncomingCallNotification setTitle(String title) {
        mTitle = title;
        return this;
    }

    /**
     * Returns an unposted builder. With isPublic true it uses the public high-importance channel
     * and public visibility; otherwise it uses the secret channel and private visibility. Throws
     * NameNotFoundException if the package's resources cannot be loaded.
     */
    public NotificationCompat.Builder buildIncomingCallNotification(Intent callIntent, boolean excludeHeadsUp, boolean isPublic) throws PackageManager.NameNotFoundException {
        callIntent.addFlags(FLAG_ACTIVITY_NEW_TASK);

        Intent declineCallIntent = CallNotificationIntentService.createDeclineIntent(mContext);
        Intent pickUpCallIntent = CallNotificationIntentService.createPickUpIntent(mContext, callIntent);

        PendingIntent callIntentPIntent;
        // From Android 12 (S) a PendingIntent must state its mutability; below that the flag is
        // omitted. FLAG_UPDATE_CURRENT makes a later call with the same request code and an equal
        // intent replace the stored extras.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            callIntentPIntent = PendingIntent.getActivity(mContext, 1, callIntent, FLAG_MUTABLE | FLAG_UPDATE_CURRENT);
        } else {
            callIntentPIntent = PendingIntent.getActivity(mContext, 1, callIntent, FLAG_UPDATE_CURRENT);
        }

        // Request codes 1, 3 and 4 keep the call, decline and pick-up PendingIntents apart from
        // each other and from the settings action, which uses 5.
        PendingIntent declinePIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            declinePIntent = PendingIntent.getService(mContext, 3, declineCallIntent, FLAG_MUTABLE | FLAG_UPDATE_CURRENT);
        } else {
            declinePIntent = PendingIntent.getService(mContext, 3, declineCallIntent, FLAG_UPDATE_CURRENT);
        }
        PendingIntent pickUpPIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            pickUpPIntent = PendingIntent.getService(mContext, 4, pickUpCallIntent, FLAG_MUTABLE | FLAG_UPDATE_CURRENT);
        } else {
            pickUpPIntent = PendingIntent.getService(mContext, 4, pickUpCallIntent, FLAG_UPDATE_CURRENT);
        }

        // Loads the app's own resources by package name; this is the step that can throw
        // NameNotFoundException.
        Resources resources = mContext.getPackageManager().getResourcesForApplication(mContext.getPackageName());
        int iconBadge = resources.getIdentifier("ic_launcher", "mipmap", mContext.getPackageName());

        NotificationCompat.Builder builder;

        // The channel chosen here fixes the importance: the public channel uses IMPORTANCE_HIGH
        // and the secret one IMPORTANCE_LOW, as set up in the create methods below.
        if (isPublic) {
            builder = new NotificationCompat.Builder(mContext, PUBLIC_CHANNEL_ID);
        } else {
            builder = new NotificationCompat.Builder(mContext, SECRET_CHANNEL_ID);
        }

        // The same PendingIntent serves as the content intent and the full-screen intent, so a tap
        // and a full-screen launch both open callIntent; sound is disabled here and on both
        // channels.
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setBadgeIconType(NotificationCompat.BADGE_ICON_SMALL)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(isPublic ? NotificationCompat.VISIBILITY_PUBLIC : NotificationCompat.VISIBILITY_PRIVATE)
                .setSound(null)
                .setOngoing(true)
                .setAutoCancel(true)
                .setCategory(Notification.CATEGORY_CALL)
                .setContentIntent(callIntentPIntent) // по клику на основную часть уведомления
                .setFullScreenIntent(callIntentPIntent, true);

        // Если полноэкранные уведомления запрещены, предлагаем открыть их настройку
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // From Android 14 (UPSIDE_DOWN_CAKE) full-screen intents can be denied; when the check
            // fails or throws, an action is added that opens the system page for this package's
            // full-screen permission.
            if (!canUseFullScreenIntent()) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT)
                        .setData(Uri.fromParts("package", mContext.getPackageName(), null));

                int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                        ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                        : PendingIntent.FLAG_UPDATE_CURRENT;

                PendingIntent pi = PendingIntent.getActivity(mContext, 5, intent, flags);
                builder.addAction(
                        0,
                        mContext.getResources().getString(R.string.notification_enable_full_screen_call),
                        pi
                );
            }
        }

        // One layout serves as both the collapsed and expanded view: its pick-up button fires
        // callIntentPIntent and its decline button fires the intent from
        // CallNotificationIntentService.createDeclineIntent.
        RemoteViews contentView = new RemoteViews(mContext.getPackageName(), R.layout.call_notification_full);
        contentView.setOnClickPendingIntent(R.id.decline_call, declinePIntent);
        contentView.setOnClickPendingIntent(R.id.pickup_call, callIntentPIntent);
        contentView.setTextViewText(R.id.call_title, mTitle);

        builder.setCustomBigContentView(contentView);
        builder.setCustomContentView(contentView); // Стандартный вид уведомления

        // A separate heads-up view with the same bindings is added only when isPublic is true and
        // excludeHeadsUp is false; isPublic=true with excludeHeadsUp=true gets no custom heads-up
        // view.
        if (!excludeHeadsUp && isPublic) {
            RemoteViews headsUpNotifClient = new RemoteViews(mContext.getPackageName(), R.layout.call_notification_full);
            headsUpNotifClient.setOnClickPendingIntent(R.id.decline_call, declinePIntent);
            headsUpNotifClient.setOnClickPendingIntent(R.id.pickup_call, callIntentPIntent);
            headsUpNotifClient.setTextViewText(R.id.call_title, mTitle);
            builder.setCustomHeadsUpContentView(headsUpNotifClient);
        }

        Log.d("WWW", "Show Notification");
        return builder;
    }

    /**
     * Builds the ongoing notification for an accepted call on the secret channel with public
     * visibility. Tapping it reopens callIntent, and its one action sends Action.DeclineCall under
     * the key call_action_arg to IncomingCallService.
     */
    public NotificationCompat.Builder buildAcceptedCallNotification(Intent callIntent) {
        PendingIntent callIntentPIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            callIntentPIntent = PendingIntent.getActivity(mContext, 0, callIntent, FLAG_MUTABLE | FLAG_UPDATE_CURRENT);
        } else {
            callIntentPIntent = PendingIntent.getActivity(mContext, 0, callIntent, FLAG_UPDATE_CURRENT);
        }
        Intent declineIntent = new Intent(mContext, IncomingCallService.class);
        declineIntent.putExtra("call_action_arg", Action.DeclineCall.INSTANCE);

        PendingIntent declinePendingIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            declinePendingIntent = PendingIntent.getService(mContext, 1, declineIntent, FLAG_MUTABLE | FLAG_UPDATE_CURRENT);
        } else {
            declinePendingIntent = PendingIntent.getService(mContext, 1, declineIntent, FLAG_UPDATE_CURRENT);
        }

        NotificationCompat.Action declineAction = new NotificationCompat.Action.Builder(
                0,
                mContext.getResources().getString(R.string.notification_decline_call),
                declinePendingIntent)
                .build();

        return new NotificationCompat.Builder(mContext, SECRET_CHANNEL_ID)
                .setContentTitle(mContext.getResources().getString(R.string.app_name))
                .setContentText(mContext.getResources().getString(R.string.notification_call_incoming_call))
                .setSmallIcon(R.mipmap.ic_launcher)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setOngoing(true)
                .setCategory(Notification.CATEGORY_CALL)
                .setContentIntent(callIntentPIntent) // по клику на основную часть уведомления
                .addAction(declineAction);
    }

    public void show(Notification notification) {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(INCOMING_CALL_NOTIFICATION_ID, notification);
    }

    public void cancel() {
        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(INCOMING_CALL_NOTIFICATION_ID);
    }

    /**
     * Caches the service on first use; the context argument matters only on that first call.
     */
    private NotificationManager getNotificationManager(Context context) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        return mNotificationManager;
    }

    /**
     * Missed-call notice on the secret channel. The channel is registered again before building,
     * and auto-cancel removes the notice when it is tapped.
     */
    public Notification buildStubNotification() {
        createSecretNotificationChannel();
        return new NotificationCompat.Builder(mContext, SECRET_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(mContext.getResources().getString(R.string.app_name))
                .setContentText(mContext.getResources().getString(R.string.missed_call))
                .setAutoCancel(true)
                .build();
    }

    /**
     * Door auto-open notice on the public channel. The message is built by string concatenation,
     * so doorName goes in as given and a null name shows as "null".
     */
    public Notification buildAutoOpenNotification(String doorName) {
        createImportantNotificationChannel();
        return new NotificationCompat.Builder(mContext, PUBLIC_CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(mContext.getResources().getString(R.string.app_name))
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setContentText("Дверь " + doorName + " была автоматически открыта")
                .build();
    }

    /**
     * canUseFullScreenIntent exists from API 34 and is called only under that check. Any exception
     * is logged and counts as not allowed, which makes the builder add the settings action.
     */
    private boolean canUseFullScreenIntent() {
        NotificationManager notificationManager = getNotificationManager(mContext);
        try {
            return notificationManager.canUseFullScreenIntent();
        } catch (Exception ex) {
            Log.e(TAG, "canUseFullScreenIntent failed", ex);
            return false;
        }
    }

    /**
     * High-importance public channel: it can show heads-up notifications, shows full content on
     * the lockscreen, and is silent because its sound is cleared.
     */
    private void createImportantNotificationChannel() {
        mNotificationChannel = new NotificationChannel(
                PUBLIC_CHANNEL_ID,
                IMPORTANT_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_HIGH
        );

        mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        mNotificationChannel.setSound(null, null);

        NotificationManager notificationManager = getNotificationManager(mContext);
        notificationManager.createNotificationChannel(mNotificationChannel);
    }

    /**
     * Low-importance channel with secret lockscreen visibility, so its notifications stay off the
     * lockscreen and make no sound.
     */
    private void createSecretNotificationChannel() {
        mNotificationChannel = new NotificationChannel(
                SECRET_CHANNEL_ID,
                SECRET_CHANNEL_NAME,
                NotificationManager.IMPORTANCE_LOW
        );

        mNotificationChannel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
        mNotificationChannel.setSound(null, null);

        NotificationManager notificationManager = getNotificationManager(mContext);
        notificationManager.createNotificationChannel(mNotificationChannel);
    }


}
