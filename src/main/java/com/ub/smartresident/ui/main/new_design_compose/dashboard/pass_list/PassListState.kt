/*
 * Immutable snapshot of the pass list screen. It holds loading, refreshing and deleting flags, the
 * chosen tab and its passes, the selected, viewed and newly created pass, and the flats the user
 * can pick from. Default values describe an idle, empty screen.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard.pass_list

import com.ub.smartresident.data.model.SelectedFlat
import com.ub.smartresident.data.remote.dto.PassageDto
import com.ub.smartresident.data.remote.dto.PassageListItemDto

/**
 * selectedTab holds one of the PassListTab strings and starts as ACTIVE. Every nullable field
 * defaults to null.
 */
data class PassListState(
    val isLoading: Boolean = false,
    val selectedTab: String = PassListTab.ACTIVE,
    val passes: List<PassageListItemDto> = emptyList(),
    val selectedPassage: PassageListItemDto? = null,
    val isDeleting: Boolean = false,
    val viewedPassage: PassageListItemDto? = null,
    val createdPass: PassageDto? = null,
    val createdPassEndText: String? = null,
    val isRepeating: Boolean = false,
    val allFlats: List<SelectedFlat> = emptyList(),
    val flatAddress: String? = null,
    val selectedFlat: SelectedFlat? = null,
    val isRefreshing: Boolean = false,
    val isServiceBlocked: Boolean = false,
)
