/*
 * Runs a 3-D Secure confirmation inside a web view and passes its events to a view model, which in
 * turn decides what the screen shows. onCreate builds the view model from the SDK singleton's
 * repositories and attaches it to the lifecycle. onViewCreated then binds views, web view
 * callbacks and LiveData observers. Web view callbacks (confirmation result, 3DS2 parameters,
 * loading state) go up to the view model, and LiveData comes back down to start or finish
 * confirmation and to toggle progress. The web view's page state is kept across recreation through
 * the saved-instance bundle.
 */
package ru.telvolin.paysdk.presentation.confirm3ds

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.AutoPaymentRegisterUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.PaymentConfirmUseCaseImpl
import ru.telvolin.paysdk.presentation.confirm3ds.view.WebView3DSecure
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

internal class Confirm3DSFragment : PaySdkBaseFragment(R.layout.pay_sdk_refill_confirm_3ds) {

    private lateinit var textViewTitleProceed3ds2: TextView
    private lateinit var textViewDescriptionProceed3ds2: TextView
    private lateinit var progressBar: ProgressBar
    private lateinit var titleView: PaySdkUIKitViewTitle
    private var webView3DSecure: WebView3DSecure? = null
    private lateinit var viewModel: Confirm3DSFragmentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both use cases get the same core API and shared data repositories. Because the provider
        // is keyed on this fragment, a configuration change gets back the same view model
        // instance.
        viewModel = ViewModelProvider(
            this,
            Confirm3DSViewModelInjection.provideConfirm3DSViewModelFactory(
                PaymentConfirmUseCaseImpl(
                    MTSPaySdkUI.instance.coreApiRepository,
                    MTSPaySdkUI.instance.shareDateRepository
                ),
                AutoPaymentRegisterUseCaseImpl(
                    MTSPaySdkUI.instance.coreApiRepository,
                    MTSPaySdkUI.instance.shareDateRepository
                ),
                (MTSPaySdkUI.instance.analyticsUseCase)
            )
        )[Confirm3DSFragmentViewModelImpl::class.java]
        // The cast relies on the provider returning the Impl class requested above. As an
        // observer, the view model can react to lifecycle events itself.
        lifecycle.addObserver(viewModel as Confirm3DSFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registryOnBackPressedCallback()

        webView3DSecure = view.findViewById(R.id.paySdkRefillWebView3DSecure)
        // Only a recreated fragment restores the state written in onSaveInstanceState. A new one
        // starts with an empty web view.
        if (savedInstanceState != null) {
            webView3DSecure?.restoreState(savedInstanceState)
        }

        progressBar = view.findViewById(R.id.paySdkRefillProgressBar)
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        textViewTitleProceed3ds2 = view.findViewById(R.id.paySdkMtsPayTextViewTitle)
        textViewDescriptionProceed3ds2 = view.findViewById(R.id.paySdkMtsPayTextViewSubTitle)

        // Callbacks are attached before observers, so a confirmation started from LiveData already
        // reports back to the view model.
        init3DSecure()
        initTitle()
        initObservers()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        webView3DSecure?.saveState(outState)
    }

    private fun initTitle() {
        titleView.configTitle(R.string.pay_sdk_refill_web_view_three_d_secure, true)
        // The title's back button goes through the view model, the same as the system back in
        // onBackPressed. Close instead ends the whole activity.
        titleView.onBackPressed = {
            viewModel.onBack()
        }
        titleView.onClosePressed = {
            requireActivity().finish()
        }
    }

    private fun initObservers() {
        // The web view and the spinner are never shown together. For example, true hides the page
        // and shows progress.
        observe(viewModel.inProgress) { inProgress ->
            webView3DSecure?.extPaySdkViewSetVisible(!inProgress)
            progressBar.extPaySdkViewSetVisible(inProgress)
        }
        observe(viewModel.paymentWebView3DSMessage) {
            webView3DSecure?.startConfirmation(it)
        }
        // In the second 3DS2 stage, the view model supplies the ACS URL and cReq for the web view
        // to finish confirmation.
        observe(viewModel.payment3DS2SFinishConfirm) {
            webView3DSecure?.finish3ds2Confirmation(it.acsUrl, it.cReq)
        }
        // Works like inProgress, but also shows the 3DS2 title and description texts while this
        // stage runs.
        observe(viewModel.inProgress3DS2Proceed) { inProgress ->
            webView3DSecure?.extPaySdkViewSetVisible(!inProgress)
            progressBar.extPaySdkViewSetVisible(inProgress)
            textViewTitleProceed3ds2.extPaySdkViewSetVisible(inProgress)
            textViewDescriptionProceed3ds2.extPaySdkViewSetVisible(inProgress)
        }
    }

    private fun init3DSecure() {
        webView3DSecure?.apply {
            onSuccess = {
                viewModel.paymentConfirm(it)
            }
            onThreeDS2ParamsResult = {
                viewModel.proceed3DS2(it)
            }
            loadingState = { isLoading ->
                viewModel.isWebViewLoading(isLoading)
            }
            // Switches the screen to the 3DS2 waiting state directly, without a round trip through
            // the view model.
            finish3DS = {
                webView3DSecure?.extPaySdkViewSetVisible(false)
                progressBar.extPaySdkViewSetVisible(true)
                textViewTitleProceed3ds2.extPaySdkViewSetVisible(true)
                textViewDescriptionProceed3ds2.extPaySdkViewSetVisible(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        webView3DSecure?.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        webView3DSecure?.onPause()
    }

    override fun onBackPressed() {
        viewModel.onBack()
    }

    companion object {
        internal const val TAG_PAY_SDK_FRAGMENT_CONFIRM_3DS = "Confirm3DSecureFragment"

        @JvmStatic
        fun newInstance(): Fragment = Confirm3DSFragment()
    }
}
