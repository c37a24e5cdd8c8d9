/*
 * Immutable value pairing chat and appeals unread counts, with equality, hashing and text form all
 * based on both fields.
 */
package ru.telvolin.support_chat;

public final class HomeUnreadMessages {
    public final int appealsUnreadCount;
    public final int chatUnreadCount;

    /**
     * Constructor order is chat first, then appeals, unlike the order of the field declarations.
     */
    public HomeUnreadMessages(int chatUnreadCount, int appealsUnreadCount) {
        this.chatUnreadCount = chatUnreadCount;
        this.appealsUnreadCount = appealsUnreadCount;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof HomeUnreadMessages)) {
            return false;
        }
        HomeUnreadMessages that = (HomeUnreadMessages) other;
        if (this.chatUnreadCount != that.chatUnreadCount) {
            return false;
        }
        return this.appealsUnreadCount == that.appealsUnreadCount;
    }

    @Override
    public final int hashCode() {
        // The hash is chat * 31 + appeals, e.g. counts 2 and 3 give 65; large counts overflow and
        // wrap.
        return (Integer.hashCode(this.chatUnreadCount) * 31) + Integer.hashCode(this.appealsUnreadCount);
    }

    @Override
    public final String toString() {
        return "HomeUnreadMessages(chatUnreadCount=" + this.chatUnreadCount + ", appealsUnreadCount=" + this.appealsUnreadCount + ")";
    }
}
