/*
 * Runs the Android application: at startup it wires Firebase (only when Play Services are
 * present), the dependency graphs, several SDKs, three local debug receivers and the night-mode
 * theme, in a fixed order inside onCreate. The application object also acts as a ServiceLocator
 * that hands out feature providers, as the WorkManager configuration provider, and as the
 * LibraryDelegate for LibEsmartVirtualCard. Library callbacks and receivers record outcomes in
 * shared volatile flags and append timestamped lines to one in-memory log string. A static list of
 * weak references, filled from lifecycle callbacks, lets static helpers return the most recently
 * resumed live activity.
 */
package com.ub.smartresident;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Configuration;
import androidx.work.WorkManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.zenravel.libesmartvirtualcard.external.CardMode;
import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;
import com.zenravel.libesmartvirtualcard.external.LibraryDelegate;
import com.jakewharton.threetenabp.AndroidThreeTen;
import com.ub.smartresident.core.messaging.di.DaggerMessagingComponent;
import com.ub.smartresident.core.messaging.di.MessagingComponent;
import com.ub.smartresident.core.messaging.di.MessagingProvider;
import com.ub.smartresident.di.DaggerResidentComponent;
import com.ub.smartresident.di.ResidentComponent;
import com.ub.smartresident.di.ResidentFeatureManager;
import com.ub.smartresident.di.components.DaggerFullComponent;
import com.ub.smartresident.di.components.FullComponent;
import com.ub.smartresident.di.modules.CoilInitializer;
import com.ub.smartresident.repositories.LocalDataRepository;
import com.ub.smartresident.utils.WeakReferenceUtils;
import com.ub.smartresidentworker.BaseApplication;

import dagger.hilt.android.HiltAndroidApp;

import java.lang.ref.WeakReference;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import ru.telvolin.push.sdk.PushSdk;
import ru.telvolin.vdome.core.di.FeatureProvider;
import ru.telvolin.vdome.core.di.ServiceLocator;
import ru.telvolin.vdome.core.utils.GrayLog;

@HiltAndroidApp
public class ResidentApp extends Hilt_ResidentApp implements ServiceLocator, androidx.work.Configuration.Provider, LibraryDelegate {

    /**
     * Assigned at the start of the main setup in onCreate; it stays null until then, so
     * getInstance() called earlier returns null.
     */
    public static ResidentApp instance;

    /**
     * Built once when the application object is constructed, so get2 hands out this same component
     * on every call.
     */
    private final MessagingComponent messagingComponent = DaggerMessagingComponent.create();

    /**
     * Set by UI code through the public uiResponder field; only init finish and init warnings are
     * forwarded to it, while onLibraryInitFailed only logs.
     */
    public interface UiResponder {
        void handleSdkInitFinish();
        void handleSdkInitWarning(int mCode);
    }

    /**
     * Null until the first appendText call, so getMessages() can return null.
     */
    private String messages;
    public UiResponder uiResponder;

    /**
     * bleHandsFree picks the card mode (true gives HANDS_FREE, false gives TOUCH_AS_CARD),
     * bleWantedLib gates mode switching in the BLE receiver, and bleLibInitFinished turns false in
     * initSDK until the finish or fail callback; volatile makes writes on one thread visible to
     * readers on others.
     */
    public volatile boolean bleHandsFree = true;
    public volatile boolean bleWantedLib = false;
    public volatile boolean bleLibInitFinished = false;
    public static Boolean isIntercomEnabled = true;
    public static PushSdk pushSdkClient;

    /**
     * READY after a successful init callback, OFF after a failed one, and null before either
     * arrives.
     */
    enum SdkInitState {
        READY,
        OFF
    }

    /**
     * Package-private so ResidentApp_MembersInjector can assign it; it is only filled once
     * super.onCreate() has run.
     */
    @Inject
    PushSdk pushSdk;

    SdkInitState sdkInitState;

    /**
     * Set to true by the matching init warnings; nothing in this class resets them.
     */
    public boolean bluetoothPermissionRequired;
    public boolean notificationPermissionRequired;

    /**
     * Recognises only MessagingProvider; any other class throws IllegalArgumentException.
     */
    @Override
    public <T extends FeatureProvider> T get2(Class<T> clazz) {
        Log.d("WWW1", messagingComponent.toString());
        if (clazz == MessagingProvider.class) {
            return (T) messagingComponent;
        }
        throw new IllegalArgumentException("Unknown class: " + clazz);
    }

