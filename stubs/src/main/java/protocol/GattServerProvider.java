package protocol;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattServerCallback;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenravel.libesmartvirtualcard.controller.service.EngineService;
import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import java.util.Calendar;

import access.control.ReaderController;
import access.control.StoreRegistry;
import app.model.card.Reader;
import support.NotificationHelper;

/**
 * Stand-in for the reader protocol's GATT server side (the reader is a device): a connecting
 * reader is tracked by ReaderController; what it writes is acknowledged and broadcast.
 */
public class GattServerProvider {

    private static final BluetoothGattServerCallback callback = new BluetoothGattServerCallback() {
        @Override
        public void onConnectionStateChange(BluetoothDevice device, int status, int newState) {
            if (newState != BluetoothProfile.STATE_CONNECTED)
                return;
            ReaderController controller = (ReaderController) StoreRegistry.getInstance(ReaderController.class);
            Reader reader = controller.getOrCreateReader(device);
            reader.setLastSeen(Calendar.getInstance().getTimeInMillis());
            controller.scheduleReaderCheck();
            NotificationHelper.showNotification();
        }

        @Override
        public void onCharacteristicWriteRequest(BluetoothDevice device, int requestId, BluetoothGattCharacteristic characteristic,
                                                 boolean preparedWrite, boolean responseNeeded, int offset, byte[] value) {
            BluetoothGattServer server = EngineService.getInstance().getCoreEngine().getGattServer();
            if (responseNeeded && server != null)
                server.sendResponse(device, requestId, BluetoothGatt.GATT_SUCCESS, offset, value);
            LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext())
                    .sendBroadcast(new Intent(IntentActions.BLE_SERVICE_EVENT)
                            .putExtra(IntentActions.EXTRA_READER_ID, device.getAddress())
                            .putExtra(IntentActions.RAW_EXPORT_DATA, value));
        }
    };

    public static BluetoothGattServerCallback getCallback() {
        return callback;
    }
}
