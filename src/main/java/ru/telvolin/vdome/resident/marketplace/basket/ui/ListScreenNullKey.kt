package ru.telvolin.vdome.resident.marketplace.basket.ui

// Default per-item lambda of the list: always yields null.
object ListScreenNullKey : Function1<Any?, Nothing?> {
    /**
     * Ignores its argument, so every index yields the same null.
     */
    override operator fun invoke(index: Any?): Nothing? {
        return null
    }
}
