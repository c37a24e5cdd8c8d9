/*
 * Shows the votes screen for the selected flat: VotePresenter picks one of four panels (vote
 * placeholder, pending, rejected, no flats) and controls swipe-to-refresh. The presenter is kept
 * in ViewModelProvider and built from the VoteData input, and its view state is attached only
 * while the views exist. Clicks and swipes go to the presenter, while navigation and the toolbar
 * go through the host's RootNavigationListener.
 */
package com.ub.smartresident.ui.main.vote

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentVoteBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.search.flat.SearchFlatData
import com.ub.smartresident.ui.chains.search.flat.SearchFlatFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class VoteFragment : XBaseInputDataFragment<VoteData>(), VoteView {

    @InjectPresenter
    lateinit var presenter: VotePresenter

    /**
     * Binds the fragment's existing view, so it is usable only between onViewCreated and
     * onDestroyView.
     */
    private val binding: FragmentVoteBinding by viewBinding(CreateMethod.BIND)

    /**
     * Null when the host does not implement RootNavigationListener, and then every ?. call on it
     * is skipped.
     */
    private var navigationListener: RootNavigationListener? = null

    /**
     * Needs input data set first, as newInstance does, or the !! throws; both the ViewModel
     * factory and the Moxy binder call it.
     */
    @ProvidePresenter
    fun provideVotePresenter() = VotePresenter(inputData!!)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is this fragment's view model, so it is cleared, with its subscription,
        // when the fragment goes for good.
        presenter = ViewModelProvider(this, object : ViewModelProvider.Factory {
            // ViewModelProvider calls this factory only when it holds no VotePresenter yet, so
            // after a configuration change the same presenter comes back and its init does not run
            // again.
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = provideVotePresenter() as T
        })[VotePresenter::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter's Moxy view state replays its commands to this view while it is attached.
        (presenter.state.value as `VoteView$$State`).attachView(this)
        binding.includeNoFlatsSplash.includeNoFlatsAddFlatBtn.setOnClickListener {
            presenter.onAddFlatButtonClicked()
        }
        binding.voteSwipeRefresh.setOnRefreshListener {
            presenter.swipeRefreshed()
        }
    }

    /**
     * Detaching before the views go away keeps the view state from calling into views that are
     * being destroyed.
     */
    override fun onDestroyView() {
        (presenter.state.value as `VoteView$$State`).detachView(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.apply {
            updateToolBar(
                ToolbarSettings(
                    showBackButton = false,
                    titleResId = R.string.votes
                )
            )
            showToolBar(true)
        }
    }

    /**
     * Each show method makes exactly one of the four panels visible and hides the other three, so
     * the last one called decides what is on screen.
     */
    override fun showVotePanel() {
        binding.votePendingSplash.show(false)
        binding.includeNoFlatsSplash.includeNoFlatsSplash.show(false)
        binding.includeNotConfirmedSplash.includeNotConfirmedSplash.show(false)
        binding.votePlaceholder.show(true)
    }

    override fun showVotePendingSplash() {
        binding.includeNoFlatsSplash.includeNoFlatsSplash.show(false)
        binding.includeNotConfirmedSplash.includeNotConfirmedSplash.show(false)
        binding.votePendingSplash.show(true)
        binding.votePlaceholder.show(false)
    }

    override fun showVoteRejectedSplash(isCallButtonEnabled: Boolean) {
        binding.includeNoFlatsSplash.includeNoFlatsSplash.show(false)
        binding.votePendingSplash.show(false)
        binding.includeNotConfirmedSplash.includeNotConfirmedSplash.show(true)
        binding.votePlaceholder.show(false)
        // Set again on each call, replacing the previous listener; the clicked button is passed on
        // to the presenter.
        binding.includeNotConfirmedSplash.includeNotConfirmedCallBtn.setOnClickListener {
            presenter.openPhoneList(it)
        }
        // False when the flat has no default phone.
        binding.includeNotConfirmedSplash.includeNotConfirmedCallBtn.show(isCallButtonEnabled)
    }

    override fun showVoteNoFlats() {
        binding.votePendingSplash.show(false)
        binding.includeNotConfirmedSplash.includeNotConfirmedSplash.show(false)
        binding.includeNoFlatsSplash.includeNoFlatsSplash.show(true)
        binding.votePlaceholder.show(false)
    }

    override fun openSearchFlat() {
        navigationListener?.navigateToDirect(SearchFlatFragment.newInstance(SearchFlatData()))
    }

    override fun showRefresh(show: Boolean) {
        binding.voteSwipeRefresh.isRefreshing = show
    }

    override fun swipeRefreshEnabled(enabled: Boolean) {
        binding.voteSwipeRefresh.isEnabled = enabled
    }

    override fun getLayoutResource() = R.layout.fragment_vote

    companion object {
        /**
         * Input data is set here because provideVotePresenter reads it.
         */
        fun newInstance(voteData: VoteData) = VoteFragment().apply { setInputData(voteData) }
    }
}
