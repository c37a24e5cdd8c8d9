/*
 * Converts message statuses between the wire enum and the app's DeliveryStatus in both directions,
 * and checks whether a status is anything short of read.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.DeliveryStatus

internal fun MessageStatusDto.toChatMessageStatus(): DeliveryStatus {
    return when (this) {
        MessageStatusDto.SENT -> DeliveryStatus.PENDING
        // Both DELIVERED and READ become DELIVERED, so the read state is lost here; isNotRead
        // keeps it.
        MessageStatusDto.DELIVERED, MessageStatusDto.READ -> DeliveryStatus.DELIVERED
        MessageStatusDto.NOT_DELIVERED -> DeliveryStatus.NOT_DELIVERED
    }
}

internal fun MessageStatusDto.isNotRead(): Boolean {
    return this != MessageStatusDto.READ
}

internal fun DeliveryStatus.toMessageStatus(isDelivered: Boolean): MessageStatusDto {
    return when (this) {
        // isDelivered decides the wire value: true gives DELIVERED, false gives READ.
        DeliveryStatus.DELIVERED -> if (isDelivered) MessageStatusDto.DELIVERED else MessageStatusDto.READ
        DeliveryStatus.NOT_DELIVERED -> MessageStatusDto.NOT_DELIVERED
        DeliveryStatus.PENDING -> MessageStatusDto.SENT
        else -> MessageStatusDto.SENT
    }
}
