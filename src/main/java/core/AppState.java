package core;

import android.content.Context;
import android.content.SharedPreferences;

import com.zenravel.libesmartvirtualcard.external.CardMode;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

/**
 * The library's runtime state: init state, card mode, NFC and advertising flags and the log
 * switches. Settings are kept in the "Settings" preferences, where the app stores the card mode.
 */
public class AppState {
    private static AppState instance;

    public volatile LibEsmartVirtualCard.LibraryInitState initState = LibEsmartVirtualCard.LibraryInitState.DOWN;

    private CardMode cardMode = CardMode.UNDETERMINED;
    private boolean logEnabled;
    private boolean forcedLogEnabled;
    private boolean nfcEnabled;
    private boolean advertisingStarted;
    private boolean userIdSendEnabled;
    private int collisionDelay;

    public static synchronized AppState getInstance() {
        if (instance == null) {
            instance = new AppState();
            instance.loadSettings();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        Context context = LibEsmartVirtualCard.getCurrentRuntimeContext();
        return context == null ? null : context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
    }

    private void loadSettings() {
        SharedPreferences preferences = preferences();
        if (preferences == null)
            return;
        // The app stores the mode as the enum ordinal (ResidentApp.onLibraryInitFinish).
        int mode = preferences.getInt("CardMode", CardMode.UNDETERMINED.ordinal());
        cardMode = mode >= 0 && mode < CardMode.values().length ? CardMode.values()[mode] : CardMode.UNDETERMINED;
        userIdSendEnabled = preferences.getBoolean("UserIdSend", false);
        collisionDelay = preferences.getInt("CollisionDelay", 0);
        logEnabled = preferences.getBoolean("Log", false);
    }

    public void persistSettings() {
        SharedPreferences preferences = preferences();
        if (preferences == null)
            return;
        preferences.edit()
                .putInt("CardMode", cardMode.ordinal())
                .putBoolean("UserIdSend", userIdSendEnabled)
                .putInt("CollisionDelay", collisionDelay)
                .putBoolean("Log", logEnabled)
                .apply();
    }

    public boolean isInitialized() {
        return initState == LibEsmartVirtualCard.LibraryInitState.READY;
    }

    public void setInitState(LibEsmartVirtualCard.LibraryInitState initState) {
        this.initState = initState;
    }

    public CardMode getCardMode() {
        return cardMode;
    }

    public void setCardMode(CardMode cardMode) {
        this.cardMode = cardMode;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public boolean isForcedLogEnabled() {
        return forcedLogEnabled;
    }

    public boolean isNfcEnabled() {
        return nfcEnabled;
    }

    public void setNfcEnabled(boolean nfcEnabled) {
        this.nfcEnabled = nfcEnabled;
    }

    /** NFC holds the card while it is on: touch-as-card then answers over NFC, not BLE. */
    public boolean isNfcLocked() {
        return nfcEnabled;
    }

    public boolean isAdvertisingStarted() {
        return advertisingStarted;
    }

    public void setAdvertisingStarted(boolean advertisingStarted) {
        this.advertisingStarted = advertisingStarted;
    }

    public boolean isUserIdSendEnabled() {
        return userIdSendEnabled;
    }

    public void setUserIdSendEnabled(boolean userIdSendEnabled) {
        this.userIdSendEnabled = userIdSendEnabled;
    }

    public int getCollisionDelay() {
        return collisionDelay;
    }

    public void setCollisionDelay(int collisionDelay) {
        this.collisionDelay = collisionDelay;
    }
}
