/*
 * Renders the About screen and turns user taps and presenter output into navigation, browser,
 * toast and PDF actions. The injected presenter owns the data: onViewCreated wires the click
 * listeners, starts collectors for the presenter's state and events, then passes the input data to
 * the presenter and calls initView. The host activity supplies navigation and the toolbar through
 * a listener held only between onAttach and onDetach. Logo taps feed a burst detector whose result
 * is currently ignored.
 */
package com.ub.smartresident.ui.chains.about

import ru.telvolin.vdome.core.ui.base.XBaseInputDataFragment
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.ub.smartresident.R
import com.ub.smartresident.databinding.FragmentAboutBinding
import com.ub.smartresident.models.ToolbarSettings
import com.ub.smartresident.ui.chains.onboarding.OnboardingFragment
import com.ub.smartresident.ui.chains.pdf.ShowPdfData
import com.ub.smartresident.ui.chains.pdf.ShowPdfFragment
import com.ub.smartresident.ui.main.root.RootNavigationListener
import com.ub.smartresident.utils.PreferenceUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AboutFragment : Hilt_AboutFragment<AboutData>(), AboutView {

    @Inject
    lateinit var presenter: AboutPresenter

    /**
     * Binds to the view already inflated from getLayoutResource, so it may be read only while the
     * fragment's view exists.
     */
    private val binding: FragmentAboutBinding by viewBinding(CreateMethod.BIND)

    private var navigationListener: RootNavigationListener? = null

    override fun getLayoutResource(): Int {
        return R.layout.fragment_about
    }

    fun rateApp(marketId: String) {
    }

    /**
     * The listener is removed when the collector is cancelled, so collection must end with the
     * view's lifetime.
     */
    fun View.clicks(): Flow<Unit> {
        return callbackFlow {
            setOnClickListener {
                trySend(Unit)
            }
            awaitClose {
                setOnClickListener(null)
            }
        }
    }

    // Emits once when the required number of clicks happens within the interval
    fun View.clickBurstEvents(
        scope: CoroutineScope,
        burstIntervalMillis: Long,
        clicksToSucceed: Int
    ): Flow<Unit> {
        // The shared flow has no replay, so each inner window sees only the clicks after the one
        // that opened it, and the count starts at clicksToSucceed - 1 to include that opening
        // click. With 5, the first tap opens a window at 4 and taps two to five bring it to 0,
        // which emits once. If the window's interval passes first, the timeout throws, catch
        // swallows it and the window ends silently. Every tap opens its own overlapping window.
        // With clicksToSucceed of 1, scan's initial 0 emits at once.
        return clicks()
            .shareIn(scope, SharingStarted.Eagerly)
            .run {
                flatMapMerge {
                    val timeout: Flow<Int> = flow {
                        delay(burstIntervalMillis)
                        // The timeout emits nothing and only throws, so the filter never sees a
                        // value from it.
                        throw Exception()
                    }
                    val currentClicks = scan(clicksToSucceed - 1) { prev, _ ->
                        prev - 1
                    }
                    merge(timeout, currentClicks)
                        .filter { clicksLeft -> clicksLeft == 0 }
                        .take(1)
                        .map {} // to Unit
                        .catch { /* do nothing */} // handle timeout
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null if the host does not implement the listener, which makes every
        // navigationListener call below a no-op.
        navigationListener = context as? RootNavigationListener
    }

    override fun onDetach() {
        navigationListener = null
        super.onDetach()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume so the About title and visible toolbar come back after another
        // screen has changed them.
        navigationListener?.updateToolBar(ToolbarSettings(R.string.about_title))
        navigationListener?.showToolBar(true)
    }

    fun showVersion(version: String) {
        binding.aboutVersion.text = version
    }

    fun openHtmlScreen() {
        val browserIntent =
            Intent(Intent.ACTION_VIEW, Uri.parse("https://intercom.example/privacy-policy.html"))
        startActivity(browserIntent)
    }

    fun openPdfScreen(showPdfData: ShowPdfData) {
        navigationListener?.navigateToDirect(
            ShowPdfFragment.newInstance(showPdfData)
        )
    }

    fun showMessageEffect(message: String) {
        // Uses the application context and does nothing once the fragment is detached and context
        // is null.
        context?.applicationContext?.let {
            val toast = Toast.makeText(it, message, Toast.LENGTH_LONG)
            toast.show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.aboutTermOfUse.setOnClickListener {
            val url =
                PreferenceUtils.getString(R.string.terms_of_use_url, "https://rest-api.example")
            val title = PreferenceUtils.getString(R.string.term_of_use)
            openPdfScreen(ShowPdfData(title, url!!))
        }
        binding.aboutPrivacyPolicy.setOnClickListener {
            presenter.privacyPolicyClicked()
        }
        binding.onboardingFeature.setOnClickListener {
            navigationListener?.navigateToDirect(OnboardingFragment())
        }
        askRatings()
        viewLifecycleOwner.lifecycleScope.launch {
            // The scope is this launched coroutine, so the shared click flow and its listener are
            // cancelled together with the view lifecycle.
            binding.logoImageView.clickBurstEvents(this, 5000L, 5).collect {
                //Do nothing
            }
        }
        observeState()
        observeEvents()
        // Throws if the fragment was not built through newInstance, which is what supplies the
        // input data.
        presenter.aboutData = inputData!!
        presenter.initView()
    }

    private fun askRatings() {
    }

    private fun observeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collects only while the view is at least STARTED. Collection stops on stop and
            // restarts on the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.state.collect { state ->
                    state.version?.let { showVersion(it) }
                }
            }
        }
    }

    private fun observeEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                presenter.events.collect { event ->
                    when (event) {
                        is AboutView.rateApp -> rateApp(event.marketId)
                        is AboutView.openPdfScreen -> openPdfScreen(event.showPdfData)
                        is AboutView.openHtmlScreen -> openHtmlScreen()
                        is AboutView.showMessageEffect -> showMessageEffect(event.message)
                    }
                }
            }
        }
    }

    companion object {
        fun newInstance(aboutData: AboutData): AboutFragment {
            val fragment = AboutFragment()
            (fragment as XBaseInputDataFragment<AboutData>).setInputData(aboutData)
            return fragment
        }
    }
}
