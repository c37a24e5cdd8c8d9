/*
 * Shows the SBP payment status screen and forwards the user's actions to a view model. In onCreate
 * the fragment builds that view model through a factory fed with the SDK singleton's core API and
 * shared data repositories, then registers it for the fragment's lifecycle events. Every onResume
 * asks the view model to request the invoice status again. The repeat button makes the view model
 * publish the use case's action link, which the fragment opens with a browsable VIEW intent. Back,
 * cancel and the title's back arrow all lead to the view model's back handling, which returns to
 * the pay fragment.
 */
package ru.telvolin.paysdk.presentation.sbp

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.Button
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.SBPPayStatusUseCaseImpl
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment

/**
 * Класс фрагмента статуса оплаты SBP
 */
class SBPStatusPayFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_sbp_status) {

    private lateinit var viewModel: SBPStatusPayFragmentViewModel

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var buttonCancel: Button
    private lateinit var buttonRepeat: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider calls the factory only when no view model of this class is stored for
        // the fragment yet, so a recreated fragment keeps its earlier instance and ignores the new
        // use case.
        viewModel =
                ViewModelProvider(this, SBPStatusPayViewModelInjection.provideResultPayViewModelFactory(
                        SBPPayStatusUseCaseImpl(MTSPaySdkUI.instance.coreApiRepository,
                                MTSPaySdkUI.instance.shareDateRepository)))[
                        SBPStatusPayFragmentViewModelImpl::class.java]

        // The cast holds because the provider was asked for SBPStatusPayFragmentViewModelImpl by
        // that exact class.
        lifecycle.addObserver(viewModel as SBPStatusPayFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        buttonCancel = view.findViewById(R.id.paySdkMtsPayButtonBottom)
        buttonRepeat = view.findViewById(R.id.paySdkMtsPayButtonRepeatOpenLink)
        initTitle()
        initButtons()
        initObservers()
    }

    private fun initObservers() {
        // Each link that onRepeatPressed sets on repeatCallAction arrives here and is handed to
        // the external app launcher.
        observe(viewModel.repeatCallAction) { url ->
            tryStartActionActivity(url)
        }
    }

    override fun onResume() {
        super.onResume()
        // each time we return, we check the payment status on the server
        viewModel.onStart()
    }

    // opens the payment link in an external application, if one can handle it
    private fun tryStartActionActivity(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            // With this category, only activities that declare themselves openable from a link can
            // receive the intent.
            intent.addCategory(Intent.CATEGORY_BROWSABLE)
            requireActivity().startActivity(intent)
        } catch (ignore: ActivityNotFoundException) {
        }
    }

    private fun initButtons() {
        buttonCancel.setOnClickListener { viewModel.onBackPressed() }
        buttonRepeat.setOnClickListener { viewModel.onRepeatPressed() }
    }

    private fun initTitle() {
        titleView.configTitle(R.string.pay_sdk_mts_pay_spb_fragment_header, true)
        titleView.onBackPressed = { viewModel.onBackPressed() }
        // The hosting activity is finished first, and then the view model is told, though its
        // onClosePressed does nothing.
        titleView.onClosePressed = {
            requireActivity().finish()
            viewModel.onClosePressed()
        }
    }

    /**
     * System back takes the same route as the cancel button and the title's back arrow.
     */
    override fun onBackPressed() {
        viewModel.onBackPressed()
    }

    companion object {
        const val TAG_PAY_SDK_FRAGMENT_SBP_PAY = "SBPStatusPayFragment"

        @JvmStatic
        fun newInstance(): SBPStatusPayFragment {
            return SBPStatusPayFragment()
        }
    }
}
