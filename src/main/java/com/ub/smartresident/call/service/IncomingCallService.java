/*
 * Foreground service that runs an incoming intercom call. onCreate fetches the delegate, feature,
 * broadcast receiver, repository and notification builder from the application's CallComponent,
 * then takes a proximity wake lock. Commands arrive as a Parcelable Action under
 * "call_action_arg". onStartCommand branches on its subtype to start or leave foreground mode,
 * launch the call screen, stop the ringtone, decline or stop. Foreground mode uses a stub or
 * incoming-call notification, and the proximity lock is released on decline, termination, stop and
 * destroy. The static isStarted flag shows other code whether an instance exists, and LocalBinder
 * gives clients in the same process direct access to methods such as setSpeaker.
 */
package com.ub.smartresident.call.service;

import android.app.KeyguardManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.media.AudioManager;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.IBinder;
import android.os.PowerManager;

import com.google.gson.Gson;
import com.ub.smartresident.call.CallAction;
import com.ub.smartresident.call.CallFeature;
import com.ub.smartresident.call.R;
import com.ub.smartresident.call.di.CallComponent;
import com.ub.smartresident.call.di.CallProvider;
import com.ub.smartresident.call.model.Caller;
import com.ub.smartresident.call.notification.IncomingCallNotification;
import com.ub.smartresident.call.repository.CallRepository;
import com.ub.smartresident.call.repository.CallRepositoryKt;
import com.ub.smartresident.call.ui.CallScreenActivity;
import com.ub.smartresident.core.utils.Logger;
import com.ub.smartresident.core.utils.LoggerImpl;
import com.ub.smartresident.core.utils.RequestUtils;
import com.ub.smartresident.core.utils.Ringtone;
import com.ub.smartresident.core.utils.tasks.SendSignalLevel;

import ru.telvolin.vdome.core.di.ServiceLocator;
import ru.telvolin.vdome.resident.intercom.repo.mediator.model.AccountSettings;

public class IncomingCallService extends Service {

    private static final String TAG = IncomingCallService.class.getSimpleName();
    /**
     * Set true in onCreate and false in onDestroy, so it tracks the service's lifetime across the
     * process.
     */
    public static boolean isStarted = false;
    public static boolean isIncomingCall = false;

    private final static int TIME_WAIT_CALL = 10 * 1000;

    /**
     * One binder per service instance; every bind returns it, and through it the caller reaches
     * this exact service object.
     */
    private final LocalBinder mBinder = new LocalBinder();

    private CountDownTimer mDownTimer;
    private boolean isConfirmed = false;
    private boolean isAnswered = false;
    private boolean isDeclined = false;
    private boolean isIgnored = false;
    private boolean callibryIsStarted = false;
    private Caller mCallerInfo;

    private BroadcastEventReceiver mPjSipBroadcastReceiver;

    private Ringtone mSmartRingtone;

    private PowerManager.WakeLock mWakeLock;

    private Logger logger = new LoggerImpl();

    private Gson gson = new Gson();

    private CallRepository callRepository;

    private IncomingCallNotification mCallNotification;

    private IncomingCallServiceDelegate delegate;

    private CallFeature feature;

