/*
 * Hosts an SSOAuthForm that either opens a given URL or starts authorization for a phone number.
 * Both values come from the arguments set by createInstance. When the view is created, it launches
 * the SMS listener against the activity and wires the form with services from SsoServiceLocator,
 * failing if a required one is null. It then applies the optional plugin and timeout. The SMS
 * listener is removed once the form reports auth processing, and again when the view is destroyed.
 * The back-press callback created in onAttach is removed in onDetach.
 */
package ru.telvolin.sso.ssobox

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import ru.telvolin.sso.R
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.internal.SsoServiceLocator
import ru.telvolin.sso.sms.IncomingSmsListener
import ru.telvolin.sso.view.SSOAuthForm
import ru.telvolin.sso.view.configureWebViewOnBackPressHandler

class LoginFragment : Fragment(R.layout.sdk_sso_layout_passp_auth) {

    private var authForm: SSOAuthForm? = null
    private var onBackPressCallback: OnBackPressedCallback? = null
    /**
     * Created at construction, before any view exists. It is nulled in onDestroyView, so a
     * recreated view of the same instance does not launch it again.
     */
    private var incomingSmsListener: IncomingSmsListener? = SDKSSOProvider.createIncomingSmsListener(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val act = requireActivity()
        incomingSmsListener?.launch(act)
        val authForm = view.findViewById<SSOAuthForm>(R.id.authFormInternalUseOnly)
        // Stops listening for incoming SMS as soon as the form starts processing authorization.
        authForm.setOnAuthProcessingListener {
            SDKSSOProvider.removeIncomingSmsListener(this)
        }
        // Throws IllegalStateException if any of the three required services is null in
        // SsoServiceLocator.
        authForm.initialize(
            SsoServiceLocator.identityTokenRepository ?: error("IdentityTokenRepository not initialized"),
            SsoServiceLocator.authFormListener ?: error("IdentityTokenRepository not initialized"),
            SsoServiceLocator.settings ?: error("SSOSettings not initialized")
        )
        SsoServiceLocator.webViewPlugIn?.run {
            authForm.setWebViewPlugin(this)
        }
        SsoServiceLocator.timeout?.run {
            authForm.setTimeOut(this)
        }

        val url = arguments?.getString(ARG_URL)
        val msisdn = arguments?.getString(ARG_MSISDN)
        // A URL takes priority, so msisdn is ignored whenever both arguments are set.
        if (url != null) {
            authForm.openUrl(url)
        } else {
            // msisdn may be null here, for example after createInstance(null) with no URL.
            authForm.authorize(msisdn)
        }
        this.authForm = authForm
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onBackPressCallback = configureWebViewOnBackPressHandler {
            activity?.onBackPressed()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the form and drops the reference, so the fragment does not keep the destroyed
        // view alive.
        authForm?.clear()
        authForm = null
        SDKSSOProvider.removeIncomingSmsListener(this)
        incomingSmsListener = null
    }

    override fun onDetach() {
        super.onDetach()
        // Pairs with the callback registered in onAttach.
        onBackPressCallback?.remove()
    }

    companion object {

        private const val ARG_MSISDN = "arg_sso_msisdn"
        private const val ARG_URL = "arg_sso_url"

        /**
         * url defaults to null, so the form authorizes by msisdn unless a URL is given.
         */
        fun createInstance(msisdn: String?, url: String? = null): LoginFragment {
            return LoginFragment().also { f ->
                f.arguments = Bundle().apply {
                    putString(ARG_MSISDN, msisdn)
                    putString(ARG_URL, url)
                }
            }
        }
    }
}
