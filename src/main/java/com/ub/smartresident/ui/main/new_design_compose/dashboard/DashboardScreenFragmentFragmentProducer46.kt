package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

// Supplies the fragment itself as the view model store owner.
class `DashboardScreenFragment$special$$inlined$viewModels$default$46`(
    private val fragment: Fragment,
) : Lambda<Fragment>(0), () -> Fragment {

    /**
     * Returns the same fragment instance on every call; no new owner is made.
     */
    override fun invoke(): Fragment = fragment
}
