/*
 * Shows the details of one issue as a list and passes user actions to BidReadPresenter. Moxy
 * builds the presenter from the fragment's input data, so the fragment must be created through
 * newInstance. The adapter is built with click callbacks in onCreate and attached to the
 * RecyclerView in onViewCreated. The presenter sends results back through the BidReadView methods,
 * which refresh the adapter and toolbar or open other screens. Toolbar and navigation calls go to
 * the host context only when it implements RootNavigationListener; otherwise they do nothing.
 */
package com.ub.smartresident.ui.chains.bid.read

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.skydoves.powermenu.PowerMenu
import com.skydoves.powermenu.kotlin.FragmentPowerMenuLazy
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.issue_old.IssueOldInfoResponse
import com.ub.smartresident.databinding.FragmentBidReadBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.bid.edit.BidEditData
import com.ub.smartresident.ui.chains.bid.edit.BidEditFragment
import com.ub.smartresident.ui.chains.bid.read.adapter.BidInfoAdapter
import com.ub.smartresident.ui.chains.bid.read.extra.BidCancelOtherReason
import com.ub.smartresident.ui.chains.bid.read.extra.BidCancelReasonNotEnter
import com.ub.smartresident.ui.chains.bid.read.extra.BidRemoveDialog
import com.ub.smartresident.ui.chains.bid.read.menu.BidCancelMenuFactory
import com.ub.smartresident.ui.chains.preview.image.PreviewImageData
import com.ub.smartresident.ui.chains.preview.image.PreviewImageFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

class BidReadFragment: XBaseInputDataFragment<BidReadData>(), BidReadView {
    
    companion object {
        /**
         * The input data is set before the fragment is returned, because provideBidReadPresenter
         * reads it with a non-null assertion.
         */
        fun newInstance(bidReadData: BidReadData): BidReadFragment {
            val fragment = BidReadFragment()
            fragment.setInputData(bidReadData)
            return fragment
        }
    }
    
    /**
     * Set when issue data arrives; until then onResume falls back to the plain "issue" title.
     */
    private var numId: Long? = null

    /**
     * Built lazily by BidCancelMenuFactory; the nullable type makes every use go through a safe
     * call.
     */
    private val cancelMenu: PowerMenu? by FragmentPowerMenuLazy(this, this, BidCancelMenuFactory::class)
    /**
     * CreateMethod.BIND binds to the view inflated from getLayoutResource instead of inflating a
     * new one.
     */
    private val binding by viewBinding(FragmentBidReadBinding::class.java, CreateMethod.BIND)

    @InjectPresenter
    lateinit var presenter: BidReadPresenter

    @ProvidePresenter
    fun provideBidReadPresenter(): BidReadPresenter = BidReadPresenter(inputData!!)

    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: BidInfoAdapter

    /**
     * Stays null when the host does not implement the interface, and is cleared in onDetach so no
     * detached host is kept.
     */
    private var navigationListener: RootNavigationListener? = null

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

        // Built once per fragment instance rather than per view, so the same adapter is reattached
        // after the view is recreated. The cancel callback ignores a null view.
        adapter = BidInfoAdapter(
            editButtonClickListener = {
                presenter.editButtonClicked()
            },
            cancelButtonClickListener = { view ->
                view?.let { target ->
                    showCancelMenu(target)
                }
            },
            removeButtonClickListener = {
                showRemoveDialog()
            },
            fileClickListener = { url, file_name  ->
                presenter.fileClicked(url, file_name)
            },
            pictureClickListener = { url, file_name ->
                presenter.imageClicked(url, file_name)
            }
        )
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_bid_read
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A new manager is made for each view, because a LayoutManager can serve only one
        // RecyclerView.
        layoutManager = LinearLayoutManager(context)

        binding.bidReadContentRecycle.also {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }

        // Pull-to-refresh reloads the issue; showProgress clears the refresh spinner afterwards.
        binding.bidReadContentSwipeRefresh.setOnRefreshListener {
            presenter.loadBidInfo()
        }
    }

    override fun onResume() {
        super.onResume()

        navigationListener?.let {
            // Shows the issue number once numId is known, and the generic title before that.
            var title = getString(R.string.issue)
            numId?.let {
                numId ->
                title = getString(R.string.title_issue_number_format, numId)
            }
            
            navigationListener?.updateToolBar(ToolbarSettings(showBackButton = true, title = title))
            navigationListener?.showToolBar(true)
        }
    }

    override fun showProgress(show: Boolean) {
        // The work is posted to the view's message queue. The swipe spinner is cleared whether
        // show is true or false, so the central progress control is the only indicator left.
        binding.componentProgressControl.post {
            binding.componentProgressControl.show(show)
            binding.bidReadContentSwipeRefresh.isRefreshing = false
        }
    }

    private fun showCancelMenu(anchor: View?) {
        cancelMenu?.also {
            // The listener is reinstalled on each call. A String tag is a ready-made reason sent
            // straight to the presenter. Any other item opens the free-text dialog, but only if it
            // is not already selected.
            it.setOnMenuItemClickListener { _, item ->
                if (item.tag is String) {
                    presenter.cancelButtonClicked(item.tag as String)
                } else {
                    if (!item.isSelected) {
                        showCancelOtherDialog()
                    }
                }
            }

            // With an anchor, the menu matches the anchor's measured width, has no background and
            // drops down below it. With a null anchor, as from showCancelNotReasonDialog, it shows
            // a background and is centred over the content container.
            anchor?.let {
                it.let { target ->
                    cancelMenu?.setWidth(target.measuredWidth)
                }
                cancelMenu?.setShowBackground(false)
                cancelMenu?.showAsDropDown(it)
            } ?: also {
                cancelMenu?.setShowBackground(true)
                cancelMenu?.showAsAnchorCenter(binding.bidReadContentContainer)
            }
        }
    }

    private fun showCancelOtherDialog() {
        // The typed reason goes through the same presenter call as a preset reason.
        BidCancelOtherReason().also {
            it.setSendClickListener { cancelReason ->
                presenter.cancelButtonClicked(cancelReason)
            }
            it.show(childFragmentManager, BidCancelOtherReason.TAG)
        }
    }

    private fun showRemoveDialog() {
        // Removal happens only after the user confirms in the dialog.
        BidRemoveDialog().also {
            it.setRemoveListener {
                presenter.removeButtonClicked()
            }
            it.show(childFragmentManager, BidRemoveDialog.TAG)
        }
    }

    /* ---------------------------------------------------------------------------------------------
    * View
    * ---------------------------------------------------------------------------------------------*/
    override fun updateBidInfoAdapter(issueOldInfo: IssueOldInfoResponse) {
        // Storing the number lets a later onResume keep the numbered title.
        numId = issueOldInfo.numId
        navigationListener?.updateToolBar(ToolbarSettings(title = getString(R.string.title_issue_number_format, numId)))
        adapter.swapData(issueOldInfo)
    }

    override fun openBidEdit(bidEditData: BidEditData) {
        navigationListener?.navigateToDirect(BidEditFragment.newInstance(bidEditData))
    }

    override fun showCancelNotReasonDialog() {
        // The dialog has no anchor view to return to, so the cancel menu reopens centred.
        BidCancelReasonNotEnter().also {
            it.setCancelReasonNotEnterListener {
                showCancelMenu(null)
            }
            it.show(childFragmentManager, BidCancelReasonNotEnter.TAG)
        }
    }

    override fun openPreviewImage(previewImageData: PreviewImageData) {
        navigationListener?.navigateToDirect(PreviewImageFragment.newInstance(previewImageData))
    }
}
