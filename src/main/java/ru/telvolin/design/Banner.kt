/*
 * Builds a banner card on CardView by inflating a bound layout and then reshaping it each time a
 * public property is set. The type property picks which views show, their typography, their
 * padding and the corner radius. The backgroundState property recolors the card, buttons, text,
 * close icon, ellipsis and info icon, while buttons picks which of the positive, negative and
 * cancel buttons appear. State lives in the property fields and in the bound views, and setters
 * share helpers such as setTextColors, applyButtonsType and setIcon, so the order of assignments
 * matters. XML attributes are read once at construction, part of the state round-trips through
 * BannerSavedState, and in SECONDARY mode the card handles touches itself.
 */
package ru.telvolin.design

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.graphics.Outline
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.LinearLayout

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat

import ru.telvolin.design.banner.R
import ru.telvolin.design.banner.databinding.LayoutMtsBannerBinding
import ru.telvolin.design.enums.BannerButtons
import ru.telvolin.design.enums.BannerInfoIcon
import ru.telvolin.design.enums.BannerType
import ru.telvolin.design.extensions.setOnSingleClickListener
import ru.telvolin.design.models.BannerBackgroundState
import ru.telvolin.design.models.BannerColorMapper

open class Banner : CardView {
    /**
     * Only the layout is inflated here. Property initializers fill the backing fields without
     * running setters, so the views keep the inflated layout's own look until a property is
     * assigned.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // initView must run first because every setter called from readAttributes writes into
        // binding, which is lateinit and would throw if read before inflation.
        initView()
        readAttributes(context, attrs)
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        initView()
        readAttributes(context, attrs)
    }

    /**
     * A GREY background switches the negative, positive and cancel buttons to their inverted
     * styles in applyButtonsType.
     */
    private val needToInvertButtons: Boolean
        get() = backgroundState == BannerBackgroundState.GREY

    /**
     * Assigned once in initView; every property accessor and helper depends on it.
     */
    private lateinit var binding: LayoutMtsBannerBinding

    /**
     * Has no backing field: the value lives only in the title TextView.
     */
    var title: String
        get() = binding.title.text.toString()
        set(value) {
            binding.title.text = value
        }

    /**
     * Writing text replaces the whole main text, including any link-colored tail that setEllipsize
     * appended. Set ellipsizeText after text to get it back.
     */
    var text: String = ""
        set(value) {
            binding.mainText.text = value
            field = value
        }

    var ellipsizeText: String = ""
        set(value) {
            // Receives the new value directly because the field is still the old one at this
            // point.
            setEllipsize(value)
            field = value
            setAccessibilityAction()
        }

