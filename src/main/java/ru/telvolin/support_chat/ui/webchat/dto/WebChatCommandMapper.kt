/*
 * Converts host-side ChatObserver commands into outgoing DTOs for the web chat. The map method
 * switches on the command's concrete type and gives each result a fresh random UUID as its
 * requestId. It then copies the command's fields into the nested data DTOs. Any other ChatObserver
 * subtype throws NoWhenBranchMatchedException.
 */
package ru.telvolin.support_chat.ui.webchat.dto

import java.util.Locale
import java.util.UUID
import ru.telvolin.support_chat.ChatObserver
import ru.telvolin.support_chat.InitChat
import ru.telvolin.support_chat.IdGenerator
import ru.telvolin.support_chat.MessageFromHostApp
import ru.telvolin.support_chat.NavBackCommand
import ru.telvolin.support_chat.TokenRefreshedCommand

internal class WebChatCommandMapper(
    private val idGenerator: IdGenerator
) {

    fun map(command: ChatObserver): OutgoingCommandDto {
        return when (command) {
            is InitChat -> InitChatCommandDto(
                UUID.randomUUID().toString(),
                with(command) {
                    // Arguments are positional, so their order must match the InitChatDataDto
                    // constructor. The theme is sent as its name lowercased with Locale.ROOT, so a
                    // theme named DARK becomes dark whatever the device locale.
                    InitChatCommandDto.InitChatDataDto(
                        idToken,
                        productId,
                        productId,
                        env,
                        slaveId,
                        customAvatar,
                        referrer,
                        isInputEnabled,
                        theme.name.lowercase(Locale.ROOT),
                        dataLayerName,
                        experimentId
                    )
                }
            )
            is TokenRefreshedCommand -> TokenRefreshedCommandDto(
                UUID.randomUUID().toString(),
                TokenRefreshedCommandDto.TokenRefreshedDataDto(command.token)
            )
            is NavBackCommand -> {
                NavBackCommandDto(
                    UUID.randomUUID().toString()
                )
            }
            is MessageFromHostApp -> {
                // The event is optional, and a null event stays null in the DTO.
                val event = command.message.event?.let {
                    MessageFromHostAppCommandDto.ScenarioEventDto(
                        type = it.type,
                        name = it.name,
                        data = it.data
                    )
                }
                // Both buttons are mapped before the alert so they can be embedded in it. With no
                // alert, both stay null. The button action enum is sent by its name, or null when
                // absent.
                val confirmationButtonDto = command.message.alert?.confirmButton?.let {
                    MessageFromHostAppCommandDto.ButtonDataDto(
                        title = it.title,
                        action = it.action?.name
                    )
                }
                val cancelButtonDto = command.message.alert?.cancelButton?.let {
                    MessageFromHostAppCommandDto.ButtonDataDto(
                        title = it.title,
                        action = it.action?.name
                    )
                }
                // The alert DTO is built only when an alert is present. It carries the title, the
                // subtitle and the two buttons mapped above.
                val alert = command.message.alert?.let {
                    MessageFromHostAppCommandDto.AlertDataDto(
                        it.title,
                        it.subTitle,
                        confirmationButtonDto,
                        cancelButtonDto
                    )
                }
                // textMessage is copied as is, and event and alert may each be null.
                MessageFromHostAppCommandDto(
                    UUID.randomUUID().toString(),
                    MessageFromHostAppCommandDto.MessageFromHostAppDataDto(
                        command.message.textMessage,
                        event,
                        alert
                    )
                )
            }
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
