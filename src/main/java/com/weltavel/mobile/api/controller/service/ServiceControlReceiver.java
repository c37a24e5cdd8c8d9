/*
 * Reacts to a broadcast by bringing the running EngineService's engine in line with the static
 * advertising flag and state held by Engine; the intent's contents are not read.
 */
package com.weltavel.mobile.api.controller.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.weltavel.mobile.api.external.LibWeltavelMobileApi;

import engine.Engine;

import core.ActiveGroupChecker;

public class ServiceControlReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        EngineService instance = EngineService.getInstance();
        if (instance == null) {
            return;
        }
        if (Engine.isAdvertising()) {
            instance.getEngine().setAdvertising(true);
            instance.getEngine().startAdvertising();
        } else {
            LibWeltavelMobileApi.AdvertisingState advState = Engine.getAdvertisingState();
            // Only ADVERTISING_STOP clears the flag and runs an active-group check; any other
            // state while not advertising leaves the engine as it is.
            if (advState == LibWeltavelMobileApi.AdvertisingState.ADVERTISING_STOP) {
                instance.getEngine().setAdvertising(false);
                LibWeltavelMobileApi.Log("ServiceControlReceiver call CheckActiveGroups");
                ActiveGroupChecker ag = new ActiveGroupChecker();
                ag.checkActiveGroups();
            }
        }
    }
}
