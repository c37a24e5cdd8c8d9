/*
 * Clickable ConstraintLayout card showing a premium badge and a subscription description, whose
 * colors come from custom drawable states. Two inputs feed those states: updateSubscriptionStatus
 * sets the description text and the subscription status, and updateState sets a
 * PremiumWidgetStatus. onCreateDrawableState merges one extra state for each input, so the
 * background and text color lists can pick matching colors. applyState tints the background and
 * sets the description's visibility. updateSubscriptionStatus recolors only the description text.
 */
package ru.telvolin.profile.view.premium

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import ru.telvolin.profile.R
import ru.telvolin.profile.data.model.PremiumInfo
import ru.telvolin.profile.databinding.PremiumWidgetBinding
import ru.telvolin.profile.utils.ThemedContext
import ru.telvolin.profile.view.MtsProfilePremiumBadge

/**
 * Виджета для экрана профиля с отображением статуса премиального сервиса.
 * Виджет "кликабельный"
 */
class MtsProfilePremiumWidget @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ThemedContext(ctx), attrs, defStyleAttr) {

    /**
     * Resolved once from a theme attribute during construction and read only in
     * updateSubscriptionStatus.
     */
    private val textColors: ColorStateList?
    private val binding: PremiumWidgetBinding
    private var backgroundColors: ColorStateList? = null
    private var state: PremiumWidgetStatus = PremiumWidgetStatus.ACTIVE
    /**
     * Null until updateSubscriptionStatus is called. While it is null, onCreateDrawableState falls
     * to the no-subscription branch.
     */
    private var subscriptionStatus: PremiumInfo.SubscriptionStatus? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.mts_profile_premium_widget, this)
        // Every required child must be present, otherwise the id of the missing one is reported
        binding = run {
            var missingId = R.id.badge_premium
            val badgePremium = ViewBindings.findChildViewById<MtsProfilePremiumBadge>(this, missingId)
            if (badgePremium != null) {
                missingId = R.id.iv_logo
                if (ViewBindings.findChildViewById<AppCompatImageView>(this, missingId) != null) {
                    missingId = R.id.tv_description
                    val tvDescription = ViewBindings.findChildViewById<AppCompatTextView>(this, missingId)
                    if (tvDescription != null) {
                        missingId = R.id.tv_title
                        if (ViewBindings.findChildViewById<AppCompatTextView>(this, missingId) != null) {
                            return@run PremiumWidgetBinding(this, badgePremium, tvDescription)
                        }
                    }
                }
            }
            // missingId names the first child not found. For example, a missing tv_description is
            // reported before tv_title is looked up.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        // Clickable and focusable, so pressed and focused states also reach the drawable state
        // used for colors.
        isClickable = true
        isFocusable = true
        background = ContextCompat.getDrawable(context, R.drawable.mts_profile_bg_radius_16)

        // resolveAttribute with resolveRefs true fills resourceId, which is then loaded as a color
        // state list.
        textColors = TypedValue().also {
            context.theme.resolveAttribute(R.attr.mtsProfileColorPremiumButtonDescriptionColor, it, true)
        }.let { ContextCompat.getColorStateList(context, it.resourceId) }

        attrs?.let(::setupAttrs)
    }

    /**
     * Runs only when attrs is non-null. It is the only place where init calls applyState.
     */
    private fun setupAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.MtsProfilePremiumWidget).use {
            backgroundColors = it.getColorStateList(R.styleable.MtsProfilePremiumWidget_mtsProfilePremiumWidgetBackground)
        }
        applyState()
    }

    fun applyState() {
        refreshDrawableState()

        backgroundColors?.getColorForState(drawableState, Color.TRANSPARENT)?.let {
            background.setColorFilter(it, PorterDuff.Mode.SRC)
        }

        val text = binding.tvDescription.text

        // The description shows only when it has non-blank text and the state is not UNKNOWN. For
        // example, "x" with INACTIVE is visible, but the same text with UNKNOWN is hidden.
        binding.tvDescription.isVisible = text.isNotBlank() && state != PremiumWidgetStatus.UNKNOWN
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // Reserves STATES_COUNT extra slots, one for each mergeDrawableStates call below.
        val drawableState = super.onCreateDrawableState(extraSpace + STATES_COUNT)

        // ERROR, CONNECTING and ACTIVE each get their own state. Every other status, including
        // null, gets the no-subscription state.
        when (subscriptionStatus) {
            PremiumInfo.SubscriptionStatus.ERROR -> {
                mergeDrawableStates(drawableState, stateError)
            }
            PremiumInfo.SubscriptionStatus.CONNECTING -> {
                mergeDrawableStates(drawableState, stateInProgress)
            }
            PremiumInfo.SubscriptionStatus.ACTIVE -> {
                mergeDrawableStates(drawableState, stateDefault)
            }
            else -> {
                mergeDrawableStates(drawableState, stateNoSubscription)
            }
        }

        // UNKNOWN and INACTIVE merge the same state, so their colors match and they differ only in
        // description visibility.
        when (state) {
            PremiumWidgetStatus.ACTIVE -> mergeDrawableStates(drawableState, stateActive)
            PremiumWidgetStatus.UNKNOWN -> mergeDrawableStates(drawableState, stateInactive)
            PremiumWidgetStatus.INACTIVE -> mergeDrawableStates(drawableState, stateInactive)
        }

        return drawableState
    }

    fun setBalance(balance: Long) {
        // The badge is visible only for balances of 0 or more; for example, -1 hides it. The count
        // is still set in both cases.
        binding.badgePremium.isVisible = balance > -1
        binding.badgePremium.setCount(balance)
    }

    fun setIsLoading(isLoading: Boolean) {
        binding.badgePremium.setIsLoading(isLoading)
    }

    fun updateState(state: PremiumWidgetStatus) {
        this.state = state
        applyState()
    }

    /**
     * Does not call applyState, so the background tint and description visibility are not
     * recomputed here.
     */
    fun updateSubscriptionStatus(status: PremiumInfo.SubscriptionStatus) {
        with(binding.tvDescription) {
            text = status.value
        }
        subscriptionStatus = status
        // The drawable state must be refreshed after storing the status so that textColors picks
        // the color for the new status rather than the old one.
        refreshDrawableState()
        textColors?.getColorForState(drawableState, Color.TRANSPARENT)?.let {
            binding.tvDescription.setTextColor(it)
        }
    }

    companion object {
        /**
         * Must equal the number of mergeDrawableStates calls in onCreateDrawableState, each of
         * which adds one attribute.
         */
        private const val STATES_COUNT = 2
        val stateDefault = intArrayOf(R.attr.state_default)
        val stateError = intArrayOf(R.attr.state_error)
        val stateInProgress = intArrayOf(R.attr.state_inprogress)
        val stateActive = intArrayOf(R.attr.state_active)
        val stateInactive = intArrayOf(R.attr.state_inactive)
        val stateNoSubscription = intArrayOf(R.attr.state_no_subscription)
    }
}
