/*
 * Shared base for the repeater receivers. Subclasses must supply a move-to-top use case, and tag
 * gives the concrete class name for logging.
 */
package ru.telvolin.push.repeater.domain.receivers

import android.content.BroadcastReceiver
import ru.telvolin.push.repeater.domain.repository.MoveToTopUseCase

abstract class BaseBroadcastReceiver : BroadcastReceiver() {

    abstract var moveToTopUseCase: MoveToTopUseCase

    val tag: String
        get() = this::class.simpleName!!

    companion object {
        internal const val REF = "push.repeater.log"
    }
}
