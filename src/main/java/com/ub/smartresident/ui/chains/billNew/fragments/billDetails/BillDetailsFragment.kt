/*
 * Shows the details of one bill as a list and offers its payment actions, driven by a view model.
 * Taps, refreshes, resumes and fragment results become BillDetailsUiEvent values sent to
 * viewModel.handleEvent. Loading state comes back through handleState, and one-shot commands such
 * as showing buttons, dialogs, toasts or payment screens come back through performAction. The
 * bill's commission, id and number are read each time from a BillDetailsArgument stored under
 * "arg_key" in the fragment arguments. Payment either replaces this screen with BillPayFragment or
 * starts an external pay SDK activity whose result is handled by resultLauncher.
 */
package com.ub.smartresident.ui.chains.billNew.fragments.billDetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.BillDetail
import com.ub.smartresident.databinding.FragmentBillDetailsBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalData
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalFragment
import com.ub.smartresident.ui.chains.bill.billPay.BillPayData
import com.ub.smartresident.ui.chains.bill.billPay.BillPayFragment
import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalData
import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalFragment
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.adapter.BillDetailsAdapter
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.dialogs.BillCommissionDialog
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.dialogs.BillDetailsDialog
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsAction
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsUiEvent
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.domain.BillDetailsUiState
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.setSafeOnClickListener

import dagger.hilt.android.AndroidEntryPoint

import java.util.Locale

import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions
import ru.telvolin.paysdk.presentation.model.MTSPayResultMessage
import ru.telvolin.paysdk.presentation.model.MTSPayResultType
import ru.telvolin.paysdk.presentation.model.MTSPaySessionOptions
import ru.telvolin.paysdkcore.data.rest.MTSPaySdkEnvironment

