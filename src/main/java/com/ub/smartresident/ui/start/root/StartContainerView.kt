/*
 * Declares the view contract, built on XBaseView, that the start container uses to switch start
 * screens.
 */
package com.ub.smartresident.ui.start.root

import com.ub.smartresident.ui.start.StartScreen
import ru.telvolin.vdome.core.ui.base.XBaseView

interface StartContainerView : XBaseView {

    fun changeStartScreen(selectedStartScreen: StartScreen)

}
