package ru.telvolin.support_chat

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class OnlineStatusPoller(private val fragment: ChatFragment) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        pollOnlineStatus(value)
    }

    // Reports the online status once a minute for as long as the flag is set.
    suspend fun pollOnlineStatus(value: Boolean) {
        // value never changes inside the loop. True polls until the coroutine is cancelled, and
        // false sends nothing.
        while (value) {
            fragment.viewModel.statusSender.sendRequest(UploadParams(SignalDto.ONLINE))
            delay(60_000)
        }
    }
}
