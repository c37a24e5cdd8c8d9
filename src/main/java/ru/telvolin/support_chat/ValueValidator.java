package ru.telvolin.support_chat;

/** Value validator that the typing dots create on each rebuild. */
public final class ValueValidator {
}
