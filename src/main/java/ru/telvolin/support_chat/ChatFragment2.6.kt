package ru.telvolin.support_chat

import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.setFragmentResult
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.trySendBlocking
import ru.telvolin.design.MTSToast
import ru.telvolin.design.dismissMTSModalPage
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru_telvolin.chat_domain.R

class ChatFragment2 : BaseBindingFragment<ChatBinding>(), FragmentResultListener {

    val chatCustomizerLazy = lazy { inject<MessageRepositoryProvider>(FeatureProviderType.CUSTOMIZATION).value.provide() }
    val bottomSheetLazy = lazy { inject<ChatStateProvider>(FeatureProviderType.BOTTOM_SHEET).value.provide() }
    val attachLazy = lazy { inject<HistoryRepositoryProvider>(FeatureProviderType.ATTACH).value.provide() }
    val draftLazy = lazy { inject<DraftRepositoryProvider>(FeatureProviderType.DRAFT).value.provide() }
    val attachmentLazy = lazy { inject<AttachmentExtractorProvider>(FeatureProviderType.ATTACHMENT).value.provide() }
    val configProviderLazy = lazy { inject<ConfigProviderTypeProvider>(FeatureProviderType.G).value.provide() }
    val customizerLazy = lazy { inject<ChatCustomizerProvider>(FeatureProviderType.CUSTOMIZER).value.provide() }
    val fileProviderLazy = lazy { inject<FileProviderTypeProvider>(FeatureProviderType.FILE_PROVIDER).value.provide() }
    val chatLogger = lazy { injectLogger(FeatureProviderType.LOGGER) }
    val settingsLazy = lazy { inject<SettingsProvider>(FeatureProviderType.SETTINGS).value.provide() }
    val permissionStateLazy = lazy { inject<PermissionTypeStateProvider>(FeatureProviderType.PERMISSION_STATE).value.provide() }
    val errorLazy = lazy { inject<JsDataBridgeProvider>(FeatureProviderType.ERROR).value.provide() }
    val chatInfoLazy = lazy { inject<AppealIdentityProvider>(FeatureProviderType.CHAT_INFO).value.provide() }
    val adapterLazy = lazy { inject<HomeFlagProviderProvider>(FeatureProviderType.DATA_ADAPTER).value.provide() }
    val alertTextLazy = lazy { inject<AlertTextProviderProvider>(FeatureProviderType.ALERT_TEXT).value.provide() }
    val argFlagLazy = lazy { inject<ShowAlertTextProviderProvider>(FeatureProviderType.HAS_SHOW_ALERT).value.provide() }
    val argKeyLazy = lazy { inject<EventTextProviderProvider>(FeatureProviderType.ALERT_EVENT).value.provide() }

    val appConfig = AppConfig


    val contentBinding: Lazy<Context> = lazy {
        createThemedContext(requireContext())
    }

    val callbackHolder = ChatUiListener(this)

    lateinit var viewModel: ChatViewModel2

    lateinit var adapter: ChatMessageAdapter

    var loadJob: Job? = null
    var bannerVisible = true
    var pendingCount: Int? = null
    var interactionId: String? = null
    var isQuoteEnabled = false

    var hasPendingScroll = false

    var hasPendingPermission = false

    lateinit var openCameraLauncher: ActivityResultLauncher<Uri>
    lateinit var openDocumentLauncher: ActivityResultLauncher<Intent>
    lateinit var copySnackbarLazy: Lazy<Snackbar>

    var cameraUri: Uri? = null

    lateinit var cameraPermissionLauncher: PermissionLauncher
    lateinit var galleryLauncher: ActivityResultLauncher<PickVisualMediaRequest>



