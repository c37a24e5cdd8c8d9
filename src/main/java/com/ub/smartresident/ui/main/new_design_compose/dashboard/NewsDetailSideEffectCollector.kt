/*
 * Reacts to news detail side effects by closing news detail through the dashboard view model when
 * GoBack arrives; any other effect is ignored.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail.NewsDetailSideEffect

import kotlinx.coroutines.flow.FlowCollector

internal class NewsDetailSideEffectCollector(
    private val viewModel: DashboardViewModel,
) : FlowCollector<NewsDetailSideEffect> {
    override suspend fun emit(effect: NewsDetailSideEffect) {
        if (effect is NewsDetailSideEffect.GoBack) {
            viewModel.closeNewsDetail()
        }
    }
}
