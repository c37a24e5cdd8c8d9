/*
 * Sealed root of the hierarchy, holding only actionGroup, the key from which every subclass bundle
 * starts.
 */
package ru.telvolin.paysdk.domain.analytics

import androidx.core.os.bundleOf

sealed class MTSPayEvent(
    private val actionGroup: String
) {

    open fun toBundle() = bundleOf(
        "actionGroup" to actionGroup
    )
}
