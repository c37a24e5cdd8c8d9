/*
 * Interface that declares no methods, so implementing it requires nothing.
 */
package ru.telvolin.support_chat;

public interface SupportChatListener {
}
