package ru.telvolin.support_chat;

/** Preset dot sizes of the typing dots: 10, 15, 20 (medium), 30 and 40 px. */
public enum DotSize {
    EXTRA_SMALL,
    SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE
}
