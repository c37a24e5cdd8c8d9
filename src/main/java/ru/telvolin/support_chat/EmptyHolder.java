/*
 * Final class that declares no fields, constructors or methods.
 */
package ru.telvolin.support_chat;

public final class EmptyHolder {}
