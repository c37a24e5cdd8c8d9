package virtualcard;

import com.zenravel.libesmartvirtualcard.external.CardMode;

import app.core.TaskScheduler;
import core.AppState;
import support.NotificationHelper;

/**
 * Switches the card between hands-free and touch-as-card, keeps the choice and re-checks
 * advertising for the new mode.
 */
public class SetCardModeRequest {
    private final CardMode cardMode;

    public SetCardModeRequest(CardMode cardMode) {
        this.cardMode = cardMode;
    }

    public void execute() {
        TaskScheduler.getInstance().post(() -> {
            AppState.getInstance().setCardMode(cardMode);
            AppState.getInstance().persistSettings();
            (new ActiveGroupChecker()).checkActiveGroups();
            NotificationHelper.showNotification();
        });
    }
}
