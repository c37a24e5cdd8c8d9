/*
 * Immutable ChatScreenState that carries one boolean flag fixed at construction.
 */
package ru.telvolin.support_chat;

public final class ToggleState implements ChatScreenState {
    public final boolean enabled;
    public ToggleState(boolean enabled) {
        this.enabled = enabled;
    }
}
