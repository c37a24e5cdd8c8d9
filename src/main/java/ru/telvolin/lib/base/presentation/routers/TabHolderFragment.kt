package ru.telvolin.lib.base.presentation.routers

import androidx.fragment.app.Fragment
import ru.telvolin.lib.base.R

/**
 * Holder of one bottom tab: its child fragment manager keeps the tab's own stack in [containerId].
 */
class TabHolderFragment : Fragment(R.layout.fragment_tab_holder) {

    val containerId: Int = R.id.tab_container
}
