package com.ub.smartresident.core.utils

fun interface GetNowMillis {
    operator fun invoke(): Long
}
