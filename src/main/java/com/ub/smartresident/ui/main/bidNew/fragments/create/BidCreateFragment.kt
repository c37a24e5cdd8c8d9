/*
 * Drives the bid creation screen: a RecyclerView of BidCreateAdapter items, a toolbar showing the
 * current step and a bottom save button. Adapter item events go straight into the view model's
 * handleEvent. The results come back in two ways: handleState swaps the list items or toggles the
 * progress layout, and performAction runs one-off commands. Picking a photo first checks the
 * camera permission, then launches the picker, and the chosen URI goes back as OnPhotoAdded. The
 * toolbar, the cancel text, CloseDialog and the demo toast all close through onCloseDialog.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.create

import android.Manifest
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentCreateBidBinding
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.ui.chains.dialogs.DemoDialog
import com.ub.smartresident.ui.main.bidNew.fragments.create.adapter.BidCreateAdapter
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateAction
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiEvent
import com.ub.smartresident.ui.main.bidNew.fragments.create.domain.BidCreateUiState
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.design.Button
import ru.telvolin.design.MTSToast
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.vdome.core.utils.FileUtils
import ru.telvolin.vdome.core.utils.FileUtils.Companion.setupDocumentPicker
import ru.telvolin.vdome.core.utils.FileUtils.Companion.pickImage
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class BidCreateFragment : Hilt_BidCreateFragment<BaseArgument>(R.layout.fragment_create_bid) {

    /**
     * Looked up from the layout in initView; it stays null if the fragment has no view at that
     * point.
     */
    private var recycler: RecyclerView? = null

    override val viewModel: BidCreateViewModel by viewModels()

    /**
     * Lazy, so the adapter is built on first use; EventsDelegate forwards every adapter event to
     * the view model.
     */
    override val adapter: BidCreateAdapter by lazy { BidCreateAdapter(EventsDelegate(viewModel::handleEvent)) }

    /**
     * A null URI is ignored, so only an actually picked file reaches the view model.
     */
    private val picker: ActivityResultLauncher<String> = setupDocumentPicker { uri ->
        if (uri != null) {
            viewModel.handleEvent(BidCreateUiEvent.OnPhotoAdded(uri))
        }
    }

    private val binding: FragmentCreateBidBinding by viewBinding(CreateMethod.BIND)

    /**
     * Only CAMERA is checked before the picker opens.
     */
    private val photoPermission = arrayOf(Manifest.permission.CAMERA)

    override fun initView() {
        recycler = view?.findViewById(R.id.recycler)
        val manager = LinearLayoutManager(context)
        with(recycler) {
            this?.apply {
                layoutManager = manager
                // Animations are turned off, so a full itemRange replacement redraws without item
                // animations.
                itemAnimator = null
                adapter = this@BidCreateFragment.adapter
            }
        }
        // Asks the view model for the first list contents; the items arrive later through
        // handleState as Update.
        viewModel.handleEvent(BidCreateUiEvent.Update)
        // The save button starts disabled until an ActivateSaveButton or EnableSaveButton action
        // turns it on.
        view?.findViewById<Button>(R.id.bottom_button)?.isEnabled = false
    }

    /**
     * Idle shows the progress layout and LoadComplete hides it, so a load is bracketed by these
     * two states.
     */
    override fun handleState(state: UiState) {
        when (state) {
            is BidCreateUiState.Update -> adapter.itemRange(state.items)
            is BidCreateUiState.Idle -> view?.findViewById<LinearLayout>(R.id.progress_layout)?.visibility = View.VISIBLE
            is BidCreateUiState.LoadComplete -> view?.findViewById<LinearLayout>(R.id.progress_layout)?.visibility = View.GONE
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is BidCreateAction.SetStep -> setToolbar(action.step.toString())
            is BidCreateAction.PickImage -> checkPermission()
            is BidCreateAction.ActivateSaveButton -> activateSaveButton(action.isEnable)
            is BidCreateAction.ShowSaveButton -> showSaveButton()
            is BidCreateAction.CloseDialog -> onCloseDialog()
            is BidCreateAction.ShowDemoInstruction -> {
                // The tag lookup keeps a second demo dialog from stacking on a visible one, and a
                // null context skips showing it while detached.
                if (childFragmentManager.findFragmentByTag(DemoDialog::class.java.name) == null && context != null) {
                    DemoDialog().show(childFragmentManager, DemoDialog::class.java.name)
                }
            }
            is BidCreateAction.EnableSaveButton -> enableSaveButton(action.isEnable)
            is BidCreateAction.ShowDemoToast -> {
                // The toast is anchored to the activity's root coordinator layout, so it stays
                // visible after this screen closes just below.
                val view: View = requireActivity().findViewById(R.id.root_container_coordinator_layout)
                MTSToast.Builder(view).success()
                    .message("Заявка создана!").build()
                    .show()
                onCloseDialog()
            }
        }
    }

    /**
     * The step number is formatted into the title string resource, and both the cancel text and
     * the navigation icon close the flow.
     */
    private fun setToolbar(step: String) {
        view?.findViewById<TextView>(R.id.toolbar_message)?.text =
            context?.getString(R.string.bid_toolbar_title_message, step)
        view?.findViewById<TextView>(R.id.toolbar_message)?.show(true)
        view?.findViewById<TextView>(R.id.toolbar_cancel)?.setOnClickListener { onCloseDialog() }
        view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onCloseDialog() }
    }

    /**
     * Only permissions not yet granted are kept. An empty list opens the picker at once; otherwise
     * the full array is requested with code 0. A null context does nothing.
     */
    private fun checkPermission() {
        context?.let {
            val listPerm = photoPermission.filter { permission ->
                ContextCompat.checkSelfPermission(it, permission) != PackageManager.PERMISSION_GRANTED
            }
            if (listPerm.isEmpty()) showPhotoSelectDialog() else requestPermissions(photoPermission, 0)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // The picker opens only when the granted count equals the requested count, and the request
        // code is not checked. Example: CAMERA denied gives 0 of 1, so nothing happens; empty
        // arrays give 0 == 0 and open the picker.
        val listPerm = grantResults.filter {
            it == PackageManager.PERMISSION_GRANTED
        }
        if (listPerm.size == permissions.size) showPhotoSelectDialog()
    }

    private fun showPhotoSelectDialog() {
        picker.pickImage()
    }

    /**
     * Only toggles the enabled state; visibility and the click handler are left as they are.
     */
    private fun activateSaveButton(isEnabled: Boolean) {
        view?.findViewById<Button>(R.id.bottom_button)?.isEnabled = isEnabled
    }

    /**
     * Shows the button, sets its enabled state and attaches the save handler in one step.
     */
    private fun enableSaveButton(isEnabled: Boolean) {
        view?.findViewById<Button>(R.id.bottom_button)?.show(true)
        view?.findViewById<Button>(R.id.bottom_button)?.isEnabled = isEnabled
        view?.findViewById<Button>(R.id.bottom_button)?.setOnClickListener {
            viewModel.handleEvent(BidCreateUiEvent.OnSaveBid)
        }
    }

    /**
     * Shows the button and attaches the save handler but leaves its enabled state untouched.
     */
    private fun showSaveButton() {
        view?.findViewById<Button>(R.id.bottom_button)?.show(true)
        view?.findViewById<Button>(R.id.bottom_button)?.setOnClickListener {
            viewModel.handleEvent(BidCreateUiEvent.OnSaveBid)
        }
    }

    // Reports the finished bid flow to the parent and refreshes the badges before closing
    override fun onCloseDialog() {
        // The Bundle is empty, so only the "result_bid" key signals completion.
        setFragmentResult("result_bid", Bundle())
        CallbackRepository.updateBadges.onNext(true)
        // Runs last, so the result and the badge refresh are sent before the base close.
        super.onCloseDialog()
    }
}
