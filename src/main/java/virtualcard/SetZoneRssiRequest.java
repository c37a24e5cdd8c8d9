package virtualcard;

import app.core.TaskScheduler;
import app.model.card.Reader;
import app.state.ReaderHolder;
import app.state.StateHolderRegistry;
import protocol.CommandSender;

/**
 * Sets the tap zone level of the selected reader and sends it the zone.
 */
public class SetZoneRssiRequest {
    private final byte level;

    public SetZoneRssiRequest(byte level) {
        this.level = level;
    }

    public void execute() {
        TaskScheduler.getInstance().post(() -> {
            Reader selected = ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getSelected();
            if (selected == null)
                return;
            selected.setTapArea(level & 0xFF);
            CommandSender.selectZone(selected);
        });
    }
}
