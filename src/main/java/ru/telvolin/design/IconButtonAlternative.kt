/*
 * Builds a button from an inflated layout holding a text label and an icon, and restyles it
 * whenever its text, icon, background type or enabled flag changes. Each of these setters calls a
 * helper that reads the current isEnabled, so setEnabled repaints the background, alpha, text
 * colour and icon tint together. XML attributes are applied after inflation through the same
 * setters, with enabled set last. The enabled flag, text and background type are carried across
 * recreation in a dedicated saved-state object.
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
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat

import ru.telvolin.design.button.R
import ru.telvolin.design.button.databinding.LayoutMtsButtonAlternativeBinding
import ru.telvolin.design.compose.enums.ButtonBackgroundType
import ru.telvolin.design.extensions.isDarkTheme

/**
 * Реализация альтернативной кнопки с иконкой.
 *
 */
open class IconButtonAlternative : AnimatedFrameLayout {

    private var buttonEnabled: Boolean = true

    /**
     * Assigned in initView, and every setter below dereferences it, so initView must run in each
     * constructor before any property is set.
     */
    protected lateinit var binding: LayoutMtsButtonAlternativeBinding

    var drawable: Drawable? = null
        set(value) {
            field = value
            setButtonIcon()
        }

    var text: String = ""
        set(value) {
            field = value
            binding.mtsButtonText.text = text
        }

    var backgroundType: ButtonBackgroundType = ButtonBackgroundType.PRIMARY
        set(value) {
            field = value
            setButtonBackground()
        }

    val label: TextView
        get() = binding.mtsButtonText

    /**
     * Without attributes, no background is applied until backgroundType or isEnabled is assigned.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    private fun initView() {
        // Inflated with no parent, so the XML root's layout params are not applied, and addView
        // then attaches it as this view's child.
        binding = LayoutMtsButtonAlternativeBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)

        val paddingVertical =
            resources.getDimensionPixelOffset(R.dimen.mts_button_alternative_padding_vertical)
        val paddingHorizontal =
            resources.getDimensionPixelOffset(R.dimen.mts_button_alternative_padding_horizontal)

        setPadding(
            paddingHorizontal,
            paddingVertical,
            paddingHorizontal,
            paddingVertical,
        )
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // The TypedArray is recycled in finally, so it is released even if an attribute fails to
        // parse.
        context.obtainStyledAttributes(attrs, R.styleable.IconButtonAlternative).apply {
            try {
                text =
                    getString(R.styleable.IconButtonAlternative_buttonText).orEmpty()
                drawable =
                    getDrawable(R.styleable.IconButtonAlternative_buttonDrawable)
                backgroundType =
                    ButtonBackgroundType.valueOf(
                        getInteger(
                            R.styleable.IconButtonAlternative_buttonBackgroundType,
                            ButtonBackgroundType.PRIMARY.ordinal,
                        )
                    )
                // Set last so that setEnabled recolours the text, the background and the icon
                // already assigned above; the default is enabled.
                isEnabled =
                    getBoolean(R.styleable.IconButtonAlternative_buttonEnabled, true)
            } finally {
                recycle()
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Always returns true, so touches are consumed here and never reach a parent, but a
        // disabled button skips the click and press handling in super.
        if (isEnabled) {
            super.onTouchEvent(event)
        }
        return true
    }

    override fun setEnabled(enabled: Boolean) {
        // super runs first because every helper below reads isEnabled, which must already hold the
        // new value.
        super.setEnabled(enabled)
        buttonEnabled = enabled
        setButtonBackground()
        binding.mtsButtonText.setTextColor(
            ContextCompat.getColor(
                context,
                if (isEnabled) R.color.text_primary else R.color.text_tertiary
            )
        )

        setButtonIcon()
    }

    private fun setButtonIcon() {
        binding.mtsButtonIcon.setImageDrawable(
            drawable?.let {
                setIconColor(it)
            },
        )
    }

    private fun setButtonBackground() {
        val context = context
        background = createButtonBackground(context)
        // Disabled state is shown twice: once by the inactive fill from createButtonBackground and
        // once by 60% opacity on the whole view, label and icon included.
        alpha = if (isEnabled) 1f else 0.6f
    }

    /**
     * Returns a new drawable on each call. Example: a light theme with SECONDARY gives
     * greyscale_0, while a dark theme with SECONDARY, or PRIMARY in any theme, gives
     * control_tertiary_active. When disabled, the fill is replaced by control_inactive whatever
     * the type.
     */
    private fun createButtonBackground(context: Context): GradientDrawable =
        GradientDrawable().apply {
            color = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context,
                    when {
                        !context.isDarkTheme() && backgroundType == ButtonBackgroundType.SECONDARY ->
                            R.color.greyscale_0
                        else -> R.color.control_tertiary_active
                    },
                ),
            )

            cornerRadius =
                context.resources.getDimension(R.dimen.mts_button_alternative_corners)

            if (!isEnabled) {
                color = ColorStateList.valueOf(
                    ContextCompat.getColor(
                        context,
                        R.color.control_inactive,
                    )
                )
            }
        }

    private fun setIconColor(iconDrawable: Drawable): Drawable {
        // mutate() keeps the tint from spreading to other drawables that share this one's constant
        // state, such as other uses of the same resource.
        return iconDrawable.mutate().apply {
            DrawableCompat.setTint(
                this,
                ContextCompat.getColor(
                    context,
                    if (isEnabled) {
                        R.color.icon_primary
                    } else {
                        R.color.icon_secondary
                    },
                ),
            )
        }
    }

    override fun onSaveInstanceState(): Parcelable {
        // Only enabled, text and background type are stored; the icon is not part of the saved
        // state.
        return IconButtonAlternativeSavedState(super.onSaveInstanceState()).apply {
            setEnabled(this@IconButtonAlternative.isEnabled)
            setText(this@IconButtonAlternative.text)
            setBackgroundType(this@IconButtonAlternative.backgroundType)
        }
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        // A foreign Parcelable is passed to super unchanged. For this view's own type, the wrapped
        // superState goes to super first, and then the properties are reapplied through their
        // setters.
        if (savedState is IconButtonAlternativeSavedState) {
            super.onRestoreInstanceState(savedState.superState)
            isEnabled = savedState.getEnabled()
            text = savedState.getText()
            backgroundType = savedState.getBackgroundType()
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }
}
