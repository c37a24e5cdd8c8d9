/*
 * Applies each RootContainerState emitted by the presenter to the activity, refreshing flat menu,
 * selection, badges, avatar, phones button and progress in that order.
 */
package com.ub.smartresident.ui.main.root

import kotlinx.coroutines.flow.FlowCollector

internal class RootContainerStateCollector(
    private val activity: RootContainerActivity
) : FlowCollector<RootContainerState> {
    override suspend fun emit(value: RootContainerState) {
        activity.run {
            updateFlatMenuAdapter(value.flatMenuItems)
            updateFlatMenuSelect(value.selectedFlatItem)
            updateBadges(value.badgeCounters)
            // A null avatar URL leaves the currently shown avatar unchanged.
            value.avatarUrl?.let { updateAvatar(it) }
            showPhonesButton(value.phonesButtonItem)
            showProgress(value.showProgress)
        }
    }
}
