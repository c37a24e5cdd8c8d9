/*
 * Stateless ActionHandler kept as one shared instance in INSTANCE.
 */
package ru.telvolin.support_chat;

public final class DefaultActionHandler implements ActionHandler {
    public static final DefaultActionHandler INSTANCE = new DefaultActionHandler();
}
