/*
 * Final, member-less class that has only its default constructor.
 */
package ru.telvolin.support_chat;

public final class EmptyPlaceholderB {
}
