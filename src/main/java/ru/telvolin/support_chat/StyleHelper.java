package ru.telvolin.support_chat;

/** Style helper that the typing dots create on each rebuild. */
public final class StyleHelper {
}
