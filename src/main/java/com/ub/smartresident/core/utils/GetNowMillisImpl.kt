package com.ub.smartresident.core.utils

import javax.inject.Inject

class GetNowMillisImpl @Inject constructor() : GetNowMillis {
    override fun invoke(): Long = System.currentTimeMillis()
}
