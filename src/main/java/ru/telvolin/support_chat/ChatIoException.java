/*
 * Final IOException subtype that adds no fields and has only the implicit constructor.
 */
package ru.telvolin.support_chat;

import java.io.IOException;

public final class ChatIoException extends IOException {
}
