/*
 * Always returns the Fragment it received at construction, without change.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.fragment.app.Fragment

class `DashboardScreenFragment$special$$inlined$viewModels$default$41`(
    val fragment: Fragment
) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
