/*
 * Binds the profile header for the KION type: it hides premiumWidget, shows kionTopWidget, sets
 * the avatar's premium flag from isKionActive, picks the widget's subscription state and wires its
 * click to showTopKionScreen. Visibility of both widgets is written on every bind, so a header
 * last bound by PremiumWidgetState is fully switched over. Margins come last because they depend
 * on the avatar flag set first.
 */
package ru.telvolin.profile.view.state

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.ProfileMainBinding
import ru.telvolin.profile.utils.dpToPx
import ru.telvolin.profile.utils.ViewClickUtils.setThrottledClickListener
import ru.telvolin.profile.view.MtsProfileViewHolder
import ru.telvolin.profile.view.ProfileViewConfig
import ru.telvolin.profile.view.premium.ActivePremiumState
import ru.telvolin.profile.view.premium.InactivePremiumState
import ru.telvolin.profile.view.premium.NoSubscriptionState

internal class KionWidgetState(
    val callbacks: MtsProfileViewHolder
) : StateBinder {

    override fun bind(uiState: ProfileViewConfig, binding: ProfileMainBinding) {
        binding.premiumWidget.isVisible = false
        binding.kionTopWidget.isVisible = true

        with(binding.avatar) {
            isPremium = uiState.premiumInfo.isKionActive
            // Only the premium case swaps the background drawable; a non-premium avatar keeps
            // whatever drawable it already has.
            if (isPremium) findViewById<AppCompatImageView>(ru.telvolin.design.avatar.R.id.avatarPremiumBackground)
                ?.setImageDrawable(
                    ContextCompat.getDrawable(context, R.drawable.mts_profile_bg_kion_rounded_large)
                )
        }

        binding.kionTopWidget.updateState(
            when {
                uiState.premiumInfo.isKionActive -> ActivePremiumState.instance
                uiState.premiumInfo.isKionNotActive -> NoSubscriptionState.instance
                else -> InactivePremiumState.instance
            }
        )
        binding.kionTopWidget.setThrottledClickListener {
            with(uiState.premiumInfo) {
                // url comes from the premiumInfo captured by this bind, not from a later config.
                callbacks.showTopKionScreen(url)
            }
        }

        val isAvatarPremium = binding.avatar.isPremium
        binding.kionTopWidget.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // A premium avatar pulls the widget up, giving a 9dp top margin instead of 12dp.
            updateMargins(top = dpToPx(if (isAvatarPremium) 9 else 12))
        }

        ProfileMarginsApplier.applyPremiumLayout(binding, binding.avatar.isPremium)
    }
}
