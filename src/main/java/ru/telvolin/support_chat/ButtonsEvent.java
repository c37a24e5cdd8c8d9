/*
 * Chat event carrying two lists, labels and links, as read from a broadcast; either may be null.
 */
package ru.telvolin.support_chat;

import java.util.ArrayList;
import java.util.List;

public final class ButtonsEvent implements DemoChatEvent {
    public final List labels;
    public final List links;

    public ButtonsEvent(ArrayList labels, ArrayList links) {
        this.labels = labels;
        this.links = links;
    }
}
