/*
 * Shows a modal for an offline bill payment, driven by an injected presenter. When the view is
 * created, it hands the presenter the input data, wires the approve and close buttons to presenter
 * calls, starts collecting presenter state and then calls initView. Each state hides the content
 * while loading, and the fragment pops its manager's back stack once shouldClose is set. Detaching
 * posts an empty "result_bill" fragment result.
 */
package com.ub.smartresident.ui.chains.bill.billOfflineModal

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.ModalBillOfflineBinding
import com.ub.smartresident.ui.main.root.RootNavigationListener

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class BillOfflineModalFragment :
    Hilt_BillOfflineModalFragment<BillOfflineModalData>(), BillOfflineModalView {

    val binding: ModalBillOfflineBinding by viewBinding(ModalBillOfflineBinding::class.java, CreateMethod.BIND)

    @Inject
    lateinit var presenter: BillOfflineModalPresenter

    override fun getLayoutResource(): Int {
        return R.layout.modal_bill_offline
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view is at least STARTED. It is cancelled on stop and
            // started over on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state ->
                    binding.billOfflineContent.visibility =
                        if (state.isLoading) View.INVISIBLE else View.VISIBLE
                    binding.billOfflineProgress.show(state.isLoading)

                    if (state.shouldClose) {
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }

    private var navigationListener: RootNavigationListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This is null when the host context does not implement RootNavigationListener.
        navigationListener = (context as? RootNavigationListener)
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
        // The Bundle is empty, so a "result_bill" listener learns only that the modal was
        // detached.
        setFragmentResult(
            "result_bill", Bundle()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The !! throws if the fragment was built without input data, which newInstance always
        // sets. The data is assigned before initView is called.
        presenter.billOfflineModalData = getInputData()!!
        with(binding) {
            billOfflineApprove.setOnClickListener { presenter.offlinePayClicked() }
            billOfflineClose.setOnClickListener { presenter.closeClicked() }
        }

        observeState()
        presenter.initView()
    }

    companion object {

        fun newInstance(
            billOfflineModalData: BillOfflineModalData
        ): BillOfflineModalFragment {
            return BillOfflineModalFragment().apply { setInputData(billOfflineModalData) }
        }
    }
}
