/*
 * Shows one chat image full screen and lets the user save it. A parent-level fragment result
 * carrying a URL, file name and message id starts the load through ChatMediaViewModel. The view
 * model's events stream then returns the URL that imageLoader draws into the view. The menu item
 * asks for storage-write permission. A grant starts the download, and a permanent denial shows a
 * modal card that points to app settings. The errors stream turns download states into a toast, a
 * snackbar or the settings screen, and button handling is re-attached to a modal card restored
 * after recreation.
 */
package ru.telvolin.support_chat

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.GestureDetector
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentResultListener
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.snackbar.Snackbar
import ru.telvolin.design.MTSModalCard
import ru.telvolin.design.MTSSnackbar
import ru.telvolin.design.MTSToast
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.design.dismissMTSModalCard
import ru.telvolin.design.findMTSModalCard
import ru.telvolin.support_chat.publicapi.PermissionSet
import ru.telvolin.support_chat.publicapi.interfaces.ChatCustomizer
import ru_telvolin.chat_domain.R
import kotlin.reflect.typeOf

class ShowImageFragment : Fragment(R.layout.chat_sdk_show_image_fragment) {

    /**
     * Nullable, so without a customizer the navbar keeps its default back icon.
     */
    val chatCustomizer: ChatCustomizer? by lazy(ChatCustomizerTypeProvider.INSTANCE)

    /**
     * The view model is scoped to this fragment's own store. Its factory is fetched from
     * AppModule.registry by type, and the cast throws if the registry returns any other type.
     */
    internal val viewModel: ChatMediaViewModel by createViewModelLazy(
        ChatMediaViewModel::class,
        storeProducer = { viewModelStore },
        factoryProducer = { AppModule.registry.get(typeOf<ChatMediaViewModelFactory>()) as ChatMediaViewModelFactory }
    )
    private val imageLoader: ImageLoader by lazy(ImageLoaderTypeProvider.INSTANCE)

    /**
     * Non-null only between onViewCreated and onDestroyView. Reading dataBinding outside that
     * window throws IllegalArgumentException.
     */
    private var binding: ShowImageBinding? = null
    private val dataBinding
        get() = requireNotNull(binding) { "Binding mustn't be null" }

    /**
     * Registered while the fragment is being constructed, because registerForActivityResult must
     * run before the fragment is created. The same callback is given both to the contract launcher
     * and to PermissionLauncher.
     */
    private val permissionLauncher: PermissionLauncher = run {
        val permissionHelper = PermissionHelper(this)
        val callback = ActivityResultCallback<PermissionResult> { onPermissionResult(it) }
        val launcher = registerForActivityResult(
            PermissionContract(permissionHelper, PermissionSet.STORAGE_WRITE),
            callback
        )
        PermissionLauncher(this, permissionHelper, launcher, callback)
    }
    /**
     * Kept so onDestroyView can dismiss a success snackbar that is still showing.
     */
    private var snackbar: Snackbar? = null

