/*
 * Builds a custom button by inflating a layout binding into an animated frame layout and keeping
 * its background, text color, text style, icons, loader spinner and accessibility info in step
 * with a few state properties. Setting heightState or typeState recomputes the related visuals
 * from the size and type enums, while customTextColor and the enabled flag override the colors.
 * The deprecated properties forward to their replacements. Each constructor inflates the binding
 * before anything else, because the setters that touch binding need it to exist. The enabled flag
 * and the custom text color survive save and restore through ButtonSavedState.
 */
package ru.telvolin.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.widget.TextViewCompat
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.button.R
import ru.telvolin.design.button.databinding.LayoutMtsButtonBinding
import ru.telvolin.design.extensions.getScaledDrawable

/**
 * Button
 */
open class Button : AnimatedFrameLayout, StyleSync {

    /**
     * Assigned in initView, which each constructor calls first; accessing this lateinit property
     * before then throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: LayoutMtsButtonBinding

    /**
     * Backing flag for the overridden isEnabled. enableLoader clears it without calling
     * setEnabled, so while loading isEnabled reports false.
     */
    private var buttonEnabled: Boolean = true

    /**
     * Button drawable
     */
    @Deprecated("Используйте leftDrawable", ReplaceWith("leftDrawable", "ru.telvolin.design.Button.leftDrawable"))
    var buttonDrawable: Drawable? = null
        set(value) {
            field = value
            // Forwarding keeps both properties equal, and the leftDrawable setter redraws the
            // icons.
            leftDrawable = value
        }

    /**
     * Left drawable
     */
    var leftDrawable: Drawable? = null
        set(value) {
            field = value
            // Both sides are passed because setCompoundDrawablesWithIntrinsicBounds replaces all
            // compound drawables at once, so the right icon must be re-supplied.
            setButtonDrawable(field, rightDrawable, heightState)
        }

    /**
     * Right drawable
     */
    var rightDrawable: Drawable? = null
        set(value) {
            field = value
            setButtonDrawable(leftDrawable, value, heightState)
        }

    /**
     * Button height
     */
    @Deprecated("Используйте heightState", ReplaceWith("heightState", "ru.telvolin.design.Button.heightState"))
    var buttonHeight: ButtonHeightState = ButtonHeightState.SMALL
        set(value) {
            field = value
            heightState = value
        }

    /**
     * Button height
     */
    var heightState: ButtonHeightState = ButtonHeightState.SMALL
        set(value) {
            field = value
            // Minimum height is the line height plus the vertical padding on both sides; for
            // example, a 20px line height with 12px padding gives 20 + 12 * 2 = 44px.
            binding.rootLayout.minimumHeight = value.let {
                resources.getDimensionPixelOffset(it.lineHeight) + resources.getDimensionPixelOffset(it.verticalTextPadding) * 2
            }

            // Only left and right padding come from the height state; the existing top and bottom
            // padding are kept.
            resources.getDimensionPixelOffset(value.horizontalTextPadding).let { sidePadding ->
                binding.textContainer.setPadding(
                    sidePadding,
                    binding.textContainer.paddingTop,
                    sidePadding,
                    binding.textContainer.paddingBottom
                )
            }
            // The background needs the new corner radius. setButtonTextStyle also re-applies the
            // text color after the new appearance. onSizeChanged runs last as a hook for
            // subclasses.
            setButtonBackground(heightState, typeState)
            setButtonTextStyle(heightState)
            setLoaderSize(heightState)
            onSizeChanged()
        }

    /**
     * Button type
     */
    @Deprecated("Используйте typeState", ReplaceWith("typeState", "ru.telvolin.design.Button.typeState"))
    var buttonType: ButtonTypeState = ButtonTypeState.PRIMARY
        set(value) {
            field = value
            typeState = value
        }

    /**
     * Button type
     */
    var typeState: ButtonTypeState = ButtonTypeState.PRIMARY
        set(value) {
            field = value

            // The background color depends on the type, and the corner radius depends on the
            // current height.
            setButtonBackground(heightState, value)

            (if (buttonEnabled) getActualTextColor() else ContextCompat.getColor(context, R.color.text_tertiary)).also {
                // The color chosen above is the tertiary color when disabled; otherwise it is the
                // custom color or the type's own color.
                binding.textView.setTextColor(it)
                onTextColorChanged(it)
            }

            setLoaderBackground(value)
            // Icons are re-tinted because their tint comes from the type's icon color.
            setButtonDrawable(leftDrawable, rightDrawable, heightState)

            // Blur is on only for the BLUR type and is switched off for any other type.
            if (typeState == ButtonTypeState.BLUR) {
                setBlurEnabled(true)
            } else {
                setBlurEnabled(false)
            }
        }

