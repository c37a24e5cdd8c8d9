/*
 * Holds process-wide library state in a lazily created singleton. It keeps runtime flags such as
 * started, ready, connected and status, which callers set, plus settings read from the "Settings"
 * preferences file. Card mode is loaded from preferences once, when the instance is made, and is
 * written back only by saveCardMode. The other preference getters read their key afresh on every
 * call, with false as the default.
 */
package com.weltavel.mobile.api.controller;

import android.content.Context;
import android.content.SharedPreferences;

import com.weltavel.mobile.api.external.CardMode;
import com.weltavel.mobile.api.external.LibWeltavelMobileApi;

public class Environment implements SharedPreferences.OnSharedPreferenceChangeListener{

    private boolean started;
    private boolean ready;
    private boolean connected;
    private CardMode cardMode;
    private boolean debugMode;
    private int status;
    /**
     * Starts as DOWN in the constructor and changes only through setInitState or direct
     * assignment, since the field is public.
     */
    public LibWeltavelMobileApi.LibraryInitState initState;

    private static Environment instance;

    public CardMode getCardMode() {
        return cardMode;
    }

    public int getStatus() {
        return status;
    }

    public boolean isBleEnabled() {
        // Like the other preference getters, this dereferences the current runtime context without
        // a null check, so a context must be set before it is called.
        SharedPreferences sharedPref = LibWeltavelMobileApi.getCurrentRuntimeContext().
                getSharedPreferences("Settings", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("BLE", false);
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setStarted(boolean started) {
        this.started = started;
    }

    public void setCardMode(CardMode cardMode) {
        this.cardMode = cardMode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInitState(LibWeltavelMobileApi.LibraryInitState initState) {
        this.initState = initState;
    }

    public Environment(){
        initState = LibWeltavelMobileApi.LibraryInitState.DOWN;
        debugMode = false;
    }

    /**
     * Not synchronized: the first caller creates and configures the instance, and later callers
     * get the same one.
     */
    public static Environment getInstance(){
        if(instance == null){
            instance = new Environment();
            Context context = LibWeltavelMobileApi.getCurrentRuntimeContext();
            if(context != null) {
                SharedPreferences sharedPref =
                        context.getSharedPreferences("Settings", Context.MODE_PRIVATE);
                // Registered once, at creation; the callback is empty, so later preference changes
                // do not alter cardMode.
                sharedPref.registerOnSharedPreferenceChangeListener(instance);
                // The stored int is an enum ordinal, with UNDETERMINED's ordinal as the default
                // when nothing is saved; reordering the CardMode constants changes what saved
                // values mean.
                instance.cardMode = CardMode.values()[sharedPref.getInt("CardMode", CardMode.UNDETERMINED.ordinal())];
            }else{
                // With no context nothing is registered, and the mode falls back to UNDETERMINED.
                instance.cardMode = CardMode.values()[CardMode.UNDETERMINED.ordinal()];
            }
        }
        return instance;
    }

    public boolean isConnected() {
        return connected;
    }

    /**
     * Reloads the "Debug" key and caches it, so isDebugMode reflects the value as of the last
     * refresh.
     */
    public boolean refreshDebugMode(){
        SharedPreferences sharedPref =
                LibWeltavelMobileApi.getCurrentRuntimeContext().getSharedPreferences("Settings", Context.MODE_PRIVATE);
        debugMode = sharedPref.getBoolean("Debug", false);
        return debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isNotificationsEnabled() {
        SharedPreferences sharedPref = LibWeltavelMobileApi.getCurrentRuntimeContext().
                getSharedPreferences("Settings", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("Notifications", false);
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isEnabled() {
        SharedPreferences sharedPref = LibWeltavelMobileApi.getCurrentRuntimeContext().
                getSharedPreferences("Settings", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("Enabled", false);
    }

    public boolean isShowReadersInNotification() {
        SharedPreferences sharedPref = LibWeltavelMobileApi.getCurrentRuntimeContext().
                getSharedPreferences("Settings", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("ShowReadersInNotification", false);
    }

    public boolean isVibrationEnabled() {
        SharedPreferences sharedPref = LibWeltavelMobileApi.getCurrentRuntimeContext().
                getSharedPreferences("Settings", Context.MODE_PRIVATE);
        return sharedPref.getBoolean("Vibration", false);
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
    }

    public void saveCardMode(){
        SharedPreferences sharedPref = LibWeltavelMobileApi.getCurrentRuntimeContext().
                getSharedPreferences("Settings", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        CardMode mode = cardMode;
        // A null mode is stored as UNDETERMINED so that the saved ordinal is always a valid index.
        if(mode == null) mode = CardMode.UNDETERMINED;
        // apply writes asynchronously; getInstance reads this key only when it creates the
        // singleton.
        editor.putInt("CardMode", mode.ordinal()).apply();
    }


}
