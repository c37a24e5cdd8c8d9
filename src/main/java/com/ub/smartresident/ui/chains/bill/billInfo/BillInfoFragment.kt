/*
 * Shows one invoice and routes the user's taps on it to an injected presenter, which answers
 * through a state flow and an event flow. When the view is created, the fragment hands its input
 * data to the presenter, starts collecting both flows while the view is at least STARTED, and then
 * calls initView. Each state that carries an invoice redraws the toolbar, header, amount, status
 * chip, detail list and pay buttons. The toolbar, bottom sheets and screen changes all go through
 * the host activity, and only when that activity implements RootNavigationListener.
 */
package com.ub.smartresident.ui.chains.bill.billInfo

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.backend.models.answer.InvoiceInfo
import com.ub.smartresident.backend.models.answer.InvoiceStatus
import com.ub.smartresident.databinding.FragmentBillInfoBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.bill.billDetailModal.BillDetailModalData
import com.ub.smartresident.ui.chains.bill.billDetailModal.BillDetailModalFragment
import com.ub.smartresident.ui.chains.bill.billInfo.adapter.DetailAdapter
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalData
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalFragment
import com.ub.smartresident.ui.chains.bill.billPay.BillPayData
import com.ub.smartresident.ui.chains.bill.billPay.BillPayFragment
import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalData
import com.ub.smartresident.ui.chains.bill.billPayOfflineModal.PayOfflineModalFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.utils.kotlin.extensions.FormatType
import ru.telvolin.vdome.core.utils.kotlin.extensions.cuteFormat
import ru.telvolin.vdome.core.utils.kotlin.extensions.formatDate
import ru.telvolin.vdome.core.utils.kotlin.extensions.show

@AndroidEntryPoint
class BillInfoFragment : Hilt_BillInfoFragment<BillInfoData>(), BillInfoView {

    private val binding: FragmentBillInfoBinding by viewBinding(CreateMethod.BIND)

    /**
     * Non-null only between onAttach and onDetach, and only if the host implements the interface,
     * so every use is a safe call that silently does nothing otherwise.
     */
    private var navigationListener: RootNavigationListener? = null

    @Inject
    lateinit var presenter: BillInfoPresenter

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // as? yields null instead of throwing when the host does not implement
        // RootNavigationListener.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        // Cleared before super so the fragment holds no reference to the activity it is leaving.
        navigationListener = null
        super.onDetach()
    }

    private fun updateToolbar(invoiceInfo: InvoiceInfo) {
        navigationListener?.apply {
            // The title is filled in with the invoice number, and the subtitle with the invoice
            // period formatted as DD_MM_YYYY.
            val title = getString(R.string.bill_detail_toolbar_title, invoiceInfo.number)
            val subtitle = getString(
                R.string.bill_detail_toolbar_subtitle, invoiceInfo.period.formatDate(FormatType.DD_MM_YYYY)
            )
            updateToolBar(
                ToolbarSettings(
                    title = title,
                    subTitle = subtitle
                )
            )
            showToolBar(true)
        }
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // starts it again on return, so bindings are never touched while the view is stopped
            // or destroyed.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // States whose invoiceInfo is null are skipped, leaving whatever was last drawn on
                // screen.
                presenter.state.collect { state ->
                    state.invoiceInfo?.apply(::showBillDetail)
                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect {
                    when (it) {
                        is BillInfoView.ShowDetailModal -> showDetailModal(it.detailModalData)
                        is BillInfoView.ShowOfflineModal -> showOfflineModal(it.offlineModalData)
                        is BillInfoView.ShowPayWhenAuditModal -> showPayWhenAuditModal(it.payOfflineModalData)
                        is BillInfoView.OpenPayOnlineFragment -> openPayOnlineFragment(it.billPayData)
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // newInstance must have set the input data before the view is created, because !! throws
        // if it is missing. The data is assigned before initView runs so the presenter can use it.
        presenter.billInfoData = inputData!!
        observeState()
        observeEvents()
        presenter.initView()
    }

    fun showBillDetail(invoiceInfo: InvoiceInfo) {
        updateToolbar(invoiceInfo)
        binding.billInfoHeader.text = invoiceInfo.header
        binding.billInfoDescription.text = invoiceInfo.description
        binding.billInfoAmount.text = getString(R.string.bill_price_format, invoiceInfo.amount.cuteFormat())
        // The status enum supplies both the label text and the chip's tint colour.
        binding.billInfoStatus.setText(invoiceInfo.status.textRes)
        binding.billInfoStatus.backgroundTintList = AppCompatResources.getColorStateList(
            requireContext(), invoiceInfo.status.colorRes
        )
        // A null or empty detail list hides the recycler. Otherwise each new state builds a fresh
        // adapter, and every tap on a row is forwarded to the presenter.
        if (invoiceInfo.details.isNullOrEmpty()) {
            binding.billInfoDetailRecycler.show(false)
        } else {
            binding.billInfoDetailRecycler.adapter = DetailAdapter(invoiceInfo.details) { detail ->
                presenter.billDetailClicked(detail)
            }
        }
        // The status decides the buttons. For NOT_PAID, pay goes to online payment. For ON_AUDIT,
        // pay goes to the audit flow and the offline button is hidden. For PAID, both buttons are
        // hidden.
        when (invoiceInfo.status) {
            InvoiceStatus.NOT_PAID -> {
                binding.billInfoPay.setOnClickListener {
                    presenter.payOnlineClicked(invoiceInfo.id)
                }
            }
            InvoiceStatus.PAID -> {
                binding.billInfoPay.show(false)
                binding.billInfoOffline.show(false)
            }
            InvoiceStatus.ON_AUDIT -> {
                binding.billInfoPay.setOnClickListener {
                    presenter.payWhenOnAuditClicked(invoiceInfo.id)
                }
                binding.billInfoOffline.show(false)
            }
        }
        // This listener is set for every status, including PAID and ON_AUDIT where the button has
        // just been hidden.
        binding.billInfoOffline.setOnClickListener {
            presenter.payOfflineClicked(invoiceInfo.id)
        }
        // The container is revealed only after every field above has been filled.
        binding.billInfoContainer.show(true)
    }

    fun showPayWhenAuditModal(payOfflineModalData: PayOfflineModalData) {
        // Each modal type opens with its own tag, so the three bottom sheets can be told apart.
        navigationListener?.openBottomSheetFragment(
            PayOfflineModalFragment.newInstance(payOfflineModalData), "pay_on_audit_modal"
        )
    }

    fun showDetailModal(detailModalData: BillDetailModalData) {
        navigationListener?.openBottomSheetFragment(
            BillDetailModalFragment.newInstance(detailModalData), "detail_modal"
        )
    }

    fun showOfflineModal(offlineModalData: BillOfflineModalData) {
        navigationListener?.openBottomSheetFragment(
            BillOfflineModalFragment.newInstance(offlineModalData), "offline_modal"
        )
    }

    fun openPayOnlineFragment(billPayData: BillPayData) {
        // Online payment opens as a full screen, not as a bottom sheet like the other three
        // events.
        navigationListener?.navigateToDirect(
            BillPayFragment.getInstance(billPayData)
        )
    }

    @LayoutRes
    override fun getLayoutResource(): Int = R.layout.fragment_bill_info

    companion object {
        /**
         * The input data is stored through the base class before the fragment is attached, and
         * onViewCreated later reads it and passes it to the presenter.
         */
        fun newInstance(billInfoData: BillInfoData) = BillInfoFragment().apply {
            (this as XBaseInputDataFragment<BillInfoData>).setInputData(billInfoData)
        }
    }
}
