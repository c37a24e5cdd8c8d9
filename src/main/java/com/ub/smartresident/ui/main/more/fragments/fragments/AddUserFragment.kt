package com.ub.smartresident.ui.main.more.fragments.fragments

import android.widget.Toast
import android.content.Context
import android.net.Uri
import android.provider.ContactsContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.databinding.FragmentAddUserBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.more.fragments.fragments.adapter.AddUserAdapter
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.confirmDeletion.ConfirmDeletionDialog
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.PickObjectArgument
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.pickObject.PickObjectDialog
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserAction
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiEvent
import com.ub.smartresident.ui.main.more.fragments.fragments.domain.AddUserUiState
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.vdome.core.utils.kotlin.extensions.toast
import ru.telvolin.vdome.core.utils.kotlin.extensions.toastSuccess

/**
 * Adds an intercom user, or edits one: name, phone confirmed by SMS and the objects the user may
 * open. Tells UsersFragment to reload through the "requestKeyAddUser" result.
 */
@AndroidEntryPoint
class AddUserFragment : Hilt_AddUserFragment<AddUserViewModel, BaseArgument>(R.layout.fragment_add_user) {

    private var navigationListener: RootNavigationListener? = null

    override val viewModel: AddUserViewModel by viewModels()
    private val binding: FragmentAddUserBinding by viewBinding(CreateMethod.BIND)
    override val adapter: AddUserAdapter by lazy {
        AddUserAdapter(EventsDelegate(viewModel::handleEvent))
    }

    private val pickContact = registerForActivityResult(ActivityResultContracts.PickContact()) { uri ->
        uri?.let(::readPhoneNumber)?.let {
            viewModel.handleEvent(AddUserUiEvent.PhoneNumberFromContactsPicked(it))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun initView() {
        with(binding.rvAddUser) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddUserFragment.adapter
        }
        binding.bottomButton.setOnClickListener { viewModel.handleEvent(AddUserUiEvent.SaveUserClicked) }
        binding.deleteButton.setOnClickListener { viewModel.handleEvent(AddUserUiEvent.DeleteUserClicked) }
        setFragmentResultListener(PickObjectDialog.REQUEST_KEY_PICK_OBJECT) { _, result ->
            val picked = result.getParcelableArrayList<ResidentFlatItem>(PickObjectDialog.BUNDLE_KEY_PICKED_FLAT_ADDRESSES)
            viewModel.handleEvent(AddUserUiEvent.ObjectsPicked(picked.orEmpty()))
        }
        viewModel.handleEvent(AddUserUiEvent.Update)
    }

    override fun handleState(state: UiState) {
        when (state) {
            is AddUserUiState.Update -> {
                adapter.itemRange(state.items)
                binding.bottomButton.isEnabled = state.isSaveEnabled
                navigationListener?.updateToolBar(ToolbarSettings(state.titleResText, state.subTitleText))
                (activity as? RootContainerActivity)?.showProgress(false)
            }
            AddUserUiState.Loading -> (activity as? RootContainerActivity)?.showProgress(true)
            AddUserUiState.LoadingFinished -> (activity as? RootContainerActivity)?.showProgress(false)
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is AddUserAction.ShowDeleteButton -> {
                binding.deleteButton.isVisible = action.showDelete
                binding.bottomButton.isVisible = action.showSave
            }
            is AddUserAction.ShowToast -> Toast.makeText(context, action.message, Toast.LENGTH_SHORT).show()
            is AddUserAction.ShowPickObjectDialog -> {
                if (childFragmentManager.findFragmentByTag(PickObjectDialog::class.java.name) == null) {
                    (newInstance(PickObjectDialog(), PickObjectArgument(action.pickedObjectsAddresses)) as PickObjectDialog)
                        .show(childFragmentManager, PickObjectDialog::class.java.name)
                }
            }
            is AddUserAction.ShowConfirmObjectDeleteDialog -> showConfirmDeletion(
                getString(R.string.confirm_user_deletion_title),
                action.objectAddress,
                action.confirmDeletionCallback,
                action.objectAddress
            )
            is AddUserAction.ShowConfirmUserDeleteDialog -> showConfirmDeletion(
                getString(R.string.confirm_user_deletion_title),
                getString(R.string.confirm_user_deletion_question, action.userFullName),
                action.confirmDeletionCallback,
                action.userId
            )
            AddUserAction.ShowContactsScreen -> pickContact.launch(null)
            is AddUserAction.ShowSuccessfulToastAndCloseScreen -> {
                toastSuccess(getString(action.toastTextRes))
                setFragmentResult("requestKeyAddUser", bundleOf("updateUsers" to true))
                parentFragmentManager.popBackStackImmediate()
            }
        }
    }

    private fun <T> showConfirmDeletion(title: String, body: String, callback: suspend (T) -> Unit, argument: T) {
        if (childFragmentManager.findFragmentByTag(ConfirmDeletionDialog::class.java.name) == null) {
            ConfirmDeletionDialog(title, body, callback, argument)
                .show(childFragmentManager, ConfirmDeletionDialog::class.java.name)
        }
    }

    private fun readPhoneNumber(contact: Uri): String? {
        val resolver = requireContext().contentResolver
        val id = resolver.query(contact, arrayOf(ContactsContract.Contacts._ID), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: return null
        return resolver.query(
            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
            arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
            arrayOf(id),
            null
        )?.use { if (it.moveToFirst()) it.getString(0) else null }
    }
}
