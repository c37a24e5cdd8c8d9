package ble;

import android.bluetooth.BluetoothAdapter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposables;

/**
 * Checks once per engine whether this device can advertise over BLE: the check passes (one
 * emission) when the adapter is on and has an LE advertiser, and fails with an error otherwise.
 */
class AdvertiseChecker {
    private final BleEngine engine;
    private boolean passed;

    AdvertiseChecker(BleEngine engine) {
        this.engine = engine;
    }

    Observable<Void> check() {
        return new Observable<Void>() {
            @Override
            protected void subscribeActual(Observer<? super Void> observer) {
                observer.onSubscribe(Disposables.empty());
                BluetoothAdapter adapter = engine.bluetoothAdapter;
                if (!passed && adapter != null && BleEngine.hasBluetoothPermissions() && adapter.isEnabled())
                    passed = adapter.getBluetoothLeAdvertiser() != null;
                if (passed) {
                    // Void has no value: the emission itself is the result.
                    observer.onNext(null);
                    observer.onComplete();
                } else {
                    observer.onError(new IllegalStateException("BLE advertising is not available"));
                }
            }
        };
    }

    void reset() {
        passed = false;
    }
}
