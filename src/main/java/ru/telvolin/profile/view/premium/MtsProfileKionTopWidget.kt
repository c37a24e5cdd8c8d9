/*
 * Custom ConstraintLayout that inflates a top card layout and shows one of its two titles, or
 * neither, depending on the current premium state. Construction inflates the layout, checks that
 * the required children exist, sets a rounded background and, only when attributes are passed,
 * reads a background color list and applies the state. updateState stores a PremiumState and calls
 * applyState. applyState refreshes the drawable state, tints the background from the color list
 * and then toggles the titles.
 */
package ru.telvolin.profile.view.premium

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.KionTopBinding
import ru.telvolin.profile.utils.ThemedContext

/**
 * Виджет топа, заголовок которого зависит от состояния премиума.
 */
class MtsProfileKionTopWidget @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(ThemedContext(ctx), attrs, defStyleAttr) {

    /**
     * Starts as ActivePremiumState. When no attributes are passed, init never calls applyState, so
     * the titles keep their layout visibility until updateState runs.
     */
    private var state: PremiumState = ActivePremiumState.instance
    private val binding: KionTopBinding
    /**
     * Stays null unless the attribute supplies a list. While it is null, applyState leaves the
     * background color untouched.
     */
    private var backgroundColors: ColorStateList? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.mts_profile_kion_top, this)
        // Every required child must be present, otherwise the id of the missing one is reported
        binding = run {
            var missingId = R.id.iv_kion
            if (ViewBindings.findChildViewById<AppCompatImageView>(this, missingId) != null) {
                missingId = R.id.iv_top
                if (ViewBindings.findChildViewById<AppCompatImageView>(this, missingId) != null) {
                    missingId = R.id.tv_title
                    val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(this, missingId)
                    if (tvTitle != null) {
                        missingId = R.id.tv_title_active
                        val tvTitleActive = ViewBindings.findChildViewById<AppCompatTextView>(this, missingId)
                        if (tvTitleActive != null) {
                            return@run KionTopBinding(this, tvTitle, tvTitleActive)
                        }
                    }
                }
            }
            // Reached when any lookup fails. missingId holds the first absent child, so if iv_top
            // is missing the message names iv_top and the later ids are never checked.
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(missingId))
        }

        // This is the drawable that applyState later recolors with a color filter.
        background = ContextCompat.getDrawable(context, R.drawable.mts_profile_bg_radius_16)
        attrs?.let(::setupAttrs)
    }

    /**
     * Runs only when attrs is non-null. It is the only place where init calls applyState.
     */
    private fun setupAttrs(attrs: AttributeSet) {
        context.obtainStyledAttributes(attrs, R.styleable.MtsProfileKionTopWidget).use {
            backgroundColors = it.getColorStateList(R.styleable.MtsProfileKionTopWidget_mtsProfileKionTopWidgetBackground)
        }
        applyState()
    }

    fun applyState() {
        refreshDrawableState()
        // Picks the color matching the current drawable state, or transparent when nothing
        // matches, and applies it in SRC mode over the background.
        backgroundColors?.getColorForState(drawableState, Color.TRANSPARENT)?.let {
            background.setColorFilter(it, PorterDuff.Mode.SRC)
        }
        // Both titles are hidden first so that at most one ends up visible. Active shows
        // tvTitleActive, no subscription shows tvTitle, and inactive shows neither.
        binding.tvTitle.isVisible = false
        binding.tvTitleActive.isVisible = false
        val state = state
        when (state) {
            is ActivePremiumState -> binding.tvTitleActive.isVisible = true
            is InactivePremiumState -> Unit
            is NoSubscriptionState -> binding.tvTitle.isVisible = true
        }
    }

    /**
     * Stores the new state and redraws immediately, so callers need no separate applyState call.
     */
    fun updateState(state: PremiumState) {
        this.state = state
        applyState()
    }
}
