package ru.telvolin.support_chat

/** The features of one service in the support config. */
data class FeatureGroup(val authFeatures: List<ChatItemUpdate>)
