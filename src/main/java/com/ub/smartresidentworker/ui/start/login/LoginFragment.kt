/*
 * Hosts the login screen and turns the presenter's events into UI actions. On attach it gets its
 * presenter injected and takes the host as its navigation listener. Once the view exists, it
 * starts collecting the presenter's state and event flows and then asks the presenter to
 * initialise the view. Each event is routed to a handler that opens the terms-of-use PDF, shows a
 * failure message or passes the next screen to the host. The listener is cleared on detach, so any
 * later navigation call does nothing.
 */
package com.ub.smartresidentworker.ui.start.login

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.ui.chains.pdf.ShowPdfData
import com.ub.smartresidentworker.ui.chains.pdf.ShowPdfFragment
import com.ub.smartresidentworker.ui.start.StartNavigationListener
import com.ub.smartresidentworker.ui.start.StartScreen
import javax.inject.Inject
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.models.ToastMessageType
import ru.telvolin.vdome.core.ui.base.XBaseFragment
import ru.telvolin.vdome.resident.worker.R

class LoginFragment : XBaseFragment() {

    @Inject
    lateinit var presenter: LoginPresenter

    override fun getLayoutResource(): Int = R.layout.fragment_login

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, so the presenter is set before onViewCreated first uses it.
        BaseApplication.getFullComponent().presenterComponent().inject(this)
        // The as? cast gives null when the host does not implement StartNavigationListener; every
        // navigation call then does nothing.
        navigationListener = context as? StartNavigationListener
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeEvents()
        presenter.initView()
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the collection when the view drops below STARTED and
            // restarts it each time the view returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The fragment dispatches on the event's runtime type; an event of any other
                // BaseEvent type matches no branch and is ignored.
                presenter.events.collect { event ->
                    when(event) {
                        is LoginView.OpenTermOfUse -> openTermOfUse()
                        is LoginView.ShowEmailError -> showEmailError(event.show)
                        is LoginView.ShowPasswordError -> showPasswordError(event.show)
                        is LoginView.ShowError -> showError(event.error)
                        is LoginView.NavigateTo -> navigateTo(event.nextScreen)
                    }
                }
            }
        }
    }

    private var navigationListener: StartNavigationListener? = null

    override fun onDetach() {
        // Dropping the reference here keeps the fragment from holding the activity after it has
        // detached.
        navigationListener = null
        super.onDetach()
    }

    private fun openTermOfUse() {
        // The PDF screen is handed to the host, which opens it directly rather than as a
        // StartScreen.
        navigationListener?.onNavigateToDirect(
            ShowPdfFragment.newInstance(
                ShowPdfData(getString(R.string.terms_of_use), "https://worker-rest.example/docs/terms-of-use-master.pdf")
            )
        )
    }

    private fun showEmailError(show: Boolean) {
        val errorText = if (show) getString(R.string.error_invalid_email) else null
    }

    private fun showPasswordError(show: Boolean) {
        val errorText = if (show) getString(R.string.error_invalid_password) else null
    }

    private fun showError(error: String) {
        // The base class's showMessage displays the text with the FAILURE style.
        showMessage(error, ToastMessageType.FAILURE)
    }

    private fun navigateTo(nextScreen: StartScreen) {
        navigationListener?.onNavigateTo(nextScreen)
    }

    companion object {
        fun newInstance() = LoginFragment()
    }
}
