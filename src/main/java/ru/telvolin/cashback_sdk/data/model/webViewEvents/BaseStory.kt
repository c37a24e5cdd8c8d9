/*
 * Story model whose kind comes from the optional meta's storyType string. A null meta makes both
 * type checks false.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class BaseStory(
    val title: String,
    val id: Int,
    val description: String,
    val imageUrl: String,
    var isWatched: Boolean,
    val style: String,
    val linkEco: String,
    val items: List<BaseStoryItem>,
    val meta: Meta?
) {
    /**
     * Compares against the ONBOARDING string.
     */
    fun isOnboardingStory(): Boolean {
        return meta?.storyType == Meta.StoryType.Onboarding.type
    }

    fun isStory(): Boolean {
        return meta?.storyType == Meta.StoryType.Story.type
    }
}
