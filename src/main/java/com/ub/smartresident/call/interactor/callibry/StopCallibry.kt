package com.ub.smartresident.call.interactor.callibry

interface StopCallibry {
    suspend operator fun invoke()
}
