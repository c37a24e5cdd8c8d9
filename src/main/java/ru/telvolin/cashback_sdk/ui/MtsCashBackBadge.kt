/*
 * Shows a pill-shaped cashback badge driven by shared badge, gift and authorization view models.
 * It renders animated or static premium and cashback states, plus shimmer and refresh
 * placeholders. Attaching to a window fetches the view models, subscribes observers and marks the
 * view ready. Detaching unsubscribes, stops animations and marks it not ready, and runWhenReady
 * holds deferred work until the next attach. A token change leads to a badge request, and
 * badgeProfileObserver routes the resulting BadgeProfile into renderBadge or the placeholder
 * helpers. Each render runs in badgeAnimationJob, which stopAnimations cancels together with the
 * drawable, logo and counter animators.
 */
package ru.telvolin.cashback_sdk.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Configuration
import android.graphics.Outline
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.ViewTreeObserver
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.take

import ru.telvolin.cashback_sdk.R
import ru.telvolin.cashback_sdk.analytics.EcoCashbackAnalyticsEvent
import ru.telvolin.cashback_sdk.databinding.CashbackSdkLayoutBalanceBinding
import ru.telvolin.cashback_sdk.domain.model.balance.BalanceState
import ru.telvolin.cashback_sdk.domain.model.streamer.Streamer
import ru.telvolin.cashback_sdk.extensions.getActivity
import ru.telvolin.cashback_sdk.extensions.showIf
import ru.telvolin.cashback_sdk.presentation.dialogfragments.BottomCashbackDialog
import ru.telvolin.cashback_sdk.presentation.viewModels.AuthorizationViewModel
import ru.telvolin.cashback_sdk.presentation.viewModels.BadgeProfile
import ru.telvolin.cashback_sdk.presentation.viewModels.BadgeVariantsState
import ru.telvolin.cashback_sdk.presentation.viewModels.BadgeViewModel
import ru.telvolin.cashback_sdk.presentation.viewModels.BalanceStateUi
import ru.telvolin.cashback_sdk.presentation.viewModels.GiftViewModel
import ru.telvolin.cashback_sdk.providers.CashbackAppProvider
import ru.telvolin.cashback_sdk.providers.CashbackAuthorizationViewModelProvider
import ru.telvolin.cashback_sdk.providers.CashbackBadgeViewModelProvider
import ru.telvolin.cashback_sdk.providers.CashbackGiftViewModelProvider
import ru.telvolin.cashback_sdk.providers.CashbackRefreshProvider
import ru.telvolin.cashback_sdk.providers.CashbackSDKAnalytics
import ru.telvolin.cashback_sdk.providers.CashbackUserManager
import ru.telvolin.cashback_sdk.ui.animatedViews.ShimmerLayout
import ru.telvolin.cashback_sdk.ui.data.CashbackSDKTheme
import ru.telvolin.cashback_sdk.ui.model.BadgeLogo
import ru.telvolin.cashback_sdk.ui.model.BadgeVisualState
import ru.telvolin.cashback_sdk.ui.model.LastState
import ru.telvolin.cashback_sdk.utils.hex

/**
 * Custom FrameLayout whose content is CashbackSdkLayoutBalanceBinding inflated into itself; the
 * JvmOverloads constructor lets it be built from code or from XML.
 */
