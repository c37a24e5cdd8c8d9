/*
 * Gets a new file name from the use case's file utilities, passing "jpg".
 */
package ru.telvolin.support_chat

private suspend fun loadImageMessage(owner: PreparePhotoUseCase): FileName {
    return owner.chatFileUtils.generateFileName("jpg")
}
