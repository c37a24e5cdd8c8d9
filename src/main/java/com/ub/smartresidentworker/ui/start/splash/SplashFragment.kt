/*
 * Shows the splash screen and turns the presenter's one-off events into navigation and a
 * location-permission request. onViewCreated starts collecting presenter state and events while
 * the view is at least STARTED, then calls presenter.initView, which starts the auth check. A
 * granted request starts GpsService and reports back to the presenter. A refusal may lead to the
 * app settings screen, and returning from it re-runs the same check through onActivityResult.
 */
package com.ub.smartresidentworker.ui.start.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tbruyelle.rxpermissions2.RxPermissions
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.ui.start.StartNavigationListener
import com.ub.smartresidentworker.ui.start.StartScreen
import com.ub.smartresidentworker.utils.getApplicationSettingsIntent
import com.ub.smartresidentworker.utils.getGeoPermission
import com.ub.smartresidentworker.utils.isDoNotAskAgainOr
import com.ub.smartresidentworker.utils.showDoNotAskAgainDialog
import com.ub.smartresidentworker.utils.gpstraking.services.GpsService
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import ru.telvolin.vdome.core.ui.base.XBaseFragment
import ru.telvolin.vdome.resident.worker.R
import javax.inject.Inject

class SplashFragment : XBaseFragment() {
    @Inject
    lateinit var presenter: SplashPresenter

    /**
     * Set in onAttach only when the host context implements StartNavigationListener; otherwise it
     * stays null and navigateTo does nothing. Cleared in onDetach so the host isn't held after
     * detachment.
     */
    private var navigationListener: StartNavigationListener? = null

    /**
     * Request code for the app-settings screen; onActivityResult matches it to re-run the
     * permission check.
     */
    private val REQUEST_GEO_CODE = 4433

    private lateinit var rxPermissions: RxPermissions

    /**
     * Current permission-request subscription, disposed in onDestroyView so its callback doesn't
     * run after the view is destroyed.
     */
    private var permissionsDisposable: Disposable? = null

    override fun getLayoutResource(): Int = R.layout.splash_screen

    override fun onAttach(context: Context) {
        super.onAttach(context)
        BaseApplication.getFullComponent().presenterComponent().inject(this)
        navigationListener = context as? StartNavigationListener
        // Built here, so checkTrackingPermissions relies on onAttach having run first.
        rxPermissions = RxPermissions(this)
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onDestroyView() {
        permissionsDisposable?.dispose()
        permissionsDisposable = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeState()
        observeEvents()
        // Called after both collectors are launched; it starts the presenter's auth check.
        presenter.initView()
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection restarts each time the view reaches STARTED and is cancelled when the
            // view drops below it.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // The state is collected but not rendered
                presenter.state.collect { }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->
                    when (event) {
                        is SplashView.NavigateTo -> navigateTo(event.nextScreen)
                        SplashView.CheckTrackingPermissions -> checkTrackingPermissions()
                    }
                }
            }
        }
    }

    internal fun navigateTo(nextScreen: StartScreen) {
        navigationListener?.onNavigateTo(nextScreen)
    }

    internal fun checkTrackingPermissions() {
        val permissions = getGeoPermission()
        // RxPermissions emits a single true only when every requested permission is granted.
        permissionsDisposable = rxPermissions
            .request(*permissions)
            .subscribe { granted ->
                if (granted) {
                    val intent = Intent(activity?.applicationContext, GpsService::class.java)
                    activity?.applicationContext?.startService(intent)
                    presenter.onTrackingPermissionDone()
                } else {
                    // When isDoNotAskAgainOr returns true, the dialog offers the app settings (the
                    // result comes back with REQUEST_GEO_CODE) or a dismissal that reports done;
                    // otherwise the refusal is reported at once.
                    if (requireActivity().isDoNotAskAgainOr(*permissions))
                        showDoNotAskAgainDialog(
                            requireContext(),
                            R.string.location_permissions_description,
                            { startActivityForResult(getApplicationSettingsIntent(requireContext()), REQUEST_GEO_CODE) },
                            { presenter.onTrackingPermissionDone() }
                        )
                    else
                        presenter.onTrackingPermissionDone()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_GEO_CODE) {
            // Coming back from settings repeats the full request, so a permission granted there
            // starts GpsService; other request codes go to super.
            checkTrackingPermissions()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun newInstance(): SplashFragment = SplashFragment()
    }
}
