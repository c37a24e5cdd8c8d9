package com.ub.smartresident.call.interactor.callibry

interface AcceptCallibryCall {
    suspend operator fun invoke()
}
