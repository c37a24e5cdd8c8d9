/*
 * Immutable news detail screen state; the defaults mean no news loaded, not loading and no error.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.news_detail

import com.ub.smartresident.data.model.NewsDetail

data class NewsDetailState(
    val newsId: String = "",
    val news: NewsDetail? = null,
    val isLoading: Boolean = false,
    val error: String? = null
)
