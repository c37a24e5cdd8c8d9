package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenravel.libesmartvirtualcard.external.IntentActions;
import com.zenravel.libesmartvirtualcard.external.LibEsmartVirtualCard;

import app.core.TaskScheduler;
import virtualcard.ActiveGroupChecker;

/**
 * Reacts to the library's own SERVICE_EVENT broadcasts: a group that is deleted, expired or reset
 * changes which groups are active, so advertising is switched to match.
 */
public class LogicHandler {
    private static LogicHandler instance;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra(IntentActions.GROUP_DELETED, false)
                    || intent.getBooleanExtra(IntentActions.GROUP_EXPIRED, false)
                    || intent.getBooleanExtra(IntentActions.GROUP_CRUTCH_CLEARED, false)) {
                LibEsmartVirtualCard.Log("LogicHandler group change call CheckActiveGroups");
                switchAdvertiseByActiveGroupCondition();
            }
        }
    };

    public static synchronized LogicHandler getInstance() {
        if (instance == null)
            instance = new LogicHandler();
        return instance;
    }

    public BroadcastReceiver getReceiver() {
        return receiver;
    }

    /**
     * The check reads the database, which Room refuses on the main thread where broadcasts arrive,
     * so it runs on the library's thread.
     */
    public static void switchAdvertiseByActiveGroupCondition() {
        TaskScheduler.getInstance().post(() -> (new ActiveGroupChecker()).checkActiveGroups());
    }
}
