/*
 * Shows the list of users in a pull-to-refresh list and routes user input through the view model.
 * initView requests an update, and handleState then renders the states the view model pushes back:
 * item lists go to the adapter, and loading states toggle the host activity's progress indicator.
 * One-off actions from the view model open the add-user screen, show a deletion confirmation
 * dialog, show toasts or pop the back stack. A fragment result under "requestKeyAddUser" with
 * "updateUsers" set to true triggers another update.
 */
package com.ub.smartresident.ui.main.more.fragments

import android.content.Context
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentUsersBinding
import com.ub.smartresident.ui.main.more.fragments.adapter.UsersAdapter
import com.ub.smartresident.ui.main.more.fragments.domain.UsersAction
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiEvent
import com.ub.smartresident.ui.main.more.fragments.domain.UsersUiState
import com.ub.smartresident.ui.main.more.fragments.fragments.AddUserArgument
import com.ub.smartresident.ui.main.more.fragments.fragments.AddUserFragment
import com.ub.smartresident.ui.main.more.fragments.fragments.dialogs.confirmDeletion.ConfirmDeletionDialog
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.recyclerview.animators.SlideInLeftAnimator
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment
import ru.telvolin.vdome.core.utils.kotlin.extensions.toast
import ru.telvolin.vdome.core.utils.kotlin.extensions.toastSuccess

@AndroidEntryPoint
class UsersFragment : Hilt_UsersFragment<UsersViewModel, BaseArgument>(R.layout.fragment_users) {

    /**
     * Set only while attached, and only if the host context implements RootNavigationListener;
     * otherwise the bottom-menu and navigation calls are skipped.
     */
    private var navigationListener: RootNavigationListener? = null

    override val viewModel: UsersViewModel by viewModels()
    private val binding: FragmentUsersBinding by viewBinding(CreateMethod.BIND)
    override val adapter: UsersAdapter by lazy {
        // Adapter item events go straight to viewModel.handleEvent, the same entry point the
        // fragment itself uses.
        UsersAdapter(viewModel::handleEvent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before the superclass detach so no reference to the host outlives the
        // attachment.
        navigationListener = null
        super.onDetach()
    }

    override fun initView() {
        initRecyclerView()
        navigationListener?.showBottomMenuWithOutAnimation(true)

        viewModel.handleEvent(UsersUiEvent.Update)
        // Listens for results from the add-user screen; a missing "updateUsers" key reads as
        // false, so no reload happens.
        setFragmentResultListener(
            "requestKeyAddUser"
        ) { _, result ->
            if (result.getBoolean("updateUsers")) {
                viewModel.handleEvent(UsersUiEvent.Update)
            }
        }

        binding.rlEvents.setOnRefreshListener {
            // The swipe spinner is hidden at once, and loading feedback comes from the activity
            // progress indicator driven by handleState instead.
            binding.rlEvents.isRefreshing = false
            viewModel.handleEvent(UsersUiEvent.Update)
        }
    }

    private fun initRecyclerView() {
        with(binding.rvUsers) {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = SlideInLeftAnimator()
            adapter = this@UsersFragment.adapter
        }
    }

    override fun handleState(state: UiState) {
        when (state) {
            is UsersUiState.Update -> {
                // Update replaces the adapter items and also hides the progress indicator, the
                // same as LoadingFinished.
                adapter.itemRange(state.items)
                (activity as? RootContainerActivity)?.showProgress(false)
            }
            UsersUiState.Loading -> {
                (activity as? RootContainerActivity)?.showProgress(true)
            }
            UsersUiState.LoadingFinished -> {
                (activity as? RootContainerActivity)?.showProgress(false)
            }
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is UsersAction.ShowAddUserScreen -> {
                addUser(action.argument)
            }
            is UsersAction.ShowConfirmUserDeleteDialog -> {
                // The tag check keeps repeated delete actions from stacking several confirmation
                // dialogs.
                if (childFragmentManager.findFragmentByTag(ConfirmDeletionDialog::class.java.name) == null) {
                    // If the fragment has no context, no dialog is shown and the action is
                    // dropped.
                    context?.apply {
                        ConfirmDeletionDialog(
                            getString(R.string.confirm_user_deletion_title),
                            getString(
                                R.string.confirm_user_deletion_question,
                                action.userFullName
                            ),
                            action.confirmDeletionCallback,
                            action.userId
                        ).show(childFragmentManager, ConfirmDeletionDialog::class.java.name)
                    }
                }
            }
            is UsersAction.ShowSuccessfulDeletionToast -> {
                toastSuccess(requireContext().getString(action.toastTextRes))
            }
            is UsersAction.ShowToast -> {
                context.toast(action.textRes)
            }
            is UsersAction.ShowToolBar -> {
            }
            is UsersAction.OnClose -> {
                // Pops the parent manager's back stack synchronously rather than scheduling the
                // pop.
                parentFragmentManager.popBackStackImmediate()
            }
        }
    }

    private fun addUser(argument: AddUserArgument?) {
        // If no listener is attached, the add-user screen is not opened; the argument may be null.
        navigationListener?.navigateToDirect(
            newInstance (AddUserFragment(), argument),
        )
    }
}
