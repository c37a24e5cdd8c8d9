/*
 * Hosts a WebView that the view model (T) keeps, and attaches it to an inflated screen.
 * onCreateView builds the binding. onViewCreated sets up the toolbar, connection and error
 * observers, then observes the view model's WebView holder and attaches each WebView it emits to
 * the content container; the first URL is loaded only once. Loading, errors, downloads and
 * JavaScript bridging are handed to clients, plugins and a downloader created here, and their
 * results come back through LiveData observed with the view lifecycle. Camera permission runs
 * through activity-result launchers, the view model's isLoading flag and a modal card. Back
 * navigation walks the WebView history before calling onClose.
 */
package ru.telvolin.profile.ui.common

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import androidx.viewbinding.ViewBindings
import com.google.android.material.snackbar.Snackbar
import kotlin.math.max
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSSnackbar
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.ProfileScreenBinding
import ru.telvolin.profile.ui.common.plugins.CompositeWebViewPlugin
import ru.telvolin.profile.ui.common.plugins.PageLoadTracker
import ru.telvolin.profile.ui.common.plugins.WebViewPlugin
import ru.telvolin.profile.utils.ContextUtils
import ru.telvolin.profile.utils.SdkHeaders
import ru.telvolin.profile.utils.SdkLogger
import ru.telvolin.profile.view.MtsProfileToolbar
import ru.telvolin.profile.view.NoInternetStubView

/**
 * Предоставляет базовый набор функций для
 * выполнения операций с [WebView]
 *
 * @property binding макет экрана, с которым работает фрагмент
 * @property requestPermissions регистрация контракта для обработки диалога запроса Permission
 * @property goToAppSettings регистрация контракта для открытия настроек приложения
 * @property pickImageMediator медиатор для обработки загрузки файлов полученных из webView
 * @property infoSnackbar снекбар для оповещения о действиях со скачиваемыми файлами
 *
 * @property viewModel модель отображения
 * @property isShowToolbar отображать или нет тулбар
 * @property toolbarTitle текст заголовка тулбара
 * @property url адрес, загружаемый в [WebView]
 * @property preparedUrl адрес, загружаемый в [WebView] при первом показе; по умолчанию совпадает с [url]
 *
 * @property metricHelper объект для логирования событий аналитики экрана
 * @property fileDownloader загрузчик файлов, скачиваемых из [WebView]
 */
public abstract class WebViewFragment<T : WebViewViewModel> : Fragment(), ProfileFragmentNavigator {
    /**
     * Set in onCreateView and cleared in onDestroyView; code that may run after the view is gone
     * reads it with ?. so it does nothing then.
     */
    private var binding: ProfileScreenBinding? = null
    /**
     * The last download snackbar, kept so it can be dismissed when the downloaded file is opened
     * or when the view is destroyed.
     */
    private var infoSnackbar: Snackbar? = null

    internal abstract val viewModel: T

    /**
     * Created on first use from the service locator's reporter; in this class only WebView errors
     * are reported through it.
     */
    private val metricHelper: WebViewMetricsReporter by lazy { createMetricHelper() }

    /**
     * Used only for the first load requested for a view model; by default it is the ARG_URL
     * argument or about:blank, and subclasses may override it.
     */
    internal open val preparedUrl: String
        get() = getUrl()

