package virtualcard;

import app.core.TaskScheduler;
import app.model.card.Reader;
import app.state.ReaderHolder;
import app.state.StateHolderRegistry;
import protocol.CommandSender;

/**
 * Sends raw bytes to the visible reader with the given id.
 */
public class SendBinaryRequest {
    private final String readerId;
    private final byte[] bytes;

    public SendBinaryRequest(String readerId, byte[] bytes) {
        this.readerId = readerId;
        this.bytes = bytes;
    }

    public void execute() {
        TaskScheduler.getInstance().post(() -> {
            Reader reader = ((ReaderHolder) StateHolderRegistry.getInstance(ReaderHolder.class)).getReader(readerId);
            if (reader != null)
                CommandSender.sendBinary(reader, bytes);
        });
    }
}
