package ru.telvolin.vdome.core.ui.base

/**
 * Return true to consume back, so no further handling happens.
 */
interface XBackListener {
    /**
     * @return true - события обработано, не нужно давать дальнейшую обработку, false - событие не обработано
     */
    fun onBackPressed(): Boolean
}
