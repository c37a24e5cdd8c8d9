package ru.telvolin.push.player.widgets

/**
 * Некоторая абстракция сложного элемента интерфейса системы.
 */
interface FlowWidget {
    /**
     * Возвращает текущее состояние отображения элемента интерфейса.
     */
    fun isShowing(): Boolean
    fun setShowing(isShowing: Boolean)
    /**
     * Возвращает `true`, если на данный момент происходит анимированное показание
     * или скрытие элемента.
     */
    fun isAnimating(): Boolean
    fun setAnimating(isAnimating: Boolean)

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
