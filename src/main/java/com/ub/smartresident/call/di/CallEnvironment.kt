/*
 * Wraps the messaging worker as a start/stop process for the call feature: start and stop forward
 * straight to that worker. The class also serves as a coroutine scope on the default dispatcher.
 */
package com.ub.smartresident.call.di

import com.ub.smartresident.call.CallFeature

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

import ru.telvolin.vdome.core.di.Process

class CallEnvironment @Inject constructor(
    private val messagingWorker: MessagingWorker,
    private val callFeature: CallFeature
) : Process, CoroutineScope {

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    override fun start() {
        messagingWorker.start()
    }

    override fun stop() {
        messagingWorker.stop()
    }
}
