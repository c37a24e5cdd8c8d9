package ble;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenravel.libesmartvirtualcard.controller.service.EngineService;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

/**
 * Follows the Bluetooth adapter: when it goes off, advertising stops; when it comes back on, the
 * transport is started again.
 */
class StateChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EngineService service = EngineService.getInstance();
        if (service == null || service.getCoreEngine() == null)
            return;
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF);
        LibEsmartVirtualCard.Log("Bluetooth state " + state);
        if (state == BluetoothAdapter.STATE_TURNING_OFF || state == BluetoothAdapter.STATE_OFF) {
            service.getCoreEngine().stopAdvertise();
        } else if (state == BluetoothAdapter.STATE_ON) {
            service.getCoreEngine().startBluetoothTransport();
        }
    }
}
