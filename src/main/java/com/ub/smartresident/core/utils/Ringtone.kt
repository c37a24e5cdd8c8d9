package com.ub.smartresident.core.utils

interface Ringtone {
    fun start()

    fun stop()
}
