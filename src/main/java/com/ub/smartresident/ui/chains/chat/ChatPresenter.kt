package com.ub.smartresident.ui.chains.chat

/**
 * Holds the input the fragment received; provideChatPresenter builds it from inputData.
 */
class ChatPresenter(private val chatData: ChatData)
