/*
 * Lists the three bid tabs; ALL keeps declaration order and rawValue returns the constant's name.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid

enum class BidTab {
    CREATED,
    IN_PROGRESS,
    CLOSED;

    val rawValue: String
        get() = name

    companion object {
        val ALL = listOf(CREATED, IN_PROGRESS, CLOSED)
    }
}
