/*
 * Shows a grid of intercoms, or of elevators, taken from the Parcelable IntercomList stored under
 * "arg_key", and lets the user reorder them. initView registers a door-completion observer and
 * passes the list to the view model as an Update event. Each AllIntercomUiState.Update then
 * refills the adapter, sets up the recycler and its GestureManager, and sets the toolbar, whose
 * right button sends SwitchDrug. The observer is removed in onDestroyView, but newAdapter lives
 * across view recreations and is cleaned up only in onDestroy.
 */
package com.ub.smartresident.ui.main.AllIntercoms

import android.content.Context
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.thesurix.gesturerecycler.GestureAdapter
import com.thesurix.gesturerecycler.GestureManager
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentAllCamerasBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.AllIntercoms.adapter.AllIntercomsAdapter
import com.ub.smartresident.ui.main.AllIntercoms.data.IntercomData
import com.ub.smartresident.ui.main.AllIntercoms.domain.AllIntercomAction
import com.ub.smartresident.ui.main.AllIntercoms.domain.AllIntercomUiEvent
import com.ub.smartresident.ui.main.AllIntercoms.domain.AllIntercomUiState
import com.ub.smartresident.ui.main.allcameras.IntercomList
import com.ub.smartresident.ui.main.dashboard.adapter.DoorOpenProgressController
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.getLocalizedFullDate
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.design.MTSToast
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class AllIntercomsFragment :
    Hilt_AllIntercomsFragment<BaseArgument>(R.layout.fragment_all_cameras) {

    override val viewModel: AllIntercomsViewModel by viewModels()
    private val binding: FragmentAllCamerasBinding by viewBinding(FragmentAllCamerasBinding::class.java, CreateMethod.BIND)
    /**
     * The base adapter slot stays null, and the list uses newAdapter, which handleState attaches
     * to the recycler directly.
     */
    override val adapter: Nothing? = null
    /**
     * Set in onAttach only when the host context implements RootNavigationListener, so every
     * toolbar and menu call goes through ?. and does nothing otherwise.
     */
    private var navigationListener: RootNavigationListener? = null
    /**
     * Remembers which RecyclerView instance already has a GestureManager, so repeated Update
     * states don't build a second one on the same view.
     */
    private var gestureRecycler: RecyclerView? = null

    /**
     * Handles one-shot actions from the view model; both toasts use the current time, formatted by
     * getLocalizedFullDate, as their message.
     */
    override fun performAction(action: SingleAction) {
        when (action) {
            AllIntercomAction.ShowOpenedDoorDialog -> {
                val toast = requireView().let {
                    MTSToast.SuccessToastBuilder(it)
                        .message(getLocalizedFullDate(System.currentTimeMillis()))
                        .title(getString(R.string.opened_door_title)).build()
                }
                toast.show()
            }

            is AllIntercomAction.ShowToast -> {
                val toast = requireView().let {
                    MTSToast.WarningToastBuilder(it)
                        .warning()
                        .message(getLocalizedFullDate(System.currentTimeMillis()))
                        .title(getString(action.textRes)).build()
                }
                toast.show()
            }
        }
    }

    override fun initView() {
        // Registered each time a view is set up and removed in onDestroyView, so registrations
        // stay paired with the view's lifetime.
        DoorOpenProgressController.addObserver(doorCompletionObserver)
        // If the fragment has no IntercomList under "arg_key", no Update event is sent from here.
        arguments
            ?.getParcelable<IntercomList>("arg_key")?.let {
                viewModel.handleEvent(AllIntercomUiEvent.Update(it))
            }
    }

    override fun handleState(state: UiState) {
        when (state) {
            is AllIntercomUiState.Update -> {
                // Each item is copied with the current view's progressWindow, because the adapter
                // outlives the view and would otherwise keep a window from a destroyed view.
                newAdapter.setData(
                    state.items.map {
                        it.copy(view = binding.progressWindow)
                    }.toMutableList()
                )
                binding.camerasListRecycler.apply {
                    // A three-column grid; the layout manager and adapter are reassigned on every
                    // Update state.
                    layoutManager = GridLayoutManager(context, 3)
                    adapter = newAdapter
                }
                // The identity check makes a recreated view (a new RecyclerView instance) get its
                // own GestureManager, while further updates on the same view skip this block.
                if (gestureRecycler !== binding.camerasListRecycler) {
                    gestureRecycler = binding.camerasListRecycler
                    GestureManager.Builder(binding.camerasListRecycler)
                        .setManualDragEnabled(true)
                        .setLongPressDragEnabled(false)
                        .build()
                }
                // The title depends on the argument's isElevators flag, and the icon is ic_ready
                // while feature.canDrugField is true and ic_6dots otherwise; onResume builds the
                // same toolbar.
                navigationListener?.updateToolBar(
                    toolbarSettings =
                        ToolbarSettings(
                            titleResId = if (arguments?.getParcelable<IntercomList>("arg_key")?.isElevators == true) R.string.dashboard_elevators else R.string.dashboard_intercoms,
                            rightImageIcon =  if (viewModel.feature.canDrugField) {
                                R.drawable.ic_ready
                            } else {
                                R.drawable.ic_6dots
                            },
                            rightFun = {
                             viewModel.handleEvent(AllIntercomUiEvent.SwitchDrug)
                            })
                )
                navigationListener?.showToolBar(true)
                navigationListener?.showBottomMenu(true)
                // The listener is replaced on each update, and on any removal or reorder it sends
                // the adapter's whole current list, not just the moved item.
                newAdapter.setDataChangeListener(object :
                    GestureAdapter.OnDataChangeListener<IntercomData> {
                    override fun onItemRemoved(item: IntercomData, pos: Int, direction: Int) {
                          viewModel.handleEvent(AllIntercomUiEvent.ListChange(newAdapter.getData()))
                    }

                    override fun onItemReorder(item: IntercomData, fromPos: Int, toPos: Int) {
                          viewModel.handleEvent(AllIntercomUiEvent.ListChange(newAdapter.getData()))
                    }
                })
            }
        }
    }

    /**
     * Lives as long as the fragment, across view recreations; its resources are released in
     * onDestroy.
     */
    private val newAdapter = AllIntercomsAdapter()

    // Shows a toast with the outcome of a door opening request while the view exists.
    private val doorCompletionObserver: (String, DoorOpenProgressController.DoorCompletionResult?) -> Unit = { _, result ->
        when (result) {
            // view?.let skips the toast when no view exists, since requireView would throw there.
            DoorOpenProgressController.DoorCompletionResult.OPENED -> {
                view?.let { v ->
                    MTSToast.SuccessToastBuilder(v)
                        .message(getLocalizedFullDate(System.currentTimeMillis()))
                        .title(getString(R.string.opened_door_title))
                        .build()
                        .show()
                }
            }
            // Failure and timeout use the warning toast style and differ only in their title text.
            DoorOpenProgressController.DoorCompletionResult.FAILED -> {
                view?.let { v ->
                    MTSToast.WarningToastBuilder(v)
                        .warning()
                        .message(getLocalizedFullDate(System.currentTimeMillis()))
                        .title(getString(R.string.dashboard_open_door_fail))
                        .build()
                        .show()
                }
            }
            DoorOpenProgressController.DoorCompletionResult.TIMEOUT -> {
                view?.let { v ->
                    MTSToast.WarningToastBuilder(v)
                        .warning()
                        .message(getLocalizedFullDate(System.currentTimeMillis()))
                        .title(getString(R.string.dashboard_open_door_timeout))
                        .build()
                        .show()
                }
            }
            // These results show nothing, and because the lambda ignores its String argument, a
            // result for any id leads to the same toasts.
            DoorOpenProgressController.DoorCompletionResult.SAFETY_TIMEOUT, null -> {}
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host does not implement
        // RootNavigationListener.
        navigationListener = context as? RootNavigationListener
        navigationListener?.showBottomMenu(true)
    }

    override fun onDetach() {
        // Cleared here so the fragment keeps no reference to the activity after detaching.
        navigationListener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        DoorOpenProgressController.removeObserver(doorCompletionObserver)
        // A later view gets a fresh RecyclerView, so clearing this lets handleState attach a new
        // GestureManager to it.
        gestureRecycler = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The adapter outlives its views, so it is released only when the fragment is destroyed.
        newAdapter.cleanup()
        super.onDestroy()
    }

    override fun onResume() {
        val canUseDrag = viewModel.feature.canDrugField
        super.onResume()
        // The toolbar is set again on every resume, whether or not a new state arrives, using the
        // same argument and flag as handleState.
        val intercomList = arguments?.getParcelable<IntercomList>("arg_key")
        navigationListener?.updateToolBar(
            toolbarSettings =
                ToolbarSettings(
                    titleResId = if (intercomList?.isElevators == true) R.string.dashboard_elevators else R.string.dashboard_intercoms,
                    rightImageIcon =  if (viewModel.feature.canDrugField) {
                        R.drawable.ic_ready
                    } else {
                        R.drawable.ic_6dots
                    },
                    rightFun = {
                        viewModel.handleEvent(AllIntercomUiEvent.SwitchDrug)
                    })
        )
        navigationListener?.showToolBar(true)
        navigationListener?.showBottomMenu(true)
    }
}
