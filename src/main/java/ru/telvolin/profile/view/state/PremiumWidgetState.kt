/*
 * Binds the profile header for the default type: it fills premiumWidget with a loading flag, a
 * cashback balance, the subscription status and a widget status, shows it, hides kionTopWidget and
 * sets the avatar's premium flag from isPremium. The widget click branches on isPremium between
 * the cashback handler and the premium screen. The top margin and the shared margins are applied
 * last, from the avatar flag.
 */
package ru.telvolin.profile.view.state

import android.content.Context
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import ru.telvolin.design.avatar.R
import ru.telvolin.profile.databinding.ProfileMainBinding
import ru.telvolin.profile.utils.dpToPx
import ru.telvolin.profile.utils.ViewClickUtils.setThrottledClickListener
import ru.telvolin.profile.view.MtsProfileViewHolder
import ru.telvolin.profile.view.ProfileViewConfig
import ru.telvolin.profile.view.premium.PremiumWidgetStatus

internal class PremiumWidgetState(
    context: Context,
    val callbacks: MtsProfileViewHolder
) : StateBinder {

    override fun bind(uiState: ProfileViewConfig, binding: ProfileMainBinding) {
        with(uiState.premiumInfo) {
            with(binding.premiumWidget) {
                setIsLoading(uiState.isPremiumVisible)

                // A null cashBackValue is passed on as -1L rather than skipped, so setBalance
                // always receives a value.
                setBalance(uiState.premiumInfo.cashBackValue ?: -1L)
                updateSubscriptionStatus(subscriptionStatus)
                updateState(
                    when {
                        isUnknown -> PremiumWidgetStatus.UNKNOWN
                        uiState.premiumInfo.isPremium -> PremiumWidgetStatus.ACTIVE
                        else -> PremiumWidgetStatus.INACTIVE
                    }
                )
            }
        }

        binding.premiumWidget.isVisible = true
        binding.kionTopWidget.isVisible = false
        binding.premiumWidget.setThrottledClickListener {
            with(uiState.premiumInfo) {
                // Branches on isPremium from the config captured at bind time, not on the widget's
                // current status.
                if (isPremium) callbacks.handleCashbackClick() else callbacks.showPremiumScreen()
            }
        }

        binding.avatar.isPremium = uiState.premiumInfo.isPremium
        if (binding.avatar.isPremium) {
            // R here is the design avatar module's R, so both the view id and the drawable come
            // from that module.
            binding.avatar.findViewById<AppCompatImageView>(R.id.avatarPremiumBackground)
                ?.setImageDrawable(
                    ContextCompat.getDrawable(binding.avatar.context, R.drawable.bg_mts_premium_rounded_large)
                )
        }
        val isAvatarPremium = binding.avatar.isPremium
        binding.premiumWidget.updateLayoutParams<ConstraintLayout.LayoutParams> {
            updateMargins(top = dpToPx(if (isAvatarPremium) 9 else 12))
        }

        ProfileMarginsApplier.applyPremiumLayout(binding, binding.avatar.isPremium)
    }
}
