/*
 * Shows a list of users in a RecyclerView and lets the user add or delete entries through
 * DomofonUsersViewModel. initView asks the view model for an Update, and the view model answers in
 * two ways. UiState values go to handleState, which toggles the host activity's progress indicator
 * and fills the adapter. SingleAction values go to performAction, which navigates, shows the
 * delete confirmation card, shows toasts or pops the back stack. The adapter sends item events
 * straight back to viewModel.handleEvent, and a fragment result under KEY_REQUEST can trigger a
 * reload.
 */
package com.ub.smartresident.ui.main.more.fragments.DomofonUsers

import android.content.Context
import androidx.appcompat.content.res.AppCompatResources
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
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
import kotlinx.coroutines.launch
import ru.telvolin.design.BackgroundState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseFragment
import ru.telvolin.vdome.core.utils.kotlin.extensions.toastSuccess

@AndroidEntryPoint
class DomofonUsersFragment : Hilt_DomofonUsersFragment<BaseArgument>(R.layout.fragment_users) {

    override val viewModel: DomofonUsersViewModel by viewModels()

    /**
     * CreateMethod.BIND binds to the view already inflated from R.layout.fragment_users instead of
     * inflating a new one.
     */
    private val binding: FragmentUsersBinding by viewBinding(createMethod = CreateMethod.BIND)

    /**
     * Lazy creation means the adapter is built on first access; every event it emits is routed to
     * viewModel.handleEvent.
     */
    override val adapter: UsersAdapter by lazy {
        UsersAdapter(EventsDelegate(viewModel::handleEvent))
    }

    /**
     * Stays null when the host does not implement RootNavigationListener, so the bottom-menu and
     * navigation calls made through ?. silently do nothing.
     */
    private var navigationListener: RootNavigationListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the context is not a RootNavigationListener.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared on detach so the fragment keeps no reference to the old host.
        navigationListener = null
        super.onDetach()
    }

    override fun initView() {
        initRecyclerView()

        navigationListener?.showBottomMenuWithOutAnimation(true)

        // Requests the first load each time the view is set up.
        viewModel.handleEvent(UsersUiEvent.Update)

        // Only reloads when the result bundle holds true for KEY_UPDATE_USERS; getBoolean returns
        // false for a missing key, so a result without that flag is ignored.
        setFragmentResultListener(KEY_REQUEST) { _, bundle ->
            if (bundle.getBoolean(KEY_UPDATE_USERS)) {
                viewModel.handleEvent(UsersUiEvent.Update)
            }
        }

        binding.rlEvents.setOnRefreshListener {
            // The swipe spinner is hidden at once, because loading progress is shown by the
            // activity through the Loading state.
            binding.rlEvents.isRefreshing = false
            viewModel.handleEvent(UsersUiEvent.Update)
        }
    }

    private fun initRecyclerView() = with(binding.rvUsers) {
        layoutManager = LinearLayoutManager(context)
        itemAnimator = SlideInLeftAnimator()
        adapter = this@DomofonUsersFragment.adapter
    }

    override fun handleState(state: UiState) {
        when (state) {
            // Progress lives on RootContainerActivity; under any other host the cast gives null
            // and no indicator appears.
            UsersUiState.Loading -> {
                (activity as? RootContainerActivity)?.showProgress(true)
            }
            is UsersUiState.Update -> {
                adapter.itemRange(state.items)
                (activity as? RootContainerActivity)?.showProgress(false)
            }
            // Ends the progress indicator without changing the list.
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
                // The tag lookup keeps a second confirmation card from opening while one is
                // already showing, for example after repeated taps.
                if (childFragmentManager.findFragmentByTag(ConfirmDeletionDialog::class.java.name) == null) {
                    // Nothing is shown if the fragment has no context, such as after it is
                    // detached.
                    context?.let { ctx ->
                        val modalCard =
                            MTSModalCard.Builder(
                                title = ctx.getString(R.string.confirm_user_deletion_title),
                                message = ctx.getString(
                                    R.string.confirm_user_deletion_question,
                                    action.userFullName
                                ),
                                primaryButtonText = getString(R.string.delete),
                                backgroundState = BackgroundState.BLUR,
                                primaryButtonClickListener = {
                                    (childFragmentManager.findFragmentByTag(ConfirmDeletionDialog::class.java.name) as? SimpleMTSModalCard)?.dismiss()
                                    parentFragment?.viewLifecycleOwner?.lifecycleScope?.launch {
                                        // The dialog is dismissed first, then the callback gets
                                        // the user id inside the parent fragment's view lifecycle
                                        // scope; with no parent fragment the ?. chain skips the
                                        // launch and the deletion never runs.
                                        action.confirmDeletionCallback.invoke(action.userId)
                                    }
                                },
                                cancelButtonClickListener = {
                                    (childFragmentManager.findFragmentByTag(ConfirmDeletionDialog::class.java.name) as? SimpleMTSModalCard)?.dismiss()
                                },
                                cancelButtonText = getString(R.string.confirm_deletion_cancel),
                            ).apply {
                                // The background is set on the builder, so it must come before
                                // build().
                                setBackground(
                                    AppCompatResources.getDrawable(
                                        requireContext(),
                                        R.drawable.rounded_corner
                                    )
                                )
                            }
                                .build()
                        // This tag is the one every findFragmentByTag call above relies on to find
                        // or dismiss the card.
                        modalCard.show(childFragmentManager, ConfirmDeletionDialog::class.java.name)
                    }
                }
            }
            is UsersAction.ShowSuccessfulDeletionToast -> {
                toastSuccess(requireContext().getString(action.toastTextRes))
            }
            is UsersAction.ShowToast -> {
                // requireView throws if the fragment currently has no view.
                MTSToast.SuccessToastBuilder(requireView())
                    .title(getString(action.textRes))
                    .build()
                    .show()
            }
            is UsersAction.ShowToolBar -> {
            }
            is UsersAction.OnClose -> {
                // Pops the back stack synchronously, leaving this screen at once.
                parentFragmentManager.popBackStackImmediate()
            }
        }
    }

    private fun addUser(argument: AddUserArgument?) {
        // Navigation happens only through the host listener, so without one the add screen does
        // not open.
        navigationListener?.navigateToDirect(
            BaseFragment.newInstance(
                AddUserFragment(),
                argument
            )
        )
    }

    /**
     * The request key must match the key the sending side uses when it sets the fragment result,
     * or the listener in initView never fires.
     */
    companion object {
        private const val KEY_REQUEST = "requestKeyAddUser"
        private const val KEY_UPDATE_USERS = "updateUsers"
    }
}
