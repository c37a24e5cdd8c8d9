package ru.telvolin.profile.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MediatorLiveData
import kotlin.properties.Delegates
import ru.telvolin.design.MTSSnackbar
import ru.telvolin.profile.ProfileHolder
import ru.telvolin.profile.R
import ru.telvolin.profile.core.http.error.ErrorType
import ru.telvolin.profile.core.metrica.MetricaAction
import ru.telvolin.profile.core.metrica.MetricaCategory
import ru.telvolin.profile.core.metrica.MetricaScreen
import ru.telvolin.profile.core.metrica.ProfileMetricaEvent
import ru.telvolin.profile.core.receiver.ConnectivityReceiver
import ru.telvolin.profile.data.model.JuniorInfo
import ru.telvolin.profile.data.model.PremiumInfo
import ru.telvolin.profile.data.repository.CashbackRepositoryImpl
import ru.telvolin.profile.data.repository.PremiumRepositoryImpl
import ru.telvolin.profile.data.repository.ProfileRepositoryImpl
import ru.telvolin.profile.databinding.MtsProfileViewBinding
import ru.telvolin.profile.ui.allApps.ProfileAllServicesFragment
import ru.telvolin.profile.ui.common.WebViewWithAuthFragment
import ru.telvolin.profile.ui.junior.JuniorFragment
import ru.telvolin.profile.ui.premium.PremiumFragment
import ru.telvolin.profile.utils.AppLogger
import ru.telvolin.profile.utils.AvatarErrorFallback
import ru.telvolin.profile.utils.AvatarLoadAction
import ru.telvolin.profile.utils.MediatorValueObserver
import ru.telvolin.profile.utils.ThemeContextWrapper
import ru.telvolin.profile.utils.dpToPx
import ru.telvolin.profile.utils.setDebouncedClickListener
import ru.telvolin.profile.view.state.WidgetConfigurator
import ru.telvolin.profile.view.state.getJuniorSubscriptionStatus

