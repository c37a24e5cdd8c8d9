package virtualcard;

import com.zenravel.libesmartvirtualcard.controller.service.EngineService;

import app.core.TaskScheduler;

/**
 * Starts the Bluetooth transport once the permissions it needs are granted.
 */
public class BluetoothInitRequest {
    private final boolean afterPermissionsGrant;

    public BluetoothInitRequest(boolean afterPermissionsGrant) {
        this.afterPermissionsGrant = afterPermissionsGrant;
    }

    public void execute() {
        TaskScheduler.getInstance().post(() -> {
            EngineService service = EngineService.getInstance();
            if (service != null && service.getCoreEngine() != null)
                service.getCoreEngine().startBluetoothTransport();
        });
    }
}
