package ru.telvolin.support_chat.publicapi.interfaces

import android.graphics.drawable.Drawable

import ru.telvolin.support_chat.publicapi.TransitionAnimationConfig

/**
 * Every member has a default, so implementers override only what they change; null keeps the
 * built-in look, and the button flag defaults to false.
 */
interface ChatCustomizer {

    /**
     * Позволяет переопределить BackIcon
     */
    val backIcon: Drawable? get() = null

    /**
     * Позволяет переоределить фоновое изображение экранов чата
     */
    val chatBackground: Drawable? get() = null


    /**
     * Позволяет переоределить бекграунд сообщений от операторов
     */
    val operatorBubbleBackground: Drawable? get() = null

    /**
     * Позволяет переоределить Иконку операторов
     */
    val operatorIcon: Drawable? get() = null

    /**
     * Настройки анимации навигации
     */
    val navigationAnimationConfig: TransitionAnimationConfig? get() = null

    /**
     * Определяет состояние primary-кнопки модальной карточки
     */
    val isStatePrimaryForModalCardPrimaryButton: Boolean get() = false
}
