package com.ub.smartresident

import android.Manifest
import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.ub.smartresident.databinding.FragmentLoginBinding
import com.ub.smartresident.databinding.FragmentVerifyCodeBinding
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresidentworker.FakeAndroidKeyStore
import com.ub.smartresident.ui.main.new_design_compose.dashboard.DashboardScreenFragment
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.ui.start.login.LoginFragment
import com.ub.smartresident.ui.start.login.intro.LoginIntroFragment
import com.ub.smartresident.ui.start.verifycode.VerifyCodeFragment
import java.io.File
import java.io.FileOutputStream
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowSystemClock
import ru.telvolin.push.standin.PushSdkServerStandIn
import ru.telvolin.vdome.core.backend.models.ext.ExtAccessToken
import ru.telvolin.vdome.core.backend.models.ext.ExtRefreshToken

/**
 * The start command (README "Start", tools/start.sh): starts the resident server stand-in, lets Robolectric create
 * ResidentApp from the manifest, starts the launcher activity as a launcher does and walks splash -> login intro ->
 * phone login -> the code the stand-in "sent" -> RootContainerActivity, printing each screen's visible texts and
 * saving a PNG of its window under target/start/. Not a test of its own: surefire's default run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartWalk {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    @Test
    fun start() {
        server.setFeature("AUTH_TYPE", "INTERNAL")
        val phone = "79001234567"
        val start = launch()
        show(start, "01-splash")
        waitUntil { currentFragment(start) is LoginIntroFragment }
        show(start, "02-login-intro")
        tap(start.findViewById(R.id.login_sign_in_button))
        waitUntil { currentFragment(start) is LoginFragment }
        show(start, "03-phone-login")
        val login = FragmentLoginBinding.bind(currentFragment(start)!!.requireView())
        login.loginPhoneEditText.setText("+7 900 123-45-67")
        tap(login.loginSignInButton)
        waitUntil { currentFragment(start) is VerifyCodeFragment && server.sentCodes[phone] != null }
        println("The stand-in sent the code ${server.sentCodes[phone]} to $phone")
        show(start, "04-verify-code")
        FragmentVerifyCodeBinding.bind(currentFragment(start)!!.requireView()).verifyCodeInputChars
            .setText(server.sentCodes.getValue(phone))
        val main = next(start, RootContainerActivity::class.java)
        waitUntil { currentFragment(main) != null }
        show(main, "05-main")
    }
}

/** The push SDK's backend stand-in, which startStandIn points the SDK at. */
internal val pushServer by lazy { PushSdkServerStandIn().start() }

/**
 * Starts the stand-in and points the app's auth gateway, REST server and SSO gateway at it, and the push SDK at
 * [pushServer] (before the app starts); Robolectric has no "AndroidKeyStore" for the app's encrypted preferences, so
 * an in-memory one stands in.
 */
internal fun startStandIn(): ResidentServerStandIn = ResidentServerStandIn().start().also { server ->
    FakeAndroidKeyStore.install()
    listOf("auth.baseUrl", "authGateway.baseUrl", "rest.baseUrl", "sso.baseUrl", "intercom.baseUrl", "call.baseUrl", "marketplace.baseUrl").forEach { System.setProperty(it, server.baseUrl) }
    System.setProperty("push.baseUrl", pushServer.baseUrl)
    // The system binds the app's own services as Android does: it creates the manifest's service and hands the
    // connection the binder of its onBind (Robolectric's hands a null binder unless told to). Set before the app
    // starts: ResidentApp.onCreate already has the virtual-card library bind its engine service.
    System.setProperty("robolectric.bindRealServices", "true")
}

/** Stores a session that the stand-in issued for [phone], starts the app and returns its main screen once the home shows. */
internal fun openMain(server: ResidentServerStandIn, phone: String): RootContainerActivity {
    val local = LocalDataRepository(RuntimeEnvironment.getApplication())
    val (access, refresh) = server.signIn(phone)
    local.saveAuthToken(ExtAccessToken(access, Long.MAX_VALUE, "UTC"))
    local.saveRefreshToken(ExtRefreshToken(refresh, Long.MAX_VALUE, "UTC"))
    return next(launch(), RootContainerActivity::class.java).also { main -> waitUntil { currentFragment(main) is DashboardScreenFragment } }
}

