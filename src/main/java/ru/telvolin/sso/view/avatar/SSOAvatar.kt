/*
 * Composite avatar widget that shows a gender icon, a placeholder image set by the caller, or the
 * avatar text on a card, optionally framed by a premium badge. Every property setter funnels into
 * updateGenderAvatar or updateTextAvatar, which pick the visible content, or into updateLayout,
 * which sizes the container, card, margins, badge and image mask. updateLayout does nothing until
 * the view is attached, so onAttachedToWindow reapplies it, and XML attributes pass through the
 * same setters during construction.
 */
package ru.telvolin.sso.view.avatar

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.viewbinding.ViewBindings
import ru.telvolin.sso.R
import ru.telvolin.sso.internal.AvatarGender
import ru.telvolin.sso.internal.AvatarItemBinding
import ru.telvolin.sso.internal.AvatarShowMode
import ru.telvolin.sso.internal.AvatarSize
import ru.telvolin.sso.internal.ColorRes

class SSOAvatar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : FrameLayout(context, attrs) {

    /**
     * The layout is inflated without attaching and then added by hand, so the child is in place
     * before the binding is built; any absent child id aborts construction with the exception
     * below.
     */
    private val binding: AvatarItemBinding = LayoutInflater.from(context)
        .inflate(R.layout.sdk_sso_mts_avatar, this, false)
        .let { view ->
            addView(view)
            // Each required child is looked up in turn; the id of the first missing one is reported
            var missingId = R.id.avatarFrameWrapper
            if (ViewBindings.findChildViewById<FrameLayout>(view, missingId) != null) {
                missingId = R.id.avatarOutline
                val outline = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                if (outline != null) {
                    missingId = R.id.avatarPlaceholderImageView
                    val placeholderImageView = ViewBindings.findChildViewById<MaskedImageView>(view, missingId)
                    if (placeholderImageView != null) {
                        missingId = R.id.avatarPremiumBackground
                        val premiumBackground = ViewBindings.findChildViewById<AppCompatImageView>(view, missingId)
                        if (premiumBackground != null) {
                            missingId = R.id.avatarTextView
                            val avatarTextView = ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (avatarTextView != null) {
                                missingId = R.id.cardLayout
                                val cardLayout = ViewBindings.findChildViewById<CardView>(view, missingId)
                                if (cardLayout != null) {
                                    val root = view as FrameLayout
                                    return@let AvatarItemBinding(
                                        root,
                                        outline,
                                        placeholderImageView,
                                        premiumBackground,
                                        avatarTextView,
                                        cardLayout,
                                        root,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            // missingId holds the id of the first lookup that returned null, so the message names
            // that child's resource.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
        }

    /**
     * Only the gender routine re-runs, and it leaves the image alone when a placeholder is set or
     * when TEXT mode has non-blank text.
     */
    var avatarGender: AvatarGender? = null
        set(value) {
            field = value
            updateGenderAvatar()
        }

    /**
     * Forces the image visible and the text gone whatever the mode; once non-null, both update
     * routines let the placeholder win.
     */
    var avatarPlaceholder: Drawable? = null
        set(value) {
            field = value
            binding.avatarView.setImageDrawable(value)
            binding.avatarView.visibility = View.VISIBLE
            binding.textView.visibility = View.GONE
        }

    /**
     * Only a real change triggers relayout, so assigning the same value again does no work.
     */
    var premium: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                updateLayout()
            }
        }

    var showBySecondary: AvatarShowMode = AvatarShowMode.GENDER
        set(value) {
            field = value
            if (value == AvatarShowMode.GENDER) {
                updateGenderAvatar()
            } else {
                updateTextAvatar()
            }
        }

    /**
     * updateLayout also writes through this setter, so after attach each relayout replaces a
     * colour set by the caller with the transparent or primary colour.
     */
    var avatarBackgroundColor: Int = ContextCompat.getColor(context, ColorRes.primaryColorRes)
        set(value) {
            field = value
            binding.cardView.setCardBackgroundColor(field)
        }

    /**
     * Size affects both the frame and the chosen icon or text appearance, hence the relayout
     * followed by the update for the current mode.
     */
    var avatarSize: AvatarSize = AvatarSize.LARGE
        set(value) {
            field = value
            updateLayout()
            if (showBySecondary == AvatarShowMode.GENDER) {
                updateGenderAvatar()
            } else {
                updateTextAvatar()
            }
        }

    var avatarText: String? = ""
        set(value) {
            field = value
            updateTextAvatar()
        }

    /**
     * Runs after binding and the property defaults are initialised, so the setters called from
     * setupAttributes can already use the binding; the two updates afterwards also cover a view
     * built without attributes.
     */
    init {
        attrs?.let { setupAttributes(it) }
        updateGenderAvatar()
        updateTextAvatar()
    }

    private fun setupAttributes(attrs: AttributeSet) {
        context.obtainStyledAttributes(
            attrs,
            R.styleable.SSOAvatar,
            0,
            0,
        ).apply {
            // The integer attribute is matched against enum ordinals, and a value with no matching
            // entry falls back to GENDER; the attribute is read again for each entry compared.
            showBySecondary = AvatarShowMode.values().firstOrNull {
                it.ordinal == getInteger(R.styleable.SSOAvatar_ssoShowBySecondary, 0)
            } ?: AvatarShowMode.GENDER

            avatarBackgroundColor = getColor(R.styleable.SSOAvatar_ssoAvatarBackgroundColor, ContextCompat.getColor(context, ColorRes.primaryColorRes))
            avatarSize = AvatarSize.values().firstOrNull {
                it.ordinal == getInteger(R.styleable.SSOAvatar_ssoAvatarSize, 0)
            } ?: AvatarSize.LARGE
            premium = getBoolean(R.styleable.SSOAvatar_ssoAvatarIsPremium, false)
            avatarPlaceholder = getDrawable(R.styleable.SSOAvatar_ssoAvatarPlaceholder)
            avatarText = getString(R.styleable.SSOAvatar_ssoAvatarText)

            // Text and show mode are settled before the gender, whose update would otherwise put
            // the gender placeholder in place of the text.
            if (!avatarText.isNullOrBlank() && !hasValue(R.styleable.SSOAvatar_ssoGender)) {
                showBySecondary = AvatarShowMode.TEXT
            }
            avatarGender = AvatarGender.values()
                .firstOrNull {
                    // When ssoGender is absent, the default 3 is compared against the ordinals,
                    // and an unmatched value falls back to NO_GENDER.
                    it.ordinal == getInteger(R.styleable.SSOAvatar_ssoGender, 3)
                } ?: AvatarGender.NO_GENDER

            recycle()
        }
    }

    private fun TextView.setupAvatarText() {
        TextViewCompat.setTextAppearance(this, avatarSize.textAppearanceRes)
        setTextColor(ContextCompat.getColor(this@SSOAvatar.context, R.color.sso_greyscale_0))
    }

    private fun View.setupRootLayout() {
        val layoutParams = this.layoutParams
        // For example, a size dimension of 40px with premium set and an extra size of 8px gives a
        // 48px square container.
        var size = resources.getDimensionPixelSize(avatarSize.sizeRes)
        // Изменить, если изменятся значения
        if (premium) {
            size += resources.getDimensionPixelSize(R.dimen.mts_avatar_padding_premium_extra_size)
        }
        layoutParams.width = size
        layoutParams.height = size
        this.layoutParams = layoutParams
        this.background = ContextCompat.getDrawable(context, android.R.color.transparent)
    }

    fun updateGenderAvatar() {
        // The icon is due only without a placeholder and when either gender mode is chosen or
        // there is no text to fall back on, so TEXT mode with blank text still shows the icon.
        val shouldShowGenderAvatar = avatarPlaceholder == null &&
            (showBySecondary == AvatarShowMode.GENDER || avatarText.isNullOrBlank())

        with(binding) {
            if (shouldShowGenderAvatar) {
                val gender = avatarGender ?: AvatarGender.NO_GENDER
                // Set on the image only, so avatarPlaceholder stays null and a later gender or size
                // change draws its own icon.
                avatarView.setImageDrawable(ContextCompat.getDrawable(
                    context,
                    when (Pair(gender, avatarSize)) {
                        // Only LARGE has per-gender icons; every other size, whatever the gender,
                        // gets the unknown-gender large icon.
                        Pair(AvatarGender.MALE, AvatarSize.LARGE) -> R.drawable.sso_ic_avatar_gender_male_large
                        Pair(AvatarGender.FEMALE, AvatarSize.LARGE) -> R.drawable.sso_ic_avatar_gender_female_large
                        Pair(AvatarGender.BUSINESS, AvatarSize.LARGE) -> R.drawable.sso_ic_avatar_gender_business_large
                        Pair(AvatarGender.NO_GENDER, AvatarSize.LARGE) -> R.drawable.sso_ic_avatar_gender_unknown_large
                        else -> R.drawable.sso_ic_avatar_gender_unknown_large
                    },
                ))
                // When avatarGender is null, the gender name in the description is empty.
                contentDescription = context.getString(
                    R.string.avatar_default_value_description,
                    avatarGender?.let { context.getString(it.stringRes) } ?: "",
                )
            }

            // The gender icon or a set placeholder shows the image; otherwise the text shows.
            val showAvatar = shouldShowGenderAvatar || avatarPlaceholder != null
            avatarView.visibility = if (showAvatar) View.VISIBLE else View.GONE
            textView.visibility = if (showAvatar) View.GONE else View.VISIBLE
        }
    }

    fun updateTextAvatar() {
        // Text shows only without a placeholder, in TEXT mode and with non-blank text; the text is
        // still assigned to the TextView when it stays hidden.
        val shouldShowTextAvatar = avatarPlaceholder == null &&
            showBySecondary == AvatarShowMode.TEXT &&
            !avatarText.isNullOrBlank()

        with(binding) {
            textView.text = avatarText
            textView.visibility = if (shouldShowTextAvatar) View.VISIBLE else View.GONE
            if (shouldShowTextAvatar) {
                // In text mode the image is swapped for a flat colour drawable, replacing any
                // gender icon set earlier.
                avatarView.setImageDrawable(ContextCompat.getDrawable(context, R.color.sso_icon_tertiary))
                // The description spells the text out character by character: for avatarText "AB"
                // the argument is "A., B.".
                contentDescription = context.getString(
                    R.string.avatar_text_value_description,
                    avatarText?.map { "$it." }?.joinToString(),
                )
            }
        }
    }

    fun updateLayout() {
        // Before attach this returns at once, and onAttachedToWindow calls it so that size and
        // premium changes made earlier still take effect.
        if (!isAttachedToWindow) return

        with(binding) {
            textView.setupAvatarText()
            containerView.setupRootLayout()

            with(cardView) {
                radius = resources.getDimensionPixelSize(avatarSize.radiusRes).toFloat()
                // Goes through the property setter, so the card colour changes too: transparent
                // under the premium badge, the primary colour otherwise.
                avatarBackgroundColor =
                    if (premium) {
                        ContextCompat.getColor(context, android.R.color.transparent)
                    } else {
                        ContextCompat.getColor(context, ColorRes.primaryColorRes)
                    }
                // Premium insets the card and iconView by the same padding, inside the container
                // that setupRootLayout enlarged by the extra premium size.
                val margin = if (premium) {
                    resources.getDimensionPixelSize(R.dimen.mts_avatar_padding_premium)
                } else {
                    0
                }
                (this.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
                (iconView.layoutParams as LayoutParams).setMargins(margin, margin, margin, margin)
            }

            badgeView.setImageDrawable(
                if (premium) {
                    ContextCompat.getDrawable(context, avatarSize.drawableRes)
                } else {
                    ContextCompat.getDrawable(context, android.R.color.transparent)
                },
            )
            // The premium mask trims the image through MaskedImageView's DST_IN drawing, and null
            // turns masking off.
            if (premium) {
                avatarView.mask = ContextCompat.getDrawable(context, R.drawable.mask_premium)
            } else {
                avatarView.mask = null
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateLayout()
    }
}
