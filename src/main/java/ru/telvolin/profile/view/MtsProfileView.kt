/*
 * Shows a profile card whose contents follow a view model, using the view itself as the
 * LifecycleOwner for that model's LiveData. On attach it registers a receiver for the REFRESH
 * action, starts observing, hooks into the host AppCompatActivity's fragment manager and
 * lifecycle, and requests a profile load. Each state emitted goes through render, which fills the
 * user line and avatar and binds a widget state chosen from premium info, while error events go to
 * the optional OnErrorHandler. Taps open bottom sheets through the host activity. Detach undoes
 * the attach steps in the same groups and drops the view's own lifecycle to CREATED.
 */
package ru.telvolin.profile.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import ru.telvolin.design.MTSSnackbar
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.R
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.data.model.PremiumInfo
import ru.telvolin.profile.databinding.MtsProfileViewBinding
import ru.telvolin.profile.databinding.ProfileMainBinding
import ru.telvolin.profile.ui.allApps.ProfileAllServicesFragment
import ru.telvolin.profile.ui.common.WebViewWithAuthFragment
import ru.telvolin.profile.ui.premium.PremiumFragment
import ru.telvolin.profile.utils.AppLogger
import ru.telvolin.profile.utils.ImageLoadRequest
import ru.telvolin.profile.utils.ImageViewTarget
import ru.telvolin.profile.utils.ThemeContextWrapper
import ru.telvolin.profile.utils.setDebouncedClickListener
import ru.telvolin.profile.view.state.WidgetStateRegistry

