/*
 * List adapter with a single row kind, keyed by the item_cameras_grid layout id.
 * AllCamerasListDelegate inflates the row and reports its user actions to the given
 * EventsDelegate.
 */
package com.ub.smartresident.ui.main.moreNew.adapter

import com.ub.smartresident.R
import com.ub.smartresident.ui.main.allcameras.adapter.AllCamerasListDelegate
import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasUiEvent
import ru.telvolin.lib.base.presentation.adapters.BaseMutableAdapter
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate

class AllCamerasAdapter (delegate: EventsDelegate<AllCamerasUiEvent>) : BaseMutableAdapter() {

    init {
        delegateAdapters[R.layout.item_cameras_grid] =
            AllCamerasListDelegate(R.layout.item_cameras_grid, delegate)
    }

}
