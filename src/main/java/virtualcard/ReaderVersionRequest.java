package virtualcard;

import app.core.TaskScheduler;
import app.model.card.Reader;
import app.state.ReaderHolder;
import app.state.StateHolderRegistry;
import protocol.CommandSender;

/**
 * Asks a visible reader for its firmware version; the answer arrives through the GATT server.
 */
public class ReaderVersionRequest {
    private final String readerId;

    public ReaderVersionRequest(String readerId) {
        this.readerId = readerId;
    }

    public void execute() {
        TaskScheduler.getInstance().post(() -> {
            Reader reader = ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getReader(readerId);
            if (reader != null)
                CommandSender.sendQueryStatus(reader, true);
        });
    }
}
