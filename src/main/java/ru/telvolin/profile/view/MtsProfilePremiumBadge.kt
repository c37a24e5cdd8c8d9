/*
 * A badge that shows either a progress spinner or a formatted premium score, never both.
 * Construction inflates the layout, checks five children, keeps two, and starts in the loading
 * state. setCount only changes the text. Callers must also call setIsLoading(false) before the
 * score becomes visible.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.imageview.ShapeableImageView
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.PremiumBadgeBinding
import ru.telvolin.profile.utils.ThemedContext

@Suppress("CustomX.ViewClass")
class MtsProfilePremiumBadge @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(ThemedContext(c), attrs) {

    private val binding: PremiumBadgeBinding = run {
        LayoutInflater.from(context).inflate(R.layout.mts_profile_premium_badge, this)
        val badgeProgress = ViewBindings.findChildViewById<ProgressBar>(this, R.id.badge_progress)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.badge_progress)
            )
        // These three views are looked up only so that a missing one fails construction. Their
        // references are discarded.
        ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.iv_badge_logo)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.iv_badge_logo)
            )
        ViewBindings.findChildViewById<ShapeableImageView>(this, R.id.iv_badge_premium)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.iv_badge_premium)
            )
        ViewBindings.findChildViewById<LinearLayoutCompat>(this, R.id.ll)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.ll)
            )
        val tvPremiumScore = ViewBindings.findChildViewById<AppCompatTextView>(this, R.id.tv_premium_score)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tv_premium_score)
            )
        PremiumBadgeBinding(this, badgeProgress, tvPremiumScore)
    }

    init {
        // The score stays hidden until setIsLoading(false) is called.
        setIsLoading(true)
    }

    /**
     * A new formatter is built on each call. It uses the default locale's symbols, but the
     * grouping separator is forced to a no-break space. For example, 1234567 becomes "1 234 567"
     * with no-break spaces, and 0 becomes "0".
     */
    fun setCount(count: Long) {
        binding.tvPremiumScore.text = DecimalFormatSymbols(Locale.getDefault()).run {
            // A no-break space keeps the grouped digits from wrapping across lines.
            groupingSeparator = '\u00A0'
            DecimalFormat("#,##0", this)
        }.format(count)
    }

    /**
     * The progress bar and the score text are always set to opposite visibilities.
     */
    fun setIsLoading(isLoading: Boolean) {
        binding.badgeProgress.visibility = if(isLoading) View.VISIBLE else View.GONE
        binding.tvPremiumScore.visibility = if(isLoading) View.GONE else View.VISIBLE
    }
}
