/*
 * Common screen state: loading flag plus an optional error description.
 */
package ru.telvolin.vdome.core.ui.base

data class BaseViewState(
    val isLoading: Boolean = false,
    val errorState: ErrorState? = null
)
