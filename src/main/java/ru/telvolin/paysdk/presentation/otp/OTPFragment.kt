/*
 * Shows the screen where the user types a five-character one-time code and ties its views to the
 * view model. onCreate builds the view model from the SDK's shared repositories, and onViewCreated
 * binds the title bar and code input. Observers then push countdown, phone, progress and error
 * values from the view model into those views. Entered codes, resend taps and title buttons go
 * back as view-model calls, which handle navigation. onResume and onPause start and stop the
 * countdown, so it runs only while the screen is in front.
 */
package ru.telvolin.paysdk.presentation.otp

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import ru.telvolin.paysdk.MTSPaySdkUI
import ru.telvolin.paysdk.R
import ru.telvolin.paysdk.domain.usecase.OTPUseCaseImpl
import ru.telvolin.paysdkuikit.NotificationIcon
import ru.telvolin.paysdkuikit.PaySdkUIKitOTPInputView2
import ru.telvolin.paysdkuikit.PaySdkUIKitToastView
import ru.telvolin.paysdkuikit.PaySdkUIKitViewTitle
import ru.telvolin.paysdkuikit.base.PaySdkBaseFragment

class OTPFragment : PaySdkBaseFragment(R.layout.pay_sdk_mts_pay_fragment_otp) {

    companion object {
        const val TAG_PAY_SDK_FRAGMENT_OTP = "OTPFragment"

        @JvmStatic
        fun newInstance(): Fragment {
            return OTPFragment()
        }
    }

    private lateinit var viewModel: OTPFragmentViewModel

    private lateinit var otpView: PaySdkUIKitOTPInputView2
    private lateinit var titleView: PaySdkUIKitViewTitle

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The factory runs only when no view model is stored for this fragment yet. On later
        // calls, such as after a configuration change, the stored instance comes back and this use
        // case goes unused.
        viewModel = ViewModelProvider(
            this, OTPViewModelInjection.provideOTPViewModelFactory(
                OTPUseCaseImpl(
                    MTSPaySdkUI.instance.coreApiRepository,
                    MTSPaySdkUI.instance.shareDateRepository,
                )
            )
        )[OTPFragmentViewModelImpl::class.java]
        // The cast compiles only because the implementation is a lifecycle observer through its
        // base class. It cannot fail, because the provider was asked for exactly that class.
        lifecycle.addObserver(viewModel as OTPFragmentViewModelImpl)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views are lateinit, so they must be found before the init calls below, which would
        // otherwise throw on first access.
        otpView = view.findViewById(R.id.paySdkRefillUiOTP)
        titleView = view.findViewById(R.id.paySdkRefillUiTitle)

        initTitle()
        initOtpView()
        initObservers()

    }

    private fun initOtpView() {
        otpView.configView(codeLength = 5)
        otpView.onCodeEntryCompleted = {
            viewModel.confirmOtp(it)
        }
        otpView.onTimerFinished = { }
        otpView.onResendCodeClick = {
            viewModel.resendCode()
        }

    }

    private fun initObservers() {
        viewModel.otpTimeLeft.observe {
            otpView.setTimeLeft(it)
        }
        viewModel.phoneText.observe {
            otpView.configView(phoneNumber = it)
        }
        viewModel.inProgress.observe {
            otpView.inProgress(it)
        }
        viewModel.otpErrorMessage.observe {
            otpView.showError(it)
        }
        // A new toast view is built on the fragment's root view for each error message.
        viewModel.toastErrorMessage.observe {
            PaySdkUIKitToastView(requireView()).showToast(message = it, icon = NotificationIcon.ERROR)
        }

    }

    private fun initTitle() {
        titleView.configTitle(title = R.string.pay_sdk_refill_web_view_three_d_secure, showBackArrow = true)
        titleView.onBackPressed = {
            viewModel.onBackPressed()
        }
        // Tells the view model first, then finishes the whole hosting activity, not just this
        // fragment.
        titleView.onClosePressed = {
            viewModel.onClosePressed()
            requireActivity().finish()
        }
    }

    /**
     * The view model rebuilds the countdown from stored timestamps here, so time spent paused is
     * still counted off.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }


}