    @Override
    public void onLibraryInitFinish() {
        sdkInitState = SdkInitState.READY;
        bleLibInitFinished = true;
        appendText("Init OK. Start import?");
        // Persists the chosen mode as an ordinal, e.g. with bleHandsFree true it stores
        // CardMode.HANDS_FREE.ordinal() under "CardMode" in the "Settings" preferences.
        getSharedPreferences("Settings", MODE_PRIVATE).edit().putInt("CardMode", bleHandsFree ? CardMode.HANDS_FREE.ordinal() : CardMode.TOUCH_AS_CARD.ordinal()).apply();
        LibEsmartVirtualCard.setUserIdSendEnabled(true);

        if (uiResponder != null) {
            uiResponder.handleSdkInitFinish();
        }
    }

    @Override
    public void onLibraryInitWarning(int mCode) {
        appendText("Init Warning:" + mCode + ";");

        // Only these two codes set a permission flag; any other code is just logged and forwarded.
        switch (mCode) {
            case LibEsmartVirtualCard.WARNING_BLUETOOTH_PERMISSION_MISSED:
                bluetoothPermissionRequired = true;
                break;
            case LibEsmartVirtualCard.WARNING_NOTIFICATIONS_PERMISSION_MISSED:
                notificationPermissionRequired = true;
                break;
        }
        if (uiResponder != null) {
            uiResponder.handleSdkInitWarning(mCode);
        }
    }

    @Override
    public void onLibraryInitFailed(int mCode) {
        // Failure also sets bleLibInitFinished, so that flag means the init attempt has ended, not
        // that it succeeded; sdkInitState tells the two apart.
        sdkInitState = SdkInitState.OFF;
        bleLibInitFinished = true;

        appendText(String.format(Locale.getDefault(),"Init Failed: %d", mCode));
    }

    /**
     * Each record is "HH:MM:SS.mmm message", e.g. "14:05:09.123 AppCreate", and is preceded by a
     * newline, so the log string always starts with "\n".
     */
    public void appendText(String message) {
        Date time = Calendar.getInstance().getTime();
        String strLogRecord = String.format("%tH:%tM:%tS.%tL %s", time, time, time, time, message);
        if (messages == null) {
            messages = "";
        }
        messages = messages.concat("\n").concat(strLogRecord);
    }

    public String getMessages() {
        return messages;
    }

    public void initSDK() {
        // The "enable" flag from the "ESMART" preferences (false when absent) drives "Enabled" and
        // "Notifications", while "Debug" and "BLE" are always written as true.
        boolean flag = this.getSharedPreferences("ESMART", MODE_PRIVATE).getBoolean("enable", false);

        SharedPreferences settings = this.getSharedPreferences("Settings", MODE_PRIVATE);
        settings.edit().putBoolean("Debug", true).apply();
        settings.edit().putBoolean("Enabled", flag).apply();
        settings.edit().putBoolean("BLE", true).apply();
        settings.edit().putBoolean("Notifications", flag).apply();

        // Cleared before init so callers waiting on this flag see the result of this attempt
        // rather than a previous one.
        bleLibInitFinished = false;

        // Passes this application, which implements LibraryDelegate.
        LibEsmartVirtualCard.init(this);
    }

