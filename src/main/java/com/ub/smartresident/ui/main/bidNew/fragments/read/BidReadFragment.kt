/*
 * Displays a single bid as a list driven by BidReadViewModel. Adapter item events go into
 * viewModel.handleEvent, states come back through handleState to fill the list and toggle the
 * progress layout, and one-shot actions through performAction open the edit dialog, the delete
 * confirmation or an image preview, or close the screen. Every reload is a BidReadUiEvent.Update,
 * sent once after initView, on swipe-to-refresh, and whenever a "result_bid" fragment result
 * arrives. Closing shows the activity toolbar again unless suppressed, pushes a badge update,
 * posts "result_bid" and pops the parent back stack.
 */
package com.ub.smartresident.ui.main.bidNew.fragments.read

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentReadBidBinding
import com.ub.smartresident.repositories.CallbackRepository
import com.ub.smartresident.ui.chains.preview.image.PreviewImageData
import com.ub.smartresident.ui.chains.preview.image.PreviewImageFragment
import com.ub.smartresident.ui.main.bidNew.fragments.edit.BidEditArgument
import com.ub.smartresident.ui.main.bidNew.fragments.edit.BidEditFragment
import com.ub.smartresident.ui.main.bidNew.fragments.read.adapter.BidReadAdapter
import com.ub.smartresident.ui.main.bidNew.fragments.read.dialogs.BidDeleteDialog
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadAction
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadUiEvent
import com.ub.smartresident.ui.main.bidNew.fragments.read.domain.BidReadUiState
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.lib.base.presentation.view.BaseDialogFragment

