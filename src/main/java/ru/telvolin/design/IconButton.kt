/*
 * Draws a square or round icon button with an optional label, a loading spinner and an optional
 * blur background, inside an AnimatedFrameLayout. Each public property setter stores its value and
 * at once rebuilds the part it affects; size, type and shape all end in setButtonBackground, which
 * rebuilds the background drawable, label color and alpha. The enabled state lives in the
 * buttonEnabled flag, changed by setEnabled and by the loader, and the accessibility delegate
 * reads it together with label and loaderState when a screen reader asks. The binding must be
 * inflated before any setter runs.
 */
package ru.telvolin.design

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import ru.telvolin.design.blur.getActivity
import ru.telvolin.design.blur.setupBlurView
import ru.telvolin.design.button.R
import ru.telvolin.design.button.databinding.LayoutMtsIconButtonBinding

open class IconButton : AnimatedFrameLayout {

    /**
     * Set in initView; every setter touches it, so it must exist before any property is assigned.
     */
    private lateinit var binding: LayoutMtsIconButtonBinding

    @Deprecated("Используйте drawable", ReplaceWith("drawable", "ru.telvolin.design.IconButton.drawable"))
    var buttonDrawable: Drawable? = null
        set(value) {
            field = value
            drawable = value
        }

    var drawable: Drawable? = null
        set(value) {
            field = value
            setDrawableIcon()
        }

    /**
     * Zero means no tint.
     */
    @get:ColorInt
    var drawableTint: Int = 0
        set(value) {
            // Assigning 0 is ignored: the previous tint stays and the icon is not redrawn.
            if (value != 0) {
                field = value
                setDrawableIcon()
            }
        }

    private var mContentDescription: CharSequence? = null

    private var buttonEnabled = true

    var iconShape: IconButtonShape = IconButtonShape.SQUARE
        set(value) {
            field = value
            setButtonBackground()
        }

    var loaderState: ButtonLoaderState = ButtonLoaderState.DISABLED
        set(value) {
            // Read before the field changes, so only a switch from not loading to ENABLED starts
            // the loader.
            val wasLoading = isLoading
            field = value
            if (value == ButtonLoaderState.ENABLED && !wasLoading) {
                enableLoader()
            }
            updateContentDescription()
        }

    @Deprecated("Используйте size", ReplaceWith("size", "ru.telvolin.design.IconButton.size"))
    var buttonSize: IconButtonSize = IconButtonSize.SMALL
        set(value) {
            field = value
            size = value
        }

    /**
     * Order matters: the background's corner radius is derived from the size, so resizing comes
     * first.
     */
    var size: IconButtonSize = IconButtonSize.SMALL
        set(value) {
            field = value
            setIconButtonSize(value)
            setButtonBackground()
            setLoaderSize(value)
        }

    @Deprecated("Используйте type", ReplaceWith("type", "ru.telvolin.design.IconButton.type"))
    var buttonType: IconButtonType = IconButtonType.PRIMARY
        set(value) {
            field = value
            type = value
        }

    var type: IconButtonType = IconButtonType.PRIMARY
        set(value) {
            field = value
            setButtonBackground()
            setLoaderBackground(value)
            // Turns blur on only for BLUR and off for every other type.
            setBlurEnabled(type == IconButtonType.BLUR)
        }

    var label: String = ""
        set(value) {
            binding.label.text = value
            // Uses the size at assignment time; a later size change does not update this
            // visibility, so readAttributes sets size before label.
            binding.label.visibility = if (value.isNotEmpty() && size != IconButtonSize.SMALL) View.VISIBLE else View.GONE
            field = value
        }

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // initView must run first because the setters called while reading attributes use the
        // binding.
        initView()
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    // Kept for the accessibility delegate, used when the label is blank
    override fun setContentDescription(contentDescription: CharSequence?) {
        // Not passed to super, so the view's own content description stays unset and only the
        // delegate reports this value.
        mContentDescription = contentDescription
    }

