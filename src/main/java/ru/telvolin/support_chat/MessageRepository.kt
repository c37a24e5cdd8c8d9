/*
 * Stores and reads operator image messages for one user and slave chat. A write turns an
 * Attachment into a ChatMessageDto plus a CommonMessage typed OPERATOR_IMAGE and passes both to
 * one DAO call, either insert or upsert. A read queries by quote or message ID and maps rows back
 * through entityToModel. userGuid and slaveChatId are fixed at construction and scope every query,
 * while the appeal ID is read from appealIdWrapper on each conversion.
 */
package ru.telvolin.support_chat

import ru.telvolin.support_chat.publicapi.id.UserId

internal class MessageRepository(
    database: ChatDatabase,
    userId: UserId,
    slaveId: String?,
    public val appealIdWrapper: AppealIdWrapper
) {

    public val userGuid: String = userId.guid

    /**
     * A null slaveId becomes an empty string, so rows and queries always carry a non-null chat
     * key.
     */
    public val slaveChatId: String = slaveId ?: ""

    public val dao: OperatorImageMessageDao_Impl = database.db.operatorImageMessageDaoImpl()

    public suspend fun insertImageMessage(model: Attachment) {
        val entity = modelToEntity(model)
        // The final flag is true only when status is DELIVERED, and every other status stores
        // false.
        val commonMessageEntity = CommonMessage(
            userGuid,
            model.messageId,
            slaveChatId,
            CommonMessageTypeDomain.OPERATOR_IMAGE,
            model.timestamp,
            model.status == DeliveryStatus.DELIVERED
        )
        // This uses the DAO's insert pair, while updateImageMessage builds the same two rows but
        // upserts them.
        return dao.insertOperatorImageAndCommon(entity, commonMessageEntity)
    }

    /**
     * This is not a suspend function, so the query runs on the caller's thread, and a null DAO
     * result stays null rather than becoming an empty list.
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
        val commonMessageEntity = CommonMessage(
            userGuid,
            model.messageId,
            slaveChatId,
            CommonMessageTypeDomain.OPERATOR_IMAGE,
            model.timestamp,
            model.status == DeliveryStatus.DELIVERED
        )
        return dao.upsertOperatorImageAndCommon(entity, commonMessageEntity)
    }

    /**
     * The DAO takes clientMessageId between userGuid and slaveChatId, unlike the quote query, so
     * keep this argument order when editing.
     */
    public suspend fun findMessageById(clientMessageId: String): Attachment? =
        dao.getOperatorImageMessageById(
            userGuid,
            clientMessageId,
            slaveChatId
        )?.let {
            entityToModel(it)
        }

    /**
     * appealId is read from the wrapper on each call, so the row records the appeal that is
     * current at write time, and a missing file, photo or quote object leaves its columns null.
     */
    public fun modelToEntity(model: Attachment): ChatMessageDto = ChatMessageDto(
        userGuid,
        model.messageId,
        model.clientMessageId,
        slaveChatId,
        appealIdWrapper.appealId,
        model.file?.downloadLink,
        model.file?.thumbnailLink,
        model.file?.originalFilename,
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
        model.quote?.text,
        model.quote?.replyId,
        model.quote?.from,
        model.quote?.senderName,
        model.quote?.type,
        model.quote?.originalFileName,
        model.quote?.thumbnail
    )

    /**
     * entityToModel needs no repository state, so it sits in the companion and can be called
     * without an instance.
     */
    public companion object {
        // The photo object is always created, even when all its columns are null; the file, like
        // the quote, only when its required columns are present.
        fun entityToModel(entity: ChatMessageDto): Attachment = Attachment(
            entity.id,
            entity.dialogId,
            entity.sendAt,
            entity.isNew,
            entity.status,
            PhotoPayload(entity.operatorId, entity.avatarUrl, entity.operatorName),
            entity.isEdited,
            if (entity.fileUrl != null && entity.fileName != null && entity.fileSizeInBytes != null) {
                MessageAttachment(entity.fileUrl, entity.thumbnailUrl, entity.fileName, entity.fileSizeInBytes)
            } else null,
            entity.progress,
            MessageReaction.fromValue(entity.reactionCode),
            // A quote is restored only when all of its required columns are present
            if (entity.quoteId != null && entity.quoteFrom != null && entity.quoteSenderName != null &&
                entity.quoteType != null
            ) {
                QuotedMessage(
                    entity.quoteId,
                    entity.quoteText,
                    entity.quoteReplyId,
                    entity.quoteFrom,
                    entity.quoteSenderName,
                    entity.quoteType,
                    entity.quoteOriginalFilename,
                    entity.quoteThumbnail
                )
            } else null
        )
    }
}
