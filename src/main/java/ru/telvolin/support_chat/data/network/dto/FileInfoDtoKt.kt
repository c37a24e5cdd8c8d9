/*
 * Converts parsed file metadata into the domain MessageAttachment, passing all four fields through
 * unchanged, including a null thumbnailLink.
 */
package ru.telvolin.support_chat.data.network.dto

import ru.telvolin.support_chat.MessageAttachment

internal fun FileInfoDto.toFileAttachment(): MessageAttachment {
    return MessageAttachment(
        downloadLink = downloadLink,
        thumbnailLink = thumbnailLink,
        originalFilename = originalFilename,
        size = size
    )
}
