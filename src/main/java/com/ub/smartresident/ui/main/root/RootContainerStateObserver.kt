/*
 * Collects the presenter's state flow into a RootContainerStateCollector, suspending the caller
 * for as long as collection runs.
 */
package com.ub.smartresident.ui.main.root

internal class RootContainerStateObserver(
    private val activity: RootContainerActivity
) {
    suspend fun observe() {
        activity.presenter.state.collect(RootContainerStateCollector(activity))
    }
}
