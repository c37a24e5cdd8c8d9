/*
 * Shows a single-line, ellipsized text badge with a tinted background and an optional leading
 * icon. The two- and three-argument constructors read XML attributes into fields, and the
 * badgeIcon setter shows the icon at once. Sizing, padding, typography and the background are
 * applied in onAttachedToWindow, which ends by passing the stored color to setBadgeColor. A color
 * set before attach is therefore kept in the field and applied to the new background on attach.
 */
package ru.telvolin.design

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.DrawableContainer
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity

import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import ru.telvolin.design.badge.R

/**
 * Класс для представления бейджа.
 *
 * Поддержка следующих аттрибутов:
 *
 * app:badgeColor - устанавливает цвет - значение по умолчанию - R.color.background_secondary
 *
 * app:badgeIcon - устанавливает иконку
 *
 * app:badgeIconColor - устанавливает цвет, которым будет окрашиваться иконка - используется,
 * если не отключен параметр app:badgeUseIconTint. По умолчанию используется цвет R.color.icon_primary
 *
 * app:badgeUseIconTint - контролирует, будет ли использоваться параметр app:badgeIconColor при
 * отрисовке иконки. Если значение true, то при установке цвета App:badgeIconColor он будет
 * использоваться для окрашивания иконки. Значение по умолчанию true.
 */
open class Badge : AppCompatTextView {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        readAttributes(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        readAttributes(context, attrs)
    }

    /**
     * These initializers run after the super constructor and before the secondary constructor
     * bodies, so readAttributes overwrites these defaults.
     */
    private var badgeColor: Int = ContextCompat.getColor(context, R.color.background_secondary)

    private var iconColor: Int = ContextCompat.getColor(context, R.color.icon_primary)

    private var useIconTint: Boolean = true

    /**
     * Устанавливает иконку
     */
    var badgeIcon: Drawable? = null
        set(value) {
            field = value
            // The icon is placed on the left with an inset on its right, and the other three sides
            // stay empty; a null value removes the icon.
            setCompoundDrawablesWithIntrinsicBounds(
                field?.let {
                    InsetDrawable(
                        it, 0, 0,
                        resources.getDimensionPixelSize(R.dimen.mts_badge_compound_drawable_end_padding),
                        0
                    )
                },
                null,
                null,
                null
            )
        }

    private fun readAttributes(context: Context, attrs: AttributeSet) {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Badge)

        try {
            // If the attribute is absent, the secondary background color resource is used instead.
            badgeColor = attributes.getInteger(
                R.styleable.Badge_badgeColor,
                ContextCompat.getColor(context, R.color.background_secondary)
            )

            iconColor = attributes.getInteger(
                R.styleable.Badge_badgeIconColor, ContextCompat.getColor(context, R.color.icon_primary)
            )

            useIconTint = attributes.getBoolean(
                R.styleable.Badge_badgeUseIconTint,
                true
            )

            // The colors and the tint flag are read first so the tint is ready here. mutate()
            // stops the tint from spreading to other users of the same resource, and assigning
            // through the property runs the setter that wraps the icon.
            badgeIcon = attributes.getDrawable(R.styleable.Badge_badgeIcon)?.mutate()?.also { icon ->
                if (useIconTint) icon.setTint(iconColor)
            }
        } finally {
            // Recycling in finally returns the typed array even if reading an attribute throws.
            attributes.recycle()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        height = context.resources.getDimensionPixelOffset(R.dimen.mts_badge_height)

        gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL

        setPadding(
            context.resources.getDimensionPixelOffset(R.dimen.mts_badge_horizontal_padding),
            0,
            context.resources.getDimensionPixelOffset(R.dimen.mts_badge_horizontal_padding),
            0
        )

        isEnabled = false
        maxLines = 1
        ellipsize = TextUtils.TruncateAt.END

        // Applying the text appearance would replace the text color, so the current default color
        // is saved and set back afterwards.
        val textColor = textColors.defaultColor
        TextViewCompat.setTextAppearance(this, R.style.MTS_Typography2_P4_MediumCompact)
        setTextColor(textColor)

        // mutate() lets setBadgeColor recolor this badge without changing other drawables loaded
        // from the same resource.
        background = ContextCompat.getDrawable(context, R.drawable.mts_badge_background)?.mutate()
        setBadgeColor(badgeColor)

        compoundDrawablePadding = context.resources.getDimensionPixelOffset(R.dimen.mts_badge_drawable_padding)
    }

    open fun setBadgeColor(@ColorInt badgeColor: Int) {
        this.badgeColor = badgeColor

        // Only these four drawable types are recolored; for any other background, only the field
        // changes. In the StateListDrawable case, a first child that is not a GradientDrawable
        // throws ClassCastException.
        when (background) {
            is ShapeDrawable -> (background as ShapeDrawable).paint.color = badgeColor
            is GradientDrawable -> (background as GradientDrawable).setColor(badgeColor)
            is ColorDrawable -> (background as ColorDrawable).color = badgeColor
            is StateListDrawable -> {
                val constantState = (background as StateListDrawable).constantState
                ((constantState as DrawableContainer.DrawableContainerState)
                    .children[0] // получаем первый элемент селектора
                    as GradientDrawable).setColor(badgeColor)
            }
        }
    }
}
