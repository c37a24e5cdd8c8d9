/*
 * Binds CustomMenuFactory to FlatMenuItem entries and adds no members of its own.
 */
package com.ub.smartresident.ui.main.root.select_flat_menu

import com.ub.smartresident.utils.kotlin.powermenu.CustomMenuFactory

class SelectFlatCustomMenu: CustomMenuFactory<FlatMenuItem>() {

}