    private fun setDrawableIcon() {
        // mutate() gives this view its own drawable state, so the tint does not spread to other
        // users of the same resource.
        drawableTint.takeIf { it != 0 }?.let {
            drawable?.mutate()?.setTint(it)
        }
        binding.imageView.setImageDrawable(drawable)
        updateContentDescription()
    }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.IconButton)
        try {
            // Each setter here redraws at once, so the background is rebuilt several times while
            // attributes are read.
            type = IconButtonType.valueOf(array.getInteger(R.styleable.IconButton_iconButtonType, 0))
            size = IconButtonSize.valueOf(array.getInteger(R.styleable.IconButton_iconButtonSize, 0))
            iconShape = IconButtonShape.valueOf(
                array.getInteger(R.styleable.IconButton_iconButtonShape, IconButtonShape.SQUARE.ordinal),
            )
            loaderState = ButtonLoaderState.valueOf(array.getInteger(R.styleable.IconButton_iconButtonLoader, 0))
            drawable = array.getDrawable(R.styleable.IconButton_iconButtonDrawable)
            // Read after the drawable so the tint setter applies to the drawable that was just
            // loaded.
            drawableTint = array.getColor(R.styleable.IconButton_iconButtonDrawableTint, 0)
            label = array.getString(R.styleable.IconButton_iconButtonLabel) ?: ""
            if (type == IconButtonType.BLUR) {
                // Clips the content to the background's rounded outline so the blur does not show
                // past the corners.
                outlineProvider = ViewOutlineProvider.BACKGROUND
                clipToOutline = true
                // No blur is set up when the context does not lead to an Activity; the type
                // setter's setBlurEnabled call has already run by then and is repeated after
                // setupBlurView.
                context.getActivity()?.let { activity ->
                    setupBlurView(activity)
                    setBlurEnabled(true)
                }
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading an attribute
            // throws.
            array.recycle()
        }
    }

    private fun initView() {
        // Inflated without a parent and then added, so the layout's root becomes a child of this
        // frame.
        binding = LayoutMtsIconButtonBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        updateContentDescription()
    }

    private fun setLoaderSize(buttonSize: IconButtonSize) {
        val loaderParams = binding.progressBar.layoutParams
        // The loader is square: one dimension serves as both width and height.
        loaderParams.width = resources.getDimensionPixelOffset(buttonSize.loaderSize)
        loaderParams.height = resources.getDimensionPixelOffset(buttonSize.loaderSize)
        binding.progressBar.layoutParams = loaderParams
    }

    private fun setLoaderBackground(buttonType: IconButtonType) {
        binding.progressBar.background = ContextCompat.getDrawable(context, buttonType.loaderBackground)
    }

    private fun setButtonBackground(colorInt: Int? = null) {
        binding.rootLayout.background = createButtonBackground(context, colorInt)
        binding.label.setTextColor(
            ContextCompat.getColor(
                context,
                if (isEnabled) type.textColorId else R.color.text_tertiary,
            ),
        )
        // A button whose flag was cleared by the loader keeps full opacity; only a disabled button
        // that is not loading fades to 0.6.
        alpha = if (!isEnabled && !isLoading) 0.6f else 1.0f
    }

    private fun createButtonBackground(context: Context, colorInt: Int? = null): GradientDrawable {
        val shape = GradientDrawable()
        shape.color = ColorStateList.valueOf(colorInt ?: ContextCompat.getColor(context, type.backgroundColorId))
        shape.cornerRadius = context.resources.getDimension(
            if (iconShape == IconButtonShape.SQUARE) size.cornerRadius else size.size,
        )
        // The inactive color overrides even a custom colorInt while disabled.
        if (!isEnabled) {
            shape.color = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.control_inactive))
        }
        return shape
    }

    private fun setIconButtonSize(buttonHeight: IconButtonSize) {
        // This local shadows the size property; it holds pixels, not an IconButtonSize.
        val size = resources.getDimensionPixelSize(buttonHeight.size)
        val rootLayoutParams = binding.rootLayout.layoutParams
        rootLayoutParams.width = size
        rootLayoutParams.height = size
        binding.rootLayout.layoutParams = rootLayoutParams

        val imageLayoutParams = binding.imageView.layoutParams
        imageLayoutParams.width = size
        imageLayoutParams.height = size
        binding.imageView.layoutParams = imageLayoutParams
        // The label matches the button width so its text lines up under the icon.
        binding.label.width = size
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        buttonEnabled = enabled
        setButtonBackground()
    }

    override fun isEnabled(): Boolean {
        // Reports the flag, not the View state, so a button whose loader is running reads as
        // disabled here while still getting touch events.
        return buttonEnabled
    }

    open fun enableLoader() {
        // Only the flag changes here; the view itself stays enabled
        buttonEnabled = false
        binding.imageView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        startSpinnerAnimation(binding.progressBar)
        // The field is already ENABLED when this runs from the setter, so nothing repeats; called
        // directly while idle, this assignment runs enableLoader once more, and the wasLoading
        // check ends the chain there.
        loaderState = ButtonLoaderState.ENABLED
        binding.rootLayout.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
    }

    open fun disableLoader() {
        // Calls setEnabled, which resets the flag and redraws the background at full opacity.
        isEnabled = true
        binding.progressBar.clearAnimation()
        binding.progressBar.visibility = View.GONE
        binding.imageView.visibility = View.VISIBLE
        loaderState = ButtonLoaderState.DISABLED
        binding.rootLayout.accessibilityLiveRegion = View.ACCESSIBILITY_LIVE_REGION_NONE
    }

    open val isLoading: Boolean
        get() = loaderState == ButtonLoaderState.ENABLED

    private fun updateContentDescription() {
        // A new delegate replaces the old one on each call; it reads label, description, enabled
        // and loading state when the node info is built, so it reports current values.
        ViewCompat.setAccessibilityDelegate(
            binding.root,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat,
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    info.setImportantForAccessibility(true)
                    info.setScreenReaderFocusable(true)
                    info.isClickable = true
                    // A non-blank label wins; otherwise the value stored by setContentDescription
                    // is used.
                    info.contentDescription = label.ifBlank { mContentDescription }
                    info.className = Button::class.java.name
                    info.liveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE
                    info.isEnabled = isEnabled
                    if (isLoading) {
                        info.stateDescription = context.getString(R.string.button_status_loading)
                    } else {
                        info.stateDescription = ""
                    }
                }
            },
        )
    }

    open fun setIconButtonColor(@ColorInt colorRes: Int) {
        // The color is not stored: the next size, type, shape or enabled change redraws with the
        // type's color.
        setButtonBackground(colorRes)
    }

    open fun setIconButtonColorId(@ColorRes colorIdRes: Int) {
        setButtonBackground(ContextCompat.getColor(context, colorIdRes))
    }

    open val imageView: ImageView
        get() = binding.imageView

    open val labelView: TextView
        get() = binding.label
}
