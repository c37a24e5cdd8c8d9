package ru.telvolin.design.screen

import ru.telvolin.design.model.ModalActionItem

/**
 * Implemented by the subclasses of ModalActionFragment, which hands each chosen item here.
 */
interface ModalActionCallbacks {

    /**
     * вызывается при выборе элемента
     *
     * @param item выбранный элемент
     */
    fun onResult(item: ModalActionItem)
}
