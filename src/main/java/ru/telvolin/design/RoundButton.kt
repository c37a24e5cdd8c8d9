/*
 * Draws a round icon button: an inflated card holding an image and an optional label, added as the
 * only child of this AnimatedFrameLayout. Property setters push their values into the bound views,
 * and the XML constructors fill those properties from styled attributes. Size and an explicit
 * diameter together set the image size and the corner radius, and type sets the background color.
 * A delegate on the inflated root supplies the spoken text.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import ru.telvolin.design.button.R
import ru.telvolin.design.button.databinding.LayoutMtsRoundButtonBinding

@Suppress("MagicNumber", "TooManyFunctions")
@Deprecated(message = "Используйте IconButton", replaceWith = ReplaceWith("IconButton", "ru.telvolin.design.IconButton"))
open class RoundButton : AnimatedFrameLayout {
    /**
     * Fallback spoken text. The override below stores it here without calling super, so services
     * only receive it through the delegate built in updateContentDescription.
     */
    private var mContentDescription: CharSequence? = null

    override fun setContentDescription(contentDescription: CharSequence?) {
        mContentDescription = contentDescription
    }

    var buttonSize: RoundButtonSize =
        RoundButtonSize.SMALL
        set(value) {
            field = value
            setRoundButtonDiameter(value, buttonDiameter)
        }

    var buttonType: RoundButtonType = RoundButtonType.PRIMARY
        set(value) {
            field = value
            setRoundButtonColor(value)
        }

    /**
     * -1 means no explicit diameter, so the size's dimension resource is used; any other value is
     * taken as pixels.
     */
    var buttonDiameter: Int = -1
        set(value) {
            field = value
            setRoundButtonDiameter(buttonSize, value)
        }

    var buttonLabel: String? = ""
        set(value) {
            binding.labelTextView.text = value
            // Visibility depends on buttonSize at the moment the label is set, and changing size
            // later does not check it again, which is why readAttributes sets size first.
            binding.labelTextView.visibility = if (value.isNullOrEmpty() || buttonSize == RoundButtonSize.SMALL) {
                View.GONE
            } else {
                View.VISIBLE
            }
            field = value
            updateContentDescription()
        }

    var buttonDrawable: Drawable? = null
        set(value) {
            field = value
            binding.imageView.setImageDrawable(value)
        }

    private lateinit var binding: LayoutMtsRoundButtonBinding

    /**
     * This constructor reads no attributes, so the property defaults are not pushed to the views
     * until a setter runs.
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

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundButton)
        try {
            // Integer attributes default to 0 when absent. Size is set before the label so that
            // the label's visibility check sees the XML size.
            buttonSize =
                RoundButtonSize.valueOf(typedArray.getInteger(R.styleable.RoundButton_roundButtonSize, 0))
            buttonType =
                RoundButtonType.valueOf(typedArray.getInteger(R.styleable.RoundButton_roundButtonType, 0))
            buttonDrawable = typedArray.getDrawable(R.styleable.RoundButton_roundButtonDrawable)
            buttonDiameter = typedArray.getDimensionPixelOffset(R.styleable.RoundButton_roundButtonDiameter, -1)
            buttonLabel = typedArray.getString(R.styleable.RoundButton_roundButtonLabel)
        } finally {
            typedArray.recycle()
        }
    }

    private fun initView() {
        binding = LayoutMtsRoundButtonBinding.inflate(LayoutInflater.from(context))
        updateContentDescription()
        addView(binding.root)
    }

    private fun setRoundButtonColor(buttonType: RoundButtonType) {
        binding.rootLayout.setCardBackgroundColor(ContextCompat.getColor(context, buttonType.backgroundColor))
    }

    private fun setRoundButtonDiameter(buttonHeight: RoundButtonSize, buttonDiameter: Int = -1) {
        // Example: a diameter of 48 px gives a 48x48 image and a corner radius of 24, which makes
        // the card a circle.
        val diameter = if (buttonDiameter == -1) resources.getDimensionPixelOffset(buttonHeight.diameter)
        else buttonDiameter

        val layoutParams = binding.imageView.layoutParams
        layoutParams.width = diameter
        layoutParams.height = diameter
        // Assigning layoutParams back makes the image view take its new size; the label's width is
        // changed in place to match.
        binding.imageView.layoutParams = layoutParams
        binding.rootLayout.radius = (diameter / 2).toFloat()
        binding.labelTextView.layoutParams.width = diameter
    }

    private fun updateContentDescription() {
        // The delegate reads buttonLabel, mContentDescription and isEnabled when node info is
        // built, so each call replaces it with one that sees the same live values.
        ViewCompat.setAccessibilityDelegate(binding.root, object : AccessibilityDelegateCompat() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                with(info) {
                    isImportantForAccessibility = true

                    // A label that is null, empty or only spaces falls back to the description
                    // passed to setContentDescription.
                    contentDescription = buttonLabel
                        .takeIf { !it.isNullOrBlank() }
                        ?: mContentDescription

                    className = android.widget.Button::class.java.name

                    liveRegion = View.ACCESSIBILITY_LIVE_REGION_POLITE

                    isEnabled = this@RoundButton.isEnabled
                }
            }
        })
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Reinstalls the delegate after the enabled state changes so that the node reports the new
        // state.
        updateContentDescription()
    }

    /**
     * Установить конкретный цвет фона кнопки, если нужен цвет отличный от дизайн-системы
     * @param color цвет фона
     */
    open fun setRoundButtonColor(@ColorInt color: Int) {
        binding.rootLayout.setCardBackgroundColor(color)
    }

    /**
     * Получить текущий цвет фона
     * @return цвет фона
     */
    open fun getRoundButtonColor(): Int {
        // Returns the default color of the card's background color state list, whichever setter
        // set it.
        return binding.rootLayout.cardBackgroundColor.defaultColor
    }

    /**
     * Установить конкретный цвет фона кнопки, если нужен цвет отличный от дизайн-системы
     * @param colorRes ресурс цвета фона
     */
    open fun setRoundButtonColorId(@ColorRes colorRes: Int) {
        binding.rootLayout.setCardBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    open fun getImageView(): ImageView = binding.imageView
}
