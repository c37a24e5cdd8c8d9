package core;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

import com.zenravel.libesmartvirtualcard.controller.database.RoomDB;
import com.zenravel.libesmartvirtualcard.controller.service.EngineService;
import com.zenravel.libesmartvirtualcard.controller.service.NfcEngine;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;
import com.zenravel.libesmartvirtualcard.external.LibraryDelegate;

import access.control.GroupController;
import access.control.StoreRegistry;
import ble.BleEngine;
import virtualcard.VirtualCardException;

/**
 * Brings the library up once per init: opens the database with the PIN, reports missing
 * permissions as warnings, marks the state READY and binds EngineService, whose onBind reports
 * onLibraryInitFinish. A failure is reported once through onLibraryInitFailed.
 */
public class LogicThread extends Thread {

    @Override
    public void run() {
        final LibraryDelegate delegate = LibEsmartVirtualCard.getApplicationDelegate();
        final AppState appState = AppState.getInstance();
        appState.setInitState(LibEsmartVirtualCard.LibraryInitState.INIT);
        try {
            final Context context = LibEsmartVirtualCard.getCurrentRuntimeContext();
            final byte[] pin = LibEsmartVirtualCard.getPin();
            RoomDB.RoomDbCompanion.openDatabase(context, pin == null ? null : new String(pin));
            if (RoomDB.RoomDbCompanion.getState() == RoomDB.DbState.PIN_ERROR)
                throw new VirtualCardException(LibEsmartVirtualCard.FAILURE_PIN_WRONG);
            if (RoomDB.RoomDbCompanion.getState() == RoomDB.DbState.DEFAULT_PIN_ERROR)
                throw new VirtualCardException(LibEsmartVirtualCard.FAILURE_PIN_REQUIRED);

            if (!NfcEngine.hasNfcPermission())
                delegate.onLibraryInitWarning(LibEsmartVirtualCard.WARNING_NFC_PERMISSION_MISSED);
            if (!BleEngine.hasBluetoothPermissions())
                delegate.onLibraryInitWarning(LibEsmartVirtualCard.WARNING_BLUETOOTH_PERMISSION_MISSED);
            if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context,
                    Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED)
                delegate.onLibraryInitWarning(LibEsmartVirtualCard.WARNING_NOTIFICATIONS_PERMISSION_MISSED);

            appState.setInitState(LibEsmartVirtualCard.LibraryInitState.READY);
            ((GroupController) StoreRegistry.getInstance(GroupController.class)).startExpirationTimer(false, true);
            EngineService.bindToService();
        } catch (VirtualCardException e) {
            appState.setInitState(LibEsmartVirtualCard.LibraryInitState.ERROR);
            delegate.onLibraryInitFailed(e.getCode());
        }
    }
}
