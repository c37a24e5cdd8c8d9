package ru.telvolin.push.repository

import ru.telvolin.push.data.network.callback.AppCallback

/**
 * Delivers push callbacks either by a direct API call or as work scheduled through WorkManager.
 */
interface PushCallbackUseCase {
    /**
     * Method to sending callback on dedicated [CallbackApi]
     */
    suspend fun sendPushCallBack(appCallback: AppCallback)

    /**
     *  Method to sending callback on dedicated [PushCallbackWorker]
     *  This method sends via [WorkManager]
     */
    fun sendPushCallbackWithRemoteWorker(appCallback: AppCallback)
}