/** Grants what StartContainerActivity asks for (as a person would) and starts the manifest's launcher activity. */
internal fun launch(): FragmentActivity {
    val app = RuntimeEnvironment.getApplication()
    // Compose runs its UI work through one dispatcher per JVM. A case that ends while the dispatcher's callback waits in
    // the main looper leaves it marked as posted once Robolectric empties the looper, and no frame or recomposition
    // comes in the next case: post the callback again, as the dropped one would have run.
    val ui = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
    fun field(name: String) = ui.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(ui)
    if (field("scheduledTrampolineDispatch") == true) (field("handler") as Handler).post(field("dispatchCallback") as Runnable)
    if (field("scheduledFrameDispatch") == true) (field("choreographer") as Choreographer).postFrameCallback(field("dispatchCallback") as Choreographer.FrameCallback)
    // A phone's clock has run since it booted; Robolectric's starts at 100 ms, under the second that SafeClickListener
    // lets pass before it takes a first tap (on a fast machine a test could reach its button sooner).
    ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
    // Android runs an app in a process named after its package (the manifest names no other); Robolectric leaves the
    // name empty, and WorkManager runs work only in the app's default process.
    app.applicationInfo.processName = app.packageName
    // A phone has a WebView (the push SDK's screens check for it).
    shadowOf(app.packageManager).setSystemFeature(PackageManager.FEATURE_WEBVIEW, true)
    // A phone that runs the app is online (Robolectric's network has no internet).
    goOnline(app)
    shadowOf(app).grantPermissions(
        Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.FOREGROUND_SERVICE_MEDIA_PLAYBACK,
        Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH, Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADVERTISE,
    )
    // The system applies the night mode that ResidentApp asks for (UiModeManager.setApplicationNightMode) to the app's
    // configuration; Robolectric's UiModeManager only records it.
    if (shadowOf(app.getSystemService(UiModeManager::class.java)).applicationNightMode == UiModeManager.MODE_NIGHT_YES) {
        RuntimeEnvironment.setQualifiers("+night")
    }
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<FragmentActivity>
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Waits for [from] to start an activity of [type] and starts it the way the system would. */
internal fun <T : Activity> next(from: Activity, type: Class<T>): T {
    waitUntil { shadowOf(from).peekNextStartedActivity()?.component?.className == type.name }
    return Robolectric.buildActivity(type, shadowOf(from).nextStartedActivity).setup().get()
}

/**
 * Opens a tab of the root container's bottom navigation as a person reaches it: the home hides that navigation, so
 * first the home's Services tab and its meters card (the flat needs the "meters" service), whose screen shows it.
 */
internal fun openRootTab(main: RootContainerActivity, tab: Int) {
    waitUntil { main.getString(R.string.dashboard_tab_services) in visibleTexts(main) }
    clickText(main, main.getString(R.string.dashboard_tab_services))
    waitUntil { "Счётчики" in visibleTexts(main) }
    clickText(main, "Счётчики")
    waitUntil { main.findViewById<View>(tab).isShown }
    tap(main.findViewById(tab))
}

/** Opens the home's own More tab as a person does, once it shows and again while the home still loads its flat, until [text] shows. */
internal fun openHomeMore(main: Activity, text: String) {
    val tab = main.getString(R.string.dashboard_tab_more)
    waitUntil {
        val texts = visibleTexts(main)
        if (text !in texts && tab in texts) clickText(main, tab)
        text in texts
    }
}

/** Gives the phone's network internet over Wi-Fi, as a phone that is online has (the home's bar, MoreFragment's actions and the widget check for it). */
internal fun goOnline(context: Context) {
    val network = context.getSystemService(ConnectivityManager::class.java)
    shadowOf(network).setNetworkCapabilities(network.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET); shadowOf(it).addTransportType(NetworkCapabilities.TRANSPORT_WIFI) })
}

