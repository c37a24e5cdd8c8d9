/*
 * Implements SDKSSO over an IdentityTokenRepository, copying the repository, settings and auth
 * form listener into the shared SsoServiceLocator at construction. startAuthorization and
 * selectAccount launch on a private scope that loads accounts, then, on the main dispatcher, shows
 * an AccountsBottomDialog or, with no accounts, swaps SsoAuthFragment into containerId. A
 * DialogListener routes the dialog's outcomes back into this object and the auth form listener.
 * initialize must supply a FragmentManager before any screen can be shown; without one, each
 * attempt is logged and skipped.
 */
package ru.telvolin.sso.ssobox

import android.os.Bundle
import android.util.Log

import androidx.fragment.app.FragmentManager

import io.opentelemetry.context.Context

import kotlin.time.Duration

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

import ru.telvolin.sso.account.IdentityTokenRepository
import ru.telvolin.sso.account.IdentityTokenRepositoryStub
import ru.telvolin.sso.data.AnalyticsId
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.data.SSOSettings
import ru.telvolin.sso.data.UUIDAnalyticsId
import ru.telvolin.sso.internal.AccountRepository
import ru.telvolin.sso.internal.CoroutineDispatchers
import ru.telvolin.sso.internal.LoginTracer
import ru.telvolin.sso.internal.SsoAuthFragment
import ru.telvolin.sso.internal.SsoServiceLocator
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.network.WebViewPlugIn
import ru.telvolin.sso.view.bottomdialog.AccountsBottomDialog
import ru.telvolin.sso.view.bottomdialog.BaseAccountDialogListener

