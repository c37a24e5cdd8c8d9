package ru.telvolin.cashback_sdk.utils

import kotlin.random.Random
import ru.telvolin.cashback_sdk.data.model.webViewEvents.AppearanceType
import ru.telvolin.cashback_sdk.data.model.webViewEvents.BaseStoryItem

private var ecoModulePrefixCounter = 1
private var storyImagePrefixCounter = 1
private var itemTheme: BaseStoryItem.Theme? = BaseStoryItem.Theme.Light

/**
 * Formats as eight zero-padded uppercase hex digits: 255 gives 000000FF and -1 gives FFFFFFFF.
 */
val Int.hex: String
    get() = String.format("%08X", this)

fun getRandomPrefix() = if (Random.nextBoolean()) "tg://" else ""

/**
 * The counter is tested before it is incremented and starts at 1, so calls 3, 6, 9 and so on
 * return the prefix. The story variant works the same way on every fifth call.
 */
fun getEcoModulePrefix() = if (ecoModulePrefixCounter++ % 3 == 0) "tg://" else ""

fun getStoryImagePrefix() = if (storyImagePrefixCounter++ % 5 == 0) "tg://" else ""

fun getRandomAppearanceType(): AppearanceType {
    return if (Random.nextBoolean()) {
        AppearanceType.PREMIUM
    } else {
        AppearanceType.SINGLE
    }
}

/**
 * Returns the cached theme. A theme is picked at random, and kept for later calls, only when the
 * cache is null.
 */
fun getRandomStoryItemTheme(): BaseStoryItem.Theme {
    if (itemTheme == null) {
        itemTheme = if (Random.nextBoolean()) {
            BaseStoryItem.Theme.Dark
        } else {
            BaseStoryItem.Theme.Light
        }
    }
    return itemTheme!!
}
