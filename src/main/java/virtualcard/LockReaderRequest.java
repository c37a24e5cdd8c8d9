package virtualcard;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import access.control.ReaderController;
import access.control.StoreRegistry;
import app.core.TaskScheduler;
import app.model.card.Reader;
import app.state.ReaderHolder;
import app.state.StateHolderRegistry;
import protocol.CommandSender;

/**
 * Selects the visible reader with the strongest signal and sends it the card status.
 */
public class LockReaderRequest {

    public void execute() {
        TaskScheduler.getInstance().post(() -> {
            ((ReaderController) StoreRegistry.getInstance(ReaderController.class)).refreshReaderCache();
            Reader selected = ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getSelected();
            if (selected == null)
                return;
            CommandSender.sendStatus(selected);
            LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext())
                    .sendBroadcast(new Intent(IntentActions.BLE_SERVICE_EVENT)
                            .putExtra(IntentActions.NEAREST_READER_SELECTED, true)
                            .putExtra(IntentActions.EXTRA_READER_ID, selected.getIdentifier()));
        });
    }
}
