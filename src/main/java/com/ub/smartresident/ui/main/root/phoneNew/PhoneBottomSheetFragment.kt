/*
 * Shows a dismissible list of phone entries and lets the user open the dialer for one of them. Row
 * events pass through EventsDelegate into the view model's handleEvent. The view model answers
 * with PhoneUiState.Update, which refills the adapter, or with single actions that close the sheet
 * or dial a number.
 */
package com.ub.smartresident.ui.main.root.phoneNew

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentPhoneBinding
import com.ub.smartresident.ui.main.root.phoneNew.adapter.PhoneAdapter
import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneAction
import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneUiEvent
import com.ub.smartresident.ui.main.root.phoneNew.domain.PhoneUiState
import ru.telvolin.vdome.core.utils.LogUtils
import dagger.hilt.android.AndroidEntryPoint
import ru.telvolin.lib.base.presentation.mvvm.EventsDelegate
import ru.telvolin.lib.base.presentation.mvvm.SingleAction
import ru.telvolin.lib.base.presentation.mvvm.UiState
import ru.telvolin.lib.base.presentation.utils.BaseArgument

@AndroidEntryPoint
class PhoneBottomSheetFragment : Hilt_PhoneBottomSheetFragment<BaseArgument>(R.layout.fragment_phone) {

    override val viewModel: PhoneViewModel by viewModels()

    /**
     * Created lazily on first access, and every event a row raises is forwarded to
     * viewModel.handleEvent.
     */
    override val adapter: PhoneAdapter by lazy { PhoneAdapter(EventsDelegate(viewModel::handleEvent)) }

    private val binding: FragmentPhoneBinding by viewBinding(CreateMethod.BIND)

    override fun performAction(action: SingleAction) {
        // Any action other than these two is ignored.
        when(action) {
            is PhoneAction.ClosePhoneFragment -> dismiss()
            is PhoneAction.CallPhone -> {
                callPhone(action.phone)
            }
        }
    }

    override fun initView() {
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, list updates show no change animation.
            itemAnimator = null
            adapter = this@PhoneBottomSheetFragment.adapter
        }
        // The first load is requested only after the adapter is attached, so the Update state it
        // produces has a list to fill.
        viewModel.handleEvent(PhoneUiEvent.Update)
    }

    override fun handleState(state: UiState) {
        when(state) {
            is PhoneUiState.Update -> {
                adapter.itemRange(state.items)
            }
        }
    }

    private fun callPhone(phoneNumber: String?) {
        // A null number does nothing.
        phoneNumber?.let {
            try {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still
                // places the call.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${phoneNumber}")))
            } catch(e: ActivityNotFoundException) {
                // If no app handles tel: links, the error is only logged and the sheet stays open.
                LogUtils.e("Call", "Phone", e)
            }
        }
    }
}
