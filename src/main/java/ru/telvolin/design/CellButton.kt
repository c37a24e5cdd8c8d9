/*
 * A list-cell button that shows an action text, an optional data text, an optional left icon with
 * an optional rounded background, and an optional divider. Every constructor first inflates the
 * binding in initView. The constructors that take attributes then assign the public properties,
 * and each property's setter writes straight into the bound views. Changing action, data or
 * padding rebuilds the accessibility delegate, while setEnabled recolors the texts and icon and
 * dims the whole view. Enabled, divider, texts, padding, icon background and type go through
 * CellButtonSavedState, but the icon drawable does not.
 */
package ru.telvolin.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import ru.telvolin.design.button.R
import ru.telvolin.design.button.databinding.LayoutCellButtonBinding

open class CellButton : AnimatedFrameLayout {

    /**
     * Reads no attributes, so no setter runs and every property keeps its declared default without
     * touching the views; that includes horizontalPadding, so setPadding is never called from
     * here.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        // readAttributes must come after initView, because every setter it triggers writes to
        // binding, and reading the lateinit before inflation throws
        // UninitializedPropertyAccessException.
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    /**
     * Assigned once in initView; every setter and helper below dereferences it.
     */
    private lateinit var binding: LayoutCellButtonBinding

    /**
     * Null and "" both hide actionView, while a blank string such as " " keeps it visible.
     */
    var action: String? = ""
        set(value) {
            field = value
            binding.actionView.apply {
                text = value
                isVisible = !value.isNullOrEmpty()
            }
            updateContentDescription()
        }

    /**
     * Forwarding to action already rebuilds the delegate, so the description is rebuilt twice per
     * assignment.
     */
    @Deprecated("Используйте action", ReplaceWith("action", "ru.telvolin.design.CellButton.action"))
    var cellButtonActionText: String? = ""
        set(value) {
            field = value
            action = value
            updateContentDescription()
        }

    var data: String? = ""
        set(value) {
            field = value
            binding.dataView.apply {
                text = value
                isVisible = !value.isNullOrEmpty()
            }
            updateContentDescription()
        }

    @Deprecated("Используйте data", ReplaceWith("data", "ru.telvolin.design.CellButton.data"))
    var cellButtonDataText: String? = ""
        set(value) {
            field = value
            data = value
        }

    /**
     * GONE rather than INVISIBLE, so a hidden divider takes no space in the layout.
     */
    var dividerEnabled = false
        set(value) {
            field = value
            binding
                .dividerView
                .visibility = if (value) View.VISIBLE else View.GONE
        }

    @Deprecated("Используйте dividerEnabled", ReplaceWith("dividerEnabled", "ru.telvolin.design.CellButton.dividerEnabled"))
    var cellButtonDividerEnabled: Boolean = false
        set(value) {
            field = value
            dividerEnabled = value
        }

    /**
     * Private and changed only by readAttributes and onRestoreInstanceState; the setter converts
     * the dimension to pixels by truncation (20.6 becomes 20) and always zeroes the vertical
     * padding.
     */
    private var horizontalPadding: CellButtonHorizontalPadding = CellButtonHorizontalPadding.DP_20
        set(value) {
            field = value
            val padding = resources
                .getDimension(value.paddingHorizontal)
                .toInt()
            setPadding(padding, 0, padding, 0)

            updateContentDescription()
        }

    var icon: Drawable? = null
        set(value) {
            field = value
            updateLeftIcon()
        }

    @Deprecated("Используйте icon", ReplaceWith("icon", "ru.telvolin.design.CellButton.icon"))
    var cellButtonIcon: Drawable? = null
        set(value) {
            field = value
            icon = value
        }

    /**
     * GHOST clears the icon background; any other value draws a rounded square in that value's
     * enabled or disabled color.
     */
    var iconBackground = CellButtonIconBackground.GHOST
        set(value) {
            field = value
            setupLeftDrawable()
        }

    @Deprecated("Используйте iconBackground", ReplaceWith("iconBackground", "ru.telvolin.design.CellButton.iconBackground"))
    var cellButtonIconBackground: CellButtonIconBackground = CellButtonIconBackground.GHOST
        set(value) {
            field = value
            iconBackground = value
        }

