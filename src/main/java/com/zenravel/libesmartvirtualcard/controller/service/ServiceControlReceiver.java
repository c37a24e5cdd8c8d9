package com.zenravel.libesmartvirtualcard.controller.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ble.BleEngine;

import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import virtualcard.ActiveGroupChecker;

public class ServiceControlReceiver extends BroadcastReceiver {
    /**
     * Toggles advertising: it stops advertising when running, or runs the active-group check when
     * stopped. Does nothing while the service is not bound, because getInstance returns null then.
     */
    @Override
    public void onReceive(final Context context, Intent intent) {
        final EngineService service = EngineService.getInstance();
        if (service == null) {
            return;
        }
        if (BleEngine.isAdvertising()) {
            service.getCoreEngine().setEnabled(true);
            service.getCoreEngine().stopAdvertise();
        } else if (BleEngine.getAdvertisingState() == LibEsmartVirtualCard.AdvertisingState.ADVERTISING_STOP) {
            service.getCoreEngine().setEnabled(false);
            LibEsmartVirtualCard.Log("ServiceControlReceiver call CheckActiveGroups");
            (new ActiveGroupChecker()).checkActiveGroups();
        }
    }
}
