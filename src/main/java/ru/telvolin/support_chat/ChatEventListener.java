/*
 * Declares no members, so any class can implement it freely.
 */
package ru.telvolin.support_chat;

public interface ChatEventListener {
}