    /**
     * Is button progress bar shown
     */
    @Deprecated("Используйте loaderState", ReplaceWith("loaderState", "ru.telvolin.design.Button.loaderState"))
    var buttonLoader: ButtonLoaderState = ButtonLoaderState.DISABLED
        set(value) {
            field = value
            loaderState = value
        }

    /**
     * Is button progress bar shown
     */
    var loaderState: ButtonLoaderState = ButtonLoaderState.DISABLED
        set(value) {
            // wasLoading is read before the field changes, so enableLoader runs only on a move
            // into ENABLED. Assigning DISABLED only stores the value and refreshes accessibility;
            // hiding the spinner is done by disableLoader.
            val wasLoading = isLoading()
            field = value
            if (value == ButtonLoaderState.ENABLED) {
                if (!wasLoading) {
                    enableLoader()
                }
            }
            // Rebuilds the accessibility delegate so the loading state description matches the new
            // value.
            updateContentDescription(text)
        }

    /**
     * Custom text color
     */
    @Deprecated("Используйте textColor", ReplaceWith("textColor", "ru.telvolin.design.Button.textColor"))
    var buttonTextColor: Int = -1
        set(value) {
            // -1 is the "no custom color" marker, so assigning it is ignored and leaves any
            // earlier custom color in place.
            if (value == -1) return
            field = value
            customTextColor = value
        }

    /**
     * Custom text color
     */
    var customTextColor: Int = -1
        set(value) {
            if (value == -1) return
            field = value
            // While disabled, the text keeps the tertiary color. The custom color takes effect
            // through getActualTextColor on the next setEnabled(true).
            if (isEnabled) {
                binding.textView.setTextColor(value)
                onTextColorChanged(value)
            }
            // Icon tint also reads customTextColor, so the icons are redrawn.
            setButtonDrawable(leftDrawable, rightDrawable, heightState)
        }

    @Deprecated("Используйте text", ReplaceWith("text", "ru.telvolin.design.Button.text"))
    var buttonText: String? = ""
        set(value) {
            field = value
            text = value
            updateContentDescription(value)
        }

    var text: String? = ""
        set(value) {
            field = value
            binding.textView.text = value
            // The new delegate captures this value as the description spoken first.
            updateContentDescription(value)
        }

    /**
     * Only inflates the binding. The properties keep their initializer values without running
     * their setters, so styling is applied once a caller assigns heightState or typeState.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // readAttributes must follow initView, because every setter it triggers uses binding.
        initView()
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet
    ) {
        val attributesArray = context.obtainStyledAttributes(attrs, R.styleable.Button)
        try {
            // heightState is set before typeState so the type setter builds the background and
            // icons with the XML height. Missing attributes default to 0 or -1.
            heightState = ButtonHeightState.valueOf(attributesArray.getInteger(R.styleable.Button_buttonHeight, 0))
            typeState = ButtonTypeState.valueOf(attributesArray.getInteger(R.styleable.Button_buttonType, 0))
            loaderState = ButtonLoaderState.valueOf(attributesArray.getInteger(R.styleable.Button_buttonLoader, 0))
            text = attributesArray.getString(R.styleable.Button_buttonText)
            buttonDrawable = attributesArray.getDrawable(R.styleable.Button_buttonDrawable)
            // The dedicated left attribute wins; if it is absent, the deprecated buttonDrawable
            // value assigned just above is kept.
            leftDrawable = attributesArray.getDrawable(R.styleable.Button_buttonLeftDrawable) ?: buttonDrawable
            rightDrawable = attributesArray.getDrawable(R.styleable.Button_buttonRightDrawable)
            // Goes through setEnabled, which recolors the background, icons and text.
            isEnabled = attributesArray.getBoolean(R.styleable.Button_buttonEnabled, true)
            customTextColor = attributesArray.getInteger(R.styleable.Button_buttonTextColor, -1)

            // For BLUR, the view is clipped to its background outline so the blur takes the
            // rounded shape. Blur is set up only when getActivity returns non-null.
            if (typeState == ButtonTypeState.BLUR) {
                (this@Button).apply {
                    outlineProvider = ViewOutlineProvider.BACKGROUND
                    clipToOutline = true
                    context.getActivity()?.let { activity ->
                        setupBlurView(activity)
                        setBlurEnabled(true)
                    }
                }
            }
        } finally {
            // Recycling in finally releases the TypedArray even if a valueOf call throws.
            attributesArray.recycle()
        }
    }

    private fun initView() {
        binding = LayoutMtsButtonBinding.inflate(LayoutInflater.from(context))
        // The binding is inflated without a parent and then added as the only child here.
        addView(binding.root)
        // Installs an accessibility delegate before any text is set, so the node info exists from
        // the start.
        updateContentDescription(text)
    }

    /**
     * Always returns true, so every touch is consumed. Click handling in super runs only when
     * enabled, which also blocks clicks while loading.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isEnabled) {
            super.onTouchEvent(event)
        }

        return true
    }

    override fun setEnabled(enabled: Boolean) {
        // Unlike enableLoader, which clears only buttonEnabled, this also updates View's own flag.
        // The local flag is then set before the redraws because the overridden isEnabled reads it.
        super.setEnabled(enabled)
        buttonEnabled = enabled
        setButtonBackground(heightState, typeState)
        setButtonDrawable(leftDrawable, rightDrawable, heightState)
        val textColor = if (buttonEnabled) {
            getActualTextColor()
        } else {
            ContextCompat.getColor(context, R.color.text_tertiary)
        }
        binding.textView.setTextColor(textColor)
        onTextColorChanged(textColor)
    }

    private fun getActualTextColor(): Int {
        // With no custom color, the type's text color resource is resolved against the current
        // context.
        return if (customTextColor == -1) {
            ContextCompat.getColor(context, typeState.textColor)
        } else {
            customTextColor
        }
    }

    /**
     * Reports the local flag, which enableLoader can clear without changing View's own flag.
     */
    override fun isEnabled(): Boolean = buttonEnabled