class MtsCashBackBadge @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Simple class name plus this instance's hash, so log lines from several badges can be told
     * apart; built lazily on first use.
     */
    private val logTag: String by lazy {
        "${javaClass.simpleName}:${hashCode().hex}"
    }

    /**
     * Host callback that receives the raw BalanceState from each premium, error or not-authorized
     * profile handled while authorized; calls into it are wrapped in runCatching, so an exception
     * thrown by the host is swallowed.
     */
    interface BalanceStateListener {
        fun onBalanceState(balanceState: BalanceState)
    }

    companion object {

        //сколько баллов кэшбэка, чтобы начать анимацию счетчика
        private const val CASHBACK_ELEVEN = 11

        //с какого количества баллов кэшбэка знак валюты не добавляется
        private const val TEN_THOUSAND = 10000

        private const val LOG_SEVERITY = 1
        private const val EMPTY_CASHBACK = ""
        private const val BADGE_C = "C"
        private const val WHITE_SPACE = ' '
        private const val NUMBER_ZERO = 0
        /**
         * Counter durations: 800 ms for balances 11..50, 1500 ms for anything larger.
         */
        private const val COUNTING_CASHBACK_DURATION_800 = 800L
        private const val COUNTING_CASHBACK_DURATION_1500 = 1500L
        /**
         * Property that ObjectAnimator animates in startNextLogoAnimation to slide the balance
         * text vertically.
         */
        private const val PROPERTY_NAME_Y = "translationY"
    }

    /**
     * True once innerTokenObserver sees a non-null token. It is set false on a null token, on
     * onUnauthorized, and when an authorized view receives a NotAuthorizedBadge. Readable inside
     * the module, writable only here.
     */
    internal var isAuthorized: Boolean = false
        get() = field
        private set(value) {
            field = value
        }

    /**
     * Inflating with this view as parent makes the layout's views children of the badge itself.
     */
    private val binding: CashbackSdkLayoutBalanceBinding =
        CashbackSdkLayoutBalanceBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Attach state for runWhenReady: 1 after onAttachedToWindow, 0 after onDetachedFromWindow.
     * replay = 1 hands a late collector the latest state, and DROP_OLDEST makes tryEmit always
     * succeed instead of failing on a full buffer.
     */
    private val isReady = MutableSharedFlow<Int>(
        replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    /**
     * Index into the logo list read by startNextLogoAnimation; stopAnimations resets it to 0 so a
     * restarted animation begins from the first logo.
     */
    private val currentLogoIndex = AtomicInteger(0)
    /**
     * Guards launchBadgeAnimation against a second start; set true there and cleared by
     * stopAnimations.
     */
    private val isBadgeAnimationRunning = AtomicBoolean(false)

    /**
     * Host click listener; when null, defaultClickListener is used wherever the badge installs its
     * click handling.
     */
    private var badgeClickListener: OnClickListener? = null

    /**
     * Current slide-out and slide-in set, kept so the next logo or stopAnimations can cancel it.
     */
    private  var logoExitEnterAnimation: AnimatorSet? = null
    internal var badgeViewModel: BadgeViewModel? = null
    private  var giftViewModel: GiftViewModel? = null
    private  var authorizationViewModel: AuthorizationViewModel? = null
    /**
     * Stored by receiveBadge and used to show BottomCashbackDialog and to repeat receiveBadge from
     * the refresh view; while null, those clicks open no dialog and request nothing.
     */
    private  var fragmentManager: FragmentManager? = null
    private var colorAnimationDrawable: AnimationDrawable? = null
    private var counterValueAnimator: ValueAnimator? = null

    private var balanceStateListener: BalanceStateListener? = null

    /**
     * Records which of loading, refresh or content is on screen; written by showShimmer and
     * showRefreshView, and read by checkLoading so skeleton options are reapplied only while
     * loading.
     */
    private var lastState: LastState = LastState.Loading

    /**
     * Gift from giftViewModel; whether it exists decides if the dialog opens in gift mode. Going
     * from a gift to null also clears the streamer id held in giftViewModel.
     */
    private var gift: Streamer? = null
        set(value) {
            if (value == null && field != null) {
                giftViewModel?.clearStreamerId()
            }
            field = value
        }
    /**
     * Balance used for the static cashback text and for click analytics; receiveBadge resets it to
     * zero.
     */
    private var balanceState = BalanceStateUi(0, false, 0)

    /**
     * Each job starts already completed, so isCompleted checks pass, isActive is false and cancel
     * is a no-op before the first launch.
     */
    private var badgeAnimationJob: Job = Job().apply { complete() }
    private var colorAnimationJob: Job = Job().apply { complete() }
    private var logoAnimationJob: Job = Job().apply { complete() }
    private var shineEffectJob: Job = Job().apply { complete() }

    //region Badge animation is not rendered
    private fun isBadgeAnimationNotRendered(): Boolean = badgeViewModel?.isBadgeAnimationNotRendered == true
    /**
     * Both first-render checks return false when badgeViewModel is null, so without a view model
     * the badge takes the static render paths and launchShineEffect does not shine.
     */
    private fun isShineEffectNotRendered(): Boolean = badgeViewModel?.isShineEffectNotRendered == true
    /**
     * Treats a missing view model as blocked: true unless badgeViewModel exists and reports false;
     * launchColorAnimation skips the color drawable while this is true.
     */
    @Deprecated("Deprecated in SDK")
    internal fun isAnimationBlocked() : Boolean = badgeViewModel?.isAnimationBlocked != false
    //endregion

    //region Observers
    private val giftObserver = Observer<Streamer> { streamer ->
        gift = streamer
    }

    /**
     * Runs on every token change. A token means authorized and fetches the cashback gift; no token
     * resets the view model's rendering state. Animations are stopped before the badge is
     * requested, so the next profile renders on a cleared view.
     */
    private val innerTokenObserver = Observer<String?> { innerToken ->
        isAuthorized = innerToken != null

        if (isAuthorized) {
            giftViewModel?.receiveCashbackGift()
        } else {
            badgeViewModel?.resetRenderingState()
        }
        stopAnimations("$logTag.innerTokenObserver isAuthorized=$isAuthorized")
        badgeViewModel?.receiveBadge(isAuthorized)
    }

    /**
     * While authorized, both placeholders are hidden and the badge variant picks what to render.
     * An unauthorized view only switches between the refresh view and the shimmer, and ignores a
     * premium badge.
     */
    private val badgeProfileObserver = Observer<BadgeProfile> { badgeProfile ->
        if (isAuthorized) {
            hideBothShimmerAndRefreshViews()

            when (badgeProfile.badge) {
                is BadgeVariantsState.StubBadge -> showShimmerAndHideRefreshView()
                is BadgeVariantsState.PremiumBadge -> {
                    // Must follow hideBothShimmerAndRefreshViews, which installs the plain click
                    // listener; this call replaces it with the press animation and the click
                    // listener that also sends analytics.
                    setupTouchListener()
                    balanceState = balanceState.copy(badgeProfile.balanceState.balance)

                    // A zero balance shows the premium look, any other balance the cashback look.
                    // The animated variant is picked only while the view model reports the
                    // animation as not yet rendered, and onBadgeAnimationStarted is reported
                    // before rendering.
                    when (balanceState.balance) {
                        0 -> {
                            if (isBadgeAnimationNotRendered()) {
                                badgeViewModel?.onBadgeAnimationStarted()
                                renderBadge(BadgeVisualState.PremiumAnimated)
                            } else {
                                renderBadge(BadgeVisualState.PremiumStatic)
                            }
                        }
                        else -> {
                            if (isBadgeAnimationNotRendered()) {
                                badgeViewModel?.onBadgeAnimationStarted()
                                renderBadge(BadgeVisualState.CashbackAnimated)
                            } else {
                                renderBadge(BadgeVisualState.CashbackStatic)
                            }
                        }
                    }

                    // runCatching keeps an exception from the host listener from escaping the
                    // observer.
                    runCatching {
                        balanceStateListener?.onBalanceState(badgeProfile.balanceState)
                    }
                }
                is BadgeVariantsState.ErrorBadge -> {
                    // An error profile still stores the balance, which click analytics reads, but
                    // both branches render premium visuals rather than the balance.
                    balanceState = balanceState.copy(badgeProfile.balanceState.balance)

                    when (balanceState.balance) {
                        0 -> {
                            if (isBadgeAnimationNotRendered()) {
                                badgeViewModel?.onBadgeAnimationStarted()
                                renderBadge(BadgeVisualState.PremiumAnimated)
                            } else {
                                renderBadge(BadgeVisualState.PremiumStatic)
                            }
                        }
                        else -> {
                            if (isBadgeAnimationNotRendered()) {
                                badgeViewModel?.onBadgeAnimationStarted()
                                renderBadge(BadgeVisualState.PremiumAnimated)
                            } else {
                                renderBadge(BadgeVisualState.PremiumStatic)
                            }
                        }
                    }

                    runCatching {
                        balanceStateListener?.onBalanceState(badgeProfile.balanceState)
                    }
                }
                is BadgeVariantsState.NotAuthorizedBadge -> {
                    showRefreshViewAndHideShimmer()
                    isAuthorized = false

                    if (authorizationViewModel?.innerToken != null) {
                        CashbackUserManager.onUserLogout(false)
                    }
                    Log.e("CB_SDK", "$logTag Unexpected badge state")

                    runCatching {
                        balanceStateListener?.onBalanceState(badgeProfile.balanceState)
                    }
                }
            }
        } else {
            if (badgeProfile.badge is BadgeVariantsState.NotAuthorizedBadge) {
                showRefreshViewAndHideShimmer()
            } else if (badgeProfile.badge is BadgeVariantsState.ErrorBadge) {
                showRefreshViewAndHideShimmer()
            } else if (badgeProfile.badge is BadgeVariantsState.StubBadge) {
                showShimmerAndHideRefreshView()
            }
        }
    }

    /**
     * Registered with authorizationViewModel while attached; losing authorization stops animations
     * and resets the view model's rendering state, while onAuthorized does nothing here.
     */
    private val authEventsCallback = object : AuthorizationViewModel.AuthEventsCallback {
        override fun onUnauthorized() {
            isAuthorized = false
            stopAnimations("$logTag AuthEventsCallback.onUnauthorized")
            badgeViewModel?.resetRenderingState()
        }

        override fun onAuthorized() {}
    }

    /**
     * Fallback click handler used when the host sets none; without a FragmentManager only the
     * streamer id step runs.
     */
    private val defaultClickListener = OnClickListener {
        gift?.let {
            giftViewModel?.setStreamerId(it.id)
        }
        // showGift is true only when a gift was received; its id is stored before the dialog
        // opens.
        fragmentManager?.let { BottomCashbackDialog.getInstance(showGift = gift != null).show(it) }
    }

    /**
     * Installed while the shimmer shows, so taps during loading do nothing.
     */
    private val emptyClickListener = OnClickListener { }
    //endregion

    @Suppress("unused")
    inner class SkeletonOptions {
        /**
         * Skeleton colors and shimmer geometry read by showShimmer. Each setter calls
         * checkLoading, so a change made while the shimmer is on screen applies at once; otherwise
         * it applies at the next shimmer.
         */
        @Suppress("MemberVisibilityCanBePrivate")
        var lightBackgroundColor: Int = ContextCompat.getColor(context, R.color.cashback_sdk_shimmer_color_light)
            set(value) {
                field = value
                checkLoading()
            }

        var darkBackgroundColor: Int = ContextCompat.getColor(context, R.color.cashback_sdk_shimmer_color_dark)
            set(value) {
                field = value
                checkLoading()
            }

        var shimmerLightColors = intArrayOf(
            ContextCompat.getColor(context, R.color.cashback_sdk_shimmer_edge_color),
            ContextCompat.getColor(context, R.color.cashback_sdk_shimmer_light_color),
            ContextCompat.getColor(context, R.color.cashback_sdk_shimmer_light_color),
            ContextCompat.getColor(context, R.color.cashback_sdk_shimmer_edge_color)
        )
            set(value) {
                field = value
                checkLoading()
            }

        var shimmerDarkColors = intArrayOf(
            ContextCompat.getColor(context, R.color.cashback_sdk_shimmer_edge_color),
            ContextCompat.getColor(context, R.color.cashback_sdk_shimmer_light_color),
            ContextCompat.getColor(context, R.color.cashback_sdk_shimmer_light_color),
            ContextCompat.getColor(context, R.color.cashback_sdk_shimmer_edge_color)
        )
            set(value) {
                field = value
                checkLoading()
            }

        /**
         * Stop positions paired with the default four colors: edge color at 0 and 1, light color
         * held between 0.45 and 0.55.
         */
        var shimmerColorDistributions = floatArrayOf(0.0f, 0.45f, 0.55f, 1.0f)
            set(value) {
                field = value
                checkLoading()
            }

        var shimmerMaskWidth: Float = 0.7f
            set(value) {
                field = value
                checkLoading()
            }

        var shimmerGradient: Float = 0.4f
            set(value) {
                field = value
                checkLoading()
            }

        var shimmerAngle: Int = 40
            set(value) {
                field = value
                checkLoading()
            }

        var shimmerDuration: Int = 1500
            set(value) {
                field = value
                checkLoading()
            }
    }

    @Suppress("unused")
    val skeletonOptions = SkeletonOptions()

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so every field
     * above, including skeletonOptions, exists before init runs.
     */
    init {
        init()
    }

    private fun init(){
        // Outline radius is half the height, giving a pill shape that clipToOutline then clips to;
        // a 40 px tall badge gets 20 px corners.
        outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, view.width, view.height, view.height / 2f)
            }
        }
        clipToOutline = true

        // Тема берётся из активити, а если она не определена, то из ночного режима приложения
        val activityUiMode = getActivity()?.theme?.resources?.configuration?.uiMode
        when (activityUiMode) {
            Configuration.UI_MODE_NIGHT_YES,
            Configuration.UI_MODE_NIGHT_YES or Configuration.UI_MODE_TYPE_NORMAL ->
                CashbackAppProvider.setTheme(CashbackSDKTheme.DARK)
            Configuration.UI_MODE_NIGHT_NO,
            Configuration.UI_MODE_NIGHT_NO or Configuration.UI_MODE_TYPE_NORMAL ->
                CashbackAppProvider.setTheme(CashbackSDKTheme.LIGHT)
            else -> {
                // Masking keeps only the night bits; an undefined night mode falls back to LIGHT.
                val nightMode = context?.resources?.configuration?.uiMode?.and(Configuration.UI_MODE_NIGHT_MASK)
                when (nightMode) {
                    Configuration.UI_MODE_NIGHT_YES -> CashbackAppProvider.setTheme(CashbackSDKTheme.DARK)
                    Configuration.UI_MODE_NIGHT_NO -> CashbackAppProvider.setTheme(CashbackSDKTheme.LIGHT)
                    else -> CashbackAppProvider.setTheme(CashbackSDKTheme.LIGHT)
                }
            }
        }

        // Устанавливаем массив всех дочерних View на видимость поверх родительского родительского.
        clipChildren = false

        // После проверки иерархии, удалять слушатель, чтобы избежать повторного вызова
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                // Проверяем, если родительское FrameLayout окружено ViewGroup, устанавливаем clipChildren = false
                (parent as? ViewGroup)?.let {
                    it.clipChildren = false
                }
            }
        })
    }

    //region LifeCycle Methods
    override fun onAttachedToWindow() {
        // View models are fetched again on every attach, observers are subscribed, and only then
        // is 1 emitted, so deferred runWhenReady work finds them in place.
        super.onAttachedToWindow()

        badgeViewModel = CashbackBadgeViewModelProvider.badgeViewModel
        giftViewModel = CashbackGiftViewModelProvider.getGiftViewModel(context.applicationContext)
        authorizationViewModel = CashbackAuthorizationViewModelProvider.authorizationViewModel

        badgeViewModel?.onViewAttached()
        setObservers()

        isReady.tryEmit(1)
    }

    /**
     * observeForever subscriptions keep delivering until removed, so they are dropped on detach.
     * Emitting 0 makes later runWhenReady calls wait for the next attach.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeObservers()
        stopAnimations("${logTag}.onDetachedFromWindow")

        isReady.tryEmit(0)
    }

    /**
     * Hiding the badge mid-animation stops it and, if still authorized after 500 ms, asks the view
     * model to repeat the last profile.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        if (
            visibility != VISIBLE
            && badgeAnimationJob.isActive
        ) {
            stopAnimationAndRepeatProfile("${logTag}.onVisibilityChanged NOT_VISIBLE")
        }
    }
    //endregion

    fun receiveBadge(fragmentManager: FragmentManager) {
        // Entry point for hosts. An authorized view resets the balance, stops animations and
        // requests the badge at once. Otherwise those steps, the waiting state and the authorize
        // call wait for attach, and a token then reaching innerTokenObserver requests the badge.
        this.fragmentManager = fragmentManager
        if (isAuthorized) {
            balanceState = BalanceStateUi(0, false, 0)
            stopAnimations(logTag + ".receiveBadge isAuthorized=$isAuthorized")
            badgeViewModel?.receiveBadge(true)
        } else {
            runWhenReady {
                balanceState = BalanceStateUi(0, false, 0)
                stopAnimations(logTag + ".receiveBadge isAuthorized=$isAuthorized")
                badgeViewModel?.onWaitingForAuthToken()
                authorizationViewModel?.authorize()
            }
        }
    }

    /**
     * Stops animations on the main thread once attached, then runs updateBalanceInBackground on
     * Dispatchers.IO; the caller returns immediately.
     */
    @Suppress("unused")
    fun receiveBalance() {
        runWhenReady {
            stopAnimations(logTag + ".receiveBalance")
            withContext(Dispatchers.IO) {
                updateBalanceInBackground(this@MtsCashBackBadge)
            }
        }
    }

    /**
     * The touch-handling click listener reads this at click time; the placeholder helpers read it
     * only when they install their listener.
     */
    fun setBadgeClickListener(clickListener: OnClickListener?) {
        this.badgeClickListener = clickListener
    }

    fun setBalanceStateListener(listener: BalanceStateListener) {
        balanceStateListener = listener
    }

    //region BadgeAnimation
    private fun stopAnimations(cause: String? = null) {
        // Cancelling the job makes the counter update listener see it as inactive, and fires the
        // invokeOnCompletion steps of a static render.
        badgeAnimationJob.cancel(CancellationException("stopAnimations $cause"))

        isBadgeAnimationRunning.set(false)
        colorAnimationDrawable?.apply {
            if (isRunning){
                stop()
            }
        }
        logoExitEnterAnimation?.apply {
            if (isRunning){
                cancel()
            }
        }

        // The next logo animation starts again from the first logo.
        currentLogoIndex.set(0)

        counterValueAnimator?.apply {
            if (isRunning){
                cancel()
                // Moving a cancelled counter to fraction 1 leaves it at its end value rather than
                // mid-count.
                currentFraction = 1f
            }
        }
        clearBalanceView()
    }

    /**
     * Leaves the badge blank on the gradient background: no icon, no text and no vertical offset
     * left over from a logo slide.
     */
    private fun clearBalanceView() {
        binding.textBalance.apply {
            setCompoundDrawablesWithIntrinsicBounds(
                /* left = */ NUMBER_ZERO,
                /* top = */ NUMBER_ZERO,
                /* right = */ NUMBER_ZERO,
                /* bottom = */ NUMBER_ZERO
            )
            background = null
            translationY = 0f
            text = EMPTY_CASHBACK
        }
        binding.balanceView.background = ContextCompat.getDrawable(
            context, R.drawable.cashback_sdk_badge_gradient_background
        )
    }
    //endregion

    internal fun stopAnimationAndRepeatProfile(cause: String? = null) {
        // Authorization is checked before scheduling and again after the 500 ms delay, so a logout
        // in between skips the repeat.
        stopAnimations(cause)
        //repeat the last badge profile sending
        if (isAuthorized) {
            MainScope().launch {
                delay(500)
                if (isAuthorized)
                    badgeViewModel?.repeatLastProfile()
            }
        }
    }

    /**
     * Runs op on the main thread after the first 1 in isReady: right away if attached, since
     * replay holds the latest value, otherwise at the next attach. take(1) ends the collection so
     * op runs once, and Dispatchers.Main.immediate avoids a redispatch when already on the main
     * thread.
     */
    private fun runWhenReady(op: suspend () -> Unit) {
        MainScope().launch(Dispatchers.Main.immediate) {
            isReady
                .filter { it == 1 }
                .take(1)
                .collect { op() }
        }
    }

    /**
     * observeForever ignores lifecycle, so these subscriptions live until removeObservers runs on
     * detach; observers are kept in fields so the same instances can be removed.
     */
    private fun setObservers() {
        giftViewModel?.gift?.observeForever(giftObserver)
        authorizationViewModel?.innerToken?.observeForever(innerTokenObserver)
        authorizationViewModel?.addAuthEventsCallback(authEventsCallback)
        badgeViewModel?.let {
            it.badgeProfile.observeForever(badgeProfileObserver)
        }
    }

    /**
     * Removes exactly the instances added by setObservers.
     */
    private fun removeObservers() {
        badgeViewModel?.badgeProfile?.removeObserver(badgeProfileObserver)
        authorizationViewModel?.innerToken?.removeObserver(innerTokenObserver)
        authorizationViewModel?.removeAuthEventsCallback(authEventsCallback)
        giftViewModel?.gift?.removeObserver(giftObserver)
    }

    /**
     * Animated states pass the state's logo list to launchBadgeAnimation; static states run a
     * one-shot sequence with pre and post steps.
     */
    private fun renderBadge(
        badgeVisualState: BadgeVisualState
    ) {
        when (badgeVisualState) {
            BadgeVisualState.CashbackAnimated -> launchBadgeAnimation(badgeVisualState.typeOfBadges)
            BadgeVisualState.PremiumAnimated -> launchBadgeAnimation(badgeVisualState.typeOfBadges)
            BadgeVisualState.CashbackStatic -> renderCashbackStaticBadge()
            BadgeVisualState.PremiumStatic -> renderPremiumStaticBadge()
        }
    }

    /**
     * Shows the formatted balance with the cashback icon. postAction restores the gradient
     * background when the job ends, whether it finished, failed or was cancelled. While a badge
     * job is still running, the call is dropped.
     */
    private fun renderCashbackStaticBadge() {
        val preAction: () -> Unit = {
            binding.textBalance.apply {
                translationY = 0f
                text = balanceState.balance.formattedCurrency()
                setCompoundDrawablesWithIntrinsicBounds(
                    /* left = */ R.drawable.ic_cashback_sdk_cashback_premium_icon,
                    /* top = */ NUMBER_ZERO,
                    /* right = */ NUMBER_ZERO,
                    /* bottom = */ NUMBER_ZERO
                )
            }
            binding.balanceView.setBackground(null)
        }

        val postAction: () -> Unit = {
            binding.balanceView.background = ContextCompat.getDrawable(
                context, R.drawable.cashback_sdk_badge_gradient_background
            )
        }

        if (badgeAnimationJob.isCompleted) {
            badgeAnimationJob = MainScope().launch {
                runCashbackStaticAnimation(preAction, this@MtsCashBackBadge)
            }
            badgeAnimationJob.invokeOnCompletion { postAction() }
        }
    }

    /**
     * Starts from empty text on the transparent premium background and switches to the full
     * premium background when the job ends; dropped while a badge job is running.
     */
    private fun renderPremiumStaticBadge() {
        val preAction: () -> Unit = {
            binding.textBalance.apply {
                translationY = 0f
                background = null
                text = EMPTY_CASHBACK
                setCompoundDrawablesWithIntrinsicBounds(
                    /* left = */ NUMBER_ZERO,
                    /* top = */ NUMBER_ZERO,
                    /* right = */ NUMBER_ZERO,
                    /* bottom = */ NUMBER_ZERO
                )
            }
            binding.balanceView.background = ContextCompat.getDrawable(
                context, R.drawable.cashback_sdk_premium_full_transparent
            )
        }

        val postAction: () -> Unit = {
            binding.balanceView.background = ContextCompat.getDrawable(
                context, R.drawable.cashback_sdk_premium_full
            )
        }

        if (badgeAnimationJob.isCompleted) {
            badgeAnimationJob = MainScope().launch {
                runPremiumStaticAnimation(preAction, this@MtsCashBackBadge)
            }
            badgeAnimationJob.invokeOnCompletion { postAction() }
        }
    }

    //region Render Cashback Balance
    internal fun renderBalanceCounter(cashback: Int){
        // Values from 11 upward count up; smaller ones appear at once, so 5 shows as "5 ₽".
        binding.textBalance.setCompoundDrawablesWithIntrinsicBounds(
            /* left = */ R.drawable.ic_cashback_sdk_cashback_premium_icon,
            /* top = */ NUMBER_ZERO,
            /* right = */ NUMBER_ZERO,
            /* bottom = */ NUMBER_ZERO
        )

        if (cashback >= CASHBACK_ELEVEN) {
            animateBalanceCounter(cashback)
        } else {
            binding.textBalance.text = cashback.formattedCurrency()
        }
    }

    /**
     * Counts linearly from 0 to cashbackValue; a previous counter is cancelled first so two never
     * write the text.
     */
    private fun animateBalanceCounter(cashbackValue: Int) {
        counterValueAnimator?.cancel()

        counterValueAnimator = ValueAnimator.ofInt(0, cashbackValue).also {
            it.interpolator = LinearInterpolator()
            // 11..50 counts in 800 ms; a value such as 300, or anything outside that range, takes
            // 1500 ms.
            val durationMs = when (cashbackValue) {
                in CASHBACK_ELEVEN until 51 -> COUNTING_CASHBACK_DURATION_800
                else -> COUNTING_CASHBACK_DURATION_1500
            }
            it.duration = durationMs

            it.addUpdateListener { animator ->
                val animationProgress = animator.animatedFraction
                val value = animator.animatedValue as Int

                // The counter follows badgeAnimationJob: once that job is no longer active, the
                // next update writes the final value and cancels the animator.
                val shouldContinue = badgeAnimationJob.isActive
                if (shouldContinue){
                    // For the first 20% of the run the text stays at 0; counting to 100 over 1500
                    // ms shows 0 for 300 ms, then jumps to about 20 and climbs.
                    val cashbackAmount = when {
                        animationProgress > 0.2f -> value
                        else -> NUMBER_ZERO
                    }
                    // The currency sign is decided by the final value, so counting to 12000 shows
                    // no sign even while the count is below 10000; formattedCurrency also checks
                    // the current value.
                    binding.textBalance.text = cashbackAmount.formattedCurrency(cashbackValue < TEN_THOUSAND)
                } else {
                    binding.textBalance.apply {
                        text = cashbackValue.formattedCurrency(cashbackValue < TEN_THOUSAND)
                    }
                    animator.cancel()
                }
            }
            it.start()
        }
    }
    //endregion

    //region Launch Badge Animation
    private fun launchBadgeAnimation(typeOfBadges: List<BadgeLogo>) {
        // Refuses a second start while the flag is set or the job is active; stopAnimations clears
        // the flag and cancels the job.
        if (isBadgeAnimationRunning.get() || badgeAnimationJob.isActive){
            return
        }
        isBadgeAnimationRunning.set(true)

        // Clears text, icon and background before runBadgeAnimation takes over the view.
        val preAction = {
            binding.textBalance.apply {
                translationY = 0f
                text = null
                setCompoundDrawablesWithIntrinsicBounds(
                    /* left = */ NUMBER_ZERO,
                    /* top = */ NUMBER_ZERO,
                    /* right = */ NUMBER_ZERO,
                    /* bottom = */ NUMBER_ZERO
                )
                binding.balanceView.setBackground(null)
            }
        }

        badgeAnimationJob = MainScope().launch {
            runBadgeAnimation(preAction, this@MtsCashBackBadge, typeOfBadges)
        }
        // Only logs how the job ended, telling cancellation, failure and normal completion apart.
        badgeAnimationJob.invokeOnCompletion { exception ->
            if (exception is CancellationException)
                Log.i("CB_SDK", " @@ $logTag.launchBadgeAnimation badgeAnimationJob was cancelled.")
            else if (exception != null)
                Log.i("CB_SDK", " @@ $logTag.launchBadgeAnimation badgeAnimationJob completed with an exception: $exception")
            else
                Log.d("CB_SDK", " @@ $logTag.launchBadgeAnimation badgeAnimationJob completed successfully.")
        }
    }

    /**
     * Replaces the balance background with the animation list. The cast yields null if the
     * resource is not an AnimationDrawable, and then nothing starts. The drawable is kept so
     * stopAnimations can stop it.
     */
    private fun startColorAnimation() {
        binding.balanceView.apply {    // Set the animation as the background
            setBackgroundResource(R.drawable.cashback_sdk_badge_animation_list_background)
            colorAnimationDrawable = background as? AnimationDrawable
            colorAnimationDrawable?.apply {
                // Настройка времени перехода для каждого кадра
                setEnterFadeDuration(300)
                setExitFadeDuration(300)

                start()
            }
        }
    }

    internal fun startNextLogoAnimation(balanceLogos: List<BadgeLogo>, cashbackValue: Int) {
        // Throws IndexOutOfBoundsException when currentLogoIndex is past the end of balanceLogos,
        // as with an empty list.
        val currentLogo = balanceLogos[currentLogoIndex.get()]

        logoExitEnterAnimation?.cancel()

        val textBalance = binding.textBalance
        // The text moves up by a full badge height to leave, then comes in from a full height
        // below; for a 40 px badge that is 0 to -40, then 40 to 0.
        val slideOutAnimation = ObjectAnimator.ofFloat(
            textBalance, PROPERTY_NAME_Y, 0f, -binding.balanceView.height.toFloat()
        ).apply {
            addListener(
                SlideOutTextAnimatorListener(
                    currentLogo, this@MtsCashBackBadge, textBalance
                )
            )
        }
        val slideInAnimation = ObjectAnimator.ofFloat(
            textBalance, PROPERTY_NAME_Y, binding.balanceView.height.toFloat(), 0f
        ).apply {
            addListener(
                SlideInTextAnimatorListener(
                    textBalance, currentLogo, this@MtsCashBackBadge, cashbackValue
                )
            )
        }

        logoExitEnterAnimation = AnimatorSet().apply {
            addListener(SetStartListener(textBalance))
            // play(in).after(out) makes the slide-in start only after the slide-out ends.
            play(slideInAnimation).after(slideOutAnimation)
        }
        logoExitEnterAnimation?.start()
    }

    /**
     * Adds " ₽" when asked and the value is below 10000: 9999 gives "9 999 ₽", and 12345 gives "12
     * 345".
     */
    private fun Int.formattedCurrency(addCurrencySign: Boolean = true) = formatNumber() +
            (if (addCurrencySign && this < TEN_THOUSAND) " ₽" else "")

    /**
     * Groups by threes with a space as separator, whatever the locale's own separator; other
     * symbols still follow the default locale.
     */
    private fun Int.formatNumber(): String {
            return DecimalFormat(
                "#,###",
                DecimalFormatSymbols(Locale.getDefault()).also {
                    it.groupingSeparator = WHITE_SPACE
                }
            ).format(this)
    }
    //endregion

    //region Shimmer Effect
    private fun showRefreshViewAndHideShimmer() {
        // The showing call runs last, so its lastState and click listener are the ones that
        // remain: Refresh and the refresh click.
        showShimmer(false)
        showRefreshView(true)
    }

    /**
     * Shimmer runs last, leaving lastState Loading and taps ignored.
     */
    private fun showShimmerAndHideRefreshView() {
        showRefreshView(false)
        showShimmer(true)
    }

    /**
     * Ends with lastState Content and the host or default click listener.
     */
    private fun hideBothShimmerAndRefreshViews() {
        showRefreshView(false)
        showShimmer(false)
    }

    /**
     * Sizes the skeleton to the badge width once laid out, while width 0 keeps the layout's width.
     * It then tints the skeleton and configures the shimmer for the current theme before showing
     * or hiding it.
     */
    private fun showShimmer(isLoading: Boolean) {
        val width: Int = this.width
        val shimmerLayout: ShimmerLayout? = findViewById(R.id.cb_sdk_shimmer)
        val shimmerView: View = findViewById(R.id.cb_sdk_shimmer_view)
        val shimmerDrawable = DrawableCompat.wrap(shimmerView.background)

        shimmerView.apply {
            if (width != 0) {
                layoutParams.width = width
            }
            val tintColor =
                when (CashbackAppProvider.getTheme()){
                    CashbackSDKTheme.LIGHT -> skeletonOptions.lightBackgroundColor
                    CashbackSDKTheme.DARK -> skeletonOptions.darkBackgroundColor
                }
            DrawableCompat.setTint(shimmerDrawable, tintColor)
        }

        shimmerLayout?.apply {
            shimmerAngle =  skeletonOptions.shimmerAngle
            setShimmerAnimationDuration(skeletonOptions.shimmerDuration)
            setColors(
                when (CashbackAppProvider.getTheme()){
                    CashbackSDKTheme.LIGHT -> skeletonOptions.shimmerLightColors
                    CashbackSDKTheme.DARK -> skeletonOptions.shimmerDarkColors
                }
            )
            setShimmerColorLocations(skeletonOptions.shimmerColorDistributions)
            maskWidth = skeletonOptions.shimmerMaskWidth

            showIf { isLoading }
        }

        if (isLoading){
            lastState = LastState.Loading
            shimmerLayout?.startShimmerAnimation()
            setOnClickListener(emptyClickListener)
            // While loading, the shine position is reset if the shine effect has not yet been
            // rendered.
            if (isShineEffectNotRendered())
                binding.shiningBackground.resetShinePosition()

        } else {
            lastState = LastState.Content
            shimmerLayout?.stopShimmerAnimation()
            setOnClickListener(badgeClickListener ?: defaultClickListener)
        }
    }

    /**
     * While shown, a tap sends a refresh analytics event, calls the host refresh callback and
     * repeats receiveBadge with the stored FragmentManager.
     */
    private fun showRefreshView(show: Boolean) {
        val linearLayout: LinearLayout = findViewById(R.id.refreshLayout)
        linearLayout.showIf { show }
        if (show){
            lastState = LastState.Refresh
            setOnClickListener {
                CashbackSDKAnalytics.sendEventBothToWebAndApp(
                    EcoCashbackAnalyticsEvent.BadgeClicked(
                        null,
                        context.getString(R.string.sdk_refresh_translit),
                        null
                    )
                )
                CashbackRefreshProvider.onRefreshEventListener?.invoke()
                fragmentManager?.let { receiveBadge(it) }
            }
        } else { // show false
            setOnClickListener(badgeClickListener ?: defaultClickListener)
        }
    }

    //region Shine Effect
    internal fun CoroutineScope.launchShineEffect(): Job =
        if (isActive && isAuthorized && isShineEffectNotRendered() && shineEffectJob.isCompleted) {
            // Proceeds only when the scope is active, the user is authorized, the shine has not
            // been rendered and shineEffectJob is completed. The view model is told first; the job
            // then waits 1 s, shines for 1000 ms and waits that long again, so it completes when
            // the shine ends. Otherwise an already completed Job is returned, so callers can join
            // either result alike.
            badgeViewModel?.onShineEffectStarted()
            val shineDuration = 1000L
            launch {
                delay(1000)
                if (isActive)
                    binding.shiningBackground.shine(shineDuration)
                delay(shineDuration)
            }
        } else Job().also { it.complete() }
    //endregion
    //endregion

    //region Animations
    internal fun CoroutineScope.launchLogoAnimation(typeOfBadges: List<BadgeLogo>) =
        launch { runLogoAnimation(typeOfBadges, this@MtsCashBackBadge) }

    /**
     * Activity is checked inside the coroutine, so a scope cancelled before it runs skips the
     * color drawable.
     */
    internal fun CoroutineScope.launchColorAnimation() = launch {
        if (isActive && isAnimationBlocked().not())
            startColorAnimation()
    }
    //endregion

    //region Listeners
    private fun setupTouchListener() {
        // Returning true consumes down, up and cancel, so the view's own click detection never
        // runs. ACTION_UP calls performClick itself; ACTION_CANCEL only restores the scale. Other
        // actions return false.
        setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    view.animate()
                        .setDuration(150)
                        .scaleX(0.9f)
                        .scaleY(0.9f)
                        .setInterpolator(LinearInterpolator())
                        .start()
                    true
                }
                MotionEvent.ACTION_UP -> {// Handle the release of the badge
                    view.animate()
                        .setDuration(150)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setInterpolator(LinearInterpolator())
                        .start()
                    view.performClick()
                    true
                }
                MotionEvent.ACTION_CANCEL -> {
                    view.animate()
                        .setDuration(150)
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setInterpolator(LinearInterpolator())
                        .start()
                    true
                }
                else -> false
            }
        }
        // Reads the host listener at click time, then sends tap analytics in a coroutine and a
        // BadgeClicked event carrying the current balance.
        setOnClickListener { view ->
            (badgeClickListener ?: defaultClickListener).onClick(view)

            MainScope().launch {
                sendBadgeTapAnalytics(this@MtsCashBackBadge)
            }
            CashbackSDKAnalytics.sendEventBothToWebAndApp(
                EcoCashbackAnalyticsEvent.BadgeClicked(
                    balanceState.balance,
                    context.getString(R.string.sdk_cashback),
                    BADGE_C
                )
            )
        }
    }

    /**
     * Reapplies skeleton options only while the shimmer is the current state.
     */
    private fun checkLoading() {
        if (lastState == LastState.Loading) {
            showShimmerAndHideRefreshView()
        }
    }
    //endregion

    //region Receive Balance NOT Authorized
    @Suppress("unused")
    private fun receiveBalanceNotAuthorized() {
        // Name of this method, taken from the anonymous object's enclosing method and used only in
        // the stopAnimations cause.
        val iam = object {}.javaClass.enclosingMethod?.name

        // Unlike receiveBalance, animations are stopped after the background update rather than
        // before it.
        runWhenReady {
            withContext(Dispatchers.IO) {
                updateBalanceNotAuthorizedInBackground(this@MtsCashBackBadge)
            }
            stopAnimations("${logTag}.$iam")
        }
    }
    //endregion
}
