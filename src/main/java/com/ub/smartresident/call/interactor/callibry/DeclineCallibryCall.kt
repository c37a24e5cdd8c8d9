package com.ub.smartresident.call.interactor.callibry

interface DeclineCallibryCall {
    suspend operator fun invoke(callId: Int)
}