@AndroidEntryPoint
class BillDetailsFragment : Hilt_BillDetailsFragment<BaseArgument>(R.layout.fragment_bill_details),
    BillCommissionDialog.OnCommissionListener {

    /**
     * Scoped to this fragment, so it survives configuration changes while the fragment lives.
     */
    override val viewModel: BillDetailsViewModel by viewModels()
    override val adapter: BillDetailsAdapter by lazy {
        // Item events from list rows go straight to the view model, the same entry point the
        // fragment's own UI uses.
        BillDetailsAdapter(EventsDelegate { viewModel.handleEvent(it) })
    }
    private val binding: FragmentBillDetailsBinding by viewBinding(CreateMethod.BIND)
    /**
     * Set in onAttach only if the host context implements RootNavigationListener, otherwise null;
     * every use is null-safe, so navigation calls then do nothing.
     */
    private var navigationListener: RootNavigationListener? = null
    private var recycler: RecyclerView? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigationListener = context as? RootNavigationListener
    }

    override fun initView() {
        // Looks the list up through the root view rather than the binding; both refer to the same
        // inflated layout.
        recycler = view?.findViewById(R.id.recycler)
        val layoutManager = LinearLayoutManager(context)

        recycler?.apply {
            this.layoutManager = layoutManager
            // With no item animator, replacing the item range on each Update does not animate
            // rows.
            itemAnimator = null
            adapter = this@BillDetailsFragment.adapter
        }
        showToolBar()
        // Requests the first load; handleState later hides the progress layout when items or
        // LoadComplete arrive.
        viewModel.handleEvent(BillDetailsUiEvent.Update)
        binding.billPay.setSafeOnClickListener {
            arguments?.let { arg ->
                arg.getParcelable<BillDetailsArgument>("arg_key")?.let {
                    // A positive commission must be confirmed first: for commission 1.5 the dialog
                    // is shown with "1.5%", and confirming calls back onPay. A null or zero
                    // commission sends OnClickPay directly.
                    if (it.commission != null && it.commission > 0.0f) {
                        // The tag lookup shows the dialog only if none with that tag is already
                        // attached, so repeated taps do not stack dialogs.
                        parentFragmentManager.findFragmentByTag(BillCommissionDialog::class.simpleName)
                            ?: BillCommissionDialog(this, "${it.commission}%")
                                .show(parentFragmentManager, BillCommissionDialog::class.simpleName)
                    } else {
                        viewModel.handleEvent(BillDetailsUiEvent.OnClickPay)
                    }
                }
            }
        }
        binding.billCheckPay.setOnClickListener {
            arguments?.let { arg ->
                arg.getParcelable<BillDetailsArgument>("arg_key")?.let {
                    // Without a bill id nothing happens, because the offline modal needs the id.
                    it.billId?.let { id ->
                        showOfflineModal(
                            BillOfflineModalData(id)
                        )
                    }
                }
            }
        }
        binding.rlEvents.setOnRefreshListener {
            // The swipe spinner is stopped at once; loading progress is shown by progressLayout
            // through handleState instead.
            binding.rlEvents.isRefreshing = false
            viewModel.handleEvent(BillDetailsUiEvent.Update)
        }
    }

    /**
     * Called by BillCommissionDialog after the user accepts the commission, finishing the pay path
     * started in initView.
     */
    override fun onPay() {
        viewModel.handleEvent(BillDetailsUiEvent.OnClickPay)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list reflects changes made on screens opened from here.
        viewModel.handleEvent(BillDetailsUiEvent.Update)
    }

    private fun showButtons(isShow: Boolean) {
        binding.billPay.visibility = if (isShow) View.VISIBLE else View.GONE
        binding.billCheckPay.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Registered in onCreate so results sent by other screens while this one is in the back stack
     * are delivered once it is started again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setFragmentResultListener(RESULT_BILL) { _, _ ->
            viewModel.handleEvent(BillDetailsUiEvent.Update)
        }

        // Another screen can ask this one to start payment by sending a result under this key.
        setFragmentResultListener("open_bill_pay") { _, _ ->
            viewModel.handleEvent(BillDetailsUiEvent.OnClickPay)
        }
    }

    private fun showToolBar() {
        navigationListener?.apply {
            updateToolBar(
                ToolbarSettings(
                    R.string.bill_info,
                    arguments?.getParcelable<BillDetailsArgument?>("arg_key")?.billNumber
                        .orEmpty()
                )
            )
            showToolBar(true)
            // Flattens the shared app bar so it does not cast a shadow over this screen's content.
            activity?.findViewById<View?>(R.id.root_container_app_bar_layout)?.let {
                it.elevation = 0f
            }
        }
    }

    override fun handleState(state: UiState) {
        when (state) {
            is BillDetailsUiState.Update -> {
                // Replaces the adapter's rows with the new items and ends the loading overlay.
                adapter.itemRange(state.items)
                binding.progressLayout.visibility = View.GONE
            }
            is BillDetailsUiState.Idle -> {
                binding.progressLayout.visibility = View.VISIBLE
            }
            is BillDetailsUiState.LoadComplete -> {
                binding.progressLayout.visibility = View.GONE
            }
        }
    }

    override fun performAction(action: SingleAction) {
        when(action) {
            is BillDetailsAction.ShowPayButton -> {
                showButtons(action.isShow)
            }
            is BillDetailsAction.SetOnAudit -> {
                setOnAudit()
            }
            is BillDetailsAction.OnClickDetails -> {
                showDetails(action.billDetail)
            }
            is BillDetailsAction.OpenPaySdk -> {
                openPayModule(action.sessionId, action.ssoToken)
            }
            is BillDetailsAction.OpenPay -> {
                openPayOnlineFragment(BillPayData(action.billId))
            }
            is BillDetailsAction.ShowToast -> {
                showToast(action.message)
            }
        }
    }

    private fun showDetails(billDetail: BillDetail) {
        parentFragmentManager
            .findFragmentByTag(BillDetailsDialog::class.simpleName)
            ?: BillDetailsDialog(billDetail)
                .show(parentFragmentManager, BillDetailsDialog::class.simpleName)
    }

    /**
     * Marks the bill as under audit: the check button is disabled with audit text, and the pay
     * button's listener is replaced.
     */
    private fun setOnAudit() {
        binding.billCheckPay.apply {
            isEnabled = false
            setText(R.string.invoice_check_pay_button_audit)
        }
        // Replaces the listener set in initView, so after this action a pay tap opens the offline
        // payment modal instead of the commission or pay flow.
        binding.billPay.setOnClickListener {
            arguments?.let { arg ->
                arg.getParcelable<BillDetailsArgument>("arg_key")?.let {
                    it.billId?.let { id ->
                        navigationListener?.openBottomSheetFragment(
                            PayOfflineModalFragment.newInstance(
                                PayOfflineModalData(id)
                            ),
                            "pay_on_audit_modal"
                        )
                    }
                }
            }
        }
    }

    private fun openPayOnlineFragment(billPayData: BillPayData) {
        // Replaces this screen with the online payment screen for the given bill.
        navigationListener?.replaceToDirect(BillPayFragment.getInstance(billPayData))
    }

    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        MTSPaySdkUI.release()
        // The SDK is released on any result, but the result message is read only for this result
        // code.
        if (result.resultCode == 399) {
            result.data?.getSerializableExtra("paySdkResultMessage")
                ?.let { serializable ->
                    (serializable as MTSPayResultMessage).run {
                        when(resultType) {
                            MTSPayResultType.PAY_SUCCESS -> {
                            }
                            MTSPayResultType.PAY_ERROR -> {
                                Toast.makeText(
                                    requireContext(),
                                    error?.errorUserMessage,
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            MTSPayResultType.PAY_USER_CANCEL -> {}
                        }
                    }
                }
        }
    }

    private fun openPayModule(sessionId: String, ssoToken: String) {
        // Builds the SDK options from the SSO token and the session id received from the view
        // model; the other slots are left null or false.
        val mtsPayLoadData = MTSPayInitOptions(
            ssoToken,
            null,
            false,
            null,
            MTSPaySessionOptions(sessionId)
        )
        // The literal lowercases to "proddevelop", which starts with "prod", so the Production
        // environment is chosen.
        val env = if ("prodDevelop".lowercase(Locale.ROOT).startsWith("prod")) {
            MTSPaySdkEnvironment.Production()
        } else {
            MTSPaySdkEnvironment.Stage()
        }

        // The SDK activity is launched through resultLauncher, so its outcome arrives in the
        // callback above.
        MTSPaySdkUI.startMTSPaySdkActivity(
            requireActivity(),
            mtsPayLoadData,
            resultLauncher,
            env
        )
    }

    private fun showOfflineModal(offlineModalData: BillOfflineModalData) {
        navigationListener?.openBottomSheetFragment(
            BillOfflineModalFragment.newInstance(offlineModalData), "offline_modal"
        )
    }

    /**
     * Drops the host reference so the detached fragment keeps no link to the activity.
     */
    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    private fun showToast(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    companion object {
        /**
         * Key other screens use with the fragment result API to make this screen reload.
         */
        const val RESULT_BILL = "result_bill"
        const val RESULT_BILL_CODE = 209
    }
}
