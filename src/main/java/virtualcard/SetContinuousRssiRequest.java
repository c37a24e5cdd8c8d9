package virtualcard;

import app.core.TaskScheduler;
import app.model.card.Reader;
import app.state.ReaderHolder;
import app.state.StateHolderRegistry;
import protocol.CommandSender;

/**
 * Turns continuous RSSI reports on or off for every visible reader.
 */
public class SetContinuousRssiRequest {
    private final boolean enabled;

    public SetContinuousRssiRequest(boolean enabled) {
        this.enabled = enabled;
    }

    public void execute() {
        TaskScheduler.getInstance().post(() -> {
            for (Reader reader : ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getReaders()) {
                reader.setForceContinuousRssi(enabled);
                CommandSender.sendStatus(reader);
            }
        });
    }
}
