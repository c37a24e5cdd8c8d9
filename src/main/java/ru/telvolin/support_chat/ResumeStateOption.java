/*
 * Stateless ChatUiEvent with a shared INSTANCE, and it compares by identity because equals is not
 * overridden.
 */
package ru.telvolin.support_chat;

public final class ResumeStateOption implements ChatUiEvent {

    public static final ResumeStateOption INSTANCE = new ResumeStateOption();

}
