/*
 * Holds the screen state; news stays null until an item is handed in or loaded.
 */
package com.ub.smartresident.ui.chains.news.newsInfo

import com.ub.smartresident.backend.models.answer.News

data class NewsState(val news: News? = null)