class SdkSsoImpl(
    private val containerId: Int,
    private val repository: IdentityTokenRepository,
    listener: AuthFormListener,
    private val settings: SSOSettings
) : SDKSSO {
    /**
     * Kept as a var so setAuthFormListener can replace it; DialogListener reads it at call time,
     * so dialog results reach the latest listener.
     */
    private var authFormListener: AuthFormListener = listener

    /**
     * Publishes this object's dependencies to the shared locator, which setTimeOut and
     * setWebViewPlugin also write; constructing a second instance overwrites these values.
     */
    init {
        with(SsoServiceLocator) {
            this.identityTokenRepository = this@SdkSsoImpl.repository
            this.settings = this@SdkSsoImpl.settings
            this.authFormListener = this@SdkSsoImpl.authFormListener
        }
    }

    /**
     * Child of the global scope whose SupervisorJob is parented to the global Job, so cancelling
     * this scope's jobs in release leaves the global scope running, and one failed launch does not cancel
     * the others.
     */
    private val scope: CoroutineScope = with(SsoServiceLocator) {
        CoroutineScope(
            context = this.globalScope.coroutineContext
                    + SupervisorJob(this.globalScope.coroutineContext[Job])
        )
    }

    private val dispatchers = CoroutineDispatchers.instance

    private var analyticsId: AnalyticsId = UUIDAnalyticsId.randomId()

    /**
     * Created on the first dialog and reused for every dialog this object shows.
     */
    private val dialogListener by lazy { createDialogListener() }

    /**
     * Set when a dialog is shown; cleared by hideAccountDialog or by the dialog's onHide callback.
     */
    private var accountDialog: AccountsBottomDialog? = null
    private var fragmentManager: FragmentManager? = null
    private var listener: SDKSSO.Listener? = null

    override fun initialize(fm: FragmentManager) {
        this.fragmentManager = fm
    }

    @Throws(InterruptedException::class)
    override fun hasAccount(isAuthorized: Boolean): Boolean =
        (repository is IdentityTokenRepositoryStub && isAuthorized) ||
            (repository as? AccountRepository)?.run {
                runBlocking(dispatchers.io) { hasAccountsUseCase(isAuthorized) }
            } ?: false

    override fun setTimeOut(timeOut: Duration) {
        SsoServiceLocator.timeout = timeOut
    }

    override fun setAuthFormListener(listener: AuthFormListener) {
        authFormListener = listener
        SsoServiceLocator.authFormListener = listener
    }

    override fun setSSOListener(listener: SDKSSO.Listener) {
        this.listener = listener
    }

    override fun setWebViewPlugin(webViewPlugIn: WebViewPlugIn) {
        SsoServiceLocator.webViewPlugIn = webViewPlugIn
    }

    override fun startAuthorization(
        analyticsId: AnalyticsId,
        parentContext: io.opentelemetry.context.Context?
    ) {
        // Returns at once; the work runs on scope, so a later release cancels it.
        scope.launch {
            startAuthorizationUseCase(parentContext, this@SdkSsoImpl, analyticsId)
        }
    }

    override fun selectAccount() {
        scope.launch { refreshAccounts() }
    }

    override fun showAuthScreen(msisdn: String?, url: String?) {
        // Hides any visible account dialog before the auth form replaces the container.
        accountDialog?.hide()
        // Without a fragment manager the form is not shown and onAuthFormOpened is not fired.
        val fm = getFragmentManager() ?: return
        fm.beginTransaction()
            .replace(
                containerId,
                SsoAuthFragment().apply {
                    arguments = Bundle().apply {
                        putString("arg_sso_msisdn", msisdn)
                        putString("arg_sso_url", url)
                        // Uses the id passed to the latest startAuthorization, or the random id
                        // fixed when this object was built.
                        putString("arg_sso_analytics_id", analyticsId.value)
                    }
                },
                "sso_login"
            )
            .addToBackStack(null)
            .commitAllowingStateLoss()

        listener?.onAuthFormOpened()
    }

    override fun hideAccountDialog() {
        accountDialog?.hide()
        accountDialog = null
    }

    /**
     * The scope's jobs are cancelled first so pending account loads stop before the dialog and fragment
     * manager are cleared.
     */
    override fun release() {
        scope.coroutineContext.cancelChildren()
        hideAccountDialog()
        listener = null
        // Clears the locator's listener and plugin, but leaves the repository, settings and
        // timeout written earlier.
        SsoServiceLocator.authFormListener = null
        SsoServiceLocator.webViewPlugIn = null
        LoginTracer.endSpan(true)
        fragmentManager = null
    }

    override fun logout() {
        repository.logout()
    }

    private suspend fun refreshAccounts() {
        // The repository call runs on the launching scope's dispatcher, between two switches to
        // the main dispatcher for the loader and the dialog.
        getFragmentManager()?.run {
            withContext(dispatchers.main) { showLoader() }
            val accounts = repository.getAccountsSuspend()
            withContext(dispatchers.main) {
                dismissLoader()
                showAccountsDialog(accounts)
            }
        }
    }

    private fun createDialogListener() = DialogListener(this)

    /**
     * Starts the login span under [parentContext], then shows the stored accounts, or the auth
     * form when there are none.
     */
    private suspend fun startAuthorizationUseCase(
        parentContext: io.opentelemetry.context.Context?,
        sdk: SdkSsoImpl,
        analyticsId: AnalyticsId
    ) {
        // With no parent context, the span is attached to the current OpenTelemetry context.
        LoginTracer.startSpan(parentContext ?: io.opentelemetry.context.Context.current())
        // Stored before accounts load, so a following showAuthScreen puts this id into the
        // fragment's arguments.
        sdk.analyticsId = analyticsId
        sdk.refreshAccounts()
    }

    /**
     * Hands the account dialog's outcome to the auth form listener, and opens the auth form when an
     * account is to be added or a login form is asked for.
     */
    private class DialogListener(private val sdk: SdkSsoImpl) : BaseAccountDialogListener() {
        override fun onAuthSuccess(authResult: AuthResult) = sdk.authFormListener.onAuthSuccess(authResult)

        override fun onAddAccount(msisdn: String?) = sdk.showAuthScreen(msisdn)

        override fun onShowLoginForm(url: String) = sdk.showAuthScreen(url = url)

        override fun onError(t: Throwable) = sdk.authFormListener.onAuthError(t)

        /**
         * Clears the reference so hideAccountDialog does not act on a dialog that is already gone.
         */
        override fun onHide() {
            sdk.accountDialog = null
            sdk.listener?.onDialogHidden()
        }
    }

    private fun showAccountsDialog(accounts: List<SSOAccount>) = getFragmentManager()?.let { fm ->
        when {
            // Once state is saved, nothing is shown and no listener is called.
            fm.isStateSaved -> {}
            // Example: an empty list opens the auth form with no msisdn and no url.
            accounts.isEmpty() -> showAuthScreen()
            else -> {
                (fm.findFragmentByTag("AccountsBottomDialog") as? AccountsBottomDialog)
                    ?.dismissAllowingStateLoss()
                accountDialog = AccountsBottomDialog.newInstance(
                    ssoSettings = settings,
                    initialAccounts = accounts.map { it.token }.toTypedArray()
                ).apply {
                    setListener(dialogListener)
                    show(fm)
                }
                listener?.onDialogOpened()
            }
        }
    }

    /**
     * When no manager is set, logs the caller's stack trace, then returns null so that callers
     * skip their UI work.
     */
    private fun getFragmentManager(): FragmentManager? = fragmentManager.also {
        if (it == null) {
            SsoServiceLocator.logDelegate.logWithCause(
                "SDKSSOImpl",
                "Fragment manager is null, details: (" + Log.getStackTraceString(Throwable()) + ")",
                null, null, null
            )
        }
    }
}

/**
 * Проверка по тэгу, есть ли в FragmentManager фрагмент авторизации.
 */
fun FragmentManager.isLoginFragmentRestored(): Boolean =
    findFragmentByTag("sso_login") != null
