package ru.telvolin.profile.utils

/**
 * The views' name for the SDK logger.
 */
typealias AppLogger = SdkLogger