/** Runs the main looper (and its clock) until [done] holds; network calls run on their own threads meanwhile. */
internal fun waitUntil(timeoutMillis: Long = 30_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMillis
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}

internal fun currentFragment(activity: Activity): Fragment? =
    (activity as FragmentActivity).supportFragmentManager.fragments.lastOrNull { it.isVisible }

/**
 * The texts a person sees in the activity's window: shown text views and Compose text, once Compose has measured and
 * placed its changed content, as it does before each frame draws (a lazy list composes its rows only then); Robolectric
 * draws no frames by itself. Compose content that is not placed yet (it shows from the next frame on) is not seen.
 */
@OptIn(ExperimentalComposeUiApi::class)
internal fun visibleTexts(activity: Activity): List<String> {
    fun layout(view: View) {
        if (view is RootForTest) view.measureAndLayoutForTest()
        if (view is ViewGroup) (0 until view.childCount).forEach { layout(view.getChildAt(it)) }
    }
    layout(activity.window.decorView)
    val texts = mutableListOf<String>()
    fun compose(node: SemanticsNode) {
        if (!node.layoutInfo.isPlaced) return
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
        node.children.forEach(::compose)
    }
    fun walk(view: View) {
        if (!view.isShown) return
        if (view is TextView && !view.text.isNullOrBlank()) texts += view.text.toString()
        if (view is RootForTest) compose(view.semanticsOwner.unmergedRootSemanticsNode)
        if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
    }
    walk(activity.window.decorView)
    return texts
}

/**
 * Taps [view] as a person would: only where it is shown, lies inside its window with room to hit it (24 dp each way
 * at least), shows a word or a picture, and nothing drawn after it covers its middle; a view that nobody can see or
 * reach fails the test.
 */
internal fun tap(view: View) {
    shadowOf(Looper.getMainLooper()).idle()
    val shown = Rect()
    val min = 24 * view.resources.displayMetrics.density
    check(view.isShown && generateSequence(view) { it.parent as? View }.all { it.alpha > 0f } && view.getGlobalVisibleRect(shown) &&
        shown.width() >= min && shown.height() >= min) {
        "${name(view)} is not shown in its window with room to tap it (${shown.width()}x${shown.height()} px seen of ${view.width}x${view.height})"
    }
    check(showsSomething(view)) { "${name(view)} carries no word or picture" }
    val cover = coverOf(view, shown.centerX(), shown.centerY())
    check(cover == null) { "${name(view)} is covered by ${cover?.let(::name)}" }
    view.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The cell that shows [day] inside the window among a calendar's month pages ([view] holds them; the pages beside the shown one lie outside the window). */
internal fun shownDay(view: View, day: Int): View? = when {
    view is TextView && view.text.toString() == "$day" && view.isShown && view.getGlobalVisibleRect(Rect()) -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { shownDay(view.getChildAt(it), day) }
    else -> null
}

private fun name(view: View) = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)

private fun showsSomething(view: View): Boolean = view.isShown && when (view) {
    is EditText, is CompoundButton -> true
    is TextView -> !view.text.isNullOrBlank() || view.compoundDrawables.any { it != null }
    is ImageView -> view.drawable != null
    is ViewGroup -> (0 until view.childCount).any { showsSomething(view.getChildAt(it)) }
    else -> view.background != null
}

/** The first view drawn after [view] (not inside it) whose bounds hold the window point and that draws something there. */
private fun coverOf(view: View, x: Int, y: Int): View? {
    var after = false
    fun walk(v: View): View? {
        if (!v.isShown) return null
        if (v === view) { after = true; return null }
        val r = Rect()
        val inside = v.getGlobalVisibleRect(r) && r.contains(x, y)
        if (after && inside && v !is ViewGroup && showsSomething(v)) return v
        if (after && inside && v is ViewGroup && v.background != null) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
        return null
    }
    return walk(view.rootView)
}

