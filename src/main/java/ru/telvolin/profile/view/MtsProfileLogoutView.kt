/*
 * A logout button card that reports an analytics event on every tap and then hands the tap to the
 * caller's listener. Its background is chosen from two inputs. One is the view type, which comes
 * from XML attributes, from setViewType or from saved state. The other is a compact flag,
 * recomputed on each layout pass by comparing the view's bottom edge with the screen height. The
 * background is refreshed after each of these changes. The view type survives state saving as its
 * ordinal, stored in a Bundle that wraps the superclass state.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.Button
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.R
import ru.telvolin.profile.core.metrica.EventAction2
import ru.telvolin.profile.core.metrica.EventCategory
import ru.telvolin.profile.core.metrica.EventGroup
import ru.telvolin.profile.core.metrica.EventType2
import ru.telvolin.profile.core.metrica.MetricaScreen
import ru.telvolin.profile.core.metrica.WidgetAnalyticsEvent
import ru.telvolin.profile.databinding.LogoutBinding
import ru.telvolin.profile.utils.ContextUtils
import ru.telvolin.profile.utils.ThemedContext
import ru.telvolin.profile.utils.dpToPx

class MtsProfileLogoutView @JvmOverloads constructor(
    ctx: Context,
    attrs: AttributeSet? = null
) : FrameLayout(ThemedContext(ctx), attrs) {

    enum class ViewType {
        AVATAR,
        NAVIGATION
    }

    /**
     * The layout is inflated into this view before the lookup. A missing logout button fails
     * construction with a NullPointerException that names the resource.
     */
    private val binding: LogoutBinding = run {
        LayoutInflater.from(context).inflate(R.layout.mts_profile_logout_view, this)
        val logoutButton = ViewBindings.findChildViewById<Button>(this, R.id.logout_button)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.logout_button)
            )
        LogoutBinding(this, logoutButton)
    }

    private var viewType = ViewType.AVATAR
    /**
     * True when the bottom edge, in parent coordinates, lies below the screen height, e.g. bottom
     * 2400 px on a 2340 px screen. Only the NAVIGATION background depends on it.
     */
    private var isCompact: Boolean = false

    /**
     * At construction isCompact is still false, so the first background is always the default
     * drawable, whatever the view type.
     */
    init {
        setPadding(padding, padding, padding, padding)
        attrs?.setupAttrs()
        updateBackground()

        addOnLayoutChangeListener { _, _, _, _, bottom, _, _, _, _ ->
            isCompact = bottom > ContextUtils.getScreenSize(context).height

            // Other view types skip the refresh because their background never depends on
            // isCompact.
            if (viewType == ViewType.NAVIGATION) {
                updateBackground()
            }
        }
    }

    /**
     * An unknown ordinal, e.g. 7, falls back to AVATAR instead of throwing.
     */
    private fun AttributeSet.setupAttrs() = context.obtainStyledAttributes(
        this, R.styleable.MtsProfileLogoutView
    ).use {
        val ordinal = it.getInt(
            R.styleable.MtsProfileLogoutView_mtsProfileLogoutViewType,
            ViewType.AVATAR.ordinal
        )
        viewType = ViewType.entries
            .firstOrNull { type -> type.ordinal == ordinal }
            ?: ViewType.AVATAR
    }

    /**
     * Any non-Bundle state passes unchanged to super. A Bundle without a "viewType" key yields 0
     * from getInt, which restores AVATAR.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var superState = state
        if (state is Bundle) {
            val ordinal = state.getInt("viewType")
            viewType = ViewType.entries.firstOrNull { type -> type.ordinal == ordinal }
                ?: ViewType.AVATAR

            // This is null when the Bundle was saved without super state, and super then receives
            // null.
            superState = state.getParcelable("superState")
        }
        super.onRestoreInstanceState(superState)
        updateBackground()
    }

    /**
     * Both branches store the ordinal. They differ only in whether the super state is present.
     */
    override fun onSaveInstanceState(): Parcelable = super.onSaveInstanceState()?.let {
        Bundle().also { bundle ->
        bundle.putInt("viewType", viewType.ordinal)
        bundle.putParcelable("superState", it)
    }
    } ?: Bundle().also {
        it.putInt("viewType", viewType.ordinal)
    }

    /**
     * Each call installs a new handler on the button. The event is reported before the listener
     * runs, and it is reported even when listener is null.
     */
    fun setListener(listener: OnClickListener?) {
        binding.logoutButton.setOnSingleClickListener { view ->
            ProfileServiceLocator.metricaReporter.report(
                WidgetAnalyticsEvent(
                    EventType2.WIDGET,
                    EventCategory.WIDGET,
                    EventAction2.BUTTON_CLICK,
                    "vyiti_iz_akkaunta",
                    MetricaScreen.MAIN,
                    interactionType = EventGroup.INTERACTIONS
                )
            )
            listener?.onClick(view)
        }
    }

    /**
     * The background is recomputed immediately. In NAVIGATION mode it uses the compact flag from
     * the last layout pass.
     */
    fun setViewType(viewType: ViewType) {
        this.viewType = viewType
        updateBackground()
    }

    /**
     * Only NAVIGATION combined with compact selects the navigation drawable. Every other
     * combination gets the default drawable.
     */
    private fun updateBackground() {
        background = ContextCompat.getDrawable(
            context,
            if (viewType == ViewType.NAVIGATION && isCompact) {
                R.drawable.mts_profile_rv_menu_bg_nav
            } else {
                R.drawable.mts_profile_rv_menu_bg_default
            }
        )
    }

    companion object {
        /**
         * Converted once, when the companion object initialises.
         */
        private val padding = dpToPx(20)
    }
}
