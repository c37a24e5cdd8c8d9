/*
 * Screen where the user enters a subscriber or account number and picks a service from a list.
 * onCreate builds the view model through a factory fed by SDK-wide repositories and analytics,
 * then registers it as a lifecycle observer. onViewCreated binds the views and attaches the
 * adapter. It then connects each view model LiveData to a view and each view callback back to a
 * view model method. onResume restarts the view model and focuses the input. Every init helper
 * reads viewModel, so onCreate must run before onViewCreated.
 */
package ru.telvolin.paysdk.presentation.service

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.service.adapters.ServiceItemAdapter
import ru.telvolin.paysdkcore.domain.model.simple.sevices.PaymentSimpleServices
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextBillInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

/**
 * Экран ввода номера абонента/счета
 * */
class ServiceBillFragment :
    PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_simple_bill) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The provider is scoped to this fragment, so an existing instance is reused across
        // configuration changes and the factory only builds a new one when none exists.
        viewModel = ViewModelProvider(
            this,
            ServiceViewModelInjection.provideSimpleViewModelFactory(
                SimpleServicesUseCaseImpl(
                    MTSPaySdkUI.instance.coreApiRepository,
                    MTSPaySdkUI.instance.shareDateRepository
                ), MTSPaySdkUI.instance.analyticsUseCase
            )
        )[ServiceBillFragmentViewModelImpl::class.java]

        // The field has the interface type, so the cast recovers the implementation for
        // addObserver; the provider was asked for exactly that class.
        lifecycle.addObserver(viewModel as ServiceBillFragmentViewModelImpl)
    }
    private lateinit var viewModel: ServiceBillFragmentViewModel
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var adapterSimpleItem: ServiceItemAdapter
    private lateinit var viewProgress: ProgressBar
    private lateinit var editTextBill: PaySdkUIKitEditTextBillInputView
    private lateinit var emptyView: PaySdkUIKitEmptyView
    private lateinit var recyclerView: RecyclerView

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()

        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        viewProgress = view.findViewById(R.id.paySdkRefillProgressBar)
        editTextBill = view.findViewById(R.id.paySdkRefillUiBillEditText)
        emptyView = view.findViewById(R.id.paySdkRefillEmptyView)
        recyclerView = view.findViewById(R.id.paySdkRefillUiSimpleBillRecycler)
        recyclerView.layoutManager = LinearLayoutManager(
            this@ServiceBillFragment.requireContext(), RecyclerView.VERTICAL, false
        )

        // A tap on a list item sends that item's service params straight to the view model.
        adapterSimpleItem = ServiceItemAdapter {
            viewModel.serviceIsChoosed(it)
        }

        recyclerView.adapter = adapterSimpleItem
        // All views and the adapter are assigned above, because each of these helpers touches them
        // inside its observers or callbacks.
        initServicesObserver()
        initProgress()
        initEditText()
        initErrorObserver()
        initEmptyView()
        initTitle()
    }

    private fun initEmptyView() {
        with(emptyView) {
            // The retry button on the full-screen error view delegates to the view model, which
            // decides what to reload.
            onButtonEmptyViewClicked = { viewModel.onEmptyButtonClicked() }
            setButtonText(getString(R.string.pay_sdk_refill_error_button_retry))
        }
    }

    private fun initErrorObserver() {
        // Visibility and message of the error view come from separate streams, so the text can
        // change without toggling visibility.
        observe(viewModel.isNeedShowErrorView) { emptyView.extPaySdkViewSetVisible(it) }
        observe(viewModel.errorEmptyView) { emptyView.setText(it.getErrorMessage()) }
        // Input-level errors go to the bill field itself, not the full-screen error view.
        observe(viewModel.widgetError) { editTextBill.setError(it.getErrorMessage()) }
    }

    private fun initServicesObserver() {
        observe(viewModel.initServices, ::showServices)
    }

    private fun showServices(services: PaymentSimpleServices) {
        adapterSimpleItem.setItems(services.services)
    }

    private fun initEditText() {
        editTextBill.run {
            setTopText(getString(R.string.pay_sdk_mts_pay_fragment_bill_description))
            setDefaultBottomText(getString(R.string.pay_sdk_mts_pay_fragment_bill_bottom_text))
            onBillChanged = { viewModel.onTextChanged(it) }
        }
        // Prefilled bill text from the view model overwrites whatever the field holds.
        observe(viewModel.presettedTextBill) { editTextBill.setBill(it) }
    }

    private fun initProgress() {
        // List and spinner are mutually exclusive: true hides the list and shows progress, false
        // does the reverse.
        observe(viewModel.inProgress) { inProgress ->
            recyclerView.extPaySdkViewSetVisible(inProgress.not())
            viewProgress.extPaySdkViewSetVisible(inProgress)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen re-triggers the view model's start
        // logic.
        viewModel.onStart()
        editTextBill.extPaySdkShowKeyboard().also { editTextBill.requestEditTextFocus() }
    }

    private fun initTitle() {
        titleView.configTitle(R.string.pay_sdk_mts_pay_fragment_bill_title, showBackArrow = true)
        // Close ends the whole host activity, while the title's back arrow shares the same path as
        // system back.
        titleView.onClosePressed = {
            requireActivity().finish()
        }
        titleView.onBackPressed = {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        // The field is cleared before the view model handles back, so a later return starts with
        // empty input.
        editTextBill.setBill("")
        viewModel.onBackPressed()
    }

    companion object {
        const val TAG_PAY_SDK_FRAGMENT_BILL_SERVICE = "ServiceBillFragment"

        @JvmStatic
        fun newInstance() = ServiceBillFragment()
    }
}
