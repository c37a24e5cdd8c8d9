package virtualcard;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenravel.libesmartvirtualcard.controller.service.EngineService;
import com.zenravel.libesmartvirtualcard.external.CardMode;
import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import access.control.GroupController;
import access.control.StoreRegistry;
import ble.BleEngine;
import core.AppState;

/**
 * Advertises while some enabled, unexpired group has keys and BLE may carry the card (hands-free,
 * or touch-as-card with NFC off); stops advertising otherwise. The result is broadcast as
 * ACTIVE_GROUP_EXIST.
 */
public class ActiveGroupChecker {

    public void checkActiveGroups() {
        boolean active = ((GroupController) StoreRegistry.getInstance(GroupController.class)).hasValidGroup();
        LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext())
                .sendBroadcast(new Intent(IntentActions.SERVICE_EVENT).putExtra(IntentActions.ACTIVE_GROUP_EXIST, active));

        EngineService service = EngineService.getInstance();
        if (service == null || service.getCoreEngine() == null)
            return;
        BleEngine engine = service.getCoreEngine();
        boolean bleCarriesCard = AppState.getInstance().getCardMode() == CardMode.HANDS_FREE
                || !AppState.getInstance().isNfcEnabled();
        if (active && bleCarriesCard && engine.isAdvertiseAllowed() && !engine.isEnabled()) {
            engine.startAdvertiseIfIdle(null);
        } else if (BleEngine.isAdvertising() && (!active || !bleCarriesCard)) {
            engine.stopAdvertise();
        }
    }

    public void check() {
        checkActiveGroups();
    }
}
