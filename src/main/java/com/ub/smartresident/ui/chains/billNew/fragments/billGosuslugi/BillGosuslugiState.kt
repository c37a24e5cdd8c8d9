/*
 * Holds a URL, empty by default, and a loading flag that starts true.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billGosuslugi

data class BillGosuslugiState(
    val url: String = "",
    val isLoading: Boolean = true
)
