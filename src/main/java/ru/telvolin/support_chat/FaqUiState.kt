package ru.telvolin.support_chat

import androidx.annotation.StringRes

/** What the FAQ screen shows: the page, or a label in its place. */
sealed interface FaqUiState

/** The FAQ page at [url]. */
class PageUiState(val url: String) : FaqUiState

/** A label (a string resource) shown instead of the page. */
class LabelUiState(@StringRes val data: Int) : FaqUiState
