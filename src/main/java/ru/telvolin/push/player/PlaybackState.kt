/*
 * Closed set of player states; the objects implementing Suspendable are the ones playback can be
 * resumed from, and suspendableStates gathers them by reflection.
 */
package ru.telvolin.push.player

import kotlin.reflect.full.isSubclassOf

sealed class PlaybackState {
    object Init : PlaybackState()
    object Loading : PlaybackState(), Suspendable
    object Updating : PlaybackState(), Suspendable
    object Playing : PlaybackState(), Suspendable
    object Paused : PlaybackState()
    object Resumed : PlaybackState()

    sealed class Error : PlaybackState() {
        object Intent : Error(), Suspendable
        object Service : Error(), Suspendable
        object Internet : Error(), Suspendable
    }

    companion object {
        // Collected via reflection: every nested object state that is Suspendable
        val suspendableStates: Set<Suspendable> by lazy {
            // Only direct nested classes are scanned, so Error itself is filtered out because it
            // is not Suspendable, and its objects come from the second scan.
            val playbackStates = PlaybackState::class.nestedClasses
                .filter {
                    it.isSubclassOf(Suspendable::class)
                }.map { it.objectInstance as PlaybackState }
            val errorStates = PlaybackState.Error::class.nestedClasses
                .filter {
                    it.isSubclassOf(Suspendable::class)
                }.map {
                    it.objectInstance as PlaybackState
                }
            (playbackStates + errorStates).toSet() as Set<Suspendable>
        }
    }
}
