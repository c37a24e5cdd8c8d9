/*
 * Binds a story badge to an optional TextView. It does nothing without a view, and otherwise sets
 * the badge text and passes the badge icon to loadImage.
 */
package ru.telvolin.cashback_sdk.presentation.dialogfragments.story

import android.widget.TextView

import ru.telvolin.cashback_sdk.data.model.webViewEvents.StoryBadge
import ru.telvolin.cashback_sdk.extensions.loadImage
import ru.telvolin.cashback_sdk.extensions.showIf

internal object StoryBannerStyleUtil {

    fun updateBannerStory(
        bannerStoryText: TextView?,
        storyBadge: StoryBadge?
    ) {
        if (bannerStoryText == null) return

        // A null badge or null text counts as blank, which hides the view.
        bannerStoryText.showIf { storyBadge?.text.isNullOrBlank().not() }
        bannerStoryText.text = storyBadge?.text
        bannerStoryText.loadImage(storyBadge?.icon)
    }
}
