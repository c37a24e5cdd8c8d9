/*
 * Shows a web page inside a bottom-sheet dialog with back, forward, refresh, share,
 * open-in-browser and close controls, a progress bar and a title showing the page's host.
 * createView binds the views, configures the WebView through setUpWebView and then loads url
 * through load, which sends PDF links to the Google Drive embedded viewer. The WebViewClient
 * passes market:, intent:, MY_MTS_PREFIX and Google Play links to other apps, and its
 * onPageFinished updates the arrows, the sheet height and lastUrl. File uploads go from
 * onShowFileChooser through a camera permission request to a picker, and onActivityResult returns
 * the chosen Uris to the stored callback.
 */
package ru.telvolin.cashback_sdk.presentation.dialogfragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.provider.MediaStore
import android.view.View
import android.view.WindowManager
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.FragmentManager
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature
import java.io.ByteArrayOutputStream
import java.net.URI
import java.net.URISyntaxException
import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.extensions.enableIf
import ru.telvolin.cashback_sdk.extensions.goToBrowser
import ru.telvolin.cashback_sdk.extensions.showIf
import ru.telvolin.cashback_sdk.logger.Logger
import ru.telvolin.cashback_sdk.presentation.base.BaseFragment
import ru.telvolin.cashback_sdk.providers.CashbackFragmentsHolder
import ru.telvolin.cashback_sdk.ui.animatedViews.LinearProgressBar

