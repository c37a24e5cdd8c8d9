package ru.telvolin.analytics.sdk2.logger

/**
 * Lowest level the SDK writes to the log; NONE silences it.
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    ERROR,
    NONE
}
