/*
 * ChatUiEvent carrying one boolean flag, fixed at construction.
 */
package ru.telvolin.support_chat;

public final class BooleanSettings implements ChatUiEvent {
    public final boolean enabled;

    public BooleanSettings(boolean enabled) {
        this.enabled = enabled;
    }
}