internal class InternalBrowserFragment : BaseFragment(R.layout.cashback_sdk_layout_cashback_pure_web_view) {
    override var url: String? = null
    override var mFragmentManager: FragmentManager? = null
    override var webView: WebView? = null
    private lateinit var closeButton: ImageView
    private lateinit var refreshButton: ImageView
    /**
     * Last URL reported by onPageFinished; refresh reloads it and falls back to url until a page
     * has finished.
     */
    private var lastUrl: String? = url
    private lateinit var navigateBack: ImageView
    private lateinit var navigateForward: ImageView
    private lateinit var progress: LinearProgressBar
    private lateinit var share: ImageView
    private lateinit var webTitle: TextView
    private lateinit var openInBrowser: ImageView
    /**
     * Counts reloads of a blank Google Drive viewer page; it is reset to 0 after TRY_LIMIT
     * attempts or after any page that is not such a blank viewer page.
     */
    private var countOfTries = 0
    /**
     * Pending upload callback from onShowFileChooser, held until onActivityResult delivers a
     * result or a newer chooser request replaces it.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    private lateinit var requestPermissionLauncher: ActivityResultLauncher<String>
    /**
     * Offered as an extra chooser option when camera permission is granted; with no output Uri, a
     * camera app returns a small thumbnail Bitmap in the "data" extra, which onActivityResult
     * handles.
     */
    private var takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
    /**
     * Reused for every request; the permission callback sets its category, type and extras each
     * time, so repeated uploads overwrite the same values.
     */
    private val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because result launchers must exist before the fragment starts;
        // whatever the user answers, the callback launches a picker whose result comes back to
        // onActivityResult under INPUT_FILE_REQUEST_CODE.
        requestPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted ->
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // The wildcard type together with EXTRA_MIME_TYPES limits ACTION_GET_CONTENT to images
            // and PDFs while still accepting more than one type.
            contentSelectionIntent.type = "*/*"
            val mimeTypes = arrayOf(IMAGE_TYPE, PDF_TYPE)
            contentSelectionIntent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
            // With multiple selection the picked items come back in clipData rather than
            // dataString, and onActivityResult reads both.
            contentSelectionIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            if (!isGranted) {
                // Доступ до камер не выдан. Пускаем пользователя в галерею.
                startActivityForResult(contentSelectionIntent, INPUT_FILE_REQUEST_CODE)
            } else {
                // Доступ до камеры выдан. Пускаем пользователя выбирать между камерой или галереей
                val intent = Intent(Intent.ACTION_CHOOSER)
                // The chooser wraps the content picker and adds the camera intent as an extra
                // first-level choice.
                intent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent)
                intent.putExtra(Intent.EXTRA_TITLE, INTENT_IMAGE)
                intent.putExtra(
                    Intent.EXTRA_INITIAL_INTENTS,
                    arrayOf<Parcelable>(takePictureIntent)
                )
                startActivityForResult(intent, INPUT_FILE_REQUEST_CODE)
            }
        }
    }

    /**
     * The arrows, progress bar and title are bound before setUpWebView because its callbacks use
     * them, and load runs only after every listener is in place.
     */
    override fun createView(view: View, savedInstanceState: Bundle?) {
        webView = view.findViewById(R.id.cb_sdk_webview)
        navigateBack = view.findViewById(R.id.navigateBack)
        navigateForward = view.findViewById(R.id.navigateForward)
        progress = view.findViewById(R.id.progress)
        webTitle = view.findViewById(R.id.webTitle)
        setUpWebView()
        closeButton = view.findViewById(R.id.closeButton)
        refreshButton = view.findViewById(R.id.refreshButton)
        share = view.findViewById(R.id.share)
        openInBrowser = view.findViewById(R.id.openInBrowser)
        // Both arrows start disabled; onPageFinished enables them once the WebView has history in
        // that direction.
        navigateBack.isEnabled = false
        navigateForward.isEnabled = false
        navigateBack.setOnClickListener {
            webView?.let {
                if (it.canGoBack()) {
                    it.goBack();
                }
            }
        }
        navigateForward.setOnClickListener {
            webView?.let {
                if (it.canGoForward()) {
                    it.goForward();
                }
            }
        }
        closeButton.setOnClickListener {
            dismiss()
        }
        refreshButton.setOnClickListener {
            load(lastUrl ?: url)
        }
        share.setOnClickListener {
            val share = Intent()
            share.setAction(Intent.ACTION_SEND)
            // Shares the WebView's current URL, which can differ from url after redirects or
            // in-page navigation.
            share.putExtra(Intent.EXTRA_TEXT, webView?.url)
            share.setType("text/plain")
            startActivity(share)
        }
        openInBrowser.setOnClickListener {
            webView?.url?.let { url ->
                goToBrowser(url, requireContext())
            }

        }
        load(url)
        try {
            webTitle.text = getDomainName(url)
        } catch (e: Exception) {
            e.message?.let { Logger.log(it) }
        }
    }

    fun load(url: String?) {
        if (url != null) {
            if (url.contains(".pdf") && !url.contains(GOOGLE_DRIVE_PART)) {
                webView?.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}")
            } else {
                webView?.loadUrl(url)
            }
        }
    }

    override fun onDestroyView() {
        // The WebView is destroyed before the base class tears down the view hierarchy that
        // contains it.
        webView?.destroy()
        super.onDestroyView()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Handles only file-chooser results while a callback is pending; everything else goes to
        // the base implementation. resultCode is not checked, so a cancelled picker with no intent
        // ends in the clipData branch and delivers an empty array.
        if (requestCode == INPUT_FILE_REQUEST_CODE && filePathCallback != null) {
            // A camera capture puts a Bitmap here, while gallery picks carry Uris instead.
            val image = intent?.extras?.get("data")
            var result: Array<Uri>? = null
            if (image is Bitmap) {
                val imageUri = getImageUri(image)
                result = imageUri?.let { arrayOf(it) }
            } else {
                // A single pick sets dataString; when it is null, the clipData items are
                // collected, so three chosen files give a three-element array and no data gives an
                // empty array.
                intent?.dataString?.also {
                    result = arrayOf(it.toUri())
                } ?: run {
                    val dataList = mutableListOf<Uri>()
                    intent?.clipData?.let { clipData ->
                        for (i in 0 until clipData.itemCount) {
                            clipData.getItemAt(i)?.uri?.let {
                                dataList.add(it)
                            }
                        }
                    }
                    result = dataList.toTypedArray()
                }
            }
            // Hands the result to the page and clears the callback so a later result with the same
            // request code is not delivered again.
            filePathCallback?.onReceiveValue(result)
            filePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, intent)
        }


    }

    /**
     * Saves the Bitmap to the shared image collection through MediaStore.insertImage and parses
     * the Uri string it returns, or returns null when the insert reports no path.
     */
    private fun getImageUri(inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val path = MediaStore.Images.Media.insertImage(
            requireContext().contentResolver,
            inImage,
            "Title",
            null
        )
        return path?.let { Uri.parse(it) }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {
        val context = requireContext()
        // Nothing is configured when webView has not been bound.
        webView?.let { webView ->
            val settings = webView.settings
            settings.javaScriptEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.allowFileAccess = true
            settings.allowContentAccess = true
            settings.domStorageEnabled = true
            settings.databaseEnabled = true
            settings.loadsImagesAutomatically = true
            // HTTP subresources on HTTPS pages are never loaded.
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            // The compat setter throws where the WebView build lacks the feature, so forced dark
            // mode is switched off only where it is supported.
            if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
                WebSettingsCompat.setForceDark(
                    webView.settings,
                    WebSettingsCompat.FORCE_DARK_OFF
                )
            }
            webView.webViewClient = object : WebViewClient() {
                // Set by onReceivedError, which also fires for failed subresources, then read and
                // reset by the next onPageFinished.
                private var wasError = false
                override fun onPageFinished(view: WebView?, url: String?) {
                    navigateBack.enableIf { webView.canGoBack() }
                    navigateForward.enableIf { webView.canGoForward() }
                    // After an error the sheet height is the window height minus half the
                    // navigation bar, for example 2400 - 126/2 = 2337 px; otherwise it fills the
                    // parent.
                    bottomSheet?.layoutParams =
                        CoordinatorLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                            if (wasError) {
                                getErrorHeight()
                            } else {
                                WindowManager.LayoutParams.MATCH_PARENT
                            })
                    wasError = false
                    lastUrl = url
                    // A Google Drive viewer page sometimes loads empty; retry a limited number of times
                    if (view?.title == "" && url?.contains(GOOGLE_DRIVE_PART) == true) {
                        // With TRY_LIMIT at 5, a blank viewer page is reloaded up to five times,
                        // and then the counter resets so a later blank page gets five more tries.
                        if (countOfTries < TRY_LIMIT) {
                            countOfTries++
                          load(url)
                        } else {
                            countOfTries = 0
                        }
                    } else {
                        countOfTries = 0
                    }
                }

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    wasError = true
                }

                // Returning true stops the WebView from loading the URL itself, while false lets
                // it continue; the title follows every navigation that has a URL.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    request?.url?.let { localUrl ->
                        val url = localUrl.toString()
                        try {
                            webTitle.text = getDomainName(url)
                        } catch (e: Exception) {
                            e.message?.let { Logger.log(it) }
                        }
                        if (url.contains(PDF_EXTENSION) && !url.contains(GOOGLE_DRIVE_PART)) {
                            view?.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}")
                            return false
                        }
                        when {
                            // market: and intent: links become Intents started outside the
                            // WebView, and the dialog then closes; if parsing or starting fails,
                            // the WebView tries the URL itself.
                            url.startsWith("market:") || url.startsWith("intent:") -> {
                                return try {
                                    val intent = parseExternalIntent(url)
                                    ContextCompat.startActivity(context, intent, null)
                                    dismiss()
                                    true
                                } catch (e: Exception) {
                                    e.message?.let { Logger.log(it) }
                                    false
                                }
                            }

                            // These links close every fragment tracked by CashbackFragmentsHolder
                            // before the URL is handed to goToBrowser.
                            url.startsWith(MY_MTS_PREFIX) -> {
                                CashbackFragmentsHolder.closeAll()
                                goToBrowser(url, context)
                                return true
                            }

                            // Google Play app pages open through ACTION_VIEW; if no activity can
                            // handle them, the exception is logged and the WebView loads the page.
                            url.contains(GOOGLE_PLAY_PREFIX) -> {
                                val intent = Intent(Intent.ACTION_VIEW)
                                return try {
                                    intent.data = url.toUri()
                                    context.startActivity(intent)
                                    dismiss()
                                    true
                                } catch (e: Exception) {
                                    e.message?.let { Logger.log(it) }
                                    false
                                }
                            }
                        }
                    }
                    return false
                }

                @Deprecated("Deprecated in Java")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    try {
                        webTitle.text = getDomainName(url)
                    } catch (e: Exception) {
                        e.message?.let { Logger.log(it) }
                    }
                    if (url == null) {
                        return false
                    }
                    when {
                        url.endsWith(PDF_EXTENSION) && !url.contains(GOOGLE_DRIVE_PART) -> {
                            view?.loadUrl("https://drive.google.com/viewerng/viewer?embedded=true&url=${Uri.encode(url)}")
                            return false
                        }

                        url.startsWith("intent:") -> {
                            try {
                                val intent = parseExternalIntent(url)
                                ContextCompat.startActivity(context, intent, null)
                                dismiss()
                            } catch (e: Exception) {
                                e.message?.let { Logger.log(it) }
                            }
                            return true
                        }

                        url.startsWith("market:") -> {
                            return try {
                                val intent = parseExternalIntent(url)
                                ContextCompat.startActivity(context, intent, null)
                                dismiss()
                                true
                            } catch (e: Exception) {
                                e.message?.let { Logger.log(it) }
                                true
                            }
                        }

                        url.startsWith(MY_MTS_PREFIX) -> {
                            CashbackFragmentsHolder.closeAll()
                            goToBrowser(url, context)
                            return true
                        }

                        url.contains(GOOGLE_PLAY_PREFIX) -> {
                            val intent = Intent(Intent.ACTION_VIEW)
                            return try {
                                intent.data = url.toUri()
                                context.startActivity(intent)
                                dismiss()
                                true
                            } catch (e: Exception) {
                                e.message?.let { Logger.log(it) }
                                false
                            }
                        }
                    }
                    return false
                }

            }

            webView.webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    progress.showIf { newProgress < 100 }
                    // WebView reports progress from 0 to 100, while the bar takes a fraction, so
                    // 45 becomes 0.45; the bar is hidden once progress reaches 100.
                    progress.progress = newProgress.toFloat() / 100.toFloat()
                }

                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    // A callback that is still pending is answered with null first, which cancels
                    // the earlier request before the new one replaces it.
                    this@InternalBrowserFragment.filePathCallback?.onReceiveValue(null)
                    this@InternalBrowserFragment.filePathCallback = filePathCallback
                    // Returning true tells the WebView that this code handles the chooser; the
                    // picker itself opens from the permission callback registered in onCreate.
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                    return true
                }
            }
        }
    }

    private fun getErrorHeight(): Int {
        // Resources.getSystem gives the whole screen's metrics, and integer division halves the
        // bar, so a bar of 125 px subtracts 62.
        return getWindowHeight() - getNavigationBarHeight()/2
    }

    private fun getWindowHeight(): Int {
        return Resources.getSystem().displayMetrics.heightPixels
    }

    private fun getNavigationBarHeight(): Int {
        val resources = requireContext().resources
        // Looks up the platform dimen by name; an id of 0 means no such resource exists, and the
        // height is then 0.
        val navBarHeightId =
            resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (navBarHeightId > 0) {
            resources.getDimensionPixelSize(navBarHeightId)
        } else {
            0
        }
    }

    @Throws(URISyntaxException::class)
    private fun getDomainName(url: String?): String? {
        val uri = URI(url)
        val domain = uri.host ?: return null
        return if (domain.startsWith(WWW_PREFIX)) domain.substring(4) else domain
    }

    private fun parseExternalIntent(url: String): Intent {
        // Parses the intent: syntax, then clears component and selector and adds BROWSABLE, so the
        // link reaches only activities that accept browsable intents rather than a named
        // component.
        val intent = Intent.parseUri(url, 0)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        return intent
    }

    companion object {
        /**
         * Matches results from both picker launches in the permission callback.
         */
        private const val INPUT_FILE_REQUEST_CODE = 1
    }

}

/**
 * All prefixes and parts below are matched as substrings of the full URL, not against parsed hosts
 * or paths.
 */
private const val GOOGLE_DRIVE_PART = "drive.google.com"
private const val MY_MTS_PREFIX = "mymts://"
private const val WWW_PREFIX = "www."
private const val GOOGLE_PLAY_PREFIX = "play.google.com/store/apps/details?id"
private const val TRY_LIMIT = 5
private const val PDF_EXTENSION = ".pdf"
private const val PDF_TYPE = "application/pdf"
private const val IMAGE_TYPE = "image/*"
private const val INTENT_IMAGE = "Image Chooser"
