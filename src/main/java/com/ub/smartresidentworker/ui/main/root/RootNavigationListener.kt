/*
 * Callbacks a fragment uses to ask its host to switch fragments and to change the toolbar's
 * settings or visibility, with or without animation.
 */
package com.ub.smartresidentworker.ui.main.root

import androidx.fragment.app.Fragment
import com.ub.smartresidentworker.models.ToolbarSettings

interface RootNavigationListener {

    fun navigateToDirect(fragment: Fragment)
    fun navigateToDirectWithExitCurrent(fragment: Fragment)
    fun updateToolBar(toolbarSettings: ToolbarSettings)
    fun showToolBar(show: Boolean)
    fun showToolbarWithOutAnimation(show: Boolean)

}
