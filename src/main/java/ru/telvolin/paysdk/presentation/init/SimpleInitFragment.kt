/*
 * Shows a loading screen for the initial refill step and reports failures as a toast or a
 * full-screen error view. onAttach builds the view model from three use cases over the shared
 * repositories plus analytics, and registers it as a lifecycle observer. onViewCreated binds the
 * views and then subscribes to the view model's LiveData. onStart is called on every resume and
 * again from the error view's retry button. Closing through the title or the back button notifies
 * the view model first and then finishes the host activity.
 */
package ru.telvolin.paysdk.presentation.init

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.SessionInfoUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SimpleInitRefillUseCaseImpl
import ru.telvolin.paysdk.domain.usecase.SimpleServicesUseCaseImpl
import ru.telvolin.paysdk.ext.getErrorMessage
import ru.telvolin.paysdk.presentation.init.model.InitFragmentProgressType
import ru.telvolin.paysdkuikit.NotificationIcon
import ru.telvolin.paysdkuikit.PaySdkUIKitErrorView
import ru.telvolin.paysdkuikit.PaySdkUIKitErrorViewConfig
import ru.telvolin.paysdkuikit.PaySdkUIKitToastView
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment
import ru.telvolin.paysdkuikit.ext.extPaySdkViewSetVisible

internal class SimpleInitFragment : PaySdkBaseFragment(
    R.layout.pay_sdk_refill_fragment_simple_init
) {

    private lateinit var viewModel: SimpleInitFragmentViewModel

    private lateinit var viewProgress: ProgressBar
    private lateinit var imageViewLogo: ImageView
    private lateinit var titleView: PaySdkUIKitViewTitle
    private lateinit var textViewProgressSubTitle: TextView
    private lateinit var errorView: PaySdkUIKitErrorView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A ViewModelProvider scoped to this fragment returns the existing instance after a
        // configuration change, so the use cases built here are only used when the factory has to
        // create a new one.
        viewModel = ViewModelProvider(
            this,
            SimpleInitViewModelInjection.provideSimpleInitViewModelFactory(
                SimpleInitRefillUseCaseImpl(
                    MTSPaySdkUI.instance.coreApiRepository,
                    MTSPaySdkUI.instance.shareDateRepository
                ),
                SimpleServicesUseCaseImpl(
                    MTSPaySdkUI.instance.coreApiRepository,
                    MTSPaySdkUI.instance.shareDateRepository
                ),
                SessionInfoUseCaseImpl(
                    MTSPaySdkUI.instance.coreApiRepository,
                    MTSPaySdkUI.instance.shareDateRepository
                ),
                MTSPaySdkUI.instance.shareDateRepository,
                MTSPaySdkUI.instance.analyticsUseCase
            )
        ).get(SimpleInitFragmentViewModelImpl::class.java)
        // The cast matches the class requested from get; as an observer, the view model receives
        // this fragment's lifecycle events.
        lifecycle.addObserver(viewModel as SimpleInitFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        registryOnBackPressedCallback()

        // Runs only on a fresh creation; after a rotation savedInstanceState is non-null, so the
        // first-open call is skipped.
        if (savedInstanceState == null) {
            viewModel.isFirstOpen()
        }
        viewProgress = view.findViewById(R.id.paySdkRefillProgressBar)
        imageViewLogo = view.findViewById(R.id.paySdkImageViewLogo)
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)
        textViewProgressSubTitle = view.findViewById(R.id.paySdkMtsPayTextViewSubTitle)
        errorView = view.findViewById(R.id.paySdkRefillFullScreenErrorView)

        titleView.onClosePressed = {
            viewModel.onBackPressed()
            requireActivity().finish()
        }

        // Observers are attached only after every lateinit view is bound, because their callbacks
        // touch those views and would throw if they ran earlier.
        initProgress()
        initRefillObserver()
        initEmptyView()
        setStartTitle()
    }

    private fun initEmptyView() {
        // Retry reruns the same start path that onResume uses.
        errorView.onButtonTopClicked = { viewModel.onStart() }
    }

    private fun setStartTitle() {
        titleView.configTitle(showBackArrow = false)
    }

    private fun initProgress() {

        observe(viewModel.inProgress) {
            // Only AUTH and LOAD_SESSION change the subtitle: AUTH always hides it, and
            // LOAD_SESSION shows it only while loading. Any other type leaves it as it was.
            when (it.progressType) {
                InitFragmentProgressType.AUTH -> {
                    textViewProgressSubTitle.extPaySdkViewSetVisible(false)
                }
                InitFragmentProgressType.LOAD_SESSION -> {
                    textViewProgressSubTitle.extPaySdkViewSetVisible(it.inProgress)
                }
                else -> {

                }
            }
            // The spinner and logo follow inProgress for every progress type.
            viewProgress.extPaySdkViewSetVisible(it.inProgress)
            imageViewLogo.extPaySdkViewSetVisible(it.inProgress)
        }
    }

    private fun initRefillObserver() {

        viewModel.apply {
            observe(errorToast) { error ->
                val toastSystem = PaySdkUIKitToastView(requireView())
                toastSystem.showToast(message = error.getErrorMessage(), icon = NotificationIcon.INFO)
            }

            // Visibility and content come from separate streams, so configErrorView only fills in
            // text and does not show the view.
            observe(isNeedShowErrorView) {
                errorView.extPaySdkViewSetVisible(it)
            }
            observe(errorEmptyView) { error ->
                val title = getString(R.string.pay_sdk_refill_error_title)
                // Joins the error text and the generic description, so an error message X becomes
                // "X. " followed by the description string.
                val message =
                    error.getErrorMessage() + ". " + requireContext().getString(R.string.pay_sdk_refill_pay_error_description)
                val topButtonCaption = getString(R.string.pay_sdk_refill_error_button_retry)

                errorView.configErrorView(
                    PaySdkUIKitErrorViewConfig(
                        title,
                        message,
                        topButtonCaption
                    )
                )

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Start work is triggered on every resume, including a return from the background, not
        // just once.
        viewModel.onStart()
    }

    override fun onBackPressed() {
        viewModel.onBackPressed()
        requireActivity().finish()
    }

    companion object {

        const val TAG_PAY_SDK_FRAGMENT_SIMPLE_INIT = "SimpleInitFragment"

        @JvmStatic
        fun newInstance(): SimpleInitFragment {
            return SimpleInitFragment()
        }
    }
}