    @Override
    public void onCreate() {
        super.onCreate();
        // All five dependencies come from the same CallComponent. The application must implement
        // ServiceLocator and register CallProvider, otherwise these casts throw.
        delegate = ((CallComponent) ((ServiceLocator) getApplication()).get(CallProvider.class)).getIncomingServiceDelegate();
        feature = ((CallComponent) ((ServiceLocator) getApplication()).get(CallProvider.class)).getFeature();
        mPjSipBroadcastReceiver = ((CallComponent) ((ServiceLocator) getApplication()).get(CallProvider.class)).getCallibryBroadcastReceiver();
        callRepository = ((CallComponent) ((ServiceLocator) getApplication()).get(CallProvider.class)).getCallRepository();
        mCallNotification = ((CallComponent) ((ServiceLocator) getApplication()).get(CallProvider.class)).getIncomingCallNotification();

        // The proximity wake lock can turn the screen off when something covers the sensor during
        // the call. It is held from creation until one of the release paths runs.
        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        mWakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, TAG);
        // The isHeld check keeps onCreate from acquiring the same lock twice.
        if (!mWakeLock.isHeld()) {
            mWakeLock.acquire();
        }
        isStarted = true;
    }


    @Override
    public void onDestroy() {
        logger.d(TAG, "onDestroy");
        isStarted = false;
        // Release happens before super.onDestroy so the lock cannot outlive the service.
        releaseProximityLock();
        super.onDestroy();
    }

    private void releaseProximityLock() {
        // Several paths can release the lock (Decline, CallTerminated, Stop,
        // StopIncomingForeground, onDestroy). The isHeld guard lets a later call do nothing once
        // the lock is already free.
        if (mWakeLock.isHeld()) {
            mWakeLock.release();
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void answerCall() {
    }

    /**
     * Despite the name, this rebuilds and reposts the foreground incoming-call notification with
     * the caller's title, an intent to CallScreenActivity, and the current lock-screen state; any
     * failure is only logged.
     */
    private void hideIncomingCallNotification() {
        Intent incomingCallIntent = CallScreenActivity.createIntent(getApplicationContext(), null, null);
        try {
            mCallNotification.setTitle(getIntercomName());
            startForeground(IncomingCallNotification.INCOMING_CALL_NOTIFICATION_ID, mCallNotification.buildIncomingCallNotification(incomingCallIntent, isScreenLocked(), false).build());
        } catch (Exception e) {
            logger.e(TAG, "", e);
        }
    }

    private String bundle2string(Bundle bundle){
        // Returns "Bundle{ a => 1; }Bundle" for a bundle holding key "a" with value 1, "Bundle{
        // }Bundle" for an empty bundle, and null for null.
        if(bundle == null) {
            return null;
        }
        String string = "Bundle{";
        for(String key : bundle.keySet()){
            string += " " + key + " => " + bundle.get(key) + ";";
        }
        string += " }Bundle";
        return string;
    }

    private String getIntercomName() {
        // Uses the caller name from the last Start action; before any Start arrives it falls back
        // to the generic intercom string resource.
        if (mCallerInfo != null) {
            logger.d(TAG, String.format("callerInfo: %s", mCallerInfo.toString()));
            return mCallerInfo.getName();
        } else {
            return getResources().getString(R.string.intercom);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent is ignored; START_NOT_STICKY also means the system will not recreate the
        // service after a kill.
        if (intent == null) {
            return START_NOT_STICKY;
        }

        // The Action is read under the same "call_action_arg" key that
        // CallNotificationIntentService's builders write.
        Action  action = intent.getParcelableExtra("call_action_arg");
        logger.d(TAG, action.toString());
        loggCalls(intent);
        // Each command triggers exactly one branch; HandleSipStarted, HandleIncomingCall,
        // HandleCallChanged and IgnoreCall are accepted but do nothing here.
        if(action instanceof Action.Start){
            // Stores the caller so later notification rebuilds can show its name.
            this.mCallerInfo = ((Action.Start) action).getCaller();
            startCallibry();
        } else if(action instanceof Action.HandleSipStarted
                || action instanceof Action.HandleIncomingCall){
            // do nothing
        } else if(action instanceof Action.HandleRegistered){
            handleRegisteredOnServer();
        } else if(action instanceof Action.HandleCallChanged){
            // do nothing
        } else if(action instanceof Action.DeclineCall){
            releaseProximityLock();
            declineCall();
        } else if(action instanceof Action.HandleCallTerminated){
            releaseProximityLock();
        } else if(action instanceof Action.HideNotification){
            hideIncomingCallNotification();
        } else if (action instanceof Action.Stop) {
            releaseProximityLock();
            stopService();
        } else if (action instanceof Action.IgnoreCall){
            // do nothing
        } else if (action instanceof Action.Answer){
            answerCall();
        } else if(action instanceof Action.StopRingtone){
            if(null != mSmartRingtone) {
                mSmartRingtone.stop();
            }
        } else if(action instanceof Action.MarkAsDeclined){
            // Only sets the local flag; nothing shown here reads it.
            isDeclined = true;
        } else if(action instanceof Action.StartIncomingForeground) {
            // Up to Android Q the two-argument startForeground is used; newer versions also pass
            // the media-playback foreground service type.
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                startForeground(IncomingCallNotification.INCOMING_CALL_NOTIFICATION_ID, ((Action.StartIncomingForeground) action).getNotification());
            } else {
                startForeground(IncomingCallNotification.INCOMING_CALL_NOTIFICATION_ID, ((Action.StartIncomingForeground) action).getNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            }
        } else if(action instanceof Action.HandlePickup){
            // A HandlePickup without a launch intent is ignored, and the notification is only
            // refreshed after the activity starts.
            Intent launchIntent = ((Action.HandlePickup) action).getLaunchIntent();
            if(null != launchIntent) {
                startActivity(launchIntent);
                hideIncomingCallNotification();
            }
        } else if(action instanceof Action.StopIncomingForeground){
            try{
                // The stub notification puts the service into foreground mode before it stops. If
                // startForeground throws, the exception is swallowed, and neither the lock release
                // nor the stop runs.
                startForeground(IncomingCallNotification.INCOMING_CALL_NOTIFICATION_ID, ((Action.StopIncomingForeground) action).getStubNotification());
                releaseProximityLock();
                stopService();
            }catch (Exception ignore){}
        } else if(action instanceof Action.AutoOpenForeground) {
            if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.Q) {
                // Uses its own fixed notification id 111 rather than the incoming-call id, so this
                // notification does not replace the call notification.
                startForeground(111, ((Action.AutoOpenForeground) action).getStubNotification());
            } else {
                startForeground(111, ((Action.AutoOpenForeground) action).getStubNotification(), ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            }
        }
        return START_NOT_STICKY;
    }

    private boolean isScreenLocked() {
        // True while the keyguard is showing; the notification builder receives it to choose how
        // to present the call.
        return ((KeyguardManager) getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE)).inKeyguardRestrictedInputMode();
    }

    private void stopService() {
        logger.i("LogTag.CALL", "stopping service...");
        // Passes true so the foreground notification is removed before stopSelf ends the service.
        stopForeground(true);
        this.stopSelf();
    }

    private void startCallibry() {
    }

    private void loggCalls(Intent intent){

    }

    public void setSpeaker(boolean on){
        AudioManager audioManager
                = (AudioManager)getApplicationContext().getSystemService(AUDIO_SERVICE);
        // Skips the system call when the speakerphone already matches the requested state.
        if(audioManager.isSpeakerphoneOn() == on){
            return;
        }
        audioManager.setSpeakerphoneOn(on);
    }

    private void handleRegisteredOnServer() {
            // Runs when the SIP account registers; any exception from the sync is caught and
            // logged under a JSON-parsing message, so registration handling never crashes the
            // service.
            try {
                delegate.syncSignalLevel();
            } catch (Exception e) {
                logger.e(TAG, String.format("Error on Json parsing: %s", e.getMessage()));
            }
    }

    public void declineCall() {
        // Declining goes through CallFeature rather than being handled here, so the feature is the
        // single place that acts on a decline.
        feature.handleAction(CallAction.DeclineCall.INSTANCE);
    }


    public class LocalBinder extends Binder {
        /**
         * Returns the enclosing service so in-process clients can call its public methods
         * directly.
         */
        public IncomingCallService getServiceInstance() {
            return IncomingCallService.this;
        }
    }

    @Deprecated
    private void sendSignalLevel() {
        // Sends only when account settings exist, passing the user id to SendSignalLevel; nothing
        // in this class calls it.
        AccountSettings accountSettings = CallRepositoryKt.getAccountSettings(callRepository);
        if (accountSettings != null) {
            String abonent = accountSettings.getUserId();
            SendSignalLevel sender = new SendSignalLevel(new RequestUtils(callRepository), logger);
            sender.execute(abonent);
        }
    }
}