    override fun onSaveInstanceState(): Parcelable {
        val savedState = ButtonSavedState(super.onSaveInstanceState())
        // A loading button is saved as enabled. The loader state itself is not saved, so after
        // restore the button comes back usable rather than disabled.
        savedState.enabled = isEnabled || isLoading()
        savedState.textColor = customTextColor
        return savedState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is ButtonSavedState) {
            super.onRestoreInstanceState(state.superState)
            // Restoring through the setters recolors the view; a saved -1 color is ignored by the
            // customTextColor setter.
            isEnabled = state.enabled
            customTextColor = state.textColor
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    private fun setButtonBackground(
        buttonHeight: ButtonHeightState,
        buttonType: ButtonTypeState
    ) {
        // While loading, the background keeps its type color at full opacity even though
        // buttonEnabled is false. A disabled button gets the inactive color at 0.6 alpha.
        background = context.createButtonBackground(buttonType, buttonHeight, isEnabled || isLoading())
        alpha = if (isEnabled || isLoading()) 1.0f else 0.6f
    }

    private fun setLoaderSize(
        buttonHeight: ButtonHeightState
    ) {
        // The spinner is square, with both sides taken from loaderSize. Reassigning layoutParams
        // makes the change take effect.
        binding.progressBar.layoutParams.let {
            it.width = resources.getDimensionPixelOffset(buttonHeight.loaderSize)
            it.height = resources.getDimensionPixelOffset(buttonHeight.loaderSize)
            binding.progressBar.layoutParams = it
        }
    }

    private fun setLoaderBackground(
        buttonType: ButtonTypeState
    ) {
        // A null result from getDrawable leaves the spinner with no background.
        ContextCompat.getDrawable(context, buttonType.loaderBackground).also {
            binding.progressBar.background = it
        }
    }

    /**
     * No-op here; subclasses may override it.
     */
    override fun onSizeChanged() = Unit

    private fun setButtonTextStyle(
        buttonHeight: ButtonHeightState
    ) {
        // A text appearance can carry its own color, so the actual color is set again afterwards
        // and the hooks are notified.
        binding.textView.setTextStyle(buttonHeight.textStyle)
        onTextStyleChanged()
        val textColor = getActualTextColor()
        binding.textView.setTextColor(textColor)
        onTextColorChanged(textColor)
    }

    private fun setButtonDrawable(
        leftDrawable: Drawable?,
        rightDrawable: Drawable?,
        buttonHeight: ButtonHeightState
    ) {
        // Both icons are scaled to the same square size taken from the height state.
        val buttonDrawableSize = resources.getDimensionPixelOffset(buttonHeight.drawableSize)
        val leftScaledDrawable =  leftDrawable?.getScaledDrawable(resources, buttonDrawableSize)
        val rightScaledDrawable = rightDrawable?.getScaledDrawable(resources, buttonDrawableSize)
        binding.textView.apply {
            // Only vector icons are tinted; other drawables keep their own colors. The check is
            // made on the unscaled drawable passed in.
            val coloredLeftDrawable = if (leftDrawable is VectorDrawable) {
                leftScaledDrawable?.setIconColor(typeState, buttonEnabled)
            } else {
                leftScaledDrawable
            }
            val coloredRightDrawable = if (rightDrawable is VectorDrawable) {
                rightScaledDrawable?.setIconColor(typeState, buttonEnabled)
            } else {
                rightScaledDrawable
            }
            // Top and bottom drawables are always cleared.
            setCompoundDrawablesWithIntrinsicBounds(coloredLeftDrawable, null, coloredRightDrawable, null)
            setCompoundDrawablePadding(
                resources.getDimensionPixelOffset(buttonHeight.drawablePadding)
            )
        }
    }

    private fun Drawable.setIconColor(buttonType: ButtonTypeState, buttonEnabled: Boolean): Drawable =
        mutate().apply {
            DrawableCompat.setTint(
                this, if (buttonEnabled) {
                    if (customTextColor == -1) {
                        ContextCompat.getColor(context, buttonType.iconColor)
                    } else {
                        customTextColor
                    }
                } else {
                    ContextCompat.getColor(context, R.color.icon_secondary)
                }
            )
        }

    private fun Context.createButtonBackground(
        type: ButtonTypeState,
        height: ButtonHeightState,
        isEnabled: Boolean = false
    ): GradientDrawable {

        val shape = GradientDrawable()

        shape.setColor(ColorStateList.valueOf(ContextCompat.getColor(this, type.backgroundColor)))

        // The corner radius comes from the height, and the color is replaced by control_inactive
        // when the button is not enabled.
        shape.cornerRadius = resources.getDimension(height.cornerRadius)

        if (!isEnabled) {
            shape.setColor(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.control_inactive)))
        }

