package exporter;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import access.control.GroupController;
import access.control.StoreRegistry;
import app.model.card.Activation;

/**
 * Exports a group's record to a text file (in dirPath, or the app's files folder) and reports the
 * file in an EXPORT_RESULT broadcast.
 */
public class ExportLogger {
    private static final StringBuilder pending = new StringBuilder();

    public static synchronized void export(String group, String dirPath) {
        Context context = LibEsmartVirtualCard.getCurrentRuntimeContext();
        Activation activation = ((GroupController) StoreRegistry.getInstance(GroupController.class)).getGroup(group);
        pending.append(activation == null ? "no group " + group : activation.toString()).append('\n');
        File file = new File(dirPath != null ? new File(dirPath) : context.getFilesDir(), "export_" + group + ".txt");
        String result = flushTo(file) ? file.getPath() : null;
        LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent(IntentActions.SERVICE_EVENT)
                .putExtra(IntentActions.EXPORT_RESULT, result));
    }

    /** Writes what the last export could not write to the app's files folder. */
    public static synchronized void flush() {
        if (pending.length() > 0)
            flushTo(new File(LibEsmartVirtualCard.getCurrentRuntimeContext().getFilesDir(), "export_pending.txt"));
    }

    private static boolean flushTo(File file) {
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(pending.toString());
            pending.setLength(0);
            return true;
        } catch (IOException e) {
            LibEsmartVirtualCard.Log(e);
            return false;
        }
    }
}
