/*
 * Screen for editing an issue. The user picks a status with radio buttons, types a message, adds
 * or removes photos and taps save, and each action goes straight to the presenter. The presenter
 * sends back a state flow and an event flow, both collected only while the view is at least
 * STARTED. Some state flags ask for one-time work: a permission check, the image picker or going
 * back. After doing that work, the fragment reports it as handled to the presenter. Injection in
 * onAttach happens before onViewCreated uses the presenter. The photo adapter is created before
 * state collection starts, because the collector writes to it.
 */
package com.ub.smartresidentworker.ui.chains.issue.editIssue

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputLayout
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.backend.models.answer.IssueStatusType
import com.ub.smartresidentworker.ui.chains.issue.editIssue.adapter.AdapterPhotos
import com.ub.smartresidentworker.utils.ItemDecorator
import com.ub.smartresidentworker.utils.getPhotoPermission
import com.ub.smartresidentworker.utils.kotlin.setTextChangeListener

import io.reactivex.disposables.CompositeDisposable

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.ui.base.BaseEvent
import ru.telvolin.vdome.core.ui.base.BaseRootNavigationListener
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.FileUtils.Companion.pickImage
import ru.telvolin.vdome.core.utils.FileUtils.Companion.setupDocumentPicker
import ru.telvolin.vdome.resident.worker.R

class IssueEditFragment: XBaseInputDataFragment<IssueEditData>() {

    /**
     * Set only when the host context implements BaseRootNavigationListener, otherwise null. It is
     * cleared again in onDetach.
     */
    private var navigationListener: BaseRootNavigationListener? = null

    @Inject lateinit var presenter: IssueEditPresenter

    lateinit var photoAdapter: AdapterPhotos

    private var rxPermissions: RxPermissions? = null

    /**
     * Created when the fragment is constructed; its callback reaches the presenter only once an
     * image is picked. A null uri adds nothing.
     */
    private val picker = setupDocumentPicker { uri -> if (uri != null) presenter.onAddNewPhoto(uri)}

    /**
     * Emptied with clear() rather than dispose(), so it can still be used if the view is created
     * again.
     */
    private val compositeDisposableOnDestroyView = CompositeDisposable()

    override fun getLayoutResource(): Int {
        return R.layout.fragment_issue_edit
    }

    public override fun onDestroyView() {
        if (!compositeDisposableOnDestroyView.isDisposed) {
            compositeDisposableOnDestroyView.clear()
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BaseApplication.getFullComponent().presenterComponent().inject(this)
        navigationListener = context as? BaseRootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    /**
     * Delete and add taps in the adapter are passed on to the presenter. The list is set up only
     * if the view and the RecyclerView exist.
     */
    private fun initPhotoList() {
        photoAdapter = AdapterPhotos()
        photoAdapter.clickListener = object : AdapterPhotos.ClickListener {

            override fun addPhoto() {
                presenter.addPhotoClicked()
            }

            override fun deletePhoto(path: Uri) {
                presenter.removePhoto(path)
            }

        }
        view?.run {
            findViewById<RecyclerView>(R.id.recyclerAddPhoto)?.apply {
                setHasFixedSize(true)
                addItemDecoration(ItemDecorator(10))
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = photoAdapter
            }
        }
    }

    /**
     * The collector stops when the view falls below STARTED and starts again when it returns. Each
     * emission replaces the whole photo list, then runs every action whose flag is set.
     */
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state ->
                    photoAdapter.setListImages(state.photoList.toMutableList())
                    if (state.isCallGalleryPermission) {
                        showPhotoPermissionDialog()
                        // Reporting the flag as handled lets the presenter clear it. A later
                        // emission or restarted collection would otherwise repeat the action.
                        presenter.photoPermissionHandled()
                    }
                    if (state.isAddNewPhotoAvailable) {
                        showPhotoSelectDialog()
                        presenter.photoSelectDialogHandled()
                    }
                    if (state.needFinishScreen) {
                        navigateBack()
                        presenter.backHandled()
                    }
                }
            }
        }
    }

    /**
     * Only ShowMessageRes events show anything; any other event type is ignored.
     */
    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->
                    if (event is BaseEvent.ShowMessageRes) showMessage(event.resId)
                }
            }
        }
    }

    internal fun showPhotoPermissionDialog() {
        context?.run {
            val permission = getPhotoPermission()
            // With two permissions where only the first is granted, the result is [true, false],
            // so all() is false and the request branch runs.
            val result = permission.map { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED}
            if (result.all { rs -> rs }) {
                presenter.photoPermissionGranted()
            } else {
                // Uses request code 0, which onRequestPermissionsResult checks before reporting a
                // grant.
                requestPermissions(getPhotoPermission(), 0)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty grantResults, or any denied permission, leaves the presenter without a grant
        // call, so the photo flow stops there.
        if (requestCode == 0 && grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            presenter.photoPermissionGranted()
        }
    }

    internal fun showPhotoSelectDialog() {
        picker.pickImage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermissions = RxPermissions(this)

        view.findViewById<TextView>(R.id.btn_add).setOnClickListener { presenter.saveButtonClicked() }
        // rbResolved maps to TO_APPROVE, not to a resolved status. Any other checked id, including
        // -1 when the selection is cleared, changes nothing.
        view.findViewById<RadioGroup>(R.id.radioGroup).setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbResolved -> { presenter.changeStatus(IssueStatusType.TO_APPROVE) }
                R.id.rbClarify -> { presenter.changeStatus(IssueStatusType.CLARIFY) }
                R.id.rbInProgress -> { presenter.changeStatus(IssueStatusType.IN_PROGRESS) }
            }
        }
        view.findViewById<TextInputLayout>(R.id.til_title).setTextChangeListener { s ->
            presenter.messageChanged(s)
        }
        initPhotoList()
        observeState()
        observeEvents()
        // Runs last, after the collectors are launched. If there is no input data, the presenter
        // is never initialised.
        inputData?.let { presenter.initView(it) }
    }

    internal fun navigateBack() {
        // Leaves the screen by popping the parent fragment manager's back stack.
        parentFragmentManager.popBackStack()
    }

    companion object {
        /**
         * Stores the data with setInputData, so onViewCreated can pass it to presenter.initView.
         */
        fun newInstance(issueEditData: IssueEditData): IssueEditFragment {
            return IssueEditFragment().apply {
                setInputData(issueEditData)
            }
        }
    }
}
