/*
 * Shows a screen where the user types a phone number and picks a service from a list, passing
 * every user action to a view model and drawing the screen from its LiveData. onCreate builds the
 * view model from use cases taken from the MTSPaySdkUI singleton, so it must run before
 * onViewCreated, whose observers and callbacks all use viewModel. onViewCreated binds the views
 * and the adapter first and only then registers the observers that update them. Each onResume
 * calls viewModel.onStart again and focuses the phone input.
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
import ru.telvolin.paysdkuikit.PaySdkUIKitEditTextPhoneInputView
import ru.telvolin.paysdkuikit.PaySdkUIKitEmptyView
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkShowKeyboard
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

internal class ServicePhoneFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_simple_phone) {

    companion object {
        @JvmStatic
        fun newInstance() = ServicePhoneFragment()

        const val TAG_PAY_SDK_FRAGMENT_PHONE_SERVICE = "ServicePhoneFragment"
    }

    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var editTextPhone: PaySdkUIKitEditTextPhoneInputView
    private lateinit var recyclerView: RecyclerView
    private lateinit var viewProgress: ProgressBar
    private lateinit var emptyView: PaySdkUIKitEmptyView
    private lateinit var viewModel: ServicePhoneFragmentViewModel
    private lateinit var adapterSimpleItem: ServiceItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val factory = ServiceViewModelInjection.provideSimpleViewModelFactory(
            simpleServicesUseCase = SimpleServicesUseCaseImpl(
                paySdkCoreRepository = MTSPaySdkUI.instance.coreApiRepository,
                shareDataRepository = MTSPaySdkUI.instance.shareDateRepository
            ),
            analyticsUseCase = MTSPaySdkUI.instance.analyticsUseCase
        )

        // The provider is scoped to this fragment, so the same instance is returned while the
        // fragment stays alive. The field keeps only the interface type.
        viewModel = ViewModelProvider(this, factory)[ServicePhoneFragmentViewModelImpl::class.java]
        // The cast assumes the provider returns the Impl class. addObserver accepts only a
        // LifecycleObserver, so the Impl must be one in order to receive this fragment's lifecycle
        // events.
        lifecycle.addObserver(viewModel as ServicePhoneFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        titleView = view.findViewById(R.id.paySdkRefillUiTitle)

        viewProgress = view.findViewById(R.id.paySdkRefillProgressBar)
        editTextPhone = view.findViewById(R.id.paySdkMtsPayPhoneInput)

        recyclerView = view.findViewById(R.id.paySdkRefillUiSimplePhoneRecycler)
        // The list scrolls vertically in normal order, not reversed.
        recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // A click on a row sends that row's SimpleServiceParams to the view model, which decides
        // what happens next.
        adapterSimpleItem =  ServiceItemAdapter(onClick = { servicesParams ->
            viewModel.serviceIsChoosed(servicesParams)
        })

        recyclerView.adapter = adapterSimpleItem

        emptyView = view.findViewById(R.id.paySdkRefillEmptyView)

        // These run after every view and the adapter are assigned, because their callbacks use
        // those lateinit fields.
        initPhoneEditText()
        initServicesObserver()
        initProgress()
        initErrorObserver()
        initEmptyView()
        initTitle()
    }

    private fun initEmptyView() {
        emptyView.onButtonEmptyViewClicked = { viewModel.onEmptyButtonClicked() }
        emptyView.setButtonText(getString(R.string.pay_sdk_refill_error_button_retry))
    }

    private fun initErrorObserver() {
        // The empty view's visibility comes from this flag, and its text comes separately from
        // errorEmptyView.
        observe(viewModel.isNeedShowErrorView) { isVisible ->
            emptyView.extPaySdkViewSetVisible(isVisible)
        }

        observe(viewModel.errorEmptyView) { error ->
            emptyView.setText(error.getErrorMessage())
        }

        // This error is shown on the phone input itself rather than on the empty view.
        observe(viewModel.widgetError) { error ->
            editTextPhone.setError(error.getErrorMessage())
        }
    }

    private fun initServicesObserver() {
        observe(viewModel.initServices) { services ->
            showServices(services)
        }
    }

    private fun showServices(services: PaymentSimpleServices) {
        // The adapter is given the whole services list from the model each time a new value
        // arrives.
        adapterSimpleItem.setItems(services.services)
    }

    private fun initPhoneEditText() {
        editTextPhone.setTopText(getString(R.string.pay_sdk_mts_pay_fragment_phone_description))
        editTextPhone.onPhoneChanged = { onTextChanged ->
            viewModel.onTextChanged(onTextChanged)
        }

        observe(viewModel.presettedTextPhone) { phone ->
            editTextPhone.setPhone(phone)
        }
    }

    private fun initProgress() {
        // The list and the spinner are never visible together: true hides the list and shows the
        // spinner.
        observe(viewModel.inProgress) { isInProgress ->
            recyclerView.extPaySdkViewSetVisible(!isInProgress)
            viewProgress.extPaySdkViewSetVisible(isInProgress)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, not only the first, so coming back to this screen triggers
        // onStart again.
        viewModel.onStart()
        editTextPhone.extPaySdkShowKeyboard()
        editTextPhone.requestEditTextFocus()
    }

    private fun initTitle() {
        titleView.configTitle(R.string.pay_sdk_mts_pay_fragment_phone_title, true)
        // Close finishes the whole host activity, while the title's back arrow goes through the
        // same onBackPressed override used here.
        titleView.onClosePressed = { requireActivity().finish() }
        titleView.onBackPressed = { onBackPressed() }
    }

    override fun onBackPressed() {
        // The input is cleared before the view model is told about the back press.
        editTextPhone.setPhone("")
        viewModel.onBackPressed()
    }
}
