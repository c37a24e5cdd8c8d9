package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

/**
 * Reads and writes operator image messages for one user and one slave chat.
 */
internal class MessageRepository(
    database: AppDatabase2,
    userId: UserId,
    slaveId: String?,
    public val appealIdWrapper: AppealIdWrapper
) {

    public val userGuid: String = userId.guid

    /**
     * A null slaveId is replaced by "" and used as the slave key in every insert and query.
     */
    public val slaveChatId: String = slaveId ?: ""

    public val dao: OperatorImageMessageDao = database.db.operatorImageMessageDao()

    public suspend fun insertImageMessage(model: Attachment) {
        val entity = modelToEntity(model)
        // The common row is marked delivered only when status is DELIVERED. It goes to the dao
        // together with the image row.
        val commonMessageEntity = CommonMessageEntity(
            userGuid,
            model.messageId,
            slaveChatId,
            MessageKind.OPERATOR_IMAGE,
            model.timestamp,
            model.status == DeliveryStatus.DELIVERED
        )
        return dao.insert(entity, commonMessageEntity)
    }

    /**
     * Returns null when the dao returns null. Otherwise each row is converted back in order.
     */
    public fun getMessagesByQuoteId(quoteId: String): List<Attachment>? {
        return dao.getOperatorImageMessagesByQuote(
            userGuid,
            slaveChatId,
            quoteId
        )?.map {
            entityToModel(it)
        }
    }

    public suspend fun updateImageMessage(model: Attachment) {
        val entity = modelToEntity(model)
        // Built the same way as in insertImageMessage, so an update rewrites both rows from the
        // model.
        val commonMessageEntity = CommonMessageEntity(
            userGuid,
            model.messageId,
            slaveChatId,
            MessageKind.OPERATOR_IMAGE,
            model.timestamp,
            model.status == DeliveryStatus.DELIVERED
        )
        return dao.update(entity, commonMessageEntity)
    }

    /**
     * A null clientMessageId is passed to the dao as is.
     */
    public suspend fun findMessageById(clientMessageId: String?): Attachment? =
        dao.getOperatorImageMessageById(
            userGuid,
            clientMessageId,
            slaveChatId
        )?.let {
            entityToModel(it)
        }

    /**
     * appealId is read from the wrapper on every call, so each row takes the appeal current at
     * write time. Absent file, photo, author or quote parts become null columns.
     */
    public fun modelToEntity(model: Attachment): ChatMessageDto = ChatMessageDto(
        userGuid,
        model.messageId,
        model.clientMessageId,
        slaveChatId,
        appealIdWrapper.appealId,
        model.file?.name,
        model.file?.url,
        model.file?.mimeType,
        model.file?.size,
        model.timestamp,
        model.imageState,
        model.isRead,
        model.status,
        model.photo?.id,
        model.photo?.orientation,
        model.photo?.format,
        model.hasDeleted,
        model.author?.value,
        model.quote?.id,
        model.quote?.clientMessageId,
        model.quote?.author,
        model.quote?.authorType,
        model.quote?.text,
        model.quote?.messageType,
        model.quote?.photoId,
        model.quote?.photoOrientation
    )

    public companion object {
        // Photo and file objects are always created, even when all their columns are null.
        fun entityToModel(entity: ChatMessageDto): Attachment = Attachment(
            entity.messageId,
            entity.clientMessageId,
            entity.timestamp,
            entity.isRead,
            entity.status,
            PhotoPayload(entity.payloadPhotoId, entity.payloadPhotoOrientation, entity.payloadPhotoFormat),
            entity.hasDeleted,
            MessageAttachment(entity.fileName, entity.fileUrl, entity.fileMimeType, entity.fileSize),
            AttachmentUtils.toImageState(entity.imageState),
            Author.fromValue(entity.author),
            // A quote is restored only when all of its required columns are present
            if (entity.replyId != null && entity.replyAuthorType != null && entity.replyText != null &&
                entity.replyMessageType != null
            ) {
                QuoteState(
                    entity.replyId,
                    entity.replyClientMessageId,
                    entity.replyAuthor,
                    entity.replyAuthorType,
                    entity.replyText,
                    entity.replyMessageType,
                    entity.replyPhotoId,
                    entity.replyPhotoOrientation
                )
            } else null
        )
    }
}
