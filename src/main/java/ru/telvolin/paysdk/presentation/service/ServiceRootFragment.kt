/*
 * Hosts the root service screen: it builds its view model from use cases over the SDK's shared
 * repositories, registers it as a lifecycle observer, and forwards account taps, resume and close
 * events to it. Account lists go to the adapter, errors become warning toasts, and the progress
 * flag locks the list while a request runs.
 */
package ru.telvolin.paysdk.presentation.service

import android.os.Bundle
import android.view.View
import androidx.core.view.forEach
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.ServiceAccountUseCaseImp
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.service.adapters.ServiceRootAccountAdapter
import ru.telvolin.paysdkuikit.NotificationIcon
import ru.telvolin.paysdkuikit.PaySdkUIKitToastView
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment

internal class ServiceRootFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_fragment_service_root) {

    private lateinit var viewModel: ServiceRootFragmentViewModel

    private lateinit var accountAdapter: ServiceRootAccountAdapter
    private lateinit var accountsRecyclerView: RecyclerView
    private lateinit var titleView: PaySdkUIKitViewTitle

    companion object {
        @JvmStatic
        fun newInstance(): ServiceRootFragment {
            return ServiceRootFragment()
        }

        const val TAG_PAY_SDK_FRAGMENT_ROOT_SERVICE = "SimpleRootServiceFragment"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(
            this,
            ServiceRootViewModelInjection.provideServiceRootViewModelFactory(
                ServiceAccountUseCaseImp(MTSPaySdkUI.instance.shareDateRepository),
                SimpleServicesUseCaseImpl(MTSPaySdkUI.instance.coreApiRepository, MTSPaySdkUI.instance.shareDateRepository),
                MTSPaySdkUI.instance.analyticsUseCase
            )
        ).get(ServiceRootFragmentViewModelImpl::class.java)
        // The provider was asked for the Impl class, so this cast holds.
        lifecycle.addObserver(viewModel as ServiceRootFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        // Closing and the system back press take the same path: the view model is told first, then
        // the whole activity finishes rather than a single fragment being popped.
        titleView.onClosePressed = {
            viewModel.onBackPressed()
            requireActivity().finish()
        }

        accountsRecyclerView = view.findViewById(R.id.paySdkMtsPayAccountsRecycler)
        accountsRecyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        accountAdapter = ServiceRootAccountAdapter { vhData ->
            viewModel.onClickedAccount(vhData)
        }
        accountsRecyclerView.adapter = accountAdapter

        setStartTitle()
        initButtons()

        initObservers()
    }

    private fun initButtons() {
    }

    private fun initObservers() {
        observe(viewModel.accountData) { accounts ->
            accountAdapter.setItems(accounts)
        }
        observe(viewModel.error) { error ->
            PaySdkUIKitToastView(requireView()).showToast(message = error.getErrorMessage(), icon = NotificationIcon.WARNING)
        }
        observe(viewModel.inProgress) { updateViewState(it) }
    }

    /**
     * Disables the list and each child view it currently holds while progress is true; forEach
     * reaches only the attached children. When progress ends, the adapter's updateState is called
     * after the views are re-enabled.
     */
    private fun updateViewState(inProgress: Boolean) {
        accountsRecyclerView.isEnabled = !inProgress
        accountsRecyclerView.forEach { view ->
            view.isEnabled = !inProgress
        }
        if (!inProgress) accountAdapter.updateState()
    }

    override fun onResume() {
        super.onResume()
        // onStart runs on every resume, including returns from later screens, not only on first
        // display.
        viewModel.onStart()
    }

    private fun setStartTitle() {
        titleView.configTitle(R.string.pay_sdk_refill_title_init, false)
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
        requireActivity().finish()
    }

}
