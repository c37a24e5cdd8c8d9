package protocol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattServer;
import android.bluetooth.BluetoothGattService;

import com.zenravel.libesmartvirtualcard.controller.service.EngineService;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import java.util.UUID;

import app.model.card.Reader;

/**
 * Stand-in for the reader protocol's commands (the reader is a device): each command is one
 * notification on the card characteristic, a command byte followed by its arguments.
 */
public class CommandSender {
    static final byte STATUS = 1;
    static final byte QUERY_STATUS = 2;
    static final byte SELECT_ZONE = 3;
    static final byte BINARY = 4;

    public static void sendStatus(Reader reader) {
        if (reader != null)
            send(reader, new byte[]{STATUS, (byte) (reader.isForceContinuousRssi() ? 1 : 0)});
    }

    public static void sendQueryStatus(Reader reader, boolean full) {
        send(reader, new byte[]{QUERY_STATUS, (byte) (full ? 1 : 0)});
    }

    public static void selectZone(Reader reader) {
        send(reader, new byte[]{SELECT_ZONE, (byte) reader.getTapArea(), (byte) reader.getNotificationArea()});
    }

    public static void sendBinary(Reader reader, byte[] bytes) {
        byte[] command = new byte[bytes.length + 1];
        command[0] = BINARY;
        System.arraycopy(bytes, 0, command, 1, bytes.length);
        send(reader, command);
    }

    private static void send(Reader reader, byte[] command) {
        EngineService service = EngineService.getInstance();
        BluetoothGattServer server = service == null ? null : service.getCoreEngine().getGattServer();
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (server == null || adapter == null || reader.getDeviceAddress() == null)
            return;
        BluetoothGattService gattService = server.getService(UUID.fromString(AdvertisedServiceHolder.SERVICE_UUID));
        if (gattService == null)
            return;
        BluetoothGattCharacteristic characteristic = gattService.getCharacteristic(UUID.fromString(AdvertisedServiceHolder.CARD_UUID));
        characteristic.setValue(command);
        try {
            server.notifyCharacteristicChanged(adapter.getRemoteDevice(reader.getDeviceAddress()), characteristic, false);
        } catch (SecurityException e) {
            LibEsmartVirtualCard.Log(e);
        }
    }
}
