/*
 * Story item model in which every field has a default. Theme maps style strings to Dark or Light,
 * and ColorsWrapper reads named colors from fixed positions in an int array.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

import java.util.Locale
import ru.telvolin.cashback_sdk.data.model.webViewEvents.WebViewStoryEvent.Detail.StoryItem.Action

data class BaseStoryItem(
        val title: String = "",
        val description: String = "",
        val detailedDescription: String = "",
        val id: Int? = null,
        val imageUrl: String = "",
        val style: String = "",
        val action: Action = Action(),
        val badge: StoryBadge? = StoryBadge(),
        val showRoamingWarning: Boolean = false
) {
    enum class Theme {
        Dark, Light;

        /**
         * This is the upper-cased constant name, so valueFor matches only exact text. "LIGHT"
         * gives Light, while "light" falls back to Dark.
         */
        val title: String
            get() = name.uppercase(Locale.ROOT)

        companion object {
            // Unknown styles fall back to Dark
            fun valueFor(style: String): Theme {
                return entries.find { it.title == style } ?: Dark
            }
        }
    }

    /**
     * The array must hold at least nine entries: indices 0–6 are single colors, and 7 and 8 form
     * the two-color background gradient. A shorter array throws when a missing index is read.
     */
    class ColorsWrapper(private val colors: IntArray) {
        val buttonBackground: Int
            get() = colors[0]
        val buttonTextColor: Int
            get() = colors[1]
        val indicator: Int
            get() = colors[2]
        val track: Int
            get() = colors[3]
        val placeholder: Int
            get() = colors[4]
        val textColorPrimary: Int
            get() = colors[5]
        val textColorSecondary: Int
            get() = colors[6]
        val backgroundGradient: IntArray
            get() = intArrayOf(colors[7], colors[8])
    }
}
