/*
 * Each invocation hands back the same Fragment passed to the constructor.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.fragment.app.Fragment

class `DashboardScreenFragment$special$$inlined$viewModels$default$36`(
    val fragment: Fragment
) : Function0<Fragment> {
    override operator fun invoke(): Fragment = fragment
}