@AndroidEntryPoint
class BidReadFragment : Hilt_BidReadFragment<BaseArgument>(R.layout.fragment_read_bid),
    BidDeleteDialog.OnDeleteListener {
    override val viewModel by viewModels<BidReadViewModel>()
    private var navigationListener: RootNavigationListener? = null
    private val binding: FragmentReadBidBinding by viewBinding(CreateMethod.BIND)

    /** Экран лежит в родительском фрагменте со своим тулбаром: тулбар активити не трогаем. */
    private val suppressActivityToolbar: Boolean by lazy {
        // True only when a parent fragment exists and its arguments hold this flag as true; being
        // lazy, it is read once on first use and not re-read if the arguments change later.
        parentFragment?.arguments?.getBoolean("arg_suppress_activity_toolbar", false) == true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Обновляем список при изменении данных в заявке
        setFragmentResultListener("result_bid") { _, _ ->
            recycler?.smoothScrollToPosition(0)
            // Scrolls to the top first so the reloaded items are seen from the beginning; recycler
            // is null before initView, so the scroll is skipped then.
            viewModel.handleEvent(BidReadUiEvent.Update)
        }
    }

    /**
     * Item clicks in the adapter are forwarded straight to the view model, which answers with the
     * states and actions handled below.
     */
    override val adapter: BidReadAdapter by lazy {
        BidReadAdapter(EventsDelegate(viewModel::handleEvent))
    }

    private var recycler: RecyclerView? = null

    override fun initView() {
        recycler = view?.findViewById(R.id.recycler)
        val lm = LinearLayoutManager(context)
        recycler?.let {
            it.layoutManager = lm
            // With no item animator, replacing items with itemRange on each Update redraws the
            // list without change animations.
            it.itemAnimator = null
            it.adapter = adapter
        }
        // When not suppressed, the host activity must be a RootContainerActivity or this cast
        // throws; the same holds in onResume and onCloseDialog.
        if (!suppressActivityToolbar) {
            (activity as RootContainerActivity).showToolBar(false)
        }

        view?.findViewById<SwipeRefreshLayout>(R.id.rl_events)?.apply {
            setOnRefreshListener {
                // The pull indicator is hidden at once rather than waiting for the reload to
                // finish.
                this@BidReadFragment.view?.findViewById<SwipeRefreshLayout>(R.id.rl_events)?.isRefreshing = false
                viewModel.handleEvent(BidReadUiEvent.Update)
            }
        }

        // Posting defers the first load until initView and the current main-thread message have
        // finished.
        Handler(Looper.getMainLooper()).post {
            viewModel.handleEvent(BidReadUiEvent.Update)
        }
    }

    override fun onResume() {
        super.onResume()
        if (!suppressActivityToolbar) {
            (activity as RootContainerActivity).showBottomMenuWithOutAnimation(true)
        }
    }

    /**
     * Idle shows the progress layout, Update replaces the items and hides it, and LoadComplete
     * only hides it.
     */
    override fun handleState(state: UiState) {
        when (state) {
            is BidReadUiState.Update -> {
                adapter.itemRange(state.items)
                view?.findViewById<LinearLayout>(R.id.progress_layout)?.visibility = View.GONE
            }

            is BidReadUiState.Idle -> view?.findViewById<LinearLayout>(R.id.progress_layout)?.visibility = View.VISIBLE
            is BidReadUiState.LoadComplete -> view?.findViewById<LinearLayout>(R.id.progress_layout)?.visibility = View.GONE
        }
    }

    override fun performAction(action: SingleAction) {
        when (action) {
            is BidReadAction.SetToolBar -> setToolbar(
                bidId = action.bidId,
            )

            is BidReadAction.DeleteBid -> {
                // Диалог подтверждения удаления заявки
                showDeleteBidDialog()
            }

            is BidReadAction.CloseDialog -> onCloseDialog()
            is BidReadAction.EditBid -> {
                // Открываем редактирование заявки
                openEditDialog(action)
            }

            is BidReadAction.OnClickImage -> {
                // Открываем фото
                openPreviewImage(action.imgUrl)
            }
        }
    }

    private fun openEditDialog(action: BidReadAction.EditBid) {
        // The tag check stops a second edit dialog from opening if the action arrives again while
        // one is already shown.
        if (parentFragmentManager.findFragmentByTag(BidEditFragment::class.simpleName) == null) {
            BaseDialogFragment.newInstance(
                BidEditFragment(),
                BidEditArgument(
                    action.bidId,
                    action.bidNum,
                    action.companyName,
                    action.text
                )
            ).show(parentFragmentManager, BidEditFragment::class.simpleName)
        }
    }

    private fun setToolbar(bidId: String) {
        // The title is formatted from the bid_number string with the bid id, and the toolbar back
        // arrow closes the screen the same way as CloseDialog.
        view?.findViewById<TextView>(R.id.toolbar_title)?.text = context?.getString(R.string.bid_number, bidId)
        view?.findViewById<Toolbar>(R.id.toolbar)?.setNavigationOnClickListener { onCloseDialog() }
    }

    private fun showDeleteBidDialog() {
        // Same tag guard as the edit dialog; this fragment is passed as the listener, so a
        // confirmed delete comes back through onDelete.
        if (parentFragmentManager.findFragmentByTag(BidDeleteDialog::class.simpleName) == null) {
            BidDeleteDialog(
                this
            ).show(parentFragmentManager, BidDeleteDialog::class.simpleName)
        }
    }

    // удаляем заявку
    override fun onDelete(message: String) {
        // The message from the delete dialog is handed unchanged to the view model.
        viewModel.handleEvent(BidReadUiEvent.OnDeleteBid(message))
    }

    /** Открыть Фото */
    private fun openPreviewImage(imageUrl: String) {
        // Does nothing when the host does not implement RootNavigationListener, since the listener
        // is then null.
        navigationListener?.navigateToDirect(PreviewImageFragment.newInstance(PreviewImageData(imageUrl)))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The as? cast leaves the listener null instead of throwing when the host is not a
        // RootNavigationListener.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared on detach so the fragment holds no reference to the activity afterwards.
        navigationListener = null
        super.onDetach()
    }

    // завершаем работу с заявкой
    private fun onCloseDialog() {
        // Restores the activity toolbar hidden in initView, unless the parent supplies its own
        // toolbar.
        if (!suppressActivityToolbar) {
            (activity as RootContainerActivity).showToolBar(true)
        }
        // обновляем данные бейджика об изменении в Заявках
        CallbackRepository.updateBadges.onNext(true)

        // сообщаем об изменении заявки, чтобы обновить данные в списке заявок
        setFragmentResult("result_bid", Bundle())

        parentFragmentManager.popBackStack()
    }
}