class MtsProfileView @JvmOverloads constructor(
    originContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ThemeContextWrapper(originContext), attrs, defStyleAttr), LifecycleOwner {

    /**
     * Walks the ContextWrapper chain through baseContext until it finds an Activity. The view's
     * context is a ThemeContextWrapper around the constructor's context, so the activity is never
     * the context itself. Null when the chain ends without one.
     */
    private val activity: Activity?
        get() {
            var context = this.context
            while (context is ContextWrapper) {
                if (context is Activity) {
                    return context
                }
                context = context.baseContext
            }

            return null
        }

    interface Listener {
        fun onProfileClick()
    }

    interface OnErrorHandler {
        fun onError(errorType: ErrorType, details: String)
    }

    /**
     * Read once at construction and kept for the life of the view.
     */
    private val networkChecker = ProfileServiceLocator.networkStatus.value
    /**
     * Inflated with attachToRoot true, so the layout becomes this FrameLayout's child; mainBinding
     * is then inflated into its accountContainer.
     */
    private val binding = MtsProfileViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val mainBinding = ProfileMainBinding.inflate(LayoutInflater.from(context), binding.accountContainer, true)

    private lateinit var viewVariant: ViewVariant
    private lateinit var title: String

    private var listener: Listener? = null
    private var errorHandler: OnErrorHandler? = null

    /**
     * Starts at INITIALIZED. Attach moves it to RESUMED, and detach moves it back to CREATED.
     */
    internal val lifecycleRegistry = LifecycleRegistry(this)

    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    /**
     * Built directly by the factory on first access, which is normally observeViewModel during
     * attach, and kept by this view instance.
     */
    internal val viewModel: ProfileViewModel by lazy {
        ProfileViewModelFactory(
            ProfileServiceLocator.executor,
            ProfileServiceLocator.syncRepository.value,
            ProfileServiceLocator.profileRepository.value,
            ProfileServiceLocator.config.appId
        ).create(ProfileViewModel::class.java)
    }

    /**
     * Receives a holder wrapping this view.
     */
    private val widgetStateRegistry = WidgetStateRegistry(context, MtsProfileViewHolder(this))

    private var refreshReceiver: RefreshReceiver? = null

    private val fragmentLifecycleCallbacks = PremiumFragmentWatcher(this)

    private val activityLifecycleObserver = ViewLifecycleObserver(this)

    init {
        // Without attrs, setupAttributes is skipped.
        attrs?.let { setupAttributes(it) }

        binding.authContainer.visibility = GONE

        setupClickListeners()
    }

    /**
     * The refresh receiver is registered on every attach and unregistered and nulled on detach,
     * so the next attach registers a fresh instance.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val filter = IntentFilter()
        filter.addAction(REFRESH)
        refreshReceiver = RefreshReceiver(this)
        ContextCompat.registerReceiver(
            context,
            refreshReceiver,
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )

        observeViewModel()
        (activity as? AppCompatActivity)?.apply {
            // The false argument limits the callbacks to fragments in the activity's own manager,
            // not fragments nested inside them.
            supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentLifecycleCallbacks,
                false
            )
            lifecycle.addObserver(activityLifecycleObserver)
        }

        // A load is requested on every attach, not only the first.
        viewModel.loadProfile(true)
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        refreshReceiver?.let {
            // Unregisters from the same context that registerReceiver used.
            context.unregisterReceiver(it)
            refreshReceiver = null
        }

        (activity as? AppCompatActivity)?.apply {
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
            lifecycle.removeObserver(activityLifecycleObserver)
        }

        // Observers bound to this view are removed here and the lifecycle drops to CREATED, so
        // the next attach can call observeViewModel again and move back to RESUMED.
        viewModel.stateLiveData.removeObservers(this)
        viewModel.eventLiveData.removeObservers(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Does nothing when offline; the view model ignores it while a load is running.
     */
    fun refresh() {
        if (networkChecker.isConnected()) {
            viewModel.refresh()
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOnErrorHandler(handler: OnErrorHandler) {
        this.errorHandler = handler
    }

    /**
     * A null user leaves the previously shown name and phone untouched. A null premiumInfo falls
     * back to PremiumInfo.DEFAULT.
     */
    internal fun render(state: MtsProfileViewState) {
        state.user?.let { setUserData(it) }
        val premiumInfo = state.premiumInfo ?: PremiumInfo.DEFAULT
        // KION when either Kion flag is true; for example, isKionActive false and isKionNotActive
        // true still gives KION. Otherwise DEFAULT.
        val type = if (premiumInfo.isKionActive || premiumInfo.isKionNotActive) ProfileStateType.KION else ProfileStateType.DEFAULT
        widgetStateRegistry.getState(type)
            .bind(ProfileViewConfig(premiumInfo, state.isPremiumFetching, ProfileServiceLocator.config.appId), mainBinding)
    }

    /**
     * Called from onAttachedToWindow after detach has removed the previous observers, so observers
     * do not pile up across attach cycles.
     */
    fun observeViewModel() {
        viewModel.stateLiveData.observe(this) { state ->
            render(state)
        }

        // Events other than ErrorState are ignored by this view.
        viewModel.eventLiveData.observe(this) { event ->
            when (event) {
                is ErrorState -> errorHandler?.onError(event.errorType ?: ErrorType.Unknown, event.details.orEmpty())
                else -> {}
            }
        }
    }

    fun setupClickListeners() {
        with(binding) {
            // Taps within 1000 ms of the previous one are debounced by setDebouncedClickListener.
            btnAllServices.setDebouncedClickListener(1000L) {
                showAllApps()
            }
        }
        mainBinding.headerLayout.setDebouncedClickListener(1000L) {
            // Without a listener the tap is only logged.
            listener?.onProfileClick()
                ?: Log.d(TAG, "Can't handle onProfileClick action")
        }
    }

    /**
     * Offline, the error goes to errorHandler. onError returns Unit, so the snackbar branch runs
     * only when no handler is set. Online but without an AppCompatActivity host, nothing is shown.
     */
    fun showFragment(fragment: WebViewWithAuthFragment, fragmentName: String) {

        if (!networkChecker.isConnected()) {
            errorHandler?.onError(ErrorType.Network, context.getString(R.string.mts_profile_error_network))
                ?: MTSSnackbar.ErrorSnackbarBuilder(binding.root)
                    .message(context.getString(R.string.mts_profile_error_network))
                    .duration(4)
                    .build()
                    .show()
        } else {
            (activity as? AppCompatActivity)?.let { activity ->
                BottomSheetContainer().apply {
                    arguments = Bundle().apply {
                        // The bottom sheet title is passed under the "arg_title" key.
                        putString("arg_title", fragmentName)
                    }
                    setFragment(fragment)
                }.show(activity.supportFragmentManager, BottomSheetContainer::class.java.simpleName)
            }
        }
    }

    /**
     * Unlike showFragment, this path does no network check before opening the sheet.
     */
    private fun showAllApps() {
        (activity as? AppCompatActivity)?.let { activity ->
            val title = context.getString(R.string.mts_profile_all_services)
            val fragment = ProfileAllServicesFragment()

            BottomSheetContainer().apply {
                arguments = Bundle().apply {
                    putString("arg_title", title)
                }
                setFragment(fragment)
            }.show(activity.supportFragmentManager, BottomSheetContainer::class.java.simpleName)
        }
    }

    /**
     * Null when the host is not an AppCompatActivity.
     */
    private val fragmentManager
        get() = (activity as? AppCompatActivity)?.supportFragmentManager

    fun handleCashbackClick() {
        // Without a fragment manager the click is logged and dropped. A null cashback interface
        // also makes it a no-op.
        val fm = fragmentManager ?: run {
            AppLogger.e(TAG, "handleCashbackClick can't find fragment manager", null)
            return
        }
        ProfileServiceLocator.cashbackInterface?.apply {
            openCashbackEcoModule(fm)
        }
    }

    fun showTopKionScreen(url: String?) {
        // The url may be null and is stored as-is under "arg_url".
        showFragment(PremiumFragment().apply { arguments = Bundle().apply { putString("arg_url", url) } }, "Kion")
    }

    fun showPremiumScreen() {
        showFragment(PremiumFragment(), "Premium")
    }

    private fun setUserData(user: ProfileUserUi) {
        return with(mainBinding) {
            // Both values are trimmed first, so a whitespace-only phone counts as empty. For
            // example, phone " " with name "Ann" puts "Ann" in titleText and clears subtitleText.
            val userPhone = user.phoneNumber.trim()
            val userNameString = user.userName.trim()

            // A phone, when present, goes in the primary line. With no phone, the name takes
            // that line and the secondary one is left empty.
            if (userPhone.isNotEmpty()) {
                subtitleText.text = userNameString
                titleText.text = userPhone
            } else {
                titleText.text = userNameString
                subtitleText.text = ""
            }
            // The placeholder is reset on every bind, before any picture request.
            avatar.avatarPlaceholder = AppCompatResources.getDrawable(
                avatar.context,
                R.drawable.mts_profile_ic_baseline_account_circle_new
            )
            // The profile's picture, when it has one, loads over the placeholder; load failures are only
            // logged, so a broken avatar never stops the rest of the user data from binding.
            user.picture?.takeIf { it.isNotEmpty() }?.let {
                try {
                    ImageLoadRequest(avatar.getImageView(), it, avatar.avatarPlaceholder, ImageViewTarget(avatar.getImageView())).invoke()
                } catch (e: Exception) {
                    AppLogger.e("ImageLoader", "", e)
                }
            }
        }
    }

    private fun setupAttributes(attrs: AttributeSet) {
        // The TypedArray must be recycled, which the finally block does even when reading throws.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MtsProfileView, 0, 0)
        try {
            val variantAttrValue = typedArray.getInt(R.styleable.MtsProfileView_mtsProfileVariant, 0)
            // An attribute value that matches no entry falls back to FULL, as does the default of
            // 0 when the attribute is absent.
            viewVariant = ViewVariant.values().find {
                it.attrValue == variantAttrValue
            } ?: ViewVariant.FULL
            val titleAttrValue = typedArray.getString(R.styleable.MtsProfileView_mtsProfileTitle)
            // A missing title attribute falls back to the mts_profile_widget_title string.
            this.title = titleAttrValue ?: context.getString(R.string.mts_profile_widget_title)
        } catch (throwable: Throwable) {
            // Throwables are caught and only logged, so the steps after the try block still run.
            AppLogger.e(TAG, "error on setupAttributes", throwable)
        } finally {
            typedArray.recycle()
        }

        // The all-services button and the title are shown only for FULL and hidden otherwise.
        binding.btnAllServices.visibility =
            if (viewVariant == ViewVariant.FULL) VISIBLE else GONE
        binding.tvProfileTitle.visibility =
            if (viewVariant == ViewVariant.FULL) VISIBLE else GONE

        binding.tvProfileTitle.text = this.title
    }

    /** Look of the view, chosen by the mtsProfileVariant attribute. */
    enum class ViewVariant(val attrValue: Int) { FULL(0) }

    companion object {
        private const val TAG = "MtsProfileView"
        /**
         * The broadcast action registered in onAttachedToWindow; sending it delivers to
         * RefreshReceiver while the view is attached.
         */
        const val REFRESH =
            "ru.telvolin.profile.view.MtsProfileView.REFRESH"
    }
}
