package ru.telvolin.push.player.widgets

/**
 * Некоторая абстракция сложного элемента интерфейса системы.
 */
interface FlowWidget {
    /**
     * Возвращает текущее состояние отображения элемента интерфейса.
     */
    var isShowing: Boolean
    /**
     * Возвращает `true`, если на данный момент происходит анимированное показание
     * или скрытие элемента.
     */
    var isAnimating: Boolean

    /**
     * Отображает элемент на экране.
     */
    fun show(animated: Boolean)


    /**
     * Скрывает элемент с экрана.
     * @param animated Если `true`, то анимирует исчезновение элемента, иначе - исчезает
     * без анимации.
     */
    fun hide(animated: Boolean)
}
