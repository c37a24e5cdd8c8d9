/*
 * Shows one resident flat's icon, address and account text, and lets the user delete it after
 * confirming in a modal card. newInstance attaches the input data; onViewCreated binds the views,
 * starts collecting the presenter's state and event flows, then gives the presenter that data and
 * calls initView. State updates fill the views, and events either open the delete dialog or pop
 * the back stack. On each resume the toolbar title is set to the input flat's company name,
 * through the attached context when it implements RootNavigationListener.
 */
package com.ub.smartresident.ui.chains.flats.info

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.ResidentFlatItem
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.kotlin.extensions.setFlatIcon
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.design.BackgroundState
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.SimpleMTSModalCard

@AndroidEntryPoint
class FlatInfoFragment : Hilt_FlatInfoFragment<FlatInfoData>(), FlatInfoView {

    @Inject
    lateinit var presenter: FlatInfoPresenter

    /**
     * View references exist only between onViewCreated and onDestroyView, so the fragment does not
     * keep destroyed views.
     */
    private var flatInfoIcon: ImageView? = null
    private var flatInfoAddress: TextView? = null
    private var flatInfoLs: TextView? = null
    private var flatInfoDelete: View? = null
    private var navigationListener: RootNavigationListener? = null

    companion object {
        fun newInstance(flatInfoData: FlatInfoData): FlatInfoFragment {
            val fragment = FlatInfoFragment()
            (fragment as XBaseInputDataFragment<FlatInfoData>).setInputData(flatInfoData)
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null when the context does not implement the listener, and the
        // toolbar updates in onResume are then skipped.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        navigationListener?.let {
            it.updateToolBar(ToolbarSettings(title = inputData!!.flatItem.company.name))
            it.showToolBar(true)
        }
    }

    override fun getLayoutResource(): Int = R.layout.fragment_flat_info

    fun showFlatInfo(flatItem: ResidentFlatItem) {
        flatInfoIcon?.setFlatIcon(flatItem.id)
        flatInfoAddress?.text = flatItem.name
        flatInfoLs?.text = flatItem.clientAccount
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED, is cancelled on stop and
            // restarts on start, so views are never updated while hidden.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // A state whose flatItem is null leaves the views as they are.
                presenter.state.collect { state ->
                    state.flatItem?.let {
                        showFlatInfo(it)
                    }
                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each event is handled once per collection; ShowDeleteDialog carries the address
                // shown in the confirmation text.
                presenter.events.collect { event ->
                    when (event) {
                        is FlatInfoView.ShowDeleteDialog -> {
                            showDeleteDialog(event.address)
                        }
                        FlatInfoView.GoToBack -> {
                            navigateBack()
                        }
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        flatInfoIcon = view.findViewById(R.id.flat_info_icon)
        flatInfoAddress = view.findViewById(R.id.flat_info_address)
        flatInfoLs = view.findViewById(R.id.flat_info_ls)
        flatInfoDelete = view.findViewById(R.id.flat_info_delete)

        flatInfoDelete?.setOnClickListener {
            presenter.deleteFlatButtonClicked()
        }

        observeState()
        observeEvents()

        // The presenter gets the input data before initView is called; !! throws if no input data
        // was attached.
        presenter.flatInfoData = inputData!!
        presenter.initView()
    }

    override fun onDestroyView() {
        flatInfoIcon = null
        flatInfoAddress = null
        flatInfoLs = null
        flatInfoDelete = null
        super.onDestroyView()
    }

    /**
     * A null address gives an empty message. Both buttons find the card by the same tag passed to
     * show, so the tag in the listeners and in show must stay equal for dismiss to work.
     */
    fun showDeleteDialog(address: String?) {
        context?.let {
            MTSModalCard.Builder(
                title = getString(R.string.delete_flat_title),
                message = address?.let { it1 -> getString(R.string.delete_flat_message, it1) } ?: "",
                primaryButtonText = getString(R.string.delete),
                primaryButtonClickListener = {
                    (childFragmentManager.findFragmentByTag(FlatInfoFragment::class.java.name) as? SimpleMTSModalCard)?.dismiss()
                    presenter.deleteFlat()
                },
                cancelButtonText = getString(R.string.back),
                cancelButtonClickListener = {
                    (childFragmentManager.findFragmentByTag(FlatInfoFragment::class.java.name) as? SimpleMTSModalCard)?.dismiss()
                },
                backgroundState = BackgroundState.BLUR
            ).run {
                // The background has to be set on the builder before build, which creates the card
                // that is then shown.
                setBackground(AppCompatResources.getDrawable(requireContext(), R.drawable.rounded_corner))
                build()
            }.show(
                childFragmentManager,
                FlatInfoFragment::class.java.name
            )
        }
    }

    /**
     * Pops the parent's back stack, so the screen that opened this fragment is shown again.
     */
    fun navigateBack() {
        parentFragmentManager.popBackStack()
    }
}
