package com.ub.smartresident.ui.chains.news.newsList

/**
 * Injected into NewsListFragment through its field marked with Inject.
 */
class NewsListPresenter