    companion object {
        private const val REQUEST_KEY_SHOW_IMAGE = "chat_sdk_show_image_request"
        private const val KEY_IMAGE_URL = "chat_sdk_show_image_url"
        private const val KEY_IMAGE_FILENAME = "chat_sdk_show_image_filename"
        private const val KEY_IMAGE_MESSAGE_ID = "chat_sdk_show_image_message_id"
        private const val KEY_IS_CALLED_FIRST_TIME = "SUPPORT_CHAT_APP_SETTINGS_PREF:%s_IS_CALLED_FIRST_TIME"

        // Routes one incoming ChatEvent4 to its handler: clipboard copy, keyboard hiding,
        // image and file opening, toasts, permission flows, chat item updates and the message menu.
        fun handleEvent(scope1: ChatFragment2, event: ChatEvent4) {
            when (event) {
                is CopyTextEvent -> {
                    val text = event.text
                    val clipboard = scope1.activity?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
                    val clip = ClipData.newPlainText("text", text)
                    clipboard?.setPrimaryClip(clip)
                    scope1.copySnackbarLazy.value.show()
                }

                is DefaultSettingsKey -> {
                    val activity = scope1.activity
                    try {
                        // Hide the soft keyboard for the currently focused view
                        val manager = activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                        activity.currentFocus?.let { view ->
                            view.windowToken?.let { token ->
                                manager.hideSoftInputFromWindow(token, 0)
                            }
                        }
                    } catch (e: Exception) {
                        Log.e(SupportLogTag::class.java.toString(), e.message, e)
                    }
                }

                is ResumeStateOption -> {
                    scope1.showAttachSheet()
                }

                is ShowImageEvent -> {
                    scope1.setFragmentResult(
                        REQUEST_KEY_SHOW_IMAGE,
                        bundleOf(
                            KEY_IMAGE_URL to event.fileUrl,
                            KEY_IMAGE_FILENAME to event.fileName,
                            KEY_IMAGE_MESSAGE_ID to event.messageId
                        )
                    )

                    val navigator = scope1.attachLazy.value
                    val targetScreen = ScreenFactory.showImageScreen()
                    navigator.channel.trySendBlocking(
                        NavigationCommand(NavigationTargetType.PUSH, targetScreen, null)
                    )
                }

                is MessageIdentity -> {
                    scope1.showMessageMenu(event.position, event.messageId, event.flag)
                }

                is ShowToastEvent -> {
                    scope1.onRationaleButtonClick(event.message)
                }

                is OpenFileEvent -> {

                    val file = event.file
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(file.url.toUri(), file.mimeType)
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                    try {
                        scope1.startActivity(intent)
                    } catch (e: Exception) {
                        if (e is ActivityNotFoundException) {
                            MTSToast.ErrorToastBuilder(scope1.binding.root)
                                .message(scope1.getString(R.string.chat_sdk_toast_no_available_app))
                                .marginBottom(scope1.bottomMargin())
                                .build()
                                .show()
                        }
                    }

                }

                is DefaultConfigProvider -> {
                    MTSToast.ErrorToastBuilder(scope1.binding.root)
                        .message(scope1.getString(R.string.chat_sdk_toast_download_document_error))
                        .marginBottom(scope1.bottomMargin())
                        .build()
                        .show()
                }

                is NoOpStateOption -> {
                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.type = "*/*"
                    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                    intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    val mimiTypes = ChatItem2.documentTypes
                        .mapNotNull { type ->
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(type.toString())
                        }
                        .toTypedArray()
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimiTypes)
                    try {
                        scope1.openDocumentLauncher.launch(intent)
                    } catch (e: Exception) {
                        scope1.chatLogger.value?.w(e)
                    }
                }

                is TakePhotoEvent -> {
                    scope1.cameraUri = event.uri
                    try {
                        scope1.openCameraLauncher.launch(event.uri)
                    } catch (e: ActivityNotFoundException) {
                        scope1.cameraUri = null
                        scope1.chatLogger.value?.w(e)
                    }
                }

                is ErrorResult2 -> {
                    scope1.chatLogger.value?.e(event.cause)
                }

                StopStateOption -> {
                    scope1.launch(StartSessionAction(scope1))
                }

                CameraPermissionEvent -> {
                    scope1.dismissMTSModalPage()
                    with(scope1.permissionStateLazy.value) {
                        val permissionSet = PermissionSet.CAMERA
                        val key = String.format(KEY_IS_CALLED_FIRST_TIME, permissionSet)
                        if (preferences.getBoolean(key, true)) {
                            scope1.viewModel.accept(LoadSettingsAction(scope1.viewModel))
                            with(scope1.permissionStateLazy.value) {
                                val permissionSet = PermissionSet.CAMERA
                                with(preferences.edit()) {
                                    val key =
                                        String.format(
                                            KEY_IS_CALLED_FIRST_TIME,
                                            permissionSet
                                        )
                                    putBoolean(key, false)
                                    apply()
                                }
                            }
                        }
                        scope1.cameraPermissionLauncher.launch(Unit)
                    }
                }

                DefaultSwitchCallback -> {
                    scope1.galleryLauncher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
                }

                LoadHistoryEvent -> {
                    scope1.viewModel.accept(LoadHistoryAction(scope1.viewModel))
                }

                DefaultSwitchCallbackAlt -> {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    val uri = Uri.fromParts("package", scope1.requireContext().packageName, null)
                    intent.data = uri
                    scope1.startActivity(intent)
                }

                is ChatInfo -> {
                    val appVersion = event.appVersion
                    val productId = event.productId
                    val standUrl = event.standUrl
                    val productIdText = scope1.getString(R.string.chat_sdk_toast_productID, productId)
                    val appVersionText = scope1.getString(R.string.chat_sdk_toast_app_version, appVersion)
                    val sdkText = scope1.getString(R.string.chat_sdk_toast_version, "3.27.0")
                    val standUrlText = scope1.getString(R.string.chat_sdk_toast_stand_url, standUrl)
                    val fullMessage =
                        sdkText + "\n" + productIdText + "\n" + appVersionText + "\n" + standUrlText

                    MTSToast.InfoToastBuilder(scope1.binding.root)
                        .message(fullMessage)
                        .marginBottom(scope1.bottomMargin())
                        .build()
                        .show()
                }

                is ChatItemsEvent -> {

                    for (item in event.items) {
                        val type = item.type
                        when (type) {
                            ChatItemFlag.ATTACH_OPTION -> {
                                scope1.binding.attachBtn.isVisible =
                                    item.enabled
                            }

                            ChatItemFlag.BANNER_FLAG -> {
                                scope1.bannerVisible = item.enabled
                            }

                            ChatItemFlag.AVATAR_VISIBLE -> {
                                scope1.adapter.showOperatorAvatar =
                                    item.enabled
                            }

                            ChatItemFlag.SPINNER_VISIBLE -> {
                                if (item.enabled) {
                                    val isLoadJobActive = scope1.loadJob?.isActive ?: false
                                    if (!isLoadJobActive) {
                                        scope1.loadJob = scope1.launch(ReloadLoopAction(scope1))
                                    }
                                }
                            }

                            ChatItemFlag.PERMISSION_NEEDED -> {
                                if (item.enabled) {
                                    scope1.hasPendingPermission = true
                                }
                            }

                            ChatItemFlag.AGENT_PHOTO_VISIBLE -> {
                                if (item.enabled) {
                                    scope1.launch(ShowChatAction(scope1))
                                    scope1.launch(ViewLifecycleCollector(scope1))
                                }
                            }

                            ChatItemFlag.SURVEY_ENABLE -> {
                                scope1.adapter.isSurveyEnabled =
                                    item.enabled
                            }

                            ChatItemFlag.CHAT_READ_ONLY -> {
                                scope1.adapter.isReadOnly =
                                    item.enabled
                                scope1.hasPendingScroll =
                                    item.enabled
                            }

                            ChatItemFlag.ENABLE_QUOTE_REPLY -> {
                                scope1.adapter.isCompact =
                                    item.enabled
                                scope1.isQuoteEnabled =
                                    item.enabled
                            }

                            else -> {}
                        }
                    }

                }

                is BooleanSettings -> {
                    if (event.enabled) {
                        scope1.updateNavBar()
                    } else {
                        scope1.binding.navBar.setSubtitle(
                            scope1.getString(R.string.chat_sdk_no_internet_navbar_subtitle)
                        )
                    }
                }

                is ConnectionStatusEvent -> {
                    if (event.connected) {
                        scope1.updateNavBar()
                    } else {
                        scope1.binding.navBar.setSubtitle(
                            scope1.getString(R.string.chat_sdk_connecting_navbar_subtitle),
                        )
                    }
                }

                NotificationsCheckEvent -> {
                    val permissionDenied =
                        scope1.context?.let {
                            !NotificationManagerCompat.from(it).areNotificationsEnabled()
                        } ?: false

                    scope1.viewModel.accept(NotificationsCheckAction(viewModel = scope1.viewModel, permissionDenied = permissionDenied))
                }

                is OpenMicroAppEvent -> {
                    val url = event.url

                    with(scope1.binding.microAppLayout) {
                        webView.settings.javaScriptEnabled = true
                        webView.webChromeClient = WebChromeClient()
                        webView.addJavascriptInterface(
                            scope1.errorLazy.value,
                            "Android"
                        )
                        webView.loadUrl(url)
                        webView.webViewClient =
                            MicroAppWebViewClient(scope1, webView)
                        closeMicroApp.isVisible = true
                    }

                    scope1.binding.microAppView.setVisible(true)

                    scope1.binding.microAppLayout.webView.context?.let { context ->
                        scope1.binding.root.setBackgroundColor(context.getColor(R.color.background_overlay))
                        scope1.activity?.window?.statusBarColor =
                            context.getColor(R.color.background_overlay)
                    }

                }

                DefaultSettingsKeyC -> {
                    with(scope1.binding) {
                        recyclerView.setVisible(true)
                        shimmerView.setVisible(false)
                        idTokenError.setVisible(false)
                        noInternetView.setVisible(false)
                        genericErrorView.setVisible(false)
                        technicalWorksView.setVisible(false)
                        inputPanel.isVisible = scope1.bannerVisible &&
                                !alertBanner.isVisible &&
                                scope1.chatInfoLazy.value?.status != AppealStatus.RESOLVED
                        scope1.updateLayoutConstraints()
                        messageInput.setFocusableInTouchMode(scope1.bannerVisible)
                    }
                }

                DefaultSettingsKeyB -> {
                    scope1.hideQuotePanel()
                }

                is MessageMenuEvent -> {

                    val message = event.message
                    val chatSessionId = event.chatSessionId
                    val keyboardHeight = scope1.activity?.let { activity ->
                        val insets =
                            activity.window?.decorView?.let { ViewCompat.getRootWindowInsets(it) }
                        val typeInsets = insets?.getInsets(WindowInsetsCompat.Type.ime())
                        val inset = if (insets != null && typeInsets != null) typeInsets.bottom else 0
                        if (inset != 0) inset - getStatusBarHeight(activity) else 0
                    } ?: 0
                    // Open message context menu
                    scope1.requireActivity().supportFragmentManager.beginTransaction().add(
                        MessageContextMenuFragment().withArguments(
                            "MessageContextMenu:messageId" to (message.messageId),
                            "MessageContextMenu:messageCurrentReaction" to (message.currentReaction),
                            "MessageContextMenu:yOffset" to message.yOffset + keyboardHeight,
                            "MessageContextMenu:reactionEnabled" to scope1.hasPendingScroll,
                            "MessageContextMenu:isReactionMenuApplicable" to message.reactionMenuApplicable,
                            "MessageContextMenu:quoteEnabled" to scope1.isQuoteEnabled,
                            "MessageContextMenu:MessageText" to message.messageText,
                            "MessageContextMenu:interactionId" to scope1.interactionId,
                            "MessageContextMenu:chatSessionId" to chatSessionId
                        ),
                        "MessageContextMenu"
                    ).commit()
                }

            }
        }
    }

}
