/*
 * Runs the bid editing screen, which has a list filled from view-model states, a toolbar, a bottom
 * save button and a photo picker behind a camera permission check. Item interactions reach
 * BidEditViewModel as events through the adapter's EventsDelegate. The view model answers with
 * UiState values, handled in handleState, and one-off SingleAction values, handled in
 * performAction. A PickImage action starts the permission check, and the chosen image URI goes
 * back to the view model as OnPhotoAdded. Closing through toolbar cancel, navigation or a
 * CloseDialog action posts an empty "result_bid" result and pushes true to the badge stream before
 * the base close runs.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.edit

import android.Manifest
import android.content.pm.PackageManager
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
import com.ub.smartresident.ui.main.bidNew.fragments.edit.adapter.BidEditAdapter
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditAction
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditUiEvent
import com.ub.smartresident.ui.main.bidNew.fragments.edit.domain.BidEditUiState
import com.ub.smartresident.utils.setSafeOnClickListener
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.design.Button
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.vdome.core.utils.FileUtils
import ru.telvolin.vdome.core.utils.FileUtils.Companion.setupDocumentPicker
import ru.telvolin.vdome.core.utils.FileUtils.Companion.pickImage
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class BidEditFragment : Hilt_BidEditFragment<BaseArgument>(R.layout.fragment_create_bid) {

    override val viewModel: BidEditViewModel by viewModels()
    override val adapter: BidEditAdapter by lazy {
        BidEditAdapter(EventsDelegate { viewModel.handleEvent(it) })
    }
    private val binding: FragmentCreateBidBinding by viewBinding(FragmentCreateBidBinding::class.java, CreateMethod.BIND)
    /**
     * Built when the fragment is constructed; a null URI, as when nothing is picked, sends no
     * event to the view model.
     */
    private val picker: ActivityResultLauncher<String> = setupDocumentPicker { uri ->
        uri?.let {
            viewModel.handleEvent(BidEditUiEvent.OnPhotoAdded(it))
        }
    }
    private val photoPermission = arrayOf(Manifest.permission.CAMERA)
    private var recycler: RecyclerView? = null

    override fun initView() {
        recycler = view?.findViewById(R.id.recycler) as RecyclerView?
        recycler?.apply {
            layoutManager = LinearLayoutManager(this@BidEditFragment.context)
            // With no item animator, replacing items through itemRange shows no RecyclerView
            // change animations.
            itemAnimator = null
            adapter = this@BidEditFragment.adapter
        }

        setToolbar()
        view?.findViewById<Button>(R.id.bottom_button)?.text = getString(R.string.bid_edit_button)

        // Asks for the first state; the list stays empty until an Update state reaches
        // handleState.
        viewModel.handleEvent(BidEditUiEvent.Update)
    }

    override fun handleState(state: UiState) {
        when (state) {
            is BidEditUiState.Update -> {
                adapter.itemRange(state.items)
            }
            is BidEditUiState.Idle -> {
                // Idle shows the progress overlay and LoadComplete hides it again, so the overlay
                // stays visible from Idle until LoadComplete arrives.
                view?.findViewById<LinearLayout>(R.id.progress_layout)?.visibility = View.VISIBLE
            }
            is BidEditUiState.LoadComplete -> {
                view?.findViewById<LinearLayout>(R.id.progress_layout)?.visibility = View.GONE
            }
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is BidEditAction.PickImage -> checkPermission()
            is BidEditAction.ActivateSaveButton -> {
                activateSaveButton(action.isEnable)
            }
            is BidEditAction.ShowSaveButton -> {
                showSaveButton()
            }
            is BidEditAction.CloseDialog -> {
                onCloseDialog()
            }
        }
    }

    private fun setToolbar() {
        view?.findViewById<TextView>(R.id.toolbar_title)?.text =
            context?.getString(R.string.bid_toolbar_title_message_edit)
        view?.findViewById<TextView>(R.id.toolbar_message)?.show(false)

        view?.findViewById<TextView>(R.id.toolbar_cancel)?.setOnClickListener {
            onCloseDialog()
        }

        view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener {
            onCloseDialog()
        }
    }

    private fun checkPermission() {
        val context = context ?: return
        val nonGrantedPermissions = photoPermission.filter {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) != PackageManager.PERMISSION_GRANTED
        }
        if (nonGrantedPermissions.isEmpty()) {
            showPhotoSelectDialog()
        } else {
            // The request code is not checked in onRequestPermissionsResult, which reacts to every
            // permission result this fragment receives.
            requestPermissions(photoPermission, 0)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // Opens the picker only when the granted count equals the requested count; with the single
        // CAMERA permission, one grant gives 1 == 1, while a denial gives 0 != 1 and nothing
        // opens.
        if (grantResults.filter { it == PackageManager.PERMISSION_GRANTED }.size == permissions.size) {
            showPhotoSelectDialog()
        }
    }

    private fun showPhotoSelectDialog() {
        picker.pickImage()
    }

    /**
     * Unlike showSaveButton, this also sets the enabled state; both make the button visible and
     * attach a listener that sends OnSaveBid each time they run.
     */
    private fun activateSaveButton(isEnabled: Boolean) {
        view?.findViewById<Button>(R.id.bottom_button)?.isEnabled = isEnabled
        view?.findViewById<Button>(R.id.bottom_button)?.show(true)
        view?.findViewById<Button>(R.id.bottom_button)?.setSafeOnClickListener {
            viewModel.handleEvent(BidEditUiEvent.OnSaveBid)
        }
    }

    private fun showSaveButton() {
        view?.findViewById<Button>(R.id.bottom_button)?.show(true)
        view?.findViewById<Button>(R.id.bottom_button)?.setSafeOnClickListener {
            viewModel.handleEvent(BidEditUiEvent.OnSaveBid)
        }
    }

    override fun onCloseDialog() {
        // The empty Bundle only tells the "result_bid" listener that editing ended;
        // super.onCloseDialog runs last so the result and badge refresh go out first.
        setFragmentResult("result_bid", Bundle())
        val callList = CallbackRepository.updateBadges
        callList.onNext(true)
        super.onCloseDialog()
    }
}
