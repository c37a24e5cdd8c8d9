/*
 * Holds one ChatMessageAdapter, fixed at construction, in a public field.
 */
package ru.telvolin.support_chat;

public final class ConfigHolder {
    public final ChatMessageAdapter config;

    public ConfigHolder(ChatMessageAdapter chatMessageAdapter) {
        this.config = chatMessageAdapter;
    }
}
