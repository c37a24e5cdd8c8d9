package com.zentarix.sdk.ptt

/**
 * MESSAGE stops after MAX_LENGTH_IN_SECONDS_FOR_MESSAGE seconds of audio. REALTIME runs until
 * interrupted or cancelled.
 */
@Deprecated("Use `VoiceMessageRecorder` instead.", level = DeprecationLevel.WARNING)
enum class PttMode {
    /** Ограничение длины сообщения 15 с  */
    MESSAGE,

    /** Нет ограничений длины  */
    REALTIME
}
