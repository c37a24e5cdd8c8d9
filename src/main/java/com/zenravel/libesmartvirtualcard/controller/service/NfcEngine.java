/*
 * Tracks the device NFC adapter state for the library and reacts to changes. The constructor
 * registers a receiver for adapter state broadcasts. Each change is forwarded as a local
 * BLE_SERVICE_EVENT and stored in AppState. In TOUCH_AS_CARD mode it is also reconciled with BLE
 * advertising and the ReaderHolder before the notification is refreshed. updateState reads the
 * adapter directly for a current value, and unregister drops the receiver.
 */
package com.zenravel.libesmartvirtualcard.controller.service;

import core.AppState;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.NfcManager;

import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import support.NotificationHelper;

import app.state.ReaderHolder;
import app.state.StateHolderRegistry;

import ble.BleEngine;

import com.zenravel.libesmartvirtualcard.external.CardMode;
import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import virtualcard.ActiveGroupChecker;

public class NfcEngine {
    private final Context context;
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();

            if (NfcAdapter.ACTION_ADAPTER_STATE_CHANGED.equals(action)) {
                // A broadcast without the state extra is treated as STATE_OFF.
                int state = intent.getIntExtra(NfcAdapter.EXTRA_ADAPTER_STATE,
                        NfcAdapter.STATE_OFF);

                // The raw state is forwarded before the switch, so local listeners also receive
                // the transitional turning-on and turning-off states.
                LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext()).
                        sendBroadcast(new Intent(IntentActions.BLE_SERVICE_EVENT).
                                putExtra("NFCState", state));

                switch (state) {
                    case NfcAdapter.STATE_OFF:
                        final AppState appState = AppState.getInstance();
                        appState.setNfcEnabled(false);
                        // With NFC off in touch-as-card mode and no advertising running, the held
                        // reader state is cleared; the active-group check then runs for every
                        // STATE_OFF.
                        if (appState.getCardMode() == CardMode.TOUCH_AS_CARD && !BleEngine.isAdvertising()) {
                            ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).clear();
                        }
                        LibEsmartVirtualCard.Log("nfcReceiver STATE_OFF call CheckActiveGroups");
                        (new ActiveGroupChecker()).checkActiveGroups();
                        break;
                    case NfcAdapter.STATE_ON:
                        AppState.getInstance().setNfcEnabled(true);
                        // When NFC comes on while advertising in touch-as-card mode, advertising
                        // is stopped through the connected EngineService and the reader state is
                        // cleared.
                        if (AppState.getInstance().getCardMode() == CardMode.TOUCH_AS_CARD && BleEngine.isAdvertising()) {
                            EngineService.getInstance().getCoreEngine().stopAdvertise();
                            ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).clear();
                        }
                        break;
                    default:
                        // Transitional states return here, so the notification is reposted only
                        // for STATE_OFF and STATE_ON.
                        return;
                }

                // Update notification to reflect new NFC state
                NotificationHelper.postNotification(context);
            }
        }
    };

    NfcEngine(Context context) {
        this.context = context;

        // Register for NFC adapter state changes.
        IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_ADAPTER_STATE_CHANGED);
        // Registered on the constructor's context, which unregister uses again; Android throws
        // IllegalArgumentException if unregister is called a second time.
        context.registerReceiver(receiver, filter);
    }

    public static boolean hasNfcPermission() {
        return ContextCompat.checkSelfPermission(
                LibEsmartVirtualCard.getCurrentRuntimeContext(), Manifest.permission.NFC) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Update the local state to current NFC adapter state
     */
    void updateState() {
        // getSystemService can return null where no NFC service exists, and getDefaultAdapter can
        // return null too; either case stores NFC as disabled.
        NfcManager nfcManager = (NfcManager) LibEsmartVirtualCard.getCurrentRuntimeContext().
                getSystemService(Context.NFC_SERVICE);
        NfcAdapter nfcAdapter = null;
        if (nfcManager != null) {
            nfcAdapter = nfcManager.getDefaultAdapter();
        }
        AppState appState = AppState.getInstance();
        appState.setNfcEnabled(nfcAdapter != null && nfcAdapter.isEnabled());
    }

    /**
     * Only logs; the receiver stays registered until unregister is called.
     */
    public void stop() {
        LibEsmartVirtualCard.Log("NfcEngine stopEngine");
    }

    public void unregister() {
        context.unregisterReceiver(receiver);
    }
}
