/*
 * Holds a raw story-type string; StoryType lists the known values BaseStory compares it against.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class Meta(val storyType: String) {
    enum class StoryType(val type: String) {
        Onboarding("ONBOARDING"),
        Story("STORY"),
        HowToSave("HOW_TO_SAVE"),
        HowToSpend("HOW_TO_SPEND"),
        Spending("SPENDING"),
        Gift("GIFT")
    }
}
