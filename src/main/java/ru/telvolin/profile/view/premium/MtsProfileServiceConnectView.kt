/*
 * A clickable card that offers to connect an external service, configured only from XML attributes
 * at construction. setupAttributes reads the attributes into locals and recycles the typed array.
 * It then fills the title, description and main icon, plus a row of rounded icons that setIcons
 * builds from the ids loadIcons resolves. Unlike the premium card, it keeps no icon state after
 * construction and offers no setters for its content.
 */
package ru.telvolin.profile.view.premium

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.imageview.ShapeableImageView
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.MtsProfileServiceConnectBinding
import ru.telvolin.profile.utils.ThemeContextWrapper
import ru.telvolin.profile.utils.dp

/** View для отображения предложения о подключении внешнего сервиса
 * */
public class MtsProfileServiceConnectView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ThemeContextWrapper(c), attrs, defStyleAttr) {

    /**
     * This is declared before init so the binding exists when setupAttributes fills its views.
     */
    private val binding = MtsProfileServiceConnectBinding.inflate(LayoutInflater.from(context), this)

    init {
        isClickable = true
        isFocusable = true
        background = ContextCompat.getDrawable(context, R.drawable.mts_profile_bg_secondary_content)
        // Only XML-created views, which pass an AttributeSet, get their content set here.
        attrs?.let { setupAttributes(it) }
    }

    /** Настраивает View согласно переданным атрибутам
     * */
    @SuppressLint("Recycle")
    private fun setupAttributes(attrs: AttributeSet) {
        var description = ""
        var title: String? = null
        // These are locals rather than fields, so the icon list is dropped once construction ends.
        var icons: IntArray? = null
        var icon: Drawable? = null
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MtsProfileServiceConnectView
        )
        try {
            typedArray.run {
                // A zero id means the attribute is absent, and the icon row is then left as
                // inflated.
                getResourceId(R.styleable.MtsProfileServiceConnectView_mtsProfileServiceIcons, 0).takeIf { it != 0 }?.also {
                    icons = loadIcons(it)
                }
                // This is null when the attribute is missing, and the check below then keeps
                // whatever image the layout set.
                icon = getDrawable(R.styleable.MtsProfileServiceConnectView_mtsProfileServiceIcon)
                description = getString(R.styleable.MtsProfileServiceConnectView_mtsProfileServiceDescription).orEmpty()
                title = getString(R.styleable.MtsProfileServiceConnectView_mtsProfileServiceTitle)
            }
        } finally {
            typedArray.recycle()
        }
        icons?.also {
            setIcons(icons = it)
        }
        icon?.also {
            binding.ivServiceIcon.setImageDrawable(icon)
        }
        // A missing title sets null text, while a missing description becomes an empty string
        // through orEmpty.
        binding.tvTitle.text = title
        binding.tvDescription.text = description
    }

    /**
     * Загружает массив ресурсов R.drawable
     * */
    public fun loadIcons(resourceId: Int): IntArray {
        // Resolves each array entry to a drawable id, and an entry that is not a resource
        // reference gives 0.
        val typedArray = resources.obtainTypedArray(resourceId)
        return IntArray(typedArray.length()) { 0 }.also {
            for (i in 0 until typedArray.length()) {
                it[i] = typedArray.getResourceId(i, 0)
            }
            typedArray.recycle()
        }
    }

    private fun setIcons(icons: IntArray) {
        with(binding.iconsContainer) {
            removeAllViews()
            // With four icons the left margins are 16, 8, 8 and 8 dp, and the last also gets 16 dp
            // on the right. A lone icon counts as last, so it gets 8 dp left and 16 dp right.
            icons.onEachIndexed { index, icon ->
                LinearLayoutCompat.LayoutParams(32.dp(), 32.dp()).also {
                    if (index > 0 && index < icons.size - 1) {
                        it.setMargins(8.dp(), 0, 0, 0)
                    } else if (index == icons.size - 1) {
                        it.setMargins(8.dp(), 0, 16.dp(), 0)
                    } else {
                        it.setMargins(16.dp(), 0, 0, 0)
                    }
                    addView(
                        ShapeableImageView(this@MtsProfileServiceConnectView.context).apply {
                            // No scale type is set here, so the ImageView default FIT_CENTER
                            // applies, unlike the premium card's FIT_XY.
                            setImageResource(icon)
                            shapeAppearanceModel =
                                shapeAppearanceModel.toBuilder()
                                    .setAllCornerSizes(resources.getDimension(R.dimen.mts_profile_border_radius_12))
                                    .build()
                        },
                        it
                    )
                }
            }
        }
    }
}
