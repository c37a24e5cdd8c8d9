/*
 * Shows a modal that removes itself once its presenter's state sets shouldClose. newInstance
 * stores the input data, and onViewCreated then hands that data to the presenter, wires the close
 * and pay-online buttons, starts collecting state and calls initView. The pay-online button first
 * sets an empty fragment result under OPEN_BILL_PAY and then asks the presenter to close. The
 * close button only asks the presenter to close. In both cases the collector reacts by popping the
 * back stack.
 */
package com.ub.smartresident.ui.chains.bill.billPayOfflineModal

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ub.smartresident.R
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PayOfflineModalFragment :
    Hilt_PayOfflineModalFragment<PayOfflineModalData>(), PayOfflineModalView {
    @Inject
    lateinit var presenter: PayOfflineModalPresenter
    private var navigationListener: RootNavigationListener? = null
    companion object {
        const val OPEN_BILL_PAY = "open_bill_pay"
        fun newInstance(payOfflineModalData: PayOfflineModalData): PayOfflineModalFragment {
            val fragment = PayOfflineModalFragment()
            fragment.setInputData(payOfflineModalData)
            return fragment
        }
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // This stays null when the host does not implement RootNavigationListener, and onDetach
        // clears it so the fragment keeps no reference to a detached host.
        navigationListener = context as? RootNavigationListener
    }
    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must be set before any click reaches the presenter. The !! throws if getInputData
        // returns null.
        presenter.payOfflineModalData = getInputData()!!
        view.findViewById<AppCompatButton>(R.id.modal_audit_close).setOnClickListener {
            presenter.closeClicked()
        }
        view.findViewById<AppCompatButton>(R.id.modal_audit_pay_online).setOnClickListener {
            // The result is set before the close is requested, so it is posted before the modal
            // pops itself.
            setFragmentResult(OPEN_BILL_PAY, Bundle())
            presenter.payOnlineClicked()
        }
        observeState()
        presenter.initView()
    }
    override fun getLayoutResource(): Int = R.layout.modal_pay_offline
    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED. It stops when the
            // lifecycle drops below that state and restarts when it returns.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state: PayOfflineModalState ->
                    if (state.shouldClose) {
                        parentFragmentManager.popBackStack()
                    }
                }
            }
        }
    }
}
