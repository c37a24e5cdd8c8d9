package virtualcard;

import core.AppState;
import com.zenravel.libesmartvirtualcard.controller.database.RoomDB;
import com.zenravel.libesmartvirtualcard.controller.service.EngineService;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;
import exporter.ExportLogger;
import support.NotificationHelper;
import app.state.StateHolderRegistry;
import access.control.StoreRegistry;

/**
 * Shutdown task for engine teardown.
 *
 * Without a restart, the engine service, store registrations, state holders and
 * database are released while the app state is not initialized, and the init state
 * is then set to DOWN. With a restart, those steps are skipped.
 * In both cases the library context is killed, logs are flushed, the app is
 * detached and the notification is cancelled.
 */
public class EngineShutdownTask extends ShutdownBase {

    /**
     * Only the constructor assigns restart, so each task keeps the mode it was created with.
     */
    private boolean restart;

    public EngineShutdownTask(boolean restart) {
        this.restart = restart;
    }

    @Override
    protected void shutdown() {
        // A restarting task never sets DOWN, so the init state keeps whatever value it had before.
        if (!restart) {
            // Release resources only while the app state is not initialized.
            if (!AppState.getInstance().isInitialized()) {
                // Stop the engine service and release all store registrations.
                EngineService.shutdownService();
                StoreRegistry.releaseAll();

                // Clear all registered state holders.
                StateHolderRegistry.clear();
                RoomDB.RoomDbCompanion.terminate();
            }

            // Signal that the library is down.
            AppState.getInstance().setInitState(LibEsmartVirtualCard.LibraryInitState.DOWN);
        }

        // This runs on both paths, after DOWN has been set when not restarting.
        LibEsmartVirtualCard.killContext();

        // Flush any pending log entries.
        ExportLogger.flush();

        LibEsmartVirtualCard.setAppAttached(false);

        // The notification is cancelled last, after the app is marked detached.
        NotificationHelper.cancelNotification();
    }
}
