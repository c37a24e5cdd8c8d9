package ru.telvolin.support_chat.publicapi.interfaces

import ru.telvolin.support_chat.publicapi.PhoneNumberItem

/**
 * Sealed, so a when over it needs no else branch; Appeals takes a null appealId, and Calls may
 * hold an empty list.
 */
sealed interface InitialScreenItem {

    /**
     * Предназначен для запуска списка телефонных номеров
     *
     * @param phones - список телефонных номеров
     */
    data class Calls(val phones: List<PhoneNumberItem>) : InitialScreenItem


    /**
     * Для запуска обращений
     *
     * @param appealId идентификатор обращения
     */
    data class Appeals(val appealId: String?) : InitialScreenItem

    /**
     * Для запуска списка FAQ
     */
    data object Faq : InitialScreenItem


    /**
     * Для запуска самого чата
     */
    data object Chat : InitialScreenItem
}