    /**
     * Only actionView is recolored here, using text_tertiary while disabled; the icon tint and the
     * data color change only in setEnabled.
     */
    var type: CellButtonType = CellButtonType.POSITIVE
        set(value) {
            field = value

            binding
                .actionView
                .setTextColor(
                    ContextCompat.getColor(context, if (isEnabled) value.textColor else R.color.text_tertiary)
                )
        }

    @Deprecated("Используйте type", ReplaceWith("type", "ru.telvolin.design.CellButton.type"))
    var cellButtonType: CellButtonType = CellButtonType.POSITIVE
        set(value) {
            field = value
            type = value
        }

    /**
     * The binding is inflated without a parent and then added as a child of this view.
     */
    private fun initView() {
        binding = LayoutCellButtonBinding
            .inflate(
                LayoutInflater
                    .from(context)
            )
            .also {
                addView(it.root)
            }
    }

    /**
     * A missing string attribute yields null, which hides its view. Padding defaults to DP_20's
     * ordinal and the other enums default to 0. Icon is set before iconBackground, so
     * setupLeftDrawable re-applies the already loaded drawable.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        context
            .obtainStyledAttributes(attrs, R.styleable.CellButton)
            .run {
                try {
                    action = getString(R.styleable.CellButton_cellButtonActionText)
                    horizontalPadding = CellButtonHorizontalPadding.valueOf(
                        getInteger(
                            R.styleable.CellButton_cellButtonHorizontalPadding,
                            CellButtonHorizontalPadding.DP_20.ordinal
                        )
                    )
                    data = getString(R.styleable.CellButton_cellButtonDataText)
                    dividerEnabled = getBoolean(R.styleable.CellButton_cellButtonDividerEnabled, false)
                    icon = getDrawable(R.styleable.CellButton_cellButtonIcon)
                    iconBackground =
                        CellButtonIconBackground.valueOf(
                            getInteger(R.styleable.CellButton_cellButtonIconBackground, 0)
                        )
                    type = CellButtonType.valueOf(
                        getInteger(R.styleable.CellButton_cellButtonType, 0)
                    )
                } finally {
                    // Recycling inside finally returns the TypedArray even if an enum lookup above
                    // throws.
                    recycle()
                }
            }
    }

    /**
     * The texts are captured now, so the delegate must be replaced after every text change. For
     * example, action "Pay" with data null gives "Pay " with a trailing space. Enabled is read
     * live at each query.
     */
    private fun updateContentDescription() {
        val actionText = action ?: ""
        val dataText = data ?: ""
        // The delegate is attached to the inflated root, not to this view, and each call replaces
        // the previous one.
        ViewCompat.setAccessibilityDelegate(
            binding
                .root,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription = "$actionText $dataText"
                    info.isEnabled = this@CellButton.isEnabled
                }
            }
        )
    }

    /**
     * The start margin separates the text from a visible icon and is zero when there is no icon.
     */
    private fun updateLeftIcon() {
        binding
            .iconButtonView
            .also { imageView ->
                imageView.setImageDrawable(icon)
                imageView.isVisible = icon != null
            }
        val startMargin = if (icon != null)
            resources.getDimensionPixelOffset(R.dimen.mts_cell_button_action_text_margin_start)
        else
            0
        (binding.actionView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin = startMargin
    }

    override fun onSaveInstanceState(): Parcelable? {
        // The icon drawable is not stored, so after a restore it is whatever the constructor set.
        return CellButtonSavedState(super.onSaveInstanceState())
            .apply {
                enabled = isEnabled
                dividerEnabled = this@CellButton.dividerEnabled
                action = this@CellButton.action
                data = this@CellButton.data
                horizontalPadding = this@CellButton.horizontalPadding
                iconBackground = this@CellButton.iconBackground
                type = this@CellButton.type
            }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is CellButtonSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Enabled is restored first so that the type setter below picks the enabled or
            // disabled text color from the restored flag.
            isEnabled = state.enabled
            dividerEnabled = state.dividerEnabled
            action = state.action
            data = state.data
            horizontalPadding = state.horizontalPadding
            iconBackground = state.iconBackground
            type = state.type
        } else {
            // State of any other type is passed to the superclass unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * The color comes from iconBackground and depends on the current enabled flag, and the icon
     * view is forced to a square whose side equals the dimension's pixel size.
     */
    private fun setCornersIconBackground() {
        val leftIconBackgroundColor = ContextCompat.getColor(
            context,
            if (isEnabled) iconBackground.color else iconBackground.colorDisabled
        )

        binding.iconButtonView.apply {
            background = createLeftIconBackground(leftIconBackgroundColor)
            val height = resources.getDimensionPixelSize(R.dimen.mts_cell_button_icon_with_bg_size)
            val width = height
            layoutParams.width = width
            layoutParams.height = height
        }
    }

    private fun setupLeftDrawable() {
        // Resets the icon view to no background and wrap-content size, undoing
        // setCornersIconBackground.
        fun setEmptyIconBackground(button: CellButton) {
            button
                .binding
                .iconButtonView
                .apply {
                    background = null
                    layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
        }

        // Both branches re-set the drawable after the background and size change.
        when (iconBackground) {
            CellButtonIconBackground.GHOST -> {
                setEmptyIconBackground(this)
                binding.iconButtonView.setImageDrawable(icon)
            }

            else -> {
                setCornersIconBackground()
                binding.iconButtonView.setImageDrawable(icon)
            }
        }
    }

    private fun createLeftIconBackground(@ColorInt backgroundColor: Int): GradientDrawable {
        // A new drawable is built on every call, so a later call never alters a background handed
        // out earlier.
        return GradientDrawable()
            .also {
                it.setColor(ColorStateList.valueOf(backgroundColor))
                it.cornerRadius =
                    resources.getDimension(R.dimen.mts_cell_button_icon_radius)
            }
    }

    open fun setCellButtonIcon(@DrawableRes drawableId: Int?) {
        // A null id clears the icon; the icon setter already runs updateLeftIcon, and the margin
        // is then set again by the same rule.
        icon = drawableId.let { id ->
            if (id != null)
                ContextCompat.getDrawable(context, id)
            else
                null
        }
        (binding.actionView.layoutParams as ViewGroup.MarginLayoutParams).leftMargin =
            if (icon != null)
                resources.getDimensionPixelOffset(R.dimen.mts_cell_button_action_text_margin_start)
            else
                0
    }

    open fun setCellButtonIconColor(@ColorInt color: Int) {
        // The rounded background is applied whatever iconBackground is; a later setEnabled or
        // iconBackground assignment overwrites it unless iconBackground is GHOST.
        binding.iconButtonView.background = createLeftIconBackground(color)
    }

    open fun setCellButtonIconColorId(@ColorRes colorId: Int) {
        binding.iconButtonView.background =
            createLeftIconBackground(ContextCompat.getColor(context, colorId))
    }

    //Аксессор сеттера для управления цветом текста при Disable
    private var buttonEnabled: Boolean = true

    /**
     * The flag is stored in buttonEnabled, which isEnabled returns. Enabled uses the type color
     * for action and icon and text_secondary for data; disabled uses text_tertiary for both texts
     * and icon_secondary for the icon.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        buttonEnabled = enabled

        val actionTextColor: Int
        val dataTextColor: Int
        val iconColor: Int

        if (enabled) {
            actionTextColor = ContextCompat.getColor(context, type.textColor)
            dataTextColor = ContextCompat.getColor(context, R.color.text_secondary)
        } else {
            actionTextColor = ContextCompat.getColor(context, R.color.text_tertiary)
            dataTextColor = actionTextColor
        }

        if (buttonEnabled) {
            iconColor = ContextCompat.getColor(context, type.textColor)
        } else {
            iconColor = ContextCompat.getColor(context, R.color.icon_secondary)
        }

        binding.iconButtonView.setColorFilter(iconColor)

        // GHOST has no background to recolor; any other value is rebuilt in its enabled or
        // disabled color.
        if (iconBackground != CellButtonIconBackground.GHOST) {
            setCornersIconBackground()
        }

        binding.actionView.setTextColor(actionTextColor)
        binding.dataView.setTextColor(dataTextColor)

        // Disabled buttons are drawn at 60% opacity on top of the grey colors.
        alpha = if (buttonEnabled) 1f else 0.6f
    }

    override fun isEnabled(): Boolean {
        // Reports the flag kept by setEnabled.
        return buttonEnabled
    }

    //Запрещаем обработку OnTouch при Disable.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Events are always consumed; while disabled they are swallowed without press or click
        // handling and never reach the parent.
        if (isEnabled) {
            super.onTouchEvent(event)
        }
        return true
    }
}
