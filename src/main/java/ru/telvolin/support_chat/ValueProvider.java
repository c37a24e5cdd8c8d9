/*
 * Supplies an untyped value each time get is called.
 */
package ru.telvolin.support_chat;

public interface ValueProvider {

    Object get();
}
