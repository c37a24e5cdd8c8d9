/*
 * Stateless ChatUiEvent with a shared INSTANCE, and it compares by identity because equals is not
 * overridden.
 */
package ru.telvolin.support_chat;

public final class StopStateOption implements ChatUiEvent {

    public static final StopStateOption INSTANCE = new StopStateOption();
}
