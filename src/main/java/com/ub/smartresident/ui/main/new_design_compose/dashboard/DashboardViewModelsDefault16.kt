/*
 * Gives back the fragment passed in at construction on every call, with nothing computed or looked
 * up.
 */
package com.ub.smartresident.ui.main.new_design_compose.dashboard

import androidx.fragment.app.Fragment

class DashboardViewModelsDefault16(private val fragment: Fragment): kotlin.jvm.internal.Lambda<Fragment>(0), kotlin.jvm.functions.Function0<Fragment> {
    override fun invoke(): Fragment {
        return fragment
    }
}
