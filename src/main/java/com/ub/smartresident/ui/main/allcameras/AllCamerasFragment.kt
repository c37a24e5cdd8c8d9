/*
 * Shows the camera list in a three-column grid and sends its changes back to the view model.
 * initView reads a CamerasList from the arguments and sends it as an Update event. Each
 * AllCamerasUiState.Update fills newAdapter, sets the toolbar and installs a listener. When a tile
 * is removed or reordered, that listener sends the adapter's whole list as a ListChange event.
 * performAction handles OpenCamera by navigating to an IntercomHolderFragment. Navigation and
 * toolbar calls all go through navigationListener, which is set in onAttach and cleared in
 * onDetach.
 */
package com.ub.smartresident.ui.main.allcameras

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.thesurix.gesturerecycler.GestureAdapter
import com.thesurix.gesturerecycler.GestureManager
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentAllCamerasBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.allcameras.adapter.AllCamerasAdapterNew
import com.ub.smartresident.ui.main.allcameras.data.CameraData
import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasAction
import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasUiEvent
import com.ub.smartresident.ui.main.allcameras.domain.AllCamerasUiState
import com.ub.smartresident.ui.main.intercomNew.IntercomHolderFragment
import com.ub.smartresident.ui.main.moreNew.adapter.AllCamerasAdapter
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment

@AndroidEntryPoint
class AllCamerasFragment : Hilt_AllCamerasFragment<BaseArgument>(R.layout.fragment_all_cameras) {
    /**
     * Null when the host does not implement RootNavigationListener. Every toolbar, bottom-menu and
     * navigation call below then does nothing.
     */
    private var navigationListener: RootNavigationListener? = null
    private val binding: FragmentAllCamerasBinding by viewBinding(CreateMethod.BIND)
    override val viewModel: AllCamerasViewModel by viewModels()
    override val adapter: AllCamerasAdapter by lazy { AllCamerasAdapter(EventsDelegate { viewModel.handleEvent(it) }) }
    /**
     * Backs the recycler. Its data is the list that ListChange events report after a drag or
     * removal.
     */
    private val newAdapter = AllCamerasAdapterNew()

    /**
     * Only OpenCamera is handled and other one-shot actions are ignored. The action's camera
     * becomes the argument of a new IntercomHolderFragment.
     */
    override fun performAction(action: SingleAction) {
        when (action) {
            is AllCamerasAction.OpenCamera -> navigationListener?.navigateToDirect(
                BaseFragment.newInstance(
                    IntercomHolderFragment(),
                    action.camera
                )
            )
            else -> {}
        }
    }

    override fun initView() {
        // If there are no arguments, or no CamerasList under this key, no Update event is sent.
        arguments?.getParcelable<CamerasList>("arg_key")?.let {
            viewModel.handleEvent(AllCamerasUiEvent.Update(it))
        }
    }

    override fun handleState(state: UiState) {
        if (state is AllCamerasUiState.Update) {
            // Each Update replaces the data and re-creates the layout manager; the gesture setup is
            // built once per recycler.
            newAdapter.setData(state.items.toMutableList())
            binding.camerasListRecycler.let {
                it.layoutManager = GridLayoutManager(it.context, 3)
                // This is checked before the assignment below, because after it the comparison
                // would always be false.
                val firstSetup = it.adapter !== newAdapter
                it.adapter = newAdapter
                if (firstSetup) {
                    // Long-press drag is switched off, so items move only through manual drag.
                    GestureManager.Builder(it)
                        .setManualDragEnabled(true)
                        .setLongPressDragEnabled(false)
                        .build()
                }
            }
            // The icon is ic_ready when canDrugField is true and ic_6dots otherwise. Tapping it
            // sends SwitchDrug. The toolbar is rebuilt on each Update, so every new state shows
            // the current value of the flag.
            navigationListener?.let { navigationListener ->
                navigationListener.updateToolBar(
                    ToolbarSettings(R.string.dashboard_cameras,
                    null,
                    if (viewModel.feature.canDrugField) R.drawable.ic_ready else R.drawable.ic_6dots
                    ) {
                        viewModel.handleEvent(
                            AllCamerasUiEvent.SwitchDrug
                        )
                    }
                )
                navigationListener.showToolBar(true)
                navigationListener.showBottomMenu(true)
            }
            // The listener is replaced on every Update. Both removal and reorder send the
            // adapter's whole current list rather than the moved item, so the view model receives
            // the full new order.
            newAdapter.setDataChangeListener(object : GestureAdapter.OnDataChangeListener<CameraData> {
                override fun onItemRemoved(item: CameraData, position: Int, direction: Int) {
                    viewModel.handleEvent(AllCamerasUiEvent.ListChange(newAdapter.data))
                }

                override fun onItemReorder(item: CameraData, fromPos: Int, toPos: Int) {
                    viewModel.handleEvent(AllCamerasUiEvent.ListChange(newAdapter.data))
                }
            })
        }
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? leaves the listener null when the host is not a RootNavigationListener, instead of
        // throwing.
        navigationListener = context as? RootNavigationListener
        navigationListener?.showBottomMenu(true)
    }

    override fun onDetach() {
        // The listener is dropped here so the fragment keeps no reference to the host after
        // detaching.
        navigationListener = null
        super.onDetach()
    }

    override fun onResume() {
        viewModel.feature.canDrugField
        super.onResume()
        // Repeats the toolbar setup from handleState. Returning to this screen then restores the
        // title, icon and bars even if no new state arrives.
        navigationListener?.let { navigationListener ->
            navigationListener.updateToolBar(
                ToolbarSettings(R.string.dashboard_cameras,
                    null,
                    if (viewModel.feature.canDrugField) R.drawable.ic_ready else R.drawable.ic_6dots
                ) {
                    viewModel.handleEvent(
                        AllCamerasUiEvent.SwitchDrug
                    )
                }
            )
            navigationListener.showToolBar(true)
            navigationListener.showBottomMenu(true)
        }
    }
}
