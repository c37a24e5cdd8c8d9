package com.zentarix.sdk.player.vlc

/**
 * Конфигурация плеера на базе libVLC.
 *
 * @param useHwDecoding нужно ли использовать hw декодирование
 */
class VlcPlayerConfiguration(
    @get:JvmName("useHwDecoding")
    val useHwDecoding: Boolean
)
