/*
 * Immutable snapshot of the root container screen: flat menu entries and the current selection,
 * badge counters, avatar, phones button source and a progress flag; the defaults describe an
 * empty, idle screen.
 */
package com.ub.smartresident.ui.main.root

import com.ub.smartresident.backend.models.answer.BadgeCounters
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.ui.main.root.select_flat_menu.FlatMenuItem

data class RootContainerState(
    val flatMenuItems: List<FlatMenuItem> = emptyList(),
    val selectedFlatItem: FlatMenuItem? = null,
    val badgeCounters: BadgeCounters? = null,
    val avatarUrl: String? = null,
    val phonesButtonItem: ResidentFlatItem? = null,
    val showProgress: Boolean = false,
)
