/*
 * Control contract for an RTSP player: set URI, play, stop, query state.
 */
package com.sollazo.rtsp_player.view

interface RtspPlayer {
    fun setUri(uri: String)

    fun play()

    fun stop()

    fun isPlaying(): Boolean
}
