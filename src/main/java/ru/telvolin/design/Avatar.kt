/*
 * Shows an avatar from one image slot and one text slot: a caller-set placeholder drawable, a text
 * label, or a default image picked by gender and size. It can sit inside an optional premium frame
 * that enlarges it. Most setters re-render at once through applyTextIfNeed, applyGenderIfNeed or
 * setAvatarParams, so the result depends on the order in which properties are set. A non-null
 * placeholder outranks both text and gender.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import ru.telvolin.design.avatar.R
import ru.telvolin.design.avatar.databinding.LayoutMtsAvatarBinding
import ru.telvolin.design.enums.AvatarGender
import ru.telvolin.design.enums.AvatarSecondaryPriority
import ru.telvolin.design.enums.AvatarSize

private val AVATAR_DEFAULT_COLOR = R.color.icon_tertiary

open class Avatar : FrameLayout {

    @Suppress("LateinitUsage")
    private lateinit var binding: LayoutMtsAvatarBinding

    var avatarGender: AvatarGender? = null
        set(value) {
            field = value
            applyGenderIfNeed()
        }

    /**
     * Shows the drawable and hides the text without checking showBySecondary, and the text and
     * gender paths both back off while this is non-null. Setting it to null leaves an empty,
     * visible image slot until another setter re-renders.
     */
    var avatarPlaceholder: Drawable? = null
        set(value) {
            field = value

            with(binding) {
                with(avatarPlaceholderImageView) {
                    setImageDrawable(value)
                    visibility = VISIBLE
                }
                avatarTextView.visibility = GONE
            }
        }

    /**
     * Re-renders only on an actual change, so assigning the current value again keeps any
     * background color set since.
     */
    var isPremium: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                setAvatarParams()
            }
        }

    var avatarBackgroundColor: Int = ContextCompat.getColor(context, AVATAR_DEFAULT_COLOR)
        set(value) {
            field = value
            binding.cardLayout.setCardBackgroundColor(value)
        }

    /**
     * Re-renders the active secondary mode after resizing, because the gender image depends on
     * size and text is hidden at EXTRA_SMALL.
     */
    var avatarSize = AvatarSize.EXTRA_SMALL
        set(value) {
            field = value
            setAvatarParams()
            if (showBySecondary == AvatarSecondaryPriority.GENDER) applyGenderIfNeed() else applyTextIfNeed()
        }

    var avatarText: String? = ""
        set(value) {
            field = value
            applyTextIfNeed()
        }

    var showBySecondary: AvatarSecondaryPriority = AvatarSecondaryPriority.GENDER
        set(value) {
            field = value
            if (value == AvatarSecondaryPriority.GENDER) applyGenderIfNeed() else applyTextIfNeed()
        }

    /**
     * Without attributes, setAvatarParams first runs only when avatarSize is assigned or isPremium
     * changes, so sizes stay as inflated until then.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    /**
     * initView must run first, because readAttributes drives setters that dereference binding.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView()
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        initView()
        readAttributes(context, attrs)
    }

    private fun applyTextIfNeed() {
        // Text shows only when there is no placeholder, the mode is TEXT, the size is not
        // EXTRA_SMALL and the text is non-blank. The text is stored in the view even when it is
        // hidden.
        val needToApply = avatarPlaceholder == null && showBySecondary == AvatarSecondaryPriority.TEXT &&
                avatarSize != AvatarSize.EXTRA_SMALL && !avatarText.isNullOrBlank()

        with(binding) {
            avatarTextView.text = avatarText
            avatarTextView.visibility = if (needToApply) VISIBLE else GONE
            // Only shown text puts the plain fill behind it; otherwise the picture or gender image stays.
            if (needToApply) avatarPlaceholderImageView.setImageDrawable(ContextCompat.getDrawable(context, R.color.icon_tertiary))
        }

        // Each character becomes its own dotted item joined by the default comma separator, so
        // "AB" is described with "A., B.".
        if (needToApply) {
            contentDescription = context.getString(
                R.string.avatar_text_value_description,
                avatarText?.asIterable()?.joinToString(transform = { "$it." })
            )
        }
    }

    private fun applyGenderIfNeed() {
        // Gender also applies in TEXT mode when the text is blank, so an empty label falls back to
        // the gender image. A null gender renders as NO_GENDER with an empty description.
        val needToApply = avatarPlaceholder == null &&
                (showBySecondary == AvatarSecondaryPriority.GENDER || avatarText.isNullOrBlank())

        if (needToApply) {
            binding.avatarPlaceholderImageView
                .setImageDrawable(
                    ContextCompat.getDrawable(
                        context,
                        (avatarGender ?: AvatarGender.NO_GENDER).getAvatarPlaceholder(avatarSize)
                    )
                )

            contentDescription = context.getString(
                R.string.avatar_default_value_description,
                avatarGender?.avatarDescription?.let { context.getString(it) } ?: ""
            )
        }

        val showImage = needToApply || avatarPlaceholder != null
        with(binding) {
            avatarPlaceholderImageView.visibility = if (showImage) VISIBLE else GONE
            avatarTextView.visibility = if (showImage) GONE else VISIBLE
        }
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        // The mode is read before the size so that the size setter renders the right path. The
        // try/finally recycles the TypedArray even if a valueOf call throws.
        context.obtainStyledAttributes(attrs, R.styleable.Avatar).apply {
            try {
                showBySecondary = AvatarSecondaryPriority.valueOf(
                    getInteger(
                        R.styleable.Avatar_showBySecondary,
                        AvatarSecondaryPriority.GENDER.ordinal
                    )
                )
                avatarSize = AvatarSize.valueOf(getInteger(R.styleable.Avatar_avatarSize, AvatarSize.EXTRA_SMALL.ordinal))
                // Read after the size, whose setter puts back the default fill.
                avatarBackgroundColor =
                    getColor(R.styleable.Avatar_avatarBackgroundColor, ContextCompat.getColor(context, AVATAR_DEFAULT_COLOR))
                isPremium = getBoolean(R.styleable.Avatar_avatarIsPremium, false)
                avatarPlaceholder = getDrawable(R.styleable.Avatar_avatarPlaceholder)
                avatarGender = AvatarGender.valueOf(getInteger(R.styleable.Avatar_gender, AvatarGender.NO_GENDER.ordinal))
                // getString yields null when the attribute is absent, so avatarText can end up
                // null rather than blank.
                avatarText = getString(R.styleable.Avatar_avatarText)
                // Non-blank text with no gender switches the view to TEXT mode, which makes the
                // text render last.
                if (!avatarText.isNullOrBlank() && avatarGender == null) {
                    showBySecondary = AvatarSecondaryPriority.TEXT
                }
            } finally {
                recycle()
            }
        }
    }

    private fun initView() {
        binding = LayoutMtsAvatarBinding.inflate(LayoutInflater.from(context))
        addView(binding.root)
        contentDescription = context.getString(R.string.avatar_default_value_description, "")
    }

    private fun setAvatarParams() {
        with(binding.avatarTextView) {
            // The text color is set after the appearance because setTextAppearance can apply its
            // own color from the style.
            TextViewCompat.setTextAppearance(this, avatarSize.textStyle)
            setTextColor(ContextCompat.getColor(context, R.color.greyscale_0))
        }

        with(binding.rootLayout) {
            // This local pixel diameter shadows the property. For example, a 40px diameter plus an
            // 8px premium extra gives a 48px square.
            var avatarSize = resources.getDimensionPixelSize(avatarSize.diameter)

            if (isPremium) {
                avatarSize += resources.getDimensionPixelSize(R.dimen.mts_avatar_padding_premium_extra_size)
            }

            layoutParams = layoutParams.apply {
                this.width = avatarSize
                this.height = avatarSize
            }

            background = ContextCompat.getDrawable(context, android.R.color.transparent)
        }

        with(binding.cardLayout) {
            radius = resources.getDimensionPixelSize(avatarSize.cornerRadius).toFloat()
            // This writes the property rather than only the card, so each call replaces any custom
            // avatarBackgroundColor with transparent or the default fill.
            if (isPremium)
                avatarBackgroundColor = ContextCompat.getColor(context, android.R.color.transparent)
            else
                avatarBackgroundColor = ContextCompat.getColor(context, R.color.icon_tertiary)

            val padding = if (isPremium) resources.getDimensionPixelSize(R.dimen.mts_avatar_padding_premium) else 0
            (layoutParams as FrameLayout.LayoutParams).setMargins(padding, padding, padding, padding)
        }

        binding.avatarPremiumBackground.setImageDrawable(
            if (isPremium) {
                ContextCompat.getDrawable(context, avatarSize.premiumDrawable)
            } else {
                ContextCompat.getDrawable(context, android.R.color.transparent)
            }
        )

        if (isPremium) {
            binding.avatarPlaceholderImageView.setMask(ContextCompat.getDrawable(context, R.drawable.mask_premium))
        } else {
            binding.avatarPlaceholderImageView.setMask(null)
        }
    }

    /**
     * Each call replaces the content description with the photo string and returns the image slot
     * without changing its visibility. A later gender, text or placeholder setter can overwrite
     * what the caller put there.
     */
    open fun getImageView(): ImageView {
        contentDescription = context.getString(R.string.avatar_photo_without_description)
        return binding.avatarPlaceholderImageView
    }
}