/** Taps what shows [text] in the activity's window as a person would: the shown view's clickable self or parent (scrolled into the window, through [tap]), or the Compose element holding it, laid out inside the window. */
internal fun clickText(activity: Activity, text: String) {
    val window = activity.window.decorView
    visibleTexts(activity)
    fun compose(node: SemanticsNode): Boolean {
        val click = node.config.getOrNull(SemanticsActions.OnClick)?.action
        if (click != null && node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text }) {
            val frame = androidx.compose.ui.geometry.Rect(0f, 0f, window.width.toFloat(), window.height.toFloat())
            var target = node
            // Out of sight, a person first scrolls the list or page that holds it until it shows.
            for (attempt in 1..5) {
                if (!target.boundsInWindow.intersect(frame).isEmpty) break
                var holder = target.parent
                while (holder != null && holder.config.getOrNull(SemanticsActions.ScrollBy) == null) holder = holder.parent
                if (holder == null) break
                val middle = target.positionInWindow + Offset(target.size.width / 2f, target.size.height / 2f)
                holder.config[SemanticsActions.ScrollBy].action!!(middle.x - holder.boundsInWindow.center.x, middle.y - holder.boundsInWindow.center.y)
                shadowOf(Looper.getMainLooper()).idle()
                visibleTexts(activity)
                target = composeNodes(activity).firstOrNull { it.id == node.id } ?: break
            }
            val seen = target.boundsInWindow.intersect(frame)
            check(seen.width > 0 && seen.height > 0) { "\"$text\" is not shown in its window ($seen)" }
            return target.config[SemanticsActions.OnClick].action!!()
        }
        return node.children.any(::compose)
    }
    fun walk(view: View): Boolean {
        if (!view.isShown) return false
        if (view is TextView && view.text?.toString() == text) {
            var target: View? = view
            while (target != null && !target.isClickable) target = target.parent as? View
            // A person scrolls a list or page until the text is in the window.
            (target ?: view).let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
            tap(target ?: view)
            return true
        }
        if (view is RootForTest && compose(view.semanticsOwner.rootSemanticsNode)) return true
        return view is ViewGroup && (0 until view.childCount).any { walk(view.getChildAt(it)) }
    }
    check(walk(activity.window.decorView)) { "nothing shown reads \"$text\"" }
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * Taps an icon button beside a label as a person would: among the siblings of the element that shows [text] (the
 * clickable element holding it, else the text itself), the [offset]th clickable one after it, or before it when negative.
 */
internal fun clickBeside(activity: Activity, text: String, offset: Int = 1) {
    val nodes = composeNodes(activity)
    fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)
    fun clickable(node: SemanticsNode) = node.config.getOrNull(SemanticsActions.OnClick) != null
    val label = nodes.firstOrNull { clickable(it) && text in texts(it) }
        ?: nodes.first { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } }
    val siblings = label.parent!!.children
    val at = siblings.indexOfFirst { it.id == label.id }
    val side = if (offset > 0) siblings.drop(at + 1) else siblings.take(at).reversed()
    side.filter(::clickable)[Math.abs(offset) - 1].config[SemanticsActions.OnClick].action!!()
    shadowOf(Looper.getMainLooper()).idle()
}

/** The Compose nodes shown in the activity's window, in drawing order: merged as a person reads them, else each one. */
internal fun composeNodes(activity: Activity, merged: Boolean = true): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    fun walk(view: View): List<SemanticsNode> = when {
        !view.isShown -> emptyList()
        view is RootForTest -> all(if (merged) view.semanticsOwner.rootSemanticsNode else view.semanticsOwner.unmergedRootSemanticsNode)
        view is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
        else -> emptyList()
    }
    return walk(activity.window.decorView)
}

/** Prints the screen's visible texts and saves a PNG of its window as target/start/[name].png. */
internal fun show(activity: Activity, name: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val screen = currentFragment(activity)?.javaClass?.simpleName ?: activity.javaClass.simpleName
    println("== $name: ${activity.javaClass.simpleName} / $screen")
    visibleTexts(activity).forEach { println("   $it") }
    val view = activity.window.decorView
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File("target/start/$name.png").apply { parentFile!!.mkdirs() }
    FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    println("   PNG: ${file.absolutePath}")
}
