package protocol;

import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

/**
 * Stand-in for the reader protocol's GATT service (the reader is a device): one service with one
 * card characteristic that readers read, write and are notified on.
 */
public class AdvertisedServiceHolder {
    public static final String SERVICE_UUID = "0000fe5a-0000-1000-8000-00805f9b34fb";
    public static final String CARD_UUID = "0000fe5b-0000-1000-8000-00805f9b34fb";

    private static final AdvertisedServiceHolder instance = new AdvertisedServiceHolder();

    public static AdvertisedServiceHolder getInstance() {
        return instance;
    }

    public BluetoothGattService getService() {
        BluetoothGattService service = new BluetoothGattService(UUID.fromString(SERVICE_UUID),
                BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString(CARD_UUID),
                BluetoothGattCharacteristic.PROPERTY_READ | BluetoothGattCharacteristic.PROPERTY_WRITE
                        | BluetoothGattCharacteristic.PROPERTY_NOTIFY,
                BluetoothGattCharacteristic.PERMISSION_READ | BluetoothGattCharacteristic.PERMISSION_WRITE));
        return service;
    }
}
