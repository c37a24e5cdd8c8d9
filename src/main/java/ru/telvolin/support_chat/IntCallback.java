/*
 * Callback taking a single int argument and returning nothing.
 */
package ru.telvolin.support_chat;

public interface IntCallback {
    void invoke(int i);
}
