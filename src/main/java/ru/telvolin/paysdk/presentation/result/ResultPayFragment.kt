package ru.telvolin.paysdk.presentation.result

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.design.Button
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.SharedViewModelImpl
import ru.telvolin.paysdk.domain.usecase.ResultMessageUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.ResultScreenConfigUseCaseImpl
import ru.telvolin.paysdk.presentation.result.model.AutoPayError
import ru.telvolin.paysdk.presentation.result.model.AutoPaySuccess
import ru.telvolin.paysdk.presentation.result.model.CriticalError
import ru.telvolin.paysdk.presentation.result.model.PayError
import ru.telvolin.paysdk.presentation.result.model.PaySuccess
import ru.telvolin.paysdk.presentation.result.model.ResultScreenConfig
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkToAmountText
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

/**
 * Result of a payment or an auto-payment registration: what happened, its details and the next actions.
 */
internal class ResultPayFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_result) {

    private lateinit var viewModel: ResultPayFragmentViewModel
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var imageViewResult: ImageView
    private lateinit var textViewTitle: TextView
    private lateinit var textViewSubTitle: TextView
    private lateinit var textViewDescription: TextView
    private lateinit var textViewDescription2: TextView
    private lateinit var buttonContainer: LinearLayout
    private lateinit var buttonClose: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this, ResultPayViewModelInjection.provideResultPayViewModelFactory(
                ResultScreenConfigUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
                ResultMessageUseCaseImpl(MTSPaySdkUI.instance.shareDateRepository),
                MTSPaySdkUI.instance.analyticsUseCase
            )
        )[ResultPayFragmentViewModelImpl::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        imageViewResult = view.findViewById(R.id.paySdkRefillImageViewResult)
        textViewTitle = view.findViewById(R.id.paySdkMtsPayTextViewTitle)
        textViewSubTitle = view.findViewById(R.id.paySdkMtsPayTextViewSubTitle)
        textViewDescription = view.findViewById(R.id.paySdkMtsPayTextViewDescription)
        textViewDescription2 = view.findViewById(R.id.paySdkMtsPayTextViewDescription2)
        buttonContainer = view.findViewById(R.id.paySdkRefillButtonContainer)
        buttonClose = view.findViewById(R.id.paySdkMtsPayButtonBottom)

        titleView.configTitle(showBackArrow = false)
        titleView.onClosePressed = { viewModel.onCloseClicked() }
        buttonClose.buttonText = getString(R.string.pay_sdk_refill_button_result_screen_close)
        buttonClose.setOnClickListener { viewModel.onCloseClicked() }
        textViewDescription2.setOnClickListener { viewModel.onAPParamsResultClicked() }
        initObservers()
        viewModel.onStart()
    }

    private fun initObservers() {
        observe(viewModel.resultConfig) { showConfig(it) }
        observe(viewModel.resultPay) { message ->
            requireActivity().setResult(
                MTSPaySdkUI.MTS_PAY_RESULT_CODE,
                Intent().putExtra(MTSPaySdkUI.MTS_PAY_RESULT_MESSAGE, message)
            )
        }
        observe(viewModel.resultButtonAction) { action ->
            requireActivity().setResult(
                MTSPaySdkUI.MTS_PAY_RESULT_CODE,
                Intent().putExtra(MTSPaySdkUI.MTS_PAY_RESULT_MESSAGE, action.resultMessage)
            )
            requireActivity().finish()
        }
        observe(viewModel.newPayAction) { sharedViewModel().onNewPayCall() }
        observe(viewModel.repeatPayAction) { sharedViewModel().onRepeatPayCall() }
        observe(viewModel.copyError) { rows ->
            val text = rows.joinToString("\n") { "${getString(it.name)}: ${it.errorCode.orEmpty()}" }
            val clipboard = requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.pay_sdk_refill_pay_error), text))
        }
    }

    private fun sharedViewModel() = ViewModelProvider(requireActivity())[SharedViewModelImpl::class.java]

    private fun showConfig(config: ResultScreenConfig) {
        val isSuccess = config is PaySuccess || config is AutoPaySuccess
        imageViewResult.setImageResource(
            if (isSuccess) R.drawable.pay_sdk_mts_pay_ic_success_pay else R.drawable.pay_sdk_mts_pay_ic_error_pay
        )
        when (config) {
            is PaySuccess -> showTexts(
                getString(R.string.pay_sdk_mts_pay_result_title_success),
                config.amount?.let { "${it.extPaySdkToAmountText()} ${getString(R.string.pay_sdk_mts_pay_ruble_symbol)}" },
                listOfNotNull(config.serviceName, config.payDetails).joinToString(" ").ifEmpty { null },
                config.paymentToolsName
            )
            is PayError -> showTexts(
                getString(R.string.pay_sdk_refill_pay_error),
                config.amount?.let { "${it.extPaySdkToAmountText()} ${getString(R.string.pay_sdk_mts_pay_ruble_symbol)}" },
                listOfNotNull(config.serviceName, config.payDetails).joinToString(" ").ifEmpty { null },
                config.paymentToolsName
            )
            is AutoPaySuccess -> showTexts(
                getString(R.string.pay_sdk_refill_pay_auto_success),
                getString(R.string.pay_sdk_refill_pay_auto_success_subtitle),
                null,
                null
            )
            is AutoPayError -> showTexts(
                getString(R.string.pay_sdk_refill_pay_auto_error),
                getString(R.string.pay_sdk_refill_pay_auto_error_subtitle),
                getString(R.string.pay_sdk_refill_pay_auto_error_description),
                null
            )
            is CriticalError -> showTexts(getString(R.string.pay_sdk_refill_critical_error_title), null, null, null)
        }
        buttonContainer.removeAllViews()
        config.buttons?.forEach { buttonType ->
            val button = Button(requireContext())
            button.buttonText = getString(buttonType.stringRes)
            button.setOnClickListener { viewModel.actionButtonClicked(buttonType) }
            buttonContainer.addView(button)
        }
    }

    private fun showTexts(title: String, subTitle: String?, description: String?, description2: String?) {
        textViewTitle.text = title
        textViewSubTitle.text = subTitle
        textViewSubTitle.extPaySdkViewSetVisible(subTitle != null)
        textViewDescription.text = description
        textViewDescription.extPaySdkViewSetVisible(description != null)
        textViewDescription2.text = description2
        textViewDescription2.extPaySdkViewSetVisible(description2 != null)
    }

    override fun onBackPressed() {
        viewModel.onCloseClicked()
    }
}
