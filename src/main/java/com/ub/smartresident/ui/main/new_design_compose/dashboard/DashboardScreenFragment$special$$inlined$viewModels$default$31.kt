/*
 * Returns the Fragment it was constructed with, unchanged, on every call.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.fragment.app.Fragment

class `DashboardScreenFragment$special$$inlined$viewModels$default$31`(
    val fragment: Fragment
) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
