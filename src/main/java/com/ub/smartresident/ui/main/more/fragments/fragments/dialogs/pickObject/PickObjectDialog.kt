/*
 * Shows a dialog listing objects to pick. Taps on the close and add buttons, and events raised by
 * list items through the adapter's EventsDelegate, all go to the view model as UI events. The view
 * model answers with UiState values, which fill the adapter, and with SingleAction values, which
 * close the dialog. One of those actions first hands the picked flat addresses to the calling
 * screen as a fragment result.
 */
package com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject

import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.DialogPickObjectBinding
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.adapter.PickObjectAdapter
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectAction
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectUiEvent
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.domain.PickObjectUiState
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
internal class PickObjectDialog : Hilt_PickObjectDialog<BaseArgument>(R.layout.dialog_pick_object) {

    /**
     * Same view model that the adapter's EventsDelegate reports item events to.
     */
    override val viewModel: PickObjectViewModel by viewModels()

    private val binding: DialogPickObjectBinding by viewBinding(createMethod = CreateMethod.BIND)

    /**
     * Lazy, so viewModel is read only when the adapter is first used.
     */
    override val adapter: PickObjectAdapter by lazy { PickObjectAdapter(EventsDelegate(viewModel::handleEvent)) }

    override fun initView() {
        initRecyclerView()
        initListeners()
        // Sent last, so the list and buttons are wired before the first Update state fills the
        // adapter.
        viewModel.handleEvent(PickObjectUiEvent.Update)
    }

    private fun initRecyclerView() = with(binding.rvPickObject) {
        layoutManager = LinearLayoutManager(this.context)
        itemAnimator = SlideInLeftAnimator()
        // Inside with(rvPickObject), a bare adapter means RecyclerView.adapter, so the label
        // reaches the dialog's own adapter.
        adapter = this@PickObjectDialog.adapter
    }

    private fun initListeners() = with(binding) {
        ivPickObjectClose.setOnClickListener { viewModel.handleEvent(PickObjectUiEvent.CloseClicked) }
        btnPickObjectAdd.setOnClickListener { viewModel.handleEvent(PickObjectUiEvent.AddClicked) }
    }

    override fun handleState(state: UiState) {
        // Only Update states are handled; any other UiState is ignored.
        when(state) {
            is PickObjectUiState.Update -> adapter.itemRange(state.items)
        }
    }

    override fun performAction(action: SingleAction) {
        when(action) {
            // Does nothing if no dialog is attached.
            PickObjectAction.CloseScreen -> dialog?.dismiss()
            is PickObjectAction.SendPickedFlatsAddressesAndCloseScreen -> {
                // The result is set before dismissing, so a listener registered under
                // REQUEST_KEY_PICK_OBJECT gets the addresses under
                // BUNDLE_KEY_PICKED_FLAT_ADDRESSES.
                setFragmentResult(
                    REQUEST_KEY_PICK_OBJECT,
                    bundleOf(BUNDLE_KEY_PICKED_FLAT_ADDRESSES to action.pickedObjectsAddresses)
                )
                dialog?.dismiss()
            }
        }
    }

    companion object {
        const val REQUEST_KEY_PICK_OBJECT = "requestKeyPickObject"
        const val BUNDLE_KEY_PICKED_FLAT_ADDRESSES = "pickedFlatAddresses"
    }
}