    var type: BannerType = BannerType.PRIMARY
        set(value) {
            // The field is written first because setBannerRadius, setTextColors and the
            // accessibility delegate all read type.
            field = value
            setBannerRadius()
            // Typography chosen here overrides whatever isCompactView applied, so isCompactView
            // has to be assigned after type. Button heights are not touched here.
            when (value) {
                BannerType.PRIMARY -> {
                    binding.buttonsContainer.visibility = View.VISIBLE
                    binding.title.visibility = View.VISIBLE
                    binding.exitIcon.visibility = View.GONE
                    TextViewCompat.setTextAppearance(binding.title, R.style.MTS_Typography2_H4_Compact)
                    TextViewCompat.setTextAppearance(binding.mainText, R.style.MTS_Typography2_P3_RegularCompact)
                    // Text appearance styles can carry their own color, so colors from
                    // BannerColorMapper are reapplied right after each style change.
                    setTextColors()
                    val paddingHorizontal =
                        resources.getDimensionPixelOffset(R.dimen.mts_banner_card_primary_padding_horizontal)
                    val paddingVertical =
                        resources.getDimensionPixelOffset(R.dimen.mts_banner_card_primary_padding_vertical)
                    binding.container.setPadding(
                        paddingHorizontal,
                        paddingVertical,
                        paddingHorizontal,
                        paddingVertical
                    )
                    binding.headerContainer.setPadding(0, 0, 0, 0)
                    binding.mainText.setPadding(0, 0, 0, 0)
                    binding.buttonsContainer.setPadding(0, 0, 0, 0)
                }

                BannerType.SECONDARY -> {
                    binding.buttonsContainer.visibility = View.GONE
                    binding.title.visibility = View.VISIBLE
                    // This visibility can be changed again by a later cancelClickListener
                    // assignment, which recomputes exitIcon visibility.
                    binding.exitIcon.visibility = View.VISIBLE
                    TextViewCompat.setTextAppearance(binding.title, R.style.MTS_Typography2_P3_MediumCompact)
                    TextViewCompat.setTextAppearance(binding.mainText, R.style.MTS_Typography2_P4_RegularCompact)
                    setTextColors()
                    val paddingHorizontal =
                        resources.getDimensionPixelOffset(R.dimen.mts_banner_card_secondary_padding_horizontal)
                    val paddingVertical =
                        resources.getDimensionPixelOffset(R.dimen.mts_banner_card_secondary_padding_vertical)
                    // SECONDARY puts horizontal padding on the inner rows rather than on the
                    // container.
                    binding.container.setPadding(0, paddingVertical, 0, paddingVertical)
                    binding.headerContainer.setPadding(
                        paddingHorizontal,
                        0,
                        paddingVertical,
                        0
                    )
                    binding.mainText.setPadding(paddingHorizontal, 0, paddingHorizontal, 0)
                    binding.buttonsContainer.setPadding(
                        paddingHorizontal,
                        0,
                        paddingHorizontal,
                        0
                    )
                }

                BannerType.TERTIARY -> {
                    binding.buttonsContainer.visibility = View.GONE
                    binding.title.visibility = View.GONE
                    binding.exitIcon.visibility = View.GONE
                    TextViewCompat.setTextAppearance(binding.title, R.style.MTS_Typography2_P3_MediumCompact)
                    TextViewCompat.setTextAppearance(binding.mainText, R.style.MTS_Typography2_P4_RegularCompact)
                    setTextColors()
                    val paddingHorizontal =
                        resources.getDimensionPixelOffset(R.dimen.mts_banner_card_tertiary_padding_horizontal)
                    val paddingVertical =
                        resources.getDimensionPixelOffset(R.dimen.mts_banner_card_tertiary_padding_vertical)
                    binding.container.setPadding(
                        paddingHorizontal,
                        paddingVertical,
                        paddingHorizontal,
                        paddingVertical
                    )
                    binding.headerContainer.setPadding(0, 0, 0, 0)
                    binding.mainText.setPadding(0, 0, 0, 0)
                    binding.buttonsContainer.setPadding(0, 0, 0, 0)
                }
            }

            // The delegate reads type when the node is queried, but it is reinstalled here
            // together with the other type-dependent setup.
            setAccessibilityAction()
        }
    var buttons: BannerButtons = BannerButtons.ACTION_ONLY
        set(value) {
            field = value
            // Button visibility, styles, texts and margins are all derived from buttons together
            // with isCompactView and backgroundState.
            applyButtonsType()
        }
    var backgroundState: BannerBackgroundState = BannerBackgroundState.WHITE
        set(value) {
            // Every color-dependent helper is rerun here. setEllipsize rebuilds the main text with
            // the new link color, and setIcon reloads the icon drawable for the new background.
            field = value
            setBannerColor()
            applyButtonsType()
            setTextColors()
            setExitIcon()
            setEllipsize(ellipsizeText)
            setIcon(infoIcon)
        }
    var positiveButtonText: String
        get() = binding.positiveButton.text ?: ""
        set(value) {
            binding.positiveButton.text = value
        }
    /**
     * Kept in a field because applyButtonsType rewrites the negative button's text from it
     * whenever the layout is reapplied.
     */
    var negativeButtonText: String = ""
        set(value) {
            field = value
            binding.negativeButton.text = value
        }
    /**
     * The positive button is wired only if type is PRIMARY at the moment of assignment, and
     * changing type later does not rewire it. In SECONDARY mode onTouchEvent reads this field
     * directly on ACTION_UP.
     */
    var mainActionClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            if (type == BannerType.PRIMARY) {
                binding.positiveButton.setOnSingleClickListener {
                    value?.invoke()
                }
            }
        }
    /**
     * The negative and cancel buttons are wired only while type is PRIMARY, but the exit icon is
     * wired for every type. Its visibility is recomputed here: shown only with a non-null listener
     * and when buttons is not ACTION_WITH_CANCEL, so a null listener hides it even in SECONDARY.
     */
    var cancelClickListener: (() -> Unit)? = null
        set(value) {
            field = value
            if (type == BannerType.PRIMARY) {
                binding.negativeButton.setOnSingleClickListener {
                    value?.invoke()
                }
                binding.cancelButton.setOnSingleClickListener {
                    value?.invoke()
                }
            }
            binding.exitIcon.apply {
                setOnSingleClickListener {
                    value?.invoke()
                }
                isVisible = value != null &&
                    buttons != BannerButtons.ACTION_WITH_CANCEL
            }
        }
    /**
     * Switches title and body typography and the button sizes between the compact SMALL set and
     * the MEDIUM set.
     */
    var isCompactView: Boolean = false
        set(value) {
            field = value
            if (value) {
                TextViewCompat.setTextAppearance(binding.title, R.style.MTS_Typography2_P3_MediumCompact)
                TextViewCompat.setTextAppearance(binding.mainText, R.style.MTS_Typography2_P4_RegularCompact)
                setTextColors()
                binding.positiveButton.heightState = ButtonHeightState.SMALL
                binding.negativeButton.heightState = ButtonHeightState.SMALL
                binding.cancelButton.size = IconButtonSize.SMALL
            } else {
                TextViewCompat.setTextAppearance(binding.title, R.style.MTS_Typography2_H4_Compact)
                TextViewCompat.setTextAppearance(binding.mainText, R.style.MTS_Typography2_P3_RegularCompact)
                setTextColors()
                binding.positiveButton.heightState = ButtonHeightState.MEDIUM
                binding.negativeButton.heightState = ButtonHeightState.MEDIUM
                binding.cancelButton.size = IconButtonSize.MEDIUM
            }
        }
    /**
     * Stored, then drawn by setIcon, which places it according to the current type.
     */
    var infoIcon: BannerInfoIcon? = null
        set(value) {
            field = value
            setIcon(value)
        }

    private fun initView() {
        // Inflated without a parent and attached as the only child, which the CardView wraps.
        binding = LayoutMtsBannerBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
    }

    /**
     * Order matters here. backgroundState comes first, then type, which recomputes colors and
     * typography. text comes before ellipsizeText because setEllipsize concatenates the current
     * text. isCompactView comes after type so its typography wins. Button attributes are read only
     * for PRIMARY and the info icon only for other types.
     */
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.Banner)

        try {
            // Enums are stored in XML as integers and mapped back through the enum valueOf(Int)
            // helpers. The defaults are the ordinal of WHITE and 0 for the type.
            backgroundState = BannerBackgroundState.valueOf(
                array.getInteger(
                    R.styleable.Banner_backgroundStyle,
                    BannerBackgroundState.WHITE.ordinal
                )
            )
            type = BannerType.valueOf(
                array.getInteger(R.styleable.Banner_bannerType, 0)
            )
            title = array.getString(R.styleable.Banner_android_title) ?: ""
            text = array.getString(R.styleable.Banner_android_text) ?: ""
            ellipsizeText = array.getString(R.styleable.Banner_ellipsizeText) ?: ""

            if (type == BannerType.PRIMARY) {
                isCompactView = array.getBoolean(R.styleable.Banner_isCompactView, false)
                buttons = BannerButtons.valueOf(
                    array.getInteger(R.styleable.Banner_buttons, buttons.ordinal)
                )
                positiveButtonText = array.getString(R.styleable.Banner_android_positiveButtonText) ?: ""
                negativeButtonText = array.getString(R.styleable.Banner_android_negativeButtonText) ?: ""
            } else {
                infoIcon = BannerInfoIcon.valueOf(array.getInteger(R.styleable.Banner_bannerInfoIcon, -1))
            }
        } finally {
            // Recycling inside finally returns the TypedArray even when an enum lookup throws.
            array.recycle()
        }

        isFocusable = true
    }

    /**
     * The delegate goes on the inflated root rather than on the card. For SECONDARY the node
     * mirrors isEnabled and exposes a click action labeled with the current main text. Other types
     * only report the LinearLayout class name.
     */
    private fun setAccessibilityAction() {
        ViewCompat.setAccessibilityDelegate(
            binding.root,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(
                    host: View,
                    info: AccessibilityNodeInfoCompat
                ) {
                    super.onInitializeAccessibilityNodeInfo(host, info)
                    if (type == BannerType.SECONDARY) {
                        info.isEnabled = isEnabled
                        info.isClickable = isEnabled
                        info.addAction(
                            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                                AccessibilityNodeInfoCompat.ACTION_CLICK,
                                binding.mainText.text
                            )
                        )
                    } else {
                        info.className = LinearLayout::class.java.name
                    }
                }
            }
        )
    }

    /**
     * Устанавливает SpannableString в качестве текста тела Баннера.
     * @param supportLinkClicking - нужно ли обрабатывать нажатие на ссылки (если таковые имеются в SpannableString).
     * По умолчанию false.
     */
    open fun setSpannableText(spannableText: SpannableString, supportLinkClicking: Boolean = false) {
        // The movement method is only ever set, never cleared, so link clicking stays on once
        // enabled. The text field is not updated either, so saved state keeps the previous plain
        // text.
        if (supportLinkClicking) {
            binding.mainText.movementMethod = LinkMovementMethod.getInstance()
        }
        binding.mainText.text = spannableText
    }

    /**
     * Called from the buttons and backgroundState setters. Each branch ends with the last button
     * it configured, which becomes the return value, and callers here ignore it.
     */
    private fun applyButtonsType(): AnimatedFrameLayout {
        // The same compact flag drives the button heights set by the isCompactView setter, so both
        // paths agree.
        val buttonSize = if (isCompactView) ButtonHeightState.SMALL else ButtonHeightState.MEDIUM

        return when (buttons) {
            BannerButtons.YES_NO -> {
                binding.positiveButton.visibility = View.VISIBLE
                binding.negativeButton.visibility = View.VISIBLE
                binding.cancelButton.visibility = View.GONE

                // The negative button gets an end margin and the positive button a start margin.
                // With a 4 px dimension the gap between them is 4 + 4 = 8 px. getDimension is
                // truncated by toInt, so 4.7 becomes 4.
                binding.negativeButton.apply {
                    typeState = if (needToInvertButtons) {
                        ButtonTypeState.SECONDARY_NEGATIVE_INVERTED
                    } else {
                        ButtonTypeState.SECONDARY_NEGATIVE
                    }
                    text = negativeButtonText
                    buttonSize.let { heightState = it }
                    (layoutParams as LinearLayout.LayoutParams).setMargins(
                        0,
                        0,
                        resources.getDimension(R.dimen.mts_banner_two_buttons_margin).toInt(),
                        0
                    )
                }
                binding.positiveButton.apply {
                    typeState = if (needToInvertButtons) {
                        ButtonTypeState.SECONDARY_INVERTED
                    } else {
                        ButtonTypeState.SECONDARY
                    }
                    text = positiveButtonText
                    buttonSize.let { heightState = it }
                    (layoutParams as LinearLayout.LayoutParams).setMargins(
                        resources.getDimension(R.dimen.mts_banner_two_buttons_margin).toInt(),
                        0,
                        0,
                        0
                    )
                }
            }
            BannerButtons.ACTION_ONLY -> {
                binding.positiveButton.visibility = View.VISIBLE
                binding.negativeButton.visibility = View.GONE
                binding.cancelButton.visibility = View.GONE

                binding.positiveButton.apply {
                    typeState = ButtonTypeState.PRIMARY
                    text = positiveButtonText
                    buttonSize.let { heightState = it }
                    (layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
                }
            }
            BannerButtons.ACTION_WITH_CANCEL -> {
                binding.positiveButton.visibility = View.VISIBLE
                binding.negativeButton.visibility = View.GONE
                binding.cancelButton.visibility = View.VISIBLE

                binding.positiveButton.apply {
                    typeState = ButtonTypeState.PRIMARY
                    text = positiveButtonText
                    buttonSize.let { heightState = it }
                    (layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
                }

                binding.cancelButton.apply {
                    // Sized from isCompactView here as well, so switching to this mode picks up
                    // the current compactness.
                    size = if (isCompactView) IconButtonSize.SMALL else IconButtonSize.MEDIUM
                    type = if (needToInvertButtons) {
                        IconButtonType.SECONDARY_INVERTED
                    } else {
                        IconButtonType.SECONDARY
                    }
                }
            }
        }
    }

    private fun setTextColors() {
        // BannerColorMapper turns the type and background pair into color resource ids, which are
        // resolved against the current context.
        val colorMapper = BannerColorMapper(type, backgroundState)
        binding.title.setTextColor(ContextCompat.getColor(context, colorMapper.titleColor))
        binding.mainText.setTextColor(ContextCompat.getColor(context, colorMapper.textColor))
    }

    private fun setExitIcon() {
        // Only INVERTED gets the inverted close glyph; every other background uses the default
        // one.
        val drawable = when (backgroundState) {
            BannerBackgroundState.INVERTED -> {
                ContextCompat.getDrawable(context, R.drawable.ic_mts_banner_close_inverted)
            }
            else -> {
                ContextCompat.getDrawable(context, R.drawable.ic_mts_banner_close)
            }
        }
        binding.exitIcon.contentDescription = context.getString(R.string.mts_banner_close)
        binding.exitIcon.setImageDrawable(drawable)
    }

    private fun setEllipsize(value: String) {
        // Only SECONDARY with a non-empty value is handled. Otherwise nothing is written, so
        // whatever text is currently shown stays as it is.
        if (type == BannerType.SECONDARY && value.isNotEmpty()) {
            val color = when (backgroundState) {
                BannerBackgroundState.INVERTED -> {
                    ContextCompat.getColor(context, R.color.text_primary_link_inverted)
                }
                else -> {
                    ContextCompat.getColor(context, R.color.text_primary_link)
                }
            }
            val spannableStringBuilder = SpannableStringBuilder(text)
            spannableStringBuilder.append(" ")
            spannableStringBuilder.append(value)
            // The span skips the joining space. For text "Hello" (5 chars) and value "more" (4
            // chars), the builder holds "Hello more" and the span covers 6 until 10, exactly
            // "more".
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(color),
                text.length + 1,
                text.length + value.length + 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.mainText.setText(spannableStringBuilder)
        }
    }

    private fun setIcon(value: BannerInfoIcon?) {
        // Both compound drawables are cleared first so that switching type never leaves an icon on
        // the view the new type does not use.
        binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
        binding.mainText.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            null,
            null
        )
        // The drawable id depends on backgroundState, which is why the backgroundState setter
        // calls setIcon again.
        val icon = value?.let { ContextCompat.getDrawable(context, value.drawableId(backgroundState)) }

        when (type) {
            BannerType.SECONDARY -> {
                binding.title.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    icon,
                    null,
                    null,
                    null
                )
            }
            BannerType.TERTIARY -> {
                binding.mainText.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    icon,
                    null,
                    null,
                    null
                )
                // The padding is applied only when an icon is present; otherwise it is reset to 0
                // so text starts flush.
                binding.mainText.compoundDrawablePadding =
                    if (icon != null) {
                        resources.getDimensionPixelSize(R.dimen.mts_banner_tertiary_side_padding)
                    } else 0
            }
            else -> Unit
        }
    }

    /**
     * Enums are stored as ordinals and a null infoIcon as -1. The title and button text are read
     * back from the views.
     */
    override fun onSaveInstanceState(): Parcelable {
        return BannerSavedState(super.onSaveInstanceState()).apply {
            title = this@Banner.title
            text = this@Banner.text
            ellipsizeText = this@Banner.ellipsizeText
            positiveButtonText = this@Banner.positiveButtonText
            negativeButtonText = this@Banner.negativeButtonText
            type = this@Banner.type.ordinal
            buttons = this@Banner.buttons.ordinal
            isCompactView = this@Banner.isCompactView
            infoIcon = this@Banner.infoIcon?.ordinal ?: -1
        }
    }

    override fun onRestoreInstanceState(savedState: Parcelable?) {
        if (savedState is BannerSavedState) {
            super.onRestoreInstanceState(savedState.superState)
            // type is restored first so the PRIMARY check below and the type-dependent setters see
            // it. text precedes ellipsizeText so the ellipsis is appended to the restored body.
            type = BannerType.valueOf(savedState.type)
            title = savedState.title
            text = savedState.text
            ellipsizeText = savedState.ellipsizeText
            if (type == BannerType.PRIMARY) {
                isCompactView = savedState.isCompactView
                positiveButtonText = savedState.positiveButtonText
                negativeButtonText = savedState.negativeButtonText
                buttons = BannerButtons.valueOf(savedState.buttons)
            }
            infoIcon = BannerInfoIcon.valueOf(savedState.infoIcon)
        } else {
            super.onRestoreInstanceState(savedState)
        }
    }

    /**
     * SECONDARY consumes every touch so it receives UP after DOWN, and the main action fires on
     * ACTION_UP only; ACTION_CANCEL just restores the scale. Other types return false and leave the
     * touch unhandled.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (type) {
            BannerType.SECONDARY -> {
                when (event.action) {
                    // Pressing shrinks the card to 96% of its size. Releasing or cancelling
                    // animates it back to full size.
                    MotionEvent.ACTION_DOWN -> scaleView(this, 0.96f)
                    MotionEvent.ACTION_UP -> {
                        scaleView(this, 1f)
                        // Fires on any ACTION_UP, with no check of where the finger was released.
                        mainActionClickListener?.invoke()
                    }
                    MotionEvent.ACTION_CANCEL -> scaleView(this, 1f)
                }
                true
            }
            else -> false
        }
    }

    private fun scaleView(view: View, ratio: Float) {
        // Animates scaleX and scaleY from their current values to ratio over 200 ms, so a release
        // during the shrink reverses from the partial scale.
        ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", ratio),
            PropertyValuesHolder.ofFloat("scaleY", ratio)
        ).apply {
            duration = 200
            start()
        }
    }

    private fun setBannerRadius() {
        // The card's elevation is set to the same pixel value as the radius, so a 16 px corner
        // also gives 16 px of elevation.
        val radius = resources.getDimensionPixelOffset(type.radius).toFloat()
        setRadius(radius)
        // Clipping to the outline keeps child views inside the rounded corners.
        clipToOutline = true
        cardElevation = radius
    }

    private fun setBannerColor() {
        setCardBackgroundColor(ContextCompat.getColor(context, backgroundState.background))
        // WHITE gets an outline at half alpha, using the card's current radius each time the
        // outline is computed, which lightens the elevation shadow. Other backgrounds set no
        // provider, so the view has no outline to cast a shadow from.
        outlineProvider = when (backgroundState) {
            BannerBackgroundState.WHITE -> {
                object : ViewOutlineProvider() {
                    override fun getOutline(view: View, outline: Outline) {
                        outline.setRoundRect(0, 0, view.width, view.height, radius)
                        outline.alpha = 0.5f
                    }
                }
            }
            else -> {
                null
            }
        }
    }
}
