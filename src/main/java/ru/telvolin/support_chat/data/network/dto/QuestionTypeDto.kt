package ru.telvolin.support_chat.data.network.dto

/**
 * Survey a client's answer belongs to.
 */
enum class QuestionTypeDto { NPS, FCR, CSI }
