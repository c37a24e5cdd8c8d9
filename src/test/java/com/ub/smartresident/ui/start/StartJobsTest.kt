package com.ub.smartresident.ui.start

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.ub.smartresident.clickText
import com.ub.smartresident.currentFragment
import com.ub.smartresident.databinding.FragmentLoginBinding
import com.ub.smartresident.databinding.FragmentVerifyCodeBinding
import com.ub.smartresident.launch
import com.ub.smartresident.next
import com.ub.smartresident.openHomeMore
import com.ub.smartresident.openMain
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.chains.onboarding.OnboardingFragment
import com.ub.smartresident.ui.chains.pdf.ShowPdfData
import com.ub.smartresident.ui.chains.pdf.ShowPdfFragment
import com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardScreenFragment
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.start.login.AuthRootFragment
import com.ub.smartresident.ui.start.login.LoginFragment
import com.ub.smartresident.ui.start.login.intro.LoginIntroFragment
import com.ub.smartresident.ui.start.root.StartContainerActivity
import com.ub.smartresident.ui.start.updateApp.UpdateApp
import com.ub.smartresident.ui.start.verifycode.VerifyCodeFragment
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.ub.smartresident.tap
import com.ub.smartresidentworker.ShadowFirebaseMessaging
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.telvolin.estate.common.auth.ui.SsoAuthFragment
import ru.telvolin.sso.data.AuthResult
import ru.telvolin.sso.data.SSOAccount
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken
import ru.telvolin.design.SimpleMTSModalCard
import java.net.HttpURLConnection
import java.net.URL

