package ru.telvolin.design.screen

import ru.telvolin.design.model.ModalSelection

/**
 * Implemented by the subclasses of ModalSelectFragment, which forwards search, reset and selection
 * here.
 */
interface ModalSelectCallbacks {

    /**
     * вызывается при выборе значений
     *
     * @param items выбранные значения
     */
    fun onResult(items: List<ModalSelection.Item>)

    /**
     * вызывается при нажатии на кнопку сброса
     */
    fun onReset()

    /**
     * вызывается при изменении текста поиска
     *
     * @param search текст поиска
     */
    fun onSearchTextChanged(search: String)
}
