/*
 * Sets the start margins of the title and subtitle and the top and start margins of the avatar in
 * dp, all smaller when premium. The premium values are 9, 9, 10 and 17, against 12, 12, 12 and 20
 * otherwise.
 */
package ru.telvolin.profile.view.state

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMarginsRelative
import ru.telvolin.profile.databinding.ProfileMainBinding
import ru.telvolin.profile.utils.dpToPx

object ProfileMarginsApplier {
    fun applyPremiumLayout(binding: ProfileMainBinding, isPremium: Boolean) {
        binding.titleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            updateMarginsRelative(
                start = if (isPremium) dpToPx(9) else dpToPx(12)
            )
        }
        binding.subtitleText.updateLayoutParams<ConstraintLayout.LayoutParams> {
            updateMarginsRelative(
                start = if (isPremium) dpToPx(9) else dpToPx(12)
            )
        }
        // The avatar margins read binding.avatar.isPremium rather than the parameter; both binders
        // pass that same flag, so the two agree.
        binding.avatar.updateLayoutParams<ConstraintLayout.LayoutParams> {
            updateMarginsRelative(
                top = dpToPx(if (binding.avatar.isPremium) 10 else 12),
                start = dpToPx(if (binding.avatar.isPremium) 17 else 20)
            )
        }
    }
}
