package ru.telvolin.profile.ui.common

/**
 * Таймер для отложенного выполнения действия в другом потоке
 */
internal class DelayedCallbackTimer(private val callback: () -> Unit) {

    private var worker: Thread? = null

    /**
     * Время старта
     */
    private var startTime = 0L

    /**
     * Идет ли обратный отчет времени
     */
    var running = false

    /**
     * Старт таймера.
     */
    fun start() {
        startTime = System.currentTimeMillis()
        running = true
        // A restart interrupts the previous worker, so only the latest start fires, 30 s later.
        // The callback runs on the worker thread.
        worker?.interrupt()
        worker = Thread { waitAndInvoke(this) }.also { it.start() }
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