class MtsProfileView @JvmOverloads constructor(
    originContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(ThemeContextWrapper(originContext), attrs, defStyleAttr), LifecycleOwner {

    /**
     * The view's context is the ThemeContextWrapper built in the constructor, not the Activity
     * itself, so the wrapper chain is walked through baseContext. Returns null when the chain ends
     * at a non-Activity context, such as the application context.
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
        fun onLoginClick()
        fun onProfileClick()
    }

    interface OnErrorHandler {
        fun onError(errorType: ErrorType, details: String)
    }

    private val networkChecker = ProfileHolder.networkChecker()
    private val binding = MtsProfileViewBinding.inflate(LayoutInflater.from(context), this, true)

    private lateinit var viewVariant: ViewVariant
    private lateinit var title: String

    private var listener: Listener? = null
    private var errorHandler: OnErrorHandler? = null

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    private val viewModel: ProfileViewModel by lazy {
        ProfileViewModelFactory(this).create()
    }

    private var widgetConfigurator: WidgetConfigurator by Delegates.notNull()

    private var connectivityReceiver: ConnectivityReceiver? = null
    private var refreshReceiver: JFRefreshReceiver? = null

    private val fragmentLifecycleCallbacks = ProfileFragmentLifecycleCallbacks(this)

    /**
     * Mirrors the host activity's pause and resume onto this view's own lifecycle. On pause it
     * drops only to STARTED, which LiveData still treats as active, so observers keep receiving
     * updates while the activity is paused.
     */
    private val activityLifecycleObserver = object : DefaultLifecycleObserver {
        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
            lifecycleRegistry.currentState = Lifecycle.State.STARTED
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
            lifecycleRegistry.currentState = Lifecycle.State.RESUMED
        }
    }

    init {
        // viewVariant and title are set only from XML attributes.
        attrs?.let { setupAttributes(it) }

        binding.accountContainer.visibility = GONE
        binding.authContainer.visibility = GONE

        setupClickListeners()
        // Must be assigned before render below, because reading a Delegates.notNull property
        // before assignment throws.
        widgetConfigurator = WidgetConfigurator(context, ProfileWidgetListener(this))
        render(ProfileUiState())
    }

    /**
     * The connectivity receiver is registered only when the view attaches while offline. The
     * refresh receiver is registered on every attach. Both are unregistered and nulled on detach,
     * so the next attach registers fresh instances.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!networkChecker.isConnected()) {
            connectivityReceiver = ConnectivityReceiver(networkChecker, NetworkChangeListener(this))
            val filter = IntentFilter()
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            ContextCompat.registerReceiver(
                context,
                connectivityReceiver,
                filter,
                ContextCompat.RECEIVER_EXPORTED
            )
        }

        val filter = IntentFilter()
        filter.addAction(REFRESH)
        refreshReceiver = JFRefreshReceiver(this)
        ContextCompat.registerReceiver(
            context,
            refreshReceiver,
            filter,
            ContextCompat.RECEIVER_EXPORTED
        )

        observeViewModel()
        (activity as? AppCompatActivity)?.apply {
            supportFragmentManager.registerFragmentLifecycleCallbacks(
                fragmentLifecycleCallbacks,
                false
            )
            lifecycle.addObserver(activityLifecycleObserver)
        }

        viewModel.checkActualCashback(true, true)
        // Moving to RESUMED after observeViewModel is what activates the observers registered
        // above and makes LiveData deliver the current values to them.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        connectivityReceiver?.let {
            context.unregisterReceiver(it)
            connectivityReceiver = null
        }
        refreshReceiver?.let {
            context.unregisterReceiver(it)
            refreshReceiver = null
        }

        (activity as? AppCompatActivity)?.apply {
            supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallbacks)
            lifecycle.removeObserver(activityLifecycleObserver)
        }

        // DESTROYED makes LiveData drop every observer bound to this view. The next attach
        // therefore has to call observeViewModel again, which it does.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Does nothing when offline or when a refresh is already running. The casts assume the
     * concrete repository classes and throw ClassCastException for any other implementation.
     * Removal only takes effect if each key equals the one the repository stored its value under.
     */
    fun refresh() {
        if (networkChecker.isConnected() && !viewModel.isRefreshInProcess) {
            // drop cached data before loading it again
            (viewModel.profileRepository as ProfileRepositoryImpl).cache.clear()
            val cashbackRepository = viewModel.cashbackRepository as CashbackRepositoryImpl
            // The removal holds the repository's monitor, so it only excludes other code that
            // locks the same object.
            synchronized(cashbackRepository) {
                cashbackRepository.cache.remove("ru.telvolin.profile.data.repository.CashbackRepository.CASHBACK")
            }
            (viewModel.premiumRepository as PremiumRepositoryImpl).cache.remove("PremiumRepositoryImpl::response")
            // The loading state is published before the reload starts, so the UI shows loading
            // instead of the stale data.
            viewModel.setState(ProfileLoadingState)
            viewModel.checkActualCashback(true, true)
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setOnErrorHandler(handler: OnErrorHandler) {
        this.errorHandler = handler
    }

    /**
     * The first matching branch wins. A junior user whose subscription is CANCELED falls through
     * to the premium or default variant. A null profileUser or premiumInfo ends in DEFAULT.
     */
    fun render(profileUiState: ProfileUiState) {
        // junior states win over premium, premium over the default look
        val widgetVariant = when {
            profileUiState.profileUser?.juniorInfo?.isMonoSubscribe == true &&
                profileUiState.getJuniorSubscriptionStatus() != JuniorInfo.JuniorSubscriptionStatus.CANCELED ->
                WidgetVariant.JUNIOR_MONO
            profileUiState.profileUser?.juniorInfo?.role == JuniorInfo.JuniorRole.CHILD &&
                profileUiState.getJuniorSubscriptionStatus() != JuniorInfo.JuniorSubscriptionStatus.CANCELED ->
                WidgetVariant.JUNIOR_CHILD
            profileUiState.profileUser?.juniorInfo?.role == JuniorInfo.JuniorRole.PARENT &&
                profileUiState.getJuniorSubscriptionStatus() != JuniorInfo.JuniorSubscriptionStatus.CANCELED ->
                WidgetVariant.JUNIOR_PARENT
            profileUiState.premiumInfo?.isPremium == true &&
                profileUiState.premiumInfo?.subscriptionStatus != PremiumInfo.SubscriptionStatus.NO_SUBSCRIPTION ->
                WidgetVariant.PREMIUM
            else -> WidgetVariant.DEFAULT
        }
        widgetConfigurator.forWidgetVariant(widgetVariant)
            .applyProfileUiState(profileUiState, binding)
    }

    fun observeViewModel() {
        // A new mediator is created on every call, and each call adds another observer of
        // profileUiState.
        val uiStateData = MediatorLiveData<ProfileUiState>()
        uiStateData.addSource(viewModel.profileUiState, MediatorValueObserver(uiStateData))
        uiStateData.observe(this) { uiState ->
            render(uiState)
        }

        // Events other than ShowUser and ShowAuth are ignored by this view.
        viewModel.events.observe(this) { event ->
            when (event) {
                is ProfileEvent.ShowUser -> setUserData(event.value)
                ProfileEvent.ShowAuth -> showAuthBlock()
                else -> {}
            }
        }
    }

    fun setupClickListeners() {
        with(binding) {
            // Taps within 1000 ms of the previous one are dropped, so a double tap does not open
            // two bottom sheets.
            btnAllServices.setDebouncedClickListener(1000L) {
                showAllApps()
            }
            profileContainer.setDebouncedClickListener(1000L) {
                ProfileHolder.metricaTracker().track(
                    ProfileMetricaEvent(
                        MetricaScreen.PROFILE,
                        MetricaCategory.PROFILE,
                        MetricaAction.TAP,
                        "avatar"
                    )
                )

                // Without a listener the tap is only logged. The metrica event above is still
                // sent.
                listener?.onProfileClick()
                    ?: Log.d(TAG, "Can't handle onProfileClick action")
            }

            btnLogin.setDebouncedClickListener(1000L) {
                listener?.onLoginClick()
                    ?: Log.d(TAG, "Can't handle onLoginClick action")
            }
        }
    }

    fun showFragment(fragment: WebViewWithAuthFragment, fragmentName: String) {

        // Offline, the error goes to the handler if one is set; otherwise a snackbar is shown.
        // Online but without an AppCompatActivity host, nothing is shown.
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
                        putString("arg_title", fragmentName)
                    }
                    setFragment(fragment)
                }.show(activity.supportFragmentManager, BottomSheetContainer::class.java.simpleName)
            }
        }
    }

    private fun showAllApps() {
        ProfileHolder.metricaTracker().track(
            ProfileMetricaEvent(
                MetricaScreen.PROFILE,
                MetricaCategory.PROFILE,
                MetricaAction.TAP,
                "vse_servisy_mts"
            )
        )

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

    private val fragmentManager
        get() = (activity as? AppCompatActivity)?.supportFragmentManager

    private fun handleCashbackClick() {
        // Without a fragment manager the click is logged and dropped. A null cashbackSdk also
        // makes it a no-op.
        val fm = fragmentManager ?: run {
            AppLogger.e(TAG, "handleCashbackClick can't find fragment manager", null)
            return
        }
        ProfileHolder.cashbackSdk?.apply {
            openCashbackEcoModule(fm)
        }
    }

    private fun showJuniorScreen() {
        showFragment(JuniorFragment(), "Junior")
    }

    private fun showPremiumScreen() {
        showFragment(PremiumFragment(), "Premium")
    }

    private fun showAuthBlock() {
        binding.accountContainer.visibility = GONE
        binding.authContainer.visibility = VISIBLE
    }

    private fun setUserData(user: ProfileUser) {
        return with(binding) {
            accountContainer.visibility = VISIBLE
            authContainer.visibility = GONE

            val userPhone = user.phoneString.trim()
            val userNameString = user.nameString.trim()

            // A phone, when present, goes in phoneView. With no phone, the name takes that primary
            // line and nameView is left empty. Emptiness is tested on the trimmed strings, but
            // phoneView gets the untrimmed phoneString.
            if (userPhone.isNotEmpty()) {
                nameView.text = if (userNameString.isNotEmpty()) userNameString else ""
                phoneView.text = user.phoneString
            } else if (userNameString.isNotEmpty()) {
                phoneView.text = userNameString
                nameView.text = ""
            } else {
                phoneView.text = ""
                nameView.text = ""
            }

            val avatarUrl = user.avatarUrlString
            if (!avatarUrl.isNullOrEmpty()) {
                // 44 dp is converted to pixels for the requested image size.
                val imageSize = dpToPx(44)
                val fallback = AvatarErrorFallback(avatarView)
                // Load failures are logged and swallowed, so a broken avatar never stops the rest
                // of the user data from binding.
                try {
                    AvatarLoadAction(avatarView, avatarUrl, imageSize, fallback).invoke()
                } catch (e: Exception) {
                    AppLogger.e("ImageLoader", "", e)
                }
            } else {
                avatarView.setAvatarPlaceholder(
                    AppCompatResources.getDrawable(
                        avatarView.context,
                        R.drawable.mts_profile_ic_baseline_account_circle_new
                    )
                )
            }
        }
    }

    private fun setupAttributes(attrs: AttributeSet) {
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MtsProfileView, 0, 0)
        try {
            val variantAttrValue = typedArray.getInt(R.styleable.MtsProfileView_mtsProfileVariant, 0)
            // An unknown or missing variant value falls back to FULL. A missing title falls back
            // to the default widget title.
            viewVariant = ViewVariant.values().find {
                it.attrValue == variantAttrValue
            } ?: ViewVariant.FULL
            val titleAttrValue = typedArray.getString(R.styleable.MtsProfileView_mtsProfileTitle)
            this.title = titleAttrValue ?: context.getString(R.string.mts_profile_widget_title)
        } catch (throwable: Throwable) {
            AppLogger.e(TAG, "error on setupAttributes", throwable)
        } finally {
            // The TypedArray is recycled even when reading the attributes throws.
            typedArray.recycle()
        }

        // Only the FULL variant shows the all-services button and the title.
        binding.btnAllServices.visibility =
            if (viewVariant == ViewVariant.FULL) VISIBLE else GONE
        binding.tvProfileTitle.visibility =
            if (viewVariant == ViewVariant.FULL) VISIBLE else GONE

        binding.tvProfileTitle.text = this.title
    }

    companion object {
        private const val TAG = "MtsProfileView"
        /**
         * Broadcast action the view reacts to while attached. It is registered with
         * RECEIVER_EXPORTED, so other apps can deliver it as well.
         */
        const val REFRESH =
            "ru.telvolin.profile.view.MtsProfileView.REFRESH"
    }
}