    /**
     * A new listener is built on each read. The URL, file name and message id must all be present;
     * if any one is missing, the result is dropped silently.
     */
    private val imageRequestResultListener: FragmentResultListener
        get() = FragmentResultListener { _, result ->
            val imageUrl = result.getString(FRAGMENT_RESULT_URL) ?: return@FragmentResultListener
            val imageName = result.getString(FRAGMENT_RESULT_FILENAME) ?: return@FragmentResultListener
            val imageMessageId = result.getString(FRAGMENT_RESULT_MESSAGE_ID) ?: return@FragmentResultListener
            viewModel.loadImage(imageUrl, imageName, imageMessageId)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so results set under FRAGMENT_REQUEST on the parent
        // manager arrive once it is started, and the listener goes away when it is destroyed.
        parentFragmentManager.setFragmentResultListener(FRAGMENT_REQUEST, this, imageRequestResultListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that no views are kept after they are destroyed.
        binding = null
        snackbar?.takeIf { it.isShown }?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ShowImageBinding.bind(view)
        LifecycleBinder(view, viewLifecycleOwner, null)
        setupListeners()
        chatCustomizer?.backIcon?.let { dataBinding.navbar.backIcon = it }
        observeViewModel()
        // On a first start no card exists yet. After recreation, a card shown earlier may be back
        // in the fragment manager, so its button LiveData is observed again.
        if (savedInstanceState != null) observeModalCard()
    }

    // Re-attaches button handling to a modal card restored after recreation
    private fun observeModalCard() {
        val modalCard = findMTSModalCard<SimpleMTSModalCard>() ?: return
        modalCard.primaryButtonLiveData?.observe(
            viewLifecycleOwner,
            CheckChangeValueObserver { text -> onPrimaryButtonChanged(modalCard, text) }
        )
        modalCard.cancelButtonLiveData?.observe(
            viewLifecycleOwner,
            CheckChangeValueObserver { text -> onCancelButtonChanged(modalCard, text) }
        )
    }

    /**
     * Acts on the button's current label, not on the text passed in. The settings label opens
     * settings and closes the card, the "not now" label only closes it, and any other label is
     * ignored.
     */
    private fun onPrimaryButtonChanged(modalCard: SimpleMTSModalCard, text: String?) {
        if (modalCard.primaryButton?.text == getString(R.string.chat_sdk_rationale_go_to_settings_button)) {
            viewModel.openSettings()
            dismissMTSModalCard()
        } else if (modalCard.primaryButton?.text == getString(R.string.chat_sdk_rationale_not_now_button)) {
            dismissMTSModalCard()
        }
    }

    /**
     * Same label check for the cancel button, so whichever button carries a label gets that
     * label's action.
     */
    private fun onCancelButtonChanged(modalCard: SimpleMTSModalCard, text: String?) {
        if (modalCard.cancelButton?.text == getString(R.string.chat_sdk_rationale_go_to_settings_button)) {
            viewModel.openSettings()
            dismissMTSModalCard()
        } else if (modalCard.cancelButton?.text == getString(R.string.chat_sdk_rationale_not_now_button)) {
            dismissMTSModalCard()
        }
    }

    /**
     * events carries the image URLs to display; errors carries download outcome states.
     */
    private fun observeViewModel() = with(viewModel) {
        CoroutineLauncher.observe(this@ShowImageFragment, events, ::loadImage)
        CoroutineLauncher.observe(this@ShowImageFragment, errors, ::onDownloadResult)
    }

    private fun loadImage(url: String?) {
        // A null URL means nothing to show, so the current image is left untouched.
        if (url == null) return
        imageLoader.loadImage(
            imageView = dataBinding.image,
            url = url,
            listener = ShowImageListener(dataBinding, this)
        )
    }

    @Suppress("LongMethod")
    private fun setupListeners() {
        // Touches on the image go through this detector, so SwipeBackGestureListener decides which
        // swipes count as leaving the screen.
        val gestureDetector = GestureDetector(context, SwipeBackGestureListener(this))
        dataBinding.apply {
            navbar.setOnBackIconClickListener { handleBackPressed() }
            navbar.setOnMenuItemClickListener { requestPermission() }
            // Retry taps use a debounced listener with a 1000 ms window.
            repeatButton.setDebouncedClickListener(1000L, listener = ::onRepeatClicked)
            image.setOnTouchListener { _, event -> gestureDetector.onTouchEvent(event) }
        }
    }

    private fun requestPermission() {
        permissionLauncher.launch(Unit)
    }

    private fun onPermissionResult(result: PermissionResult) {
        // GRANTED starts the download, and PERMANENTLY_DENIED explains why the permission is
        // needed and offers the settings screen. DENIED and CANCELLED leave the screen as it is.
        when (result) {
            PermissionResult.GRANTED -> viewModel.downloadImage()
            PermissionResult.PERMANENTLY_DENIED -> {
                val title = getString(R.string.chat_sdk_rationale_title_need_download_permission)
                val message = getString(
                    R.string.chat_sdk_rationale_need_download_permission,
                    requireContext().getAppName()
                )
                // The app name is placed into the HTML message, which is then parsed and converted
                // back to a string, so the markup is reduced to plain text. The card is shown in
                // the parent manager under MTSModalCard.TAG, which is where observeModalCard looks
                // for it.
                MTSModalCard.Builder()
                    .title(title)
                    .message(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY).toString())
                    .primaryButtonText(getString(R.string.chat_sdk_rationale_go_to_settings_button))
                    .cancelButtonText(getString(R.string.chat_sdk_rationale_not_now_button))
                    .primaryButtonClickListener(::onPrimaryModalClicked)
                    .cancelButtonClickListener(::onCancelModalClicked)
                    .build()
                    .show(parentFragmentManager, MTSModalCard.TAG)
            }

            PermissionResult.DENIED -> {
                // NOOP
            }

            PermissionResult.CANCELLED -> {
                // NOOP
            }
        }
    }

    private fun onPrimaryModalClicked(view: View) {
        // The card is closed before the view model opens settings.
        dismissMTSModalCard()
        viewModel.openSettings()
    }

    private fun onCancelModalClicked(view: View) {
        dismissMTSModalCard()
    }

    private fun onRepeatClicked(view: View) {
        viewModel.retry()
    }

    private fun onDownloadResult(state: ChatStateHandler) {
        when (state) {
            is DownloadError -> {
                MTSToast.ErrorToastBuilder(dataBinding.root)
                    .message(getString(R.string.chat_sdk_image_download_error))
                    .duration(3500)
                    .build()
                    .show()
            }

            is DownloadSuccess -> {
                // Kept in a field so onDestroyView can dismiss it. Its button opens a gallery-type
                // viewer.
                snackbar = MTSSnackbar.SuccessSnackbarBuilder(dataBinding.root)
                    .message(getString(R.string.chat_sdk_image_download_success_complete))
                    .buttonText(getString(R.string.chat_sdk_image_download_go_to_gallery))
                    .buttonClickListener(::openImageViewer)
                    .build()
                snackbar?.show()
            }

            is STATE_DEFAULT -> {
                // Builds an app-details settings intent for this package. NEW_TASK is added, and
                // the activity is started from the fragment.
                requireContext().run {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        data = Uri.fromParts("package", packageName, null)
                    }
                    this@ShowImageFragment.startActivity(intent)
                }
            }
        }
    }

    private fun openImageViewer(view: View) {
        val intent = Intent().apply {
            action = Intent.ACTION_VIEW
            type = "image/*"
        }
        startActivity(intent)
    }

    private fun handleBackPressed() {
        // If no dispatcher is returned, the back tap does nothing.
        CoroutineLauncher.backPressedDispatcher(this)?.onBackPressed()
    }

    private companion object {
        /**
         * Keys shared with whatever code sets the result bundle for this screen; a change here
         * must match on the sending side.
         */
        const val FRAGMENT_REQUEST: String = "chat_sdk_show_image_request"
        const val FRAGMENT_RESULT_URL: String = "chat_sdk_show_image_url"
        const val FRAGMENT_RESULT_FILENAME: String = "chat_sdk_show_image_filename"
        const val FRAGMENT_RESULT_MESSAGE_ID: String = "chat_sdk_show_image_message_id"

    }
}
