/*
 * Icon and text for a story badge; either may be omitted when constructing.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

data class StoryBadge(val icon: String = "", val text: String = "")
