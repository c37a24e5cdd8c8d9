/*
 * Value result holding two chat flags: whether the appeal chat transition is enabled and whether
 * an unread counter is shown in the appeals list. Equality, hashing and text output all use both
 * fields.
 */
package ru.telvolin.support_chat;

public final class ChatSettingsSuccess extends ChatResult {
    public final boolean appealChatTransitionEnabled;
    public final boolean showAppealsUnreadCounter;

    public ChatSettingsSuccess(boolean appealChatTransitionEnabled, boolean showAppealsUnreadCounter) {
        this.appealChatTransitionEnabled = appealChatTransitionEnabled;
        this.showAppealsUnreadCounter = showAppealsUnreadCounter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChatSettingsSuccess)) {
            return false;
        }
        ChatSettingsSuccess chatSettingsSuccess = (ChatSettingsSuccess) obj;
        // Two results are equal only when both flags match, which keeps equal objects hashing
        // alike.
        if (this.appealChatTransitionEnabled != chatSettingsSuccess.appealChatTransitionEnabled) {
            return false;
        }
        return this.showAppealsUnreadCounter == chatSettingsSuccess.showAppealsUnreadCounter;
    }

    @Override
    public final int hashCode() {
        // The hash uses the usual 31 multiplier; for example, true then false gives 1231 * 31 +
        // 1237 = 39398.
        return Boolean.hashCode(this.showAppealsUnreadCounter) + (Boolean.hashCode(this.appealChatTransitionEnabled) * 31);
    }

    @Override
    public final String toString() {
        // The text labels the fields with names that differ from the Java field names.
        return "Success(isAppealChatTransitionEnabled=" + this.appealChatTransitionEnabled + ", showAppealsUnreadCounterInList=" + this.showAppealsUnreadCounter + ")";
    }
}
