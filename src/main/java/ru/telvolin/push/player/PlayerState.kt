/*
 * Pairs a resumable playback state with widget visibility flags keyed by id, printable for logs.
 */
package ru.telvolin.push.player

internal class PlayerState(
    val playbackState: Suspendable,
    val visibilities: Map<Int, Boolean> // виджет id to isVisible
) {

    override fun toString(): String {
        return "${playbackState::class.simpleName}. $visibilities"
    }

}
