/*
 * Pairs a fixed story list with an index that stays reassignable after construction.
 */
package ru.telvolin.cashback_sdk.data.model.webViewEvents

class StoryList(var index: Int, val items: List<BaseStory>)
