/*
 * Two steps of bid creation, each carrying its progress subtitle text.
 */
package com.ub.smartresident.ui.main.new_design_compose.bid.create

enum class BidCreateStep(val subtitle: String) {
    CATEGORY("1 из 2"),
    FORM("2 из 2")
}
