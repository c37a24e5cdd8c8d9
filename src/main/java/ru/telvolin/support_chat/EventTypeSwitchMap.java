/*
 * Builds five separate tables at class initialisation that map ordinals to case numbers, one each
 * for EventType, MessageTypeDto, Sender, CommandType and OperationTypeDto. Each table is sized to
 * its enum's constant count. The listed constants get case numbers starting at 1, in the order
 * they appear here, and every other slot stays 0, which matches no case. Each store is wrapped so
 * that a NoSuchFieldError leaves a 0 slot and does not stop initialisation. The CommandType table
 * here is independent of CommandTypeSwitchMap's.
 */
package ru.telvolin.support_chat;

import ru.telvolin.support_chat.data.network.dto.CommandType;
import ru.telvolin.support_chat.data.network.dto.EventType;
import ru.telvolin.support_chat.data.network.dto.MessageTypeDto;
import ru.telvolin.support_chat.data.network.dto.OperationTypeDto;
import ru.telvolin.support_chat.data.network.dto.Sender;

public abstract class EventTypeSwitchMap {
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$EventType;
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$MessageTypeDto;
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$Sender;
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType;
    public static final int[] $SwitchMap$ru$mts$support_chat$data$network$dto$OperationTypeDto;

    static {
        // Event types: PUSH gives 1, UPDATE gives 2 and PATCH gives 3, so a lookup with UPDATE's
        // ordinal returns 2.
        int[] eventTypes = new int[EventType.values().length];
        try {
            eventTypes[EventType.PUSH.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[EventType.UPDATE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            eventTypes[EventType.PATCH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$EventType = eventTypes;
        // Message kinds take cases 1 to 6 in the order below, from TEXT as 1 to CLOSE_CHAT as 6.
        int[] messageTypes = new int[MessageTypeDto.values().length];
        try {
            messageTypes[MessageTypeDto.TEXT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[MessageTypeDto.FILE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[MessageTypeDto.COMMAND.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[MessageTypeDto.SURVEY.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[MessageTypeDto.SUGGESTION.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            messageTypes[MessageTypeDto.CLOSE_CHAT.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$MessageTypeDto = messageTypes;
        // Senders: SYSTEM 1, OPERATOR 2, BOT 3, CLIENT 4; any sender constant not listed reads 0.
        int[] senders = new int[Sender.values().length];
        try {
            senders[Sender.SYSTEM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            senders[Sender.OPERATOR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            senders[Sender.BOT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            senders[Sender.CLIENT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$Sender = senders;
        // Only SET_INTERACTION_ID gets a case here, so every other CommandType reads 0, unlike
        // CommandTypeSwitchMap, which maps five other command types.
        int[] commandTypes = new int[CommandType.values().length];
        try {
            commandTypes[CommandType.SET_INTERACTION_ID.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$CommandType = commandTypes;
        // Operations: UPDATE_STATUS 1, UPDATE_REACTION 2, UPDATE_TEXT 3, UPDATE_FILE 4.
        int[] operationTypes = new int[OperationTypeDto.values().length];
        try {
            operationTypes[OperationTypeDto.UPDATE_STATUS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeDto.UPDATE_REACTION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeDto.UPDATE_TEXT.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            operationTypes[OperationTypeDto.UPDATE_FILE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$ru$mts$support_chat$data$network$dto$OperationTypeDto = operationTypes;
    }
}