        return shape
    }

    internal fun TextView.setTextStyle(@StyleRes style: Int) {
        TextViewCompat.setTextAppearance(this, style)
        // Applied after the appearance so single-line and all-caps override anything the style
        // sets.
        isSingleLine = true
        isAllCaps = true
    }

    open fun enableLoader() {
        // Only the local flag is cleared. Touches are ignored, but setButtonBackground keeps the
        // enabled look because isLoading turns true below.
        buttonEnabled = false
        binding.textContainer.visibility = GONE
        binding.progressBar.apply {
            visibility = VISIBLE
            startSpinnerAnimation()
        }
        // Set after the spinner is shown. When this runs from the setter, isLoading() is already
        // true there, so enableLoader is not entered again.
        loaderState = ButtonLoaderState.ENABLED
        // A polite live region lets accessibility services announce the switch to the spinner.
        binding.root.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    open fun disableLoader() {
        // Re-enables through setEnabled regardless of the state before loading, which recolors
        // everything.
        isEnabled = true
        // clearAnimation stops the spinner animation before the spinner is hidden.
        binding.progressBar.clearAnimation()
        binding.progressBar.visibility = GONE
        binding.textContainer.visibility = VISIBLE
        loaderState = ButtonLoaderState.DISABLED
        binding.root.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_NONE
    }

    open fun isLoading(): Boolean {
        // Read during setters, including the loaderState setter before it stores the new value.
        return loaderState == ButtonLoaderState.ENABLED
    }

    /**
     * Each call replaces the delegate. The captured description is used if it is not blank,
     * otherwise the current text, followed by a fixed suffix.
     */
    protected open fun updateContentDescription(description: String?) {
        ViewCompat.setAccessibilityDelegate(
            binding.root,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.contentDescription =
                        "${description?.takeUnless { it.isBlank() } ?: text?.takeUnless { it.isBlank() } ?: ""}.Кнопка"
                    info.className = ""
                    // Evaluated each time node info is built, so it reflects the current enabled
                    // flag.
                    info.isEnabled = isEnabled
                    info.liveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                    // The loading string is exposed as the state description only while the loader
                    // is on; otherwise the state description is empty.
                    if (isLoading()) {
                        info.stateDescription = context.getString(R.string.button_status_loading)
                    } else {
                        info.stateDescription = ""
                    }
                }
            }
        )
    }

    /**
     * No-op hook, called whenever the text color is set.
     */
    override fun onTextColorChanged(color: Int) = Unit

    /**
     * No-op hook, called after a new text appearance is applied.
     */
    override fun onTextStyleChanged() = Unit
}
