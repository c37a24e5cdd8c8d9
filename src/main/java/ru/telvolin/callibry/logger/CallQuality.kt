package ru.telvolin.callibry.logger

/**
 * High-level qualitative bucket that describes the overall quality of the audio call.
 */
public enum class CallQuality { GOOD, MEDIUM, BAD }
