package virtualcard;

import app.core.TaskScheduler;
import app.model.card.Group2;
import app.state.ActivationHolder;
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
            for (Group2 reader : ((ActivationHolder) StateHolderRegistry.getInstance(ActivationHolder.class)).getActivations()) {
                reader.setForceContinuousRssi(enabled);
                CommandSender.sendStatus(reader);
            }
        });
    }
}
