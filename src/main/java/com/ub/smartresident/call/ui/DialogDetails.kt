/*
 * Mutable holder for a dialog's title, description and integer type.
 */
package com.ub.smartresident.call.ui

data class DialogDetails(
        var title: String,
        var description: String,
        var type: Int
)
