/*
 * Builds and drives a web container that loads the start page of a remote service, attaching
 * request headers and query parameters taken from a UncProfile and the SDK client. inflate
 * replaces any previous container with a freshly inflated one and wires its web client and state
 * listener, and bind and unbind attach it to a parent view or remove it. The start-page loaders
 * choose a host from settings or a default, build headers, clear the exit button and load. Most
 * other public methods forward straight to the container, so every one of them needs inflate to
 * have run first.
 */
package ru.telvolin.push.unc.presentation.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import ru.telvolin.push.R
import ru.telvolin.push.sdk.PushSdk
import ru.telvolin.push.unc.Unc
import ru.telvolin.push.unc.domain.UncProfile
import ru.telvolin.push.unc.domain.repository.UncErrorCount
import ru.telvolin.push.unc.domain.repository.UncSettingsRepositoryImpl
import ru.telvolin.push.unc.presentation.ui.SdkWebViewController
import ru.telvolin.push.unc.presentation.ui.WebViewStateListener
import ru.telvolin.push.unc.utils.extensions.buildAssetLoader
import ru.telvolin.push.utils.getMotionEventStub

internal class UncWebViewController(private val webViewStateListener: WebViewStateListener) : SdkWebViewController {

    /**
     * Set only by inflateNewContainer, so every method that reads it before the first inflate
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var container: UncContainer

    override fun loadUrl(uri: String) {}

    @Deprecated("Deprecated in SDK")
    override fun loadUrl(uri: String, accessToken: String?) {
    }

    @Deprecated("Deprecated in SDK")
    private fun createHeadersV3(
        accessToken: String,
        idToken: String,
        isRoaming: Boolean,
        theme: String,
        uncProfile: UncProfile?
    ): MutableMap<String, String> {
        // The four base entries are always present, and the slave id, phone and app name are added
        // only when available.
        val map = mutableMapOf(
            HEADER_ACCESS_TOKEN to accessToken,
            HEADER_ID_TOKEN to idToken,
            HEADER_ROAMING to isRoaming.toString(),
            HEADER_THEME to theme
        )
        if (uncProfile != null) {
            // Slaves are keyed by slaveMsisdn. When no entry matches, or the entry has no slaveId,
            // the header is left out.
            val slaveId: String? = uncProfile.slaves[uncProfile.slaveMsisdn]?.slaveId
            if (slaveId != null) {
                map[HEADER_SLAVE_ID] = slaveId
            }
            if (uncProfile.masterMsisdn.isNotEmpty()) {
                map[HEADER_PHONE] = uncProfile.masterMsisdn
            }
        }
        // An empty app name, including the case where there is no SDK client, leaves the header
        // out.
        if (getAppName().isNotEmpty()) {
            map[HEADER_APP_NAME] = getAppName()
        }
        return map
    }

    /**
     * Unlike V3, no tokens go into headers here. The id token travels in the URL built by
     * createStartPageUriV4.
     */
    private fun createHeadersV4(uncProfile: UncProfile): MutableMap<String, String> {
        val map = mutableMapOf(
            HEADER_ROAMING to uncProfile.isRoaming.toString(),
            HEADER_THEME to uncProfile.theme
        )
        if (getAppName().isNotEmpty()) {
            map[HEADER_APP_NAME] = getAppName()
        }
        return map
    }

    private fun createStartPageUriV4(authority: String, uncProfile: UncProfile): String {
        val slaveId = uncProfile.slaves[uncProfile.slaveMsisdn]?.slaveId
        val scheme = "https://"
        val path = "/auth"
        val queries = "?theme=${uncProfile.theme}" +
            "&roaming=${uncProfile.isRoaming}" +
            "&id_token=${uncProfile.idToken}" + (slaveId?.let { "&slave_id=$it" } ?: "")
        return scheme + authority + path + queries
    }

    private fun getAppName(): String {
        return PushSdk.client?.appName.orEmpty().let {
            // The name is matched without regard to case, and only this one name is replaced by
            // the fixed substitute. Any other name passes through unchanged.
            if (it.equals("pushums.app", true)) {
                "mymts.app"
            } else {
                it
            }
        }
    }

    private fun inflateNewContainer(context: Context) {
        // The layout is inflated with no parent, so it stays detached until bind. Its root must be
        // an UncContainer, or the cast throws.
        container = LayoutInflater.from(context).inflate(R.layout.pushsdk_layout_unc_container, null) as UncContainer
    }

    /**
     * A null result makes the start-page loaders fall back to DEFAULT_SERVER_NAME.
     */
    private fun readServerNameFromSettings(context: Context) =
        if (PushSdk.isSettingsEnabled) {
            UncSettingsRepositoryImpl(context).readUncHostName()
        } else {
            null
        }

