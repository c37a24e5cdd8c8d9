/*
 * Batches events and sends them through the repository, with a block that stays on from each send
 * until requestInterval after its success. sendEvents moves queued events to the in-flight list,
 * sets the block and hands them to tnpsRepository with this as the callback. Success and failure
 * callbacks are posted to the handler. A success notifies observers and starts the timer whose
 * runnable lifts the block and sends what piled up. A failure requeues the in-flight events and
 * lifts the block immediately without a timer.
 */
package ru.dortavo.mtsquestionnaire.domain.interactor

import android.os.Handler

import ru.dortavo.mtsquestionnaire.api.common.TnpsLogger
import ru.dortavo.mtsquestionnaire.api.event.PollEvent
import ru.dortavo.mtsquestionnaire.api.listener.PollEventObserver
import ru.dortavo.mtsquestionnaire.api.model.PollModel
import ru.dortavo.mtsquestionnaire.api.model.TnpsConfig
import ru.dortavo.mtsquestionnaire.api.model.TnpsEvent
import ru.dortavo.mtsquestionnaire.domain.repository.RequestObserver
import ru.dortavo.mtsquestionnaire.domain.repository.TnpsRepository

internal class PollsInteractorImpl(
    private val tnpsRepository: TnpsRepository,
    private val handler: Handler,
    private val logger: TnpsLogger,
    private val config: TnpsConfig
) : PollsInteractor, RequestObserver<PollModel> {

    /**
     * Set by every send and cleared by checkAfterBlock or onFailed; while set, non-forced events
     * only queue up and resend does nothing.
     */
    private var isBlocked: Boolean = false
    /**
     * Events waiting for the next send.
     */
    private val accumulatedEvents = mutableListOf<TnpsEvent>()
    /**
     * Events of the request in flight, kept so a failure can requeue them.
     */
    private val dispatchedEvents = mutableListOf<TnpsEvent>()
    private val observers = mutableSetOf<PollEventObserver>()

    override fun registerEvent(
        event: TnpsEvent,
        force: Boolean
    ) {
        when {
            // A forced event drops both queued and in-flight events, ignores the block and is sent
            // alone.
            force -> {
                logger.info(
                    "${this::class.simpleName}" +
                        "\nКто-то спешит с отправкой...Очередь отправки очищена, таймеры сброшены. Отправляем срочное событие $event"
                )
                dispatchedEvents.clear()
                accumulatedEvents.clear()
                accumulatedEvents.add(event)
                sendEvents()
            }
            isBlocked -> {
                accumulatedEvents.add(event)
                logger.info(
                    "${this::class.simpleName}" +
                        "\nОтправка возможна не раньше чем через ${config.requestInterval} милисекунд." +
                        "\nСобытие добавлено в список на отправку" +
                        "\naccumulatedEvent=$accumulatedEvents"
                )
            }
            else -> {
                // Not blocked: queue the event and send it at once, together with anything already
                // queued.
                accumulatedEvents.add(event)
                sendEvents()
            }
        }
    }

    override fun resend() {
        // While blocked, checkAfterBlock will send the queue when the interval ends; with an empty
        // queue sendEvents only logs.
        if (isBlocked) return
        sendEvents()
    }

    override fun onSuccess(result: PollModel?) {
        handler.post {
            val event: PollEvent
            if (result == null) {
                logger.info("${this::class.simpleName}\nПо событию(ям) не найдено опросов")
                event = PollEvent.Empty
            } else {
                logger.info("${this::class.simpleName}\nПо событию(ям) ${result.eventId} пришел опрос ${result.id}")
                // Any nonzero displayDelay, e.g. 3000, gives Delayed; exactly 0 gives Permanent.
                event = if (result.displayDelay != 0L) {
                    PollEvent.Delayed(result)
                } else {
                    PollEvent.Permanent(result)
                }
            }
            dispatchedEvents.clear()
            observers.forEach {
                it.onEvent(event)
            }
            // The block set by sendEvents stays on; it is lifted requestInterval ms from now by
            // checkAfterBlock.
            scheduleCheck()
        }
    }

    override fun onFailed(reason: Throwable) {
        handler.post {
            logger.info(
                "${this::class.simpleName} Что-то пошло не по плану $reason;"
            )
            // Appends after events queued meanwhile: queue [C] with in-flight [A, B] becomes [C,
            // A, B].
            accumulatedEvents.addAll(dispatchedEvents)
            dispatchedEvents.clear()
            observers.forEach {
                it.onEvent(PollEvent.Failed(reason))
            }
            // No timer is scheduled, so the requeued events go out on the next registerEvent or
            // resend.
            isBlocked = false
        }
    }

    override fun addObserver(observer: PollEventObserver) {
        observers.add(observer)
    }

    override fun removeObserver(observer: PollEventObserver) {
        observers.remove(observer)
    }

    private fun scheduleCheck() {
        // Cancels any pending check so only one is scheduled, timed from the latest success.
        handler.removeCallbacks(checkAfterBlock)
        handler.postDelayed(checkAfterBlock, config.requestInterval)
    }

    // Lifts the send block once the request interval has passed and sends anything queued meanwhile.
    private val checkAfterBlock = Runnable {
        logger.info("${this::class.simpleName} Задержка на отпраку закончилась, проверяем есть ли что отослать")
        isBlocked = false
        sendEvents()
    }

    /**
     * Does not check isBlocked itself; callers decide whether a send is allowed.
     */
    private fun sendEvents() {
        if (accumulatedEvents.isEmpty()) {
            logger.info("${this::class.simpleName} Отправлять нечего.")
            return
        }
        logger.info(
            "${this::class.simpleName}\nСобытия готовятся к поездке на бэк.\naccumulatedEvent=$accumulatedEvents"
        )

        // Set before the request so events registered while it is in flight are queued instead of
        // sent.
        isBlocked = true
        dispatchedEvents.addAll(accumulatedEvents)
        accumulatedEvents.clear()
        // Passes dispatchedEvents itself, not a copy, with this as the callback for the outcome.
        tnpsRepository.sendEvents(dispatchedEvents, this)
    }
}
