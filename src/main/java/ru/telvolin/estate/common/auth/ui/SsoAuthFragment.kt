/*
 * Hosts the SSO sign-in screen and drives it from AuthFeature's state stream. onStart sends
 * InitAuth and initializes the SDK on the child fragment manager, and onStop releases it, so the
 * SDK lives only while the fragment is started. An SsoAuth state in Idle sets up and starts the
 * form, then reports SetSsoInitialized. An account-selection state opens a bottom dialog whose
 * choices return to the feature as actions. The SMS listener starts with the view and is removed
 * with it.
 */
package ru.telvolin.estate.common.auth.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.telvolin.estate.common.auth.R
import ru.telvolin.estate.common.auth.RequestState
import ru.telvolin.sso.account.SDKSSOProvider
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.sso.network.AuthFormListener
import ru.telvolin.sso.sms.IncomingSmsListener
import ru.telvolin.sso.ssobox.SDKSSO
import ru.telvolin.sso.view.SSOAuthForm
import ru.telvolin.sso.view.bottomdialog.AccountDialogListener
import ru.telvolin.sso.view.bottomdialog.AccountsBottomDialog

class SsoAuthFragment(
    val feature: AuthFeature,
    val authenticationFormListener: AuthFormListener,
    private val sso: SDKSSO,
) : Fragment(R.layout.fragment_auth) {

    /**
     * Created while the fragment is constructed; when this is null, no SMS listening is started in
     * onViewCreated.
     */
    private val smsListener: IncomingSmsListener? = SDKSSOProvider.createIncomingSmsListener(this)

    override fun onStart() {
        super.onStart()
        feature.handleAction(AuthAction.InitAuth)
        sso.initialize(childFragmentManager)
    }

    lateinit var authenticationFormView: SSOAuthForm

    lateinit var progressView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection runs only while the fragment is at least STARTED, which is after
        // onViewCreated, so the lateinit form and progress views are bound before any state
        // touches them.
        lifecycleScope.launchWhenStarted {
            feature.states.onEach { state ->
                when (state) {
                    is AuthState.SsoAuth -> {
                        // Only the Idle request state triggers form setup; any other request state
                        // only updates the progress view below.
                        when (state.requestState) {
                            is RequestState.Idle -> {
                                authenticationFormView.run {
                                    initialize(
                                        state.identityTokenRepository,
                                        authenticationFormListener,
                                        settings = state.settings
                                    )
                                    authorize()
                                }
                                // Sent right after authorize so the feature can move past Idle; a
                                // state that stays Idle and is emitted again would run initialize
                                // and authorize again.
                                feature.handleAction(AuthAction.SetSsoInitialized)
                            }
                            else -> Unit
                        }
                        progressView.visibleIf(state.requestState is RequestState.Idle)
                    }
                    is AuthState.ProductAuth -> {
                        progressView.visibleIf(state.requestState is RequestState.Running)
                    }
                    is AuthState.SsoAccountSelection -> {
                        // A fresh dialog is built and shown on each emission of this state.
                        val dialog = AccountsBottomDialog(state.settings)
                        var isDismissed = false

                        dialog.listener = object : AccountDialogListener {
                            // An account chosen in the dialog takes the same SetSsoSuccess path as
                            // a sign-in through the form listener.
                            override fun onAuthSuccess(authResult: AuthResult) {
                                isDismissed = true
                                feature.handleAction(
                                    AuthAction.SetSsoSuccess(authResult)
                                )
                            }

                            override fun onHide() {
                                super.onHide()
                            }

                            override fun onError(t: Throwable) {
                                Log.d("WWW", t.message ?: "")
                            }

                            override fun onCancel() {
                                try {
                                    dialog.dismiss()
                                    feature.handleAction(
                                        AuthAction.AddNewSsoAccount
                                    )
                                } catch (e: Exception) {
                                }
                            }

                            override fun onShowLoginForm(url: String) {
                            }

                            // Closes the picker before asking the feature to start a new SSO
                            // sign-in.
                            override fun onAddAccount(msisdn: String?) {
                                isDismissed = true
                                dialog.dismiss()
                                feature.handleAction(AuthAction.AddNewSsoAccount)
                            }

                            override fun onAccountRemoved(accounts: List<SSOAccount>) {
                            }
                        }
                        dialog.show(childFragmentManager, "")
                    }
                    else -> Unit
                }
            }.launchIn(this)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        authenticationFormView = view.findViewById(R.id.sso_authentication_form)
        progressView = view.findViewById(R.id.fl_progress)
        smsListener?.launch(requireActivity())
    }

    override fun onDestroyView() {
        // Unregisters the listener that was created for this fragment in the property initializer.
        SDKSSOProvider.removeIncomingSmsListener(this)
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        sso.release()
    }

    /**
     * Uses GONE rather than INVISIBLE, so a hidden view takes no layout space.
     */
    private fun View.visibleIf(condition: Boolean) {
        visibility = if (condition) View.VISIBLE else View.GONE
    }
}
