/*
 * Fragment that hosts the SSO WebView authorization form. On view creation it starts the SMS
 * listener and takes settings, listener and repository from SsoServiceLocator; if any is missing
 * it reports the error and pops itself, otherwise it initializes the form and launches the auth
 * flow. The flow opens the url argument if present, else authorizes the msisdn argument, with an
 * analytics id read from the arguments or generated. The SMS listener is removed when the form
 * starts processing and again in onDestroyView, and the back-press callback from onAttach is
 * removed in onDetach.
 */
package ru.telvolin.sso.internal

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import kotlinx.coroutines.launch
import ru.telvolin.sso.R
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.data.AnalyticsId
import ru.telvolin.sso.data.RawAnalyticsId
import ru.telvolin.sso.data.UUIDAnalyticsId
import ru.telvolin.sso.logger.SSOLog
import ru.telvolin.sso.logger.SSOLogCategory
import ru.telvolin.sso.sms.IncomingSmsListener
import ru.telvolin.sso.view.SSOAuthForm
import ru.telvolin.sso.view.configureWebViewOnBackPressHandler

/**
 * Фрагмент с WebView-формой SSO-авторизации.
 *
 * @property analyticsId Идентификатор аналитики — проброшенный извне
 *   или сгенерированный локально.
 */
internal class SsoAuthFragment : Fragment(R.layout.sdk_sso_layout_passp_auth) {

    /**
     * Set to null in onDestroyView, so a view recreated later on the same instance does not launch
     * a listener again.
     */
    private var smsListener: IncomingSmsListener? = SDKSSOProvider.createIncomingSmsListener(fragment = this)

    /**
     * Lazy, so the id is resolved once and every flow of this fragment instance reuses it.
     */
    private val analyticsId by lazy { resolveAnalyticsId() }

    private var authForm: SSOAuthForm? = null

    private var backPressCallback: OnBackPressedCallback? = null

    /**
     * Приоритет: явно переданный идентификатор из arguments → сгенерированный locally UUID.
     */
    private fun resolveAnalyticsId(): AnalyticsId {
        // A string that RawAnalyticsId rejects by throwing is caught by runCatching and falls
        // through to a random UUID id.
        arguments
            ?.getString("arg_sso_analytics_id")
            ?.let { raw -> runCatching { RawAnalyticsId(raw) }.getOrNull() }
            ?.let { return it }

        return UUIDAnalyticsId.randomId()
    }

    /**
     * A url from the arguments opens as a deep link; otherwise the form authorizes the msisdn.
     */
    private fun SSOAuthForm.startAuthFlow(fragment: SsoAuthFragment) {
        val url = fragment.arguments?.getString("arg_sso_url")
        if (url != null) {
            openUrl(url, fragment.analyticsId)
        } else {
            authorize(fragment.arguments?.getString("arg_sso_msisdn"), fragment.analyticsId)
        }
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun removeSmsListener() {
        SDKSSOProvider.removeIncomingSmsListener(fragment = this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        backPressCallback = configureWebViewOnBackPressHandler {
            goBack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Non-null only after a successful onViewCreated, so after a dependency failure there is
        // no form to clear.
        authForm?.clear()
        authForm = null
        removeSmsListener()
        smsListener = null
    }

    override fun onDetach() {
        super.onDetach()
        backPressCallback?.remove()
    }

    @Suppress("MaxLineLength")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        smsListener?.launch(requireActivity())
        val authForm = view.findViewById<SSOAuthForm>(R.id.authFormInternalUseOnly)
        // Removes the SMS listener as soon as the form starts processing; onDestroyView calls the
        // removal again.
        authForm.setOnAuthProcessingListener {
            removeSmsListener()
        }
        val settings = SsoServiceLocator.settings
        val authFormListener = SsoServiceLocator.authFormListener
        val accountRepository = SsoServiceLocator.identityTokenRepository

        // Any missing dependency aborts: the error is logged, passed to the listener if that one
        // exists, and the fragment is popped without initializing the form.
        if (settings == null || authFormListener == null || accountRepository == null) {
            val missing = buildString {
                append("LoginFragment dependencies not initialized: ")
                append("settings=${settings != null}, ")
                append("repository=${accountRepository != null}, ")
                append("listener=${authFormListener != null}")
            }

            SsoServiceLocator.logger?.log(SSOLog.Error(missing, SSOLogCategory.SYSTEM))

            // Вызываем авторизационный колбэк с ошибкой если он есть и закрываем форму
            authFormListener?.onAuthError(IllegalStateException(missing))
            parentFragmentManager.popBackStack()
            return
        }

        authForm.initialize(repository = accountRepository, listener = authFormListener, settings = settings)
        SsoServiceLocator.timeout?.let { authForm.setTimeOut(it) }
        SsoServiceLocator.webViewPlugIn?.let { authForm.setWebViewPlugin(it) }

        // Uses the locator's global scope rather than a scope tied to this view, and onDestroyView
        // does not cancel the job.
        SsoServiceLocator.globalScope.launch {
            authForm.startAuthFlow(fragment = this@SsoAuthFragment)
        }

        // Stored only at the end, so onDestroyView clears the form only when initialization got
        // this far.
        this@SsoAuthFragment.authForm = authForm
    }
}