/** The start's jobs through ResidentApp's own wiring, against the resident server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    private val local get() = LocalDataRepository(RuntimeEnvironment.getApplication())

    @Before
    fun resetServer() {
        server.featureToggles.clear()
        server.appConfig.clear()
    }

    private fun FragmentActivity.openSignIn(): Fragment {
        waitUntil { currentFragment(this) is LoginIntroFragment }
        tap(findViewById<android.view.View>(com.ub.smartresident.R.id.login_sign_in_button))
        waitUntil { currentFragment(this) !is LoginIntroFragment && currentFragment(this) != null }
        return currentFragment(this)!!
    }

    private fun Fragment.descendants(): List<Fragment> =
        childFragmentManager.fragments.flatMap { listOf(it) + it.descendants() }

    @Test
    fun startWithoutSessionShowsTheLoginIntro() {
        val start = launch()
        waitUntil { currentFragment(start) is LoginIntroFragment }
        assertNull(local.authToken)
    }

    @Test
    fun startWithStoredSessionOpensTheMainScreen() {
        openMain(server, "79000000001")
    }

    @Test
    fun theFirstStartWithoutFlatsShowsTheOnboardingTour() {
        val (access, refresh) = server.signIn("79000000006")
        local.saveAuthToken(ExtAccessToken(access, Long.MAX_VALUE, "UTC"))
        local.saveRefreshToken(ExtRefreshToken(refresh, Long.MAX_VALUE, "UTC"))
        val start = launch()
        waitUntil { shadowOf(start).peekNextStartedActivity()?.component?.className == RootContainerActivity::class.java.name }
        // Under Robolectric the tour's page timers run out at once, so the screens shown are recorded as they resume.
        val main = Robolectric.buildActivity(RootContainerActivity::class.java, shadowOf(start).nextStartedActivity)
        val shown = mutableListOf<Fragment>()
        main.get().supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) { shown += f }
        }, false)
        main.setup()
        waitUntil { shown.any { it is OnboardingFragment } }
        waitUntil { currentFragment(main.get()) is DashboardScreenFragment }
    }

    @Test
    fun aTapOnAnEventsPushOpensTheEventsAndClosesTheStart() {
        // The intent that SendNotificationImpl gives a missed call's notification (vdome://events).
        val push = Intent(Intent.ACTION_VIEW, Uri.parse("vdome://events")).putExtra("push_data_key_for_transfer", "events")
        val start = Robolectric.buildActivity(StartContainerActivity::class.java, push).create().get()
        assertEquals(RootContainerActivity::class.java.name, shadowOf(start).nextStartedActivity.component?.className)
        assertEquals(true, start.isFinishing)
    }

    @Test
    fun phoneSignInRefusesAWrongCodeAndAcceptsTheSentOne() {
        server.setFeature("AUTH_TYPE", "INTERNAL")
        val phone = "79000000002"
        val start = launch()
        val login = start.openSignIn()
        assertEquals(LoginFragment::class.java, login.javaClass)
        FragmentLoginBinding.bind(login.requireView()).run {
            loginPhoneEditText.setText(phone)
            tap(loginSignInButton)
        }
        waitUntil { currentFragment(start) is VerifyCodeFragment && server.sentCodes[phone] != null }
        val code = FragmentVerifyCodeBinding.bind(currentFragment(start)!!.requireView()).verifyCodeInputChars
        val sent = server.sentCodes.getValue(phone)
        code.setText(if (sent == "111111") "222222" else "111111")
        waitUntil { start.getString(com.ub.smartresident.R.string.activity_sign_in_check_code_error_wrong_code) in visibleTexts(start) }
        assertNull(local.authToken)
        assertNull(shadowOf(start).peekNextStartedActivity())
        code.setText(sent)
        next(start, RootContainerActivity::class.java)
        assertEquals(local.authToken!!.token.isNotEmpty(), true)
    }

    @Test
    fun phoneSignInOnAPhoneWhoseFcmGivesNoTokenOpensTheMainScreen() {
        server.setFeature("AUTH_TYPE", "INTERNAL")
        val phone = "79000000008"
        ShadowFirebaseMessaging.available = false
        try {
            val start = launch()
            FragmentLoginBinding.bind(start.openSignIn().requireView()).run {
                loginPhoneEditText.setText(phone)
                tap(loginSignInButton)
            }
            waitUntil { currentFragment(start) is VerifyCodeFragment && server.sentCodes[phone] != null }
            FragmentVerifyCodeBinding.bind(currentFragment(start)!!.requireView()).verifyCodeInputChars.setText(server.sentCodes.getValue(phone))
            next(start, RootContainerActivity::class.java)
        } finally {
            ShadowFirebaseMessaging.available = true
        }
    }

    @Test
    fun phoneSignInPastTheSmsLimitShowsTheLimitMessage() {
        server.setFeature("AUTH_TYPE", "INTERNAL")
        val phone = "79000000007"
        // The phone has been sent all the codes the server sends one phone.
        server.codeRequests[phone] = ResidentServerStandIn.SMS_LIMIT
        val start = launch()
        FragmentLoginBinding.bind(start.openSignIn().requireView()).run {
            loginPhoneEditText.setText(phone)
            tap(loginSignInButton)
        }
        waitUntil { start.getString(com.ub.smartresident.R.string.activity_sign_in_enter_phone_error_limit_sms) in visibleTexts(start) }
        assertNull(server.sentCodes[phone])
    }

    @Test
    fun aTapOnTheIntroTermsWordsOpensTheTerms() {
        val start = launch()
        waitUntil { currentFragment(start) is LoginIntroFragment }
        val label = start.findViewById<TextView>(com.ub.smartresident.R.id.licenseLabel)
        val words = start.getString(com.ub.smartresident.R.string.fragment_login_terms_of_use_link_text)
        // The finger lands on the middle of the words, where the window shows them.
        val at = label.text.indexOf(words) + words.length / 2
        val line = label.layout.getLineForOffset(at)
        val xy = IntArray(2).also(label::getLocationInWindow)
        val x = xy[0] + label.totalPaddingLeft + label.layout.getPrimaryHorizontal(at)
        val y = xy[1] + label.totalPaddingTop + (label.layout.getLineTop(line) + label.layout.getLineBottom(line)) / 2f
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { start.window.decorView.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, x, y, 0)) }
        waitUntil { currentFragment(start) is ShowPdfFragment }
        assertEquals("https://docs.example/docs/terms-of-use.pdf",
            currentFragment(start)!!.requireArguments().getParcelable<ShowPdfData>("ARGS_INPUT_DATA")!!.url)
    }

    @Test
    fun ssoSignInStoresTheTokensAndOpensTheMainScreen() {
        server.setFeature("AUTH_TYPE", "WEB_SSO")
        val start = launch()
        val root = start.openSignIn()
        assertEquals(AuthRootFragment::class.java, root.javaClass)
        waitUntil { root.descendants().any { it is SsoAuthFragment } }
        val form = root.descendants().filterIsInstance<SsoAuthFragment>().single()
        // The sign-in service's form hands the app its redirect with the code the service issued.
        val redirect = server.baseUrl + "user-service/api/auth/callback?code=" + server.ssoCode("79000000003")
        form.authenticationFormListener.onAuthSuccess(AuthResult("code", redirect, SSOAccount("e30.e30.sig")))
        next(start, RootContainerActivity::class.java)
        assertEquals(true, local.idToken.isNotEmpty() && local.authToken != null)
    }

    @Test
    fun updatePromptShowsWhenTheServerHasANewerVersion() {
        server.setAppVersion("ANDROID", "99.0")
        val start = launch()
        waitUntil { currentFragment(start) is UpdateApp }
        clickText(start, start.getString(com.ub.smartresident.R.string.common_update))
        assertEquals("market://details?id=ru.telvolin.vdome.resident", shadowOf(start).nextStartedActivity.dataString)
    }

    @Test
    fun aServerVersionDifferingOnlyInThePatchOpensNoUpdatePrompt() {
        server.setAppVersion("ANDROID", "3.0.9")
        val start = launch()
        waitUntil { currentFragment(start) is LoginIntroFragment }
    }

    @Test
    fun logOutEndsTheSessionAndReturnsToTheStart() {
        val main = openMain(server, "79000000005")
        val refresh = local.refreshToken!!.token
        val logout = main.getString(com.ub.smartresident.R.string.logout_button)
        openHomeMore(main, logout)
        clickText(main, logout)
        val home = currentFragment(main)!!
        waitUntil { home.descendants().any { it is SimpleMTSModalCard && it.view != null } }
        tap(home.descendants().filterIsInstance<SimpleMTSModalCard>().single().requireView()
            .findViewById<android.view.View>(ru.telvolin.design.modalcard.R.id.mtsModalCardPrimaryButton))
        val start = next(main, StartContainerActivity::class.java)
        waitUntil { currentFragment(start) is LoginIntroFragment }
        assertNull(local.refreshToken)
        // The server ended the session: its refresh token no longer refreshes.
        val refreshCall = URL(server.baseUrl + "user-service/api/v2/auth/refresh").openConnection() as HttpURLConnection
        refreshCall.requestMethod = "PUT"
        refreshCall.doOutput = true
        refreshCall.outputStream.use { it.write("""{"refreshToken":"$refresh"}""".toByteArray()) }
        assertEquals(401, refreshCall.responseCode)
    }
}
