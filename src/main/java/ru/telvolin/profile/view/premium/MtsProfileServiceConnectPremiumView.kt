/*
 * A clickable card that offers a premium subscription. At construction it reads a title, a service
 * icon, a description and an icon array from XML attributes, and the host can later push in a
 * balance, a loading flag and detail info. The icon array is kept in the icons field and drawn as
 * a row of rounded images. setInfo later reuses that same field to fill the other-apps view,
 * leaving out the icon of the host app. The host package comes from the service locator config,
 * falling back to the context package, and also selects the description text through the companion
 * maps.
 */
package ru.telvolin.profile.view.premium

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.imageview.ShapeableImageView
import ru.telvolin.profile.ProfileServiceLocator
import ru.telvolin.profile.R
import ru.telvolin.profile.databinding.MtsProfileServiceConnectPremiumBinding
import ru.telvolin.profile.utils.ThemeContextWrapper
import ru.telvolin.profile.utils.dp

public class MtsProfileServiceConnectPremiumView @JvmOverloads constructor(
    c: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(ThemeContextWrapper(c), attrs, defStyleAttr) {

    /**
     * Inflates the generated layout with this view as parent. It is declared above the init block
     * because initializers run in order, so the binding must exist before setupAttributes touches
     * it.
     */
    private val binding = MtsProfileServiceConnectPremiumBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Holds the drawable ids loaded from the mtsProfilePremiumIcons attribute. It stays null when
     * that attribute is absent, and setInfo then leaves the other-apps icons untouched.
     */
    private var icons: IntArray? = null

    init {
        isClickable = true
        isFocusable = true
        background = ContextCompat.getDrawable(context, R.drawable.mts_profile_bg_secondary_content)
        // Attributes are applied only when an AttributeSet is given, as with XML inflation; views
        // created in code keep the layout's defaults.
        attrs?.let { setupAttributes(it) }
    }

    /** Настраивает View согласно переданным атрибутам
     * */
    @SuppressLint("Recycle")
    private fun setupAttributes(attrs: AttributeSet) {
        var title: String? = null
        var icon = 0
        var description = ""
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.MtsProfileServiceConnectPremiumView
        )
        try {
            title = typedArray.getString(R.styleable.MtsProfileServiceConnectPremiumView_mtsProfileServicePremiumViewTitle)
            // A resource id of 0 means the attribute is missing, so icons stays null instead of
            // becoming an empty array.
            typedArray.getResourceId(R.styleable.MtsProfileServiceConnectPremiumView_mtsProfilePremiumIcons, 0).takeIf { it != 0 }?.also {
                icons = loadIcons(it)
            }
            icon = typedArray.getResourceId(R.styleable.MtsProfileServiceConnectPremiumView_mtsProfileServicePremiumIcon, 0)
            description = typedArray.getString(R.styleable.MtsProfileServiceConnectPremiumView_mtsProfilePremiumDescription).orEmpty()
        } finally {
            typedArray.recycle()
        }
        // The icon row is built after the typed array is recycled, since it reads from the field
        // and not from the array.
        icons?.also {
            setIcons(it)
        }
        binding.ivServiceIcon.setImageResource(icon)
        binding.tvTitle.text = title
        binding.tvServiceDetailsDescription.text = description
    }

    /** Загружает массив ресурсов R.drawable
     * */
    public fun loadIcons(resourceId: Int): IntArray {
        // Copies each entry of the array resource into an IntArray of the same length, and an
        // entry that is not a resource reference becomes 0. This method returns the ids without
        // storing them in the icons field.
        val typedArray = resources.obtainTypedArray(resourceId)
        return IntArray(typedArray.length()) { 0 }.also {
            for (i in 0 until typedArray.length()) {
                it[i] = typedArray.getResourceId(i, 0)
            }
            typedArray.recycle()
        }
    }

    /** Устанавливает баланс
     * */
    public fun setBalance(balance: Long) {
        binding.balanceView.setCount(balance)
    }

    /** Устанавливает статус подключения сервиса
     * @param isLoading состояние загрузки опций сервиса
     * */
    public fun setIsLoading(isLoading: Boolean) {
        binding.balanceView.setIsLoading(isLoading)
    }

    /** Устанавливает детальную информацию о подключении сервиса
     * @param info детальная информация о подключении сервиса
     * */
    public fun setInfo(info: MtsProfilePremiumDetailInfo?) {
        // A null info shows the plain description and the no-details container, while a non-null
        // info hides both and shows the details container, so only one group is visible at a time.
        binding.tvServiceDetailsDescription.isVisible = info == null
        binding.containerWithoutDetails.isVisible = info == null
        binding.containerWithDetails.isVisible = info != null
        info?.apply {
            binding.detailsView.updateInfo(this)
            icons?.apply {
                // Shows the configured icons except those whose package key prefixes the host
                // package, compared case-sensitively. For example, "ru.telvolin.music.debug" drops the
                // music icon. Converting to a set also removes duplicate icons.
                binding.otherAppsView.setIcons(
                    toSet().minus(
                        packageIconMap.filterKeys {
                            getPackageName().startsWith(it)
                        }.values.toSet()
                    ).toIntArray()
                )
            }
            // Picks the first description whose package key prefixes the host package, ignoring
            // case, unlike the icon filter above. For example, "ru.telvolin.books.beta" gets the
            // stroki variant, and a package with no match gets the full variant.
            binding.otherAppsView.setDescription(
                context.getString(
                    packageDescriptionMap.filterKeys {
                        getPackageName().startsWith(it, true)
                    }.values.firstOrNull() ?: defaultDescriptionResId
                )
            )
        }
    }

    private fun setIcons(icons: IntArray) {
        with(binding.iconsContainer) {
            // Clears earlier children so that each call replaces the row instead of appending to
            // it.
            removeAllViews()
            // With three icons the left margins are 16, 8 and 8 dp, and the last icon also gets 16
            // dp on the right. A single icon is both first and last, so it takes the last branch
            // and gets 8 dp left and 16 dp right.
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
                        ShapeableImageView(this@MtsProfileServiceConnectPremiumView.context).apply {
                            // FIT_XY stretches each drawable to fill its 32 by 32 dp box before
                            // the corner radius clips it.
                            scaleType = ImageView.ScaleType.FIT_XY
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

    private fun getPackageName(): String {
        // The configured applicationId is used when it is not null; otherwise the context's own
        // package name is used. Both the icon filter and the description choice in setInfo match
        // against this value.
        return ProfileServiceLocator.config.applicationId ?: context.packageName
    }

    /**
     * Both maps share the same package keys. Because mapOf keeps insertion order, firstOrNull in
     * setInfo returns the earliest listed match when several keys prefix the package.
     */
    companion object {
        private val packageIconMap = mapOf(
            "ru.telvolin.music" to R.drawable.mts_profile_ic_service_music,
            "ru.telvolin.mtstv" to R.drawable.mts_profile_ic_service_kion,
            "ru.telvolin.books" to R.drawable.mts_profile_ic_service_library,
        )
        private val packageDescriptionMap = mapOf(
            "ru.telvolin.music" to R.string.mts_profile_premium_ad_text_variant_music,
            "ru.telvolin.mtstv" to R.string.mts_profile_premium_ad_text_variant_kion,
            "ru.telvolin.books" to R.string.mts_profile_premium_ad_text_variant_stroki,
        )
        /**
         * This is used when no key in packageDescriptionMap prefixes the host package.
         */
        private val defaultDescriptionResId = R.string.mts_profile_premium_ad_text_variant_full
    }
}
