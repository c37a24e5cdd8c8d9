/*
 * Navigation operations that child screens call on their root host: toolbar content and
 * visibility, bottom menu visibility with or without animation, fragment replacement, page
 * switching by index and opening bottom sheets.
 */
package com.ub.smartresident.ui.main.root

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.ub.smartresident.models.ToolbarSettings
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention
import ru.telvolin.vdome.core.ui.base.BaseRootNavigationListener

interface RootNavigationListener : BaseRootNavigationListener {
    fun updateToolBar(toolbarSettings: ToolbarSettings)
    fun showToolBar(show: Boolean)
    fun replaceToDirect(fragment: Fragment)
    fun navigateToDirectWithExitCurrent(fragment: Fragment)
    fun navigateTo(@ScreenPageIndex screenIndex: Int)
    fun showBottomMenu(show: Boolean)
    /**
     * Source retention keeps this marker for compile-time checks only; it is not present at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ScreenPageIndex
    fun showToolbarWithOutAnimation(show: Boolean)
    fun showBottomMenuWithOutAnimation(show: Boolean)
    fun openBottomSheetFragment(bottomSheetDialogFragment: DialogFragment, tag: String)
    fun restoreDefaultToolbar()
    fun updateToolbarExtraContent(content: View)
}