    /**
     * Launchers are registered as field initializers, so registration happens before the fragment
     * is created, as the Activity Result API requires.
     */
    internal val requestPermissions = registerForActivityResult(ActivityResultContracts.RequestPermission(), ::onPermissionRequestResult)
    /**
     * The result code of the settings screen is ignored; on return the real camera permission is
     * checked again in onCameraPermissionResult.
     */
    private val goToAppSettings = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onCameraPermissionResult)
    /**
     * Picked by SDK level in the companion on first access; clearSession is called on it in
     * onResume and startAuth in onPause.
     */
    private val fileDownloader: AuthWebController by lazy { createFileDownloader() }

    /**
     * Created in onAttach; because it is lateinit, reading it before the fragment is attached
     * throws.
     */
    internal lateinit var pickImageMediator: FileChooserLauncher

    /**
     * False while the view model holds no WebView.
     */
    override fun canGoBack(): Boolean = viewModel.webViewHolder.value?.canGoBack() ?: false

    /**
     * Defaults to true both when there are no arguments and when the key is absent.
     */
    public open fun isShowToolbar(): Boolean =
        arguments?.getBoolean(ARG_SHOW_TOOLBAR, true) ?: true

    public open fun getToolbarTitle(): String =
        arguments?.getString(ARG_TOOLBAR_TITLE).orEmpty()

    /**
     * Falls back to about:blank when ARG_URL was not passed or is null.
     */
    public open fun getUrl(): String =
        arguments?.getString(ARG_URL, null) ?: EMPTY_PAGE

    override fun onAttach(context: Context) {
        // Built before super.onAttach, so it exists before any later lifecycle callback can use
        // it.
        pickImageMediator = FileChooserLauncher(context, this, FileChosenHandler(this))
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bound to this fragment as lifecycle owner, so back presses reach the callback only while
        // the fragment is started, and the callback is removed when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, WebBackPressedCallback())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val cloneInflater = ContextUtils.cloneInflater(requireContext(), inflater)

        val root = cloneInflater.inflate(R.layout.mts_profile_fragment_webview, null, false)
        // missingId always holds the ID being looked up, so when a lookup fails the exception
        // below names the first missing view. All four views are required, and the root is cast to
        // LinearLayout only after all of them are found.
        var missingId = R.id.content_container
        val contentContainer = ViewBindings.findChildViewById<FrameLayout>(root, missingId)
        if (contentContainer != null) {
            missingId = R.id.no_internet_view
            val noInternetStub = ViewBindings.findChildViewById<NoInternetStubView>(root, missingId)
            if (noInternetStub != null) {
                missingId = R.id.progress
                val progress = ViewBindings.findChildViewById<ProgressBar>(root, missingId)
                if (progress != null) {
                    missingId = R.id.toolbar_profile
                    val toolbar = ViewBindings.findChildViewById<MtsProfileToolbar>(root, missingId)
                    if (toolbar != null) {
                        val rootLayout = root as LinearLayout
                        binding = ProfileScreenBinding(rootLayout, contentContainer, noInternetStub, progress, toolbar)
                        return rootLayout
                    }
                }
            }
        }
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        // A snackbar still on screen is dismissed before the binding whose root view it was
        // attached to is dropped.
        infoSnackbar?.let {
            if (it.isShown) {
                it.dismiss()
            }
        }
        infoSnackbar = null
        binding = null
        super.onDestroyView()
    }

    public open fun onError(t: Throwable) {
        SdkLogger.error(TAG, "Error occured:(", t)
    }

    override fun onPause() {
        super.onPause()
        // Paired with clearSession in onResume: startAuth runs each time the fragment leaves the
        // foreground.
        fileDownloader.startAuth(requireContext())
    }

    override fun onResume() {
        super.onResume()
        fileDownloader.clearSession(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // configure sets up the toolbar and the observers before observeWebView starts attaching
        // the WebView to the same binding.
        binding?.let { binding ->
            configure(binding)
            observeWebView(binding)
        }
        // distinctUntilChanged drops repeated equal states, so one state does not produce a second
        // snackbar or chooser; delivery stops when the view lifecycle ends.
        fileDownloader.resultLiveData
            .distinctUntilChanged()
            .observe(viewLifecycleOwner, ::onDownloadStateChanged)

        // The base padding is read once here, so each inset pass adds the keyboard height to the
        // layout value and not to padding that an earlier pass already changed.
        val paddingBottom: Int = binding?.container?.paddingBottom ?: 0

        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets -> applyBottomInset(paddingBottom, v, insets) }
    }

    /**
     * Закрыть текущий фрагмент
     */
    abstract fun onClose()

    /**
     * @return обработчик внешних ссылок или null, если он не нужен
     */
    internal open fun createExternalUrlHandler(): ExternalUrlHandler? = null

    /**
     * Конфигурация UI
     */
    public open fun configure(binding: ProfileScreenBinding) {
        with(binding.toolbar) {
            this.isVisible = isShowToolbar()
            title = this@WebViewFragment.getToolbarTitle()
            // Same order as WebBackPressedCallback: first the WebView history, then onClose, which
            // also runs when no WebView is held.
            setOnBackIconClickListener {
                if (viewModel.webViewHolder.value?.canGoBack() == true) {
                    viewModel.webViewHolder.value?.goBack()
                } else {
                    onClose()
                }
            }
        }
        // Only WebViewErrorHolder values are handled here; other error values are ignored.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { error ->
            if (error is WebViewErrorHolder) {
                onWebViewError(error)
            }
        }
        // isLoading also switches the camera-permission dialog: true shows the card, false
        // dismisses it.
        viewModel.isLoading.observe(viewLifecycleOwner, ::handleCameraPermissionDialog)
        // Visibility follows every distinct state. The current URL is reloaded with SDK headers
        // only when the state turns online while the recorded state differs; for example,
        // connected false and isOnline true reloads, while an offline state never reloads.
        viewModel.connectionState.distinctUntilChanged().observe(viewLifecycleOwner) { isOnline ->
            binding.container.isVisible = isOnline
            binding.noInternetStub.isVisible = !isOnline
            if (viewModel.connected != isOnline && isOnline) {
                viewModel.webViewHolder.value?.url?.let { viewModel.loadUrl(it, SdkHeaders.getSdkHeaders()) }
            }
            // Recorded after the check, so the comparison above always sees the previous state.
            viewModel.connected = isOnline
        }
        // Manual retry reloads the WebView's current URL; nothing happens if there is no WebView
        // or no URL.
        binding.noInternetStub.setOnUpdateClickListener {
            viewModel.webViewHolder.value?.url?.let { viewModel.loadUrl(it, SdkHeaders.getSdkHeaders()) }
        }
    }

    /**
     * Открыть диалог, объясняющий отсутствие доступа к камере и определяющий дальнейшие действия пользователя
     */
    public fun showCameraPermissionDialog() {
        val modalCard = MTSModalCard.Builder()
            .title(getString(R.string.mts_profile_webview_permission_camera_title))
            .message(getString(R.string.mts_profile_webview_permission_camera_description))
            .drawable(ContextCompat.getDrawable(requireContext(), R.drawable.mts_profile_ic_attention))
            .primaryButtonText(getString(R.string.mts_profile_webview_go_to_settings))
            .primaryButtonClickListener { openAppSettings() }
            .cancelButtonText(getString(R.string.mts_profile_button_cancel))
            .cancelButtonClickListener { onCancelPermissionClick() }
            .build()
        modalCard.show(parentFragmentManager, MTSModalCard.TAG)
    }

    /**
     * Cancel still answers the page, using the permission state as it is now.
     */
    private fun onCancelPermissionClick() {
        respondToPermissionRequest()
        dismissMTSModalCard()
    }

    private fun openAppSettings() {
        // Without a context nothing is launched, but the card is still dismissed; the package URI
        // opens this app's details screen, and the return goes to onCameraPermissionResult.
        context?.let { context ->
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = Uri.fromParts("package", context.packageName, null)
                flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
            }
            goToAppSettings.launch(intent)
        }
        dismissMTSModalCard()
    }

    /**
     * Навигация назад в [WebView]
     */
    override fun goBack() {
        viewModel.webViewHolder.value?.goBack()
    }

    /**
     * Навигация вперёд в [WebView]
     */
    public fun goForward() {
        viewModel.webViewHolder.value?.goForward()
    }

    /**
     * @return объект [WebViewClient] с плагинами и обработчиком ошибок
     */
    public open fun createWebViewClient(): WebViewClient =
        TlsWebViewClient(createWebViewPlugin(), WebViewErrorHandler(this))

    /**
     * @return объект [WebChromeClient] для [WebView]
     */
    public open fun createWebChromeClient(): WebChromeClient = WebViewChromeClient(this)

    /**
     * Собирает плагины [WebView]: отслеживание загрузки страницы и скрытие прогресса
     */
    internal fun createWebViewPlugin(): WebViewPlugin {
        // The tracker writes into the view model's pageLoadState; the finish listener hides the
        // progress bar and does nothing once the binding is gone.
        val pageLoadTracker = PageLoadTracker(viewModel.pageLoadState)
        return CompositeWebViewPlugin(
            setOf<WebViewPlugin>(
                pageLoadTracker,
                PageFinishedListener { binding?.progressBar?.visibility = View.GONE }
            )
        )
    }

    /**
     * Наблюдает за [WebView], который содержит загружаемый ресурс
     */
    public fun observeWebView(binding: ProfileScreenBinding) {
        // Each emission attaches the emitted WebView to this binding's container; a new view
        // lifecycle also receives the current value again.
        viewModel.webViewHolder.observe(viewLifecycleOwner) { webView -> setupWebView(binding, webView) }
    }

    /**
     * Метод для конфигурации [WebView]: установка слушателей,
     * добавление в ui, загрузка ресурса
     */
    private fun setupWebView(binding: ProfileScreenBinding, webView: WebView?) {
        // A null value means no WebView is available yet, so nothing is attached.
        if (webView == null) return
        webView.run {
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.TRANSPARENT)
            isFocusable = true
            isClickable = true
            isNestedScrollingEnabled = true
            binding.container.addView(this)
            // ready lives in the view model, so the initial URL is requested once per view model
            // and not again when a recreated view attaches the same WebView.
            if (!viewModel.ready) {
                val initialUrl = preparedUrl
                viewModel.ready = true
                viewModel.requestLoad(initialUrl)
            }
            // The clients, the JavaScript bridge under CLIPBOARD_INTERFACE_NAME and the download
            // listener are set on every attach, which replaces those set on an earlier attach.
            webChromeClient = createWebChromeClient()
            webViewClient = createWebViewClient()
            addJavascriptInterface(ProfileSdkJsBridge(context), CLIPBOARD_INTERFACE_NAME)
            setDownloadListener { url, userAgent, contentDisposition, mimeType, contentLength ->
                onFileDownload(
                    url = url,
                    userAgent = userAgent,
                    contentDisposition = contentDisposition,
                    mimeType = mimeType,
                    contentLength = contentLength
                )
            }
        }
    }

    private fun onFileDownload(
        url: String?,
        userAgent: String?,
        contentDisposition: String?,
        mimeType: String?,
        contentLength: Long
    ) {
        // Only url, contentDisposition and mimeType reach the downloader; userAgent and
        // contentLength are not used.
        fileDownloader.syncCookies(url!!, contentDisposition!!, mimeType!!)
    }

    private fun onWebViewError(errorHolder: WebViewErrorHolder) {
        // The failing URL and the error message are sent as a page-finish event before the
        // overridable onError runs.
        metricHelper.sendPageFinishEvent(errorHolder.t.failingUrl, null, errorHolder.t.message)
        onError(errorHolder.t)
    }

    private fun onDownloadStateChanged(state: Any) {
        // state is typed Any and dispatched by its runtime type; values of any other type are
        // ignored.
        when (state) {
            is ProfileWebFragment -> {
                // Error snackbar, shown only while the view still exists.
                binding?.let { binding ->
                    infoSnackbar = MTSSnackbar.ErrorSnackbarBuilder(binding.rootView)
                        .message(getString(R.string.mts_profile_webview_file_download_error))
                        .build()
                        .also(Snackbar::show)
                }
            }
            is DefaultWebFragment -> {
                // Info snackbar about the download, kept in infoSnackbar so it can be dismissed
                // later.
                binding?.let { binding ->
                    infoSnackbar = MTSSnackbar.InfoSnackbarBuilder(binding.rootView)
                        .message(getString(R.string.mts_profile_webview_file_download_description))
                        .build()
                        .also(Snackbar::show)
                }
            }
            is UrlRequestInfo -> {
                // Opens the downloaded file: the download snackbar is dismissed first, then a
                // chooser lets the user pick an app for the uri, with the type taken from label.
                val downloadedFileUri = state.uri
                val mimeType = state.label

                infoSnackbar?.let { snackbar ->
                    if (snackbar.isShown) {
                        snackbar.dismiss()
                    }
                }

                val intent = Intent(Intent.ACTION_VIEW).also {
                    // Assigning flags replaces any flags already set; read permission lets the
                    // chosen app open the uri.
                    it.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    it.setDataAndType(downloadedFileUri, mimeType)
                }

                // Does nothing when the fragment has no context.
                context?.startActivity(Intent.createChooser(intent, ""))
            }
        }
    }

    internal fun isCameraPermissionGranted(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * Passes on the picked uri to the view model, or null when nothing was chosen.
     */
    internal fun onFileChosen(uri: Uri?) {
        viewModel.completeFileChooser(uri)
    }

    /**
     * Обработчик подтверждения доступа к камере
     */
    private fun onPermissionRequestResult(isGranted: Boolean) {
        // Granted: the page is told at once and isLoading false hides the dialog. Denied:
        // isLoading true opens the settings dialog, and the page is answered later from Cancel or
        // on return from settings.
        if (isGranted) {
            respondToPermissionRequest(isGranted)
            viewModel.isLoading.postValue(false)
        } else {
            viewModel.isLoading.postValue(true)
        }
    }

    /**
     * Оповещение веб-страницы о принятии/отклонении разрешения на доступ к камере
     * @param granted true, если разрешение на использование камеры выдано, false - иначе
     */
    private fun respondToPermissionRequest(granted: Boolean = isCameraPermissionGranted()) {
        // The default argument rereads the real permission, so callers that have no result at hand
        // still report the current state.
        viewModel.respondToPermission(granted)
    }

    /**
     * Обработчик результата перехода устройства в настройки приложения
     */
    private fun onCameraPermissionResult(ignored: ActivityResult) {
        // The returned ActivityResult is not used; only the permission state after the user leaves
        // settings counts.
        respondToPermissionRequest()
    }

    /**
     * Показывает или скрывает диалог, объясняющий отсутствие доступа к камере
     */
    private fun handleCameraPermissionDialog(isLoading: Boolean) {
        // Driven by the isLoading observer set up in configure.
        if (isLoading) {
            showCameraPermissionDialog()
        } else {
            dismissMTSModalCard()
        }
    }

    private fun applyBottomInset(
        paddingBottom: Int,
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        // The IME inset includes the navigation bar, so that part is subtracted. Example: ime 900
        // and bar 48 give 852, added to base padding 16 for 868; with the keyboard hidden, 0 - 48
        // is clamped to 0, so only the base padding 16 remains.
        val imeHeight: Int = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        val navigationBarSize = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
        val actualKeyboardHeight: Int = max(0, imeHeight - navigationBarSize)
        binding?.container?.updatePadding(bottom = paddingBottom + actualKeyboardHeight)
        // The insets are returned unchanged, so they still reach child views.
        return insets
    }

    /**
     * Обрабатывает системную кнопку Назад для [WebViewFragment]
     */
    private inner class WebBackPressedCallback : OnBackPressedCallback(true) {

        public override fun handleOnBackPressed() {
            onBackPressed()
        }

        /**
         * Обработка системной кнопки Назад.
         *
         * Если в [WebView] нет страниц для возвращения, закрывает Фрагмент.
         * Если в [WebView] ещё остались возвращаемые страницы - вызывает переход на предыдущую страницу.
         */
        private fun onBackPressed() {
            // When the WebView has history it goes back; when it has none, or no WebView is held,
            // the fragment is closed.
            viewModel.webViewHolder.value?.let { webView ->
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    onClose()
                }
            } ?: onClose()
        }
    }

    public companion object {
        /**
         * Uri-адрес загрузки сервера.
         * Если параметр не передан, то загружается пустая страница.
         */
        public const val ARG_URL: String = "arg_url"

        /**
         * Параметр, указывающий показывать или скрывать тулбар на экране
         */
        public const val ARG_SHOW_TOOLBAR: String = "arg_show_toolbar"

        /**
         * Имя JavaScript-интерфейса, добавляемого в [WebView].
         */
        public const val CLIPBOARD_INTERFACE_NAME: String = "AndroidProfileSDK"

        /**
         * Надпись на тулбаре
         */
        public const val ARG_TOOLBAR_TITLE: String = "arg_toolbar_title"

        /**
         * Пустая страница воспроизводимая [WebView] за-умолчанию.
         */
        private const val EMPTY_PAGE = "about:blank"

        /**
         * Наименование ярлыка для хранилища данных в системе Android.
         */
        public const val CLIP_DATA_LABEL: String = "label"

        private const val TAG = "WebViewFragment"

        /**
         * Android Q and newer use WebViewFileDownloader; older versions use WebViewDownloader.
         */
        private fun createFileDownloader(): AuthWebController {
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                WebViewFileDownloader()
            } else {
                WebViewDownloader()
            }
        }

        /**
         * Wraps the reporter taken from ProfileServiceLocator at the time this is called.
         */
        private fun createMetricHelper(): WebViewMetricsReporter = WebViewMetricsReporter(ProfileServiceLocator.metricaReporter)
    }
}