    /**
     * Set true when a CARD_MODE event reports no change, and cleared once the mode is applied on
     * the "can start" BLE state.
     */
    private boolean retrySwitchCardMode = false;

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder()
                .setMinimumLoggingLevel(android.util.Log.INFO)
                .build();
    }

    /**
     * ресивер ответов службы - только для отладки
     */
    private final BroadcastReceiver bleServiceEventsReceiver = new BroadcastReceiver() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onReceive(Context context, Intent intent) {
            // The extras are checked in a fixed order and only the first match is logged, e.g. an
            // intent with both DEBUG and BLE_State is logged only as DEBUG.
            if (intent.hasExtra("DEBUG")) {
                appendText(String.format(Locale.getDefault(),"Event: DEBUG:%s", intent.getStringExtra("MESSAGE")));
            } else if (intent.hasExtra("BLE_State")) {
                // The state that the code's own log text labels "Advertisement can start".
                if (intent.getIntExtra("BLE_State", -1) == 1027) {
                    appendText("Event: Advertisement can start");
                    Log.i("ESMART_BLE", "CAN_START: "+"bleWantedLib="+bleWantedLib+", bleHandsFree="+bleHandsFree);
                    // The mode is applied only when bleWantedLib is set; hands-free mode
                    // additionally switches advertising by the active group condition.
                    if (bleWantedLib) {
                        LibEsmartVirtualCard.setCardMode(bleHandsFree ? CardMode.HANDS_FREE : CardMode.TOUCH_AS_CARD);
                        retrySwitchCardMode = false;

                        if (bleHandsFree) {
                            LibEsmartVirtualCard.switchAdvertiseByActiveGroupCondition();
                        }
                    }
                } else if (intent.getIntExtra("BLE_State", -1) == 1025) {
                    appendText("Event: Advertisement started");
                } else if (intent.getIntExtra("BLE_State", -1) == 1028) {
                    appendText("Event: Advertisement stopped");
                } else {
                    appendText(String.format(Locale.getDefault(),"Event: BLE_state:%s", intent.getIntExtra("BLE_State", -1)));
                }
            } else if (intent.hasExtra("State")) {
                appendText(String.format(Locale.getDefault(),"Event: Bluetooth state:%s", intent.getIntExtra("State", -1)));
            } else if (intent.hasExtra("READER_LOST")) {
                appendText(String.format(Locale.getDefault(),"Event: Reader lost, ReaderId: %s", intent.getStringExtra("READER_ID")));
            } else if (intent.hasExtra("RSSI_CHANGED")) {
                // The RSSI value is read as a byte from the RETURN_RESULT extra, with 0 when it is
                // absent.
                appendText(String.format(Locale.getDefault(),"Event: RSSI changed. New value: %d", intent.getByteExtra("android.intent.extra.RETURN_RESULT", (byte) 0)));
            } else if (intent.hasExtra("EXTRA_USER_ID_SENT")) {
                appendText("Event: User ID sent to reader");
            }else if (intent.hasExtra("Activity")) {
                appendText("Event: BLE Activity");
            }
            if (uiResponder != null) {
            }
        }
    };

    private final BroadcastReceiver hceServiceEventsReceiver = new BroadcastReceiver() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onReceive(Context context, Intent intent) {
            // Logs the boolean SUCCESS extra, with false if it cannot be read as a boolean.
            if (intent.hasExtra("SUCCESS")) {
                appendText(String.format(Locale.getDefault(),"HCE Event: SUCCESS:%s", intent.getBooleanExtra("SUCCESS", false)));
            }
            if (uiResponder !=  null) {
            }
        }
    };

    /**
     * ресивер событий библиотеки - только для отладки
     */
    private final BroadcastReceiver serviceEventsReceiver = new BroadcastReceiver() {
        @SuppressLint("DefaultLocale")
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("CARD_MODE")) {
                // A missing MODE_CHANGED extra defaults to false, so it also marks the mode switch
                // for retry.
                boolean changed = intent.getBooleanExtra("MODE_CHANGED", false);
                appendText("Event: CARD_MODE:" + changed + "; " + intent.getSerializableExtra("CARD_MODE"));
                if (!changed) {
                    retrySwitchCardMode = true;
                }
            }
            if (uiResponder != null) {
            }
        }
    };

    private static final String LOG_TAG_DI = "INCOMING_CALL";
    /**
     * Static and null until initDI builds it, which happens during onCreate.
     */
    public static FullComponent fullComponent;
    /**
     * Assigned in initDI; calling get before that would throw NullPointerException.
     */
    ResidentFeatureManager featureManager;

    public static ResidentApp getInstance() {
        return instance;
    }

    private void initDI() {
        // Runs before the components below are built.
        new BaseApplication().initDi(this);
        Log.d(LOG_TAG_DI, "initDI");

        // Built first because ResidentComponent takes its authorized OkHttpClient and
        // repositories.
        fullComponent = DaggerFullComponent.builder()
                .context(getApplicationContext())
                .build();

        ResidentComponent residentComponent = DaggerResidentComponent.builder()
                .context(getApplicationContext())
                .okhttpClient(fullComponent.authorizedOkHttpClient())
                .localRepository(fullComponent.getLocalRepository())
                .localDataRepository(fullComponent.getLocalRepository())
                .remoteDataRepository(fullComponent.getRemoteDataRepository())
                .build();

        featureManager = new ResidentFeatureManager(residentComponent);
        // Called once the manager holds the finished component, before any get call is served.
        featureManager.bootstrap();
    }

    public static FullComponent getFullComponent() {
        return fullComponent;
    }

    public InvideonImpl invideon;

    @Override
    public <T extends FeatureProvider> T get(Class<T> clazz, Object... args) {
        return featureManager.get(clazz, args);
    }

    public void updatePushToken() {
        Handler handler = new Handler(Looper.getMainLooper());
        // The work is posted to the main looper, so it runs after the current call returns.
        handler.post(() -> {
            try {
                FirebaseInstallations.getInstance().getId()
                        .addOnSuccessListener(deviceToken -> {
                            // An empty installation ID is ignored and no token is saved.
                            if (!TextUtils.isEmpty(deviceToken)) {
                                LocalDataRepository localRepository = new LocalDataRepository(getApplicationContext());
                                localRepository.saveDeviceToken(deviceToken);
                            }
                        })
                        .addOnFailureListener(e -> Log.e("Firebase", "Failed to get installations ID", e));
            } catch (IllegalStateException e) {
                // When Firebase was not yet initialized, this attempt only initializes it and ends
                // without saving an ID.
                FirebaseApp.initializeApp(this);
            }
        });
    }

    /**
     * Ordered by resume time: an entry is added on each resume and removed on destroy, so the
     * newest entry is at the end.
     */
    private static List<WeakReference<Activity>> activityWeakReferenceList = new LinkedList<>();

    /**
     * Drops cleared references, then scans from the newest entry back and returns the class of the
     * first activity still alive, or null when none is left.
     */
    public static Class<?> takeLastActivityClass() {
        Class<?> activityClass = null;
        WeakReferenceUtils.clearNullReference(activityWeakReferenceList);
        final int size = activityWeakReferenceList.size();
        if (size > 0) {
            for (int i = size - 1; i >= 0; i--) {
                final Activity activity = activityWeakReferenceList.get(i).get();
                if (activity != null) {
                    activityClass = activity.getClass();
                    break;
                }
            }
        }
        return activityClass;
    }

    /**
     * Same backward scan as takeLastActivityClass, but returns the activity itself; it returns
     * null if the list is empty or every reference has been cleared.
     */
    public static Activity takeLastActivity() {
        Activity activity = null;
        WeakReferenceUtils.clearNullReference(activityWeakReferenceList);
        final int size = activityWeakReferenceList.size();
        if (size > 0) {
            for (int i = size - 1; i >= 0; i--) {
                activity = activityWeakReferenceList.get(i).get();
                if (activity != null) {
                    break;
                }
            }
        }
        return activity;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        // Firebase and the push token are skipped entirely on devices where Play Services do not
        // report SUCCESS.
        if (isGooglePlayServicesAvailable(this)) {
            initFirebase();
            updatePushToken();
        }
        instance = this;
        AndroidThreeTen.init(this);
        registerActivityLifecycleCallbacks(new AppActivityLifecycleCallbacks());
        initDI();
        invideon = new InvideonImpl(this);
        invideon.initSdk();
        initMetrica();
        initGrayLog(getApplicationContext());
        appendText("AppCreate");
        LibEsmartVirtualCard.Log("AppCreate");

        // These are registered before initSDK, so events broadcast during library init reach them.
        LocalBroadcastManager.getInstance(this).registerReceiver(bleServiceEventsReceiver, new IntentFilter(IntentActions.BLE_SERVICE_EVENT));
        LocalBroadcastManager.getInstance(this).registerReceiver(hceServiceEventsReceiver, new IntentFilter(IntentActions.HCE_SERVICE_EVENT));
        LocalBroadcastManager.getInstance(this).registerReceiver(serviceEventsReceiver, new IntentFilter(IntentActions.SERVICE_EVENT));

        initSDK();

        // For a Hilt application the base onCreate performs field injection, so pushSdk is read
        // only after this line.
        super.onCreate();

        CoilInitializer.INSTANCE.initialize(this);

        SharedPreferences settings = this.getSharedPreferences("Theme", MODE_PRIVATE);
        // When the key is missing the app defaults to the dark theme.
        Boolean darkTheme = settings.getBoolean("Theme", true);
        if (darkTheme) {
            UiModeManager uiManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
            // The UiModeManager call exists only from API 31 (S); on older versions only
            // AppCompatDelegate sets the mode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                uiManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_YES);
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            UiModeManager uiManager = (UiModeManager) getSystemService(Context.UI_MODE_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                uiManager.setApplicationNightMode(UiModeManager.MODE_NIGHT_NO);
            }
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
        // Exposes the injected instance statically to code that has no access to the application
        // object.
        pushSdkClient = pushSdk;
        WorkManager workManager = WorkManager.getInstance(this);
        MtsAnalytic mtsAnalytic = new MtsAnalytic();
        mtsAnalytic.initMts(this);
    }

    private void initMetrica() {
    }

    private static void initGrayLog(Context context) {
        GrayLog grayLog = new GrayLog();
        grayLog.startGrayLog(context);
    }

    public boolean isGooglePlayServicesAvailable(Context context) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Any status other than SUCCESS, such as one asking for an update, counts as unavailable.
        return status == ConnectionResult.SUCCESS;
    }
    private void initFirebase() {
        FirebaseApp.initializeApp(getApplicationContext());
    }

    /**
     * Only resume and destroy events are used, to maintain activityWeakReferenceList.
     */
    private static final class AppActivityLifecycleCallbacks implements ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
            WeakReferenceUtils.addReference(activityWeakReferenceList, activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            WeakReferenceUtils.removeReference(activityWeakReferenceList, activity);
        }
    }
}
