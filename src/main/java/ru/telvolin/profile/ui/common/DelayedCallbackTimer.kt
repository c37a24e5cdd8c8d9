package ru.telvolin.profile.ui.common

/**
 * Таймер для отложенного выполнения действия в другом потоке
 */
internal class DelayedCallbackTimer(private val callback: () -> Unit) {

    var thread: Thread? = null

    /**
     * Время старта
     */
    var startTime = 0L

    /**
     * Идет ли обратный отчет времени
     */
    var isRunning = false

    /**
     * Старт таймера.
     */
    fun start() {
        startTime = System.currentTimeMillis()
        isRunning = true
        // A restart interrupts the previous worker, so only the latest start fires, 30 s later.
        // The callback runs on the worker thread.
        thread?.interrupt()
        thread = Thread { waitAndInvoke(this) }.also { it.start() }
    }

    companion object {
        private fun waitAndInvoke(timer: DelayedCallbackTimer) {
            try {
                Thread.sleep(30_000L)
                timer.callback()
            } catch (e: InterruptedException) {
                // поток прерван повторным стартом таймера
            }
        }
    }
}
