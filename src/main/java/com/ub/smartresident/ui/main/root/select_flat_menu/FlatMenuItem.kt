/*
 * Menu entry data; its id, title and subtitle may each be null.
 */
package com.ub.smartresident.ui.main.root.select_flat_menu

data class FlatMenuItem(
    val id: String?,
    val title: String?,
    val subtitle: String?,
)
