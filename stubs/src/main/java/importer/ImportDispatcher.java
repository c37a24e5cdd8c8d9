package importer;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

/**
 * Stand-in for the key-file import: the EKIF and ESIF formats belong to the card issuer and are not
 * in the tree, so an import is announced (IMPORT_START) and refused (IMPORT_ERROR) with the reason.
 */
public class ImportDispatcher {

    public static void dispatch(int type, byte[] data) {
        report(LibEsmartVirtualCard.IMPORT_START, null);
        String reason = type == LibEsmartVirtualCard.EKIF_IMPORT_TYPE || type == LibEsmartVirtualCard.ESIF_IMPORT_TYPE
                ? "key file format not supported here" : "unknown import type " + type;
        report(LibEsmartVirtualCard.IMPORT_ERROR, reason);
    }

    private static void report(int status, String message) {
        LocalBroadcastManager.getInstance(LibEsmartVirtualCard.getCurrentRuntimeContext())
                .sendBroadcast(new Intent(IntentActions.IMPORT_STATUS_UPDATE)
                        .putExtra(IntentActions.IMPORT_STATUS_UPDATE, status)
                        .putExtra(IntentActions.IMPORT_ERROR_MESSAGE, message));
    }
}
