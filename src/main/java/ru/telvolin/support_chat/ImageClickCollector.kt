/*
 * For each state it receives, calls openImage on the host fragment's view model inside
 * launchOnViewModelScope.
 */
package ru.telvolin.support_chat

import kotlinx.coroutines.flow.FlowCollector

private class ImageClickCollector(private val host: ChatFragment) : FlowCollector<BaseEmptyState> {
    override suspend fun emit(value: BaseEmptyState) {
        val viewModel = host.viewModel
        viewModel.launchOnViewModelScope { viewModel.openImage(value) }
    }
}
