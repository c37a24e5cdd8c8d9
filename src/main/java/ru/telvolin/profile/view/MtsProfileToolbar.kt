/*
 * A toolbar that wraps a design NavBar together with a separate close icon. The title and
 * back-icon clicks delegate to the NavBar, close clicks go to the icon, and an optional background
 * colour is read from XML. Unlike the other profile views, it inflates with the context it is
 * given, not a ThemedContext.
 */
package ru.telvolin.profile.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.use
import androidx.viewbinding.ViewBindings
import ru.telvolin.design.NavBar
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.ToolbarBinding
import ru.telvolin.profile.utils.SdkLogger

class MtsProfileToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * A missing child view fails construction with a NullPointerException naming its resource.
     */
    private val binding: ToolbarBinding = run {
        LayoutInflater.from(context).inflate(R.layout.mts_profile_toolbar, this)
        val ivClose = ViewBindings.findChildViewById<AppCompatImageView>(this, R.id.iv_close)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.iv_close)
            )
        val mtsProfileNavbar = ViewBindings.findChildViewById<NavBar>(this, R.id.mts_profile_navbar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.mts_profile_navbar)
            )
        ToolbarBinding(this, ivClose, mtsProfileNavbar)
    }

    init {
        attrs?.setupAttrs()
    }

    /**
     * Attributes are read through the theme. A colour of 0, which is also the default when the
     * attribute is unset, counts as "not set", so a fully transparent colour is never applied. Any
     * exception is logged, and the background is left unchanged.
     */
    private fun AttributeSet.setupAttrs() {
        context.theme
            .obtainStyledAttributes(this, R.styleable.MtsProfileToolbar, 0, 0).use {
                try {
                    with(it.getColor(R.styleable.MtsProfileToolbar_mtsProfileToolbarBackground, 0)) {
                        if (this != 0) {
                            setBackgroundColor(this)
                        }
                    }
                } catch (t: Throwable) {
                    SdkLogger.instance.error(TAG, "error on setup attributes", t)
                }
            }
    }

    /**
     * The title holds no state of its own; reads and writes go straight to the NavBar.
     */
    var title: String
        get() = binding.mtsProfileNavbar.title
        set(value) {
            binding.mtsProfileNavbar.title = value
        }

    /**
     * The caller's lambda is wrapped and handed to the NavBar's back-icon listener.
     */
    fun setOnBackIconClickListener(onBackIconClick: () -> Unit) {
        binding.mtsProfileNavbar.setOnBackIconClickListener {
            onBackIconClick()
        }
    }

    /**
     * This uses the plain View click listener, so each call replaces the previous close handler
     * and there is no single-click guard.
     */
    fun setOnCloseClickListener(onCloseIconClick: () -> Unit) {
        binding.ivClose.setOnClickListener {
            onCloseIconClick()
        }
    }

    companion object{
        /**
         * The class's simple name serves as the logging tag in setupAttrs.
         */
        private val TAG = MtsProfileToolbar::class.java.simpleName
    }
}
