package ru.telvolin.design.model

/**
 * Ограничение на отображение модального окна.
 *
 * gravity -           Указывает, где должна находиться модалка.
 * maxWidth/maxHeight - Ограничения размеров модалки.
 */
public data class GravityConstraint(val gravity: Int, val maxWidth: Int, val maxHeight: Int)