    private fun removeOldContainer() {
        // The guard skips cleanup on the first inflate. Later calls stop loading and detach the
        // old container before it is replaced.
        if (::container.isInitialized) {
            container.stopLoading()
            container.removeAllViews()
            (container.parent as? ViewGroup)?.removeView(container)
        }
    }

    private fun setupNewContainer(navigationUpListener: Unc.OnNavigationUpListener?) {
        container.setupOnNavigationUpListener(navigationUpListener)
        val assetLoader = container.context.buildAssetLoader()
        // The same listener is given to the web client and to the container, so both report to one
        // place.
        container.setupWebViewClient(
            UncWebViewClient(
                webViewStateListener = webViewStateListener,
                assetLoader = assetLoader
            )
        )
        container.setupWebViewStateListener(webViewStateListener)
    }

    fun addExitButton(onClick: () -> Unit) {
        container.addExitButton(onClick)
    }

    override fun bind(parent: ViewGroup) {
        // The chrome client is set up and the view added only when the container has no parent. A
        // container already attached keeps its current parent.
        if (container.parent == null) {
            container.setupWebChromeClient(parent)
            parent.addView(container)
        }
        // Posting defers focus and the synthetic touch event until after the container has been
        // queued on the UI thread following attachment.
        container.post {
            container.catchFocus()
            container.dispatchTouchEvent(getMotionEventStub())
        }
    }

    override fun hideProgress() {
    }

    override fun inflate(context: Context, navigationUpListener: Unc.OnNavigationUpListener?) {
        // Order matters here. setupNewContainer reads the new container's context, so inflation
        // must come first, and the old view is detached before the reference is overwritten.
        removeOldContainer()
        inflateNewContainer(context)
        setupNewContainer(navigationUpListener)
    }

    fun injectOnFullScreenEventHandler() {
        container.injectOnFullScreenEventHandler()
    }

    override fun loadBlank() {
        container.loadBlank()
    }

    override fun loadInAppUrl(uri: String) {
        container.loadInAppUrl(uri)
    }

    @Deprecated(
        "Deprecated in SDK",
        ReplaceWith("fun loadStartPageV4(context: Context, uncProfile: UncProfile)")
    )
    fun loadStartPageV3(
        context: Context,
        accessToken: String,
        idToken: String,
        isRoaming: Boolean,
        theme: String,
        uncProfile: UncProfile?,
        onNavigationUpListener: Unc.OnNavigationUpListener? = null
    ) {
        val authority = readServerNameFromSettings(context) ?: DEFAULT_SERVER_NAME
        val headers = createHeadersV3(accessToken, idToken, isRoaming, theme, uncProfile)
        // The exit button is removed before each start-page load, so a button added earlier does
        // not carry over.
        container.removeExitButton()
        container.loadUrl("https://" + authority + "/login", headers)
    }

    fun loadStartPageV4(context: Context, uncProfile: UncProfile) {
        PushSdk.log("UncWebViewController.loadStartPageV4")
        val authority = readServerNameFromSettings(context) ?: DEFAULT_SERVER_NAME
        val headers = createHeadersV4(uncProfile)
        container.removeExitButton()
        container.loadUrl(createStartPageUriV4(authority, uncProfile), headers)
    }

    override fun needClearHistory() {
    }

    fun permitReload() {
        container.permitReload()
    }

    fun prohibitReload() {
        container.prohibitReload()
    }

    fun removeExitButton() {
        container.removeExitButton()
    }

    fun sendAnalytics(errorCount: UncErrorCount) = container.sendAnalytics(errorCount)

    override fun showProgress() {
    }

    override fun unbind(parent: ViewGroup) {
        // indexOfChild returns -1 when the container is not a direct child, so only that parent's
        // own child is removed.
        parent.indexOfChild(container).takeIf { it >= 0 }?.let {
            parent.removeView(container)
        }
    }

    companion object {

        private const val TAG = "UncWebViewController"

        // Host used when no server name is configured in settings
        private const val DEFAULT_SERVER_NAME = "unc.example"

        /**
         * Header names sent with the start-page request. The V4 loader uses only roaming, theme
         * and appName.
         */
        private const val HEADER_SLAVE_ID = "slaveId"
        private const val HEADER_PHONE = "phone"
        private const val HEADER_ACCESS_TOKEN = "accessToken"
        private const val HEADER_ID_TOKEN = "idToken"
        private const val HEADER_ROAMING = "roaming"
        private const val HEADER_THEME = "theme"
        private const val HEADER_APP_NAME = "appName"
    }
}
