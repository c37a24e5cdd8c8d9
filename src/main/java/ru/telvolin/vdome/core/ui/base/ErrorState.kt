/*
 * Data for an error screen: id, optional icon, title and message resources, optional retry
 * callback.
 */
package ru.telvolin.vdome.core.ui.base

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class ErrorState(
    val uniqueId: String,
    @DrawableRes
    val iconResId: Int? = null,
    @StringRes
    val titleResId: Int? = null,
    @StringRes
    val messageResId: Int? = null,
    val refreshAction: (() -> Unit)? = null
)
