package com.ub.smartresident.ui.chains.bill.billDetailModal

import android.os.Bundle
import android.view.View

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.ub.smartresident.R
import com.ub.smartresident.databinding.ModalBillDetailBinding

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import ru.telvolin.vdome.core.utils.kotlin.extensions.cuteFormat

/**
 * Bottom sheet with one service line of a bill: its name and sum.
 */
@AndroidEntryPoint
class BillDetailModalFragment :
    Hilt_BillDetailModalFragment<BillDetailModalData>(), BillDetailModalView {

    val binding: ModalBillDetailBinding by viewBinding(ModalBillDetailBinding::class.java, CreateMethod.BIND)

    @Inject
    lateinit var presenter: BillDetailModalPresenter

    override fun getLayoutResource(): Int {
        return R.layout.modal_bill_detail
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.billDetailModalData = getInputData()!!
        binding.billDetailModalClose.setOnClickListener {
            presenter.closeButtonClicked()
            dismiss()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state ->
                    binding.billDetailModalTitle.text = state.billDetail?.paymentType
                    binding.billDetailModalInfo.text = state.billDetail?.amount.cuteFormat()
                }
            }
        }
        presenter.initView()
    }

    companion object {

        fun newInstance(billDetailModalData: BillDetailModalData): BillDetailModalFragment {
            return BillDetailModalFragment().apply { setInputData(billDetailModalData) }
        }
    }
}
