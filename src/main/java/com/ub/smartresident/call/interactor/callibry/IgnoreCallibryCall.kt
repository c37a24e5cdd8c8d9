package com.ub.smartresident.call.interactor.callibry

interface IgnoreCallibryCall {
    suspend operator fun invoke(callId: Int)
}
