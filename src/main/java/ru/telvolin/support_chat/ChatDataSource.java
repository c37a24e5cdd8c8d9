/*
 * Empty marker interface; implementing it adds no methods to a class.
 */
package ru.telvolin.support_chat;

public interface ChatDataSource {
}
