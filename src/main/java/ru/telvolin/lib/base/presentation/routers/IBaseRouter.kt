package ru.telvolin.lib.base.presentation.routers

import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * Интерфейс методов управления навигацией фрагментов
 */
interface IBaseRouter {

    /**
     * Шаг назад
     */
    fun stepBack()

    /**
     * Переход на указанный [key]
     *
     * @param key ключ к фрагменту во фрагмент-менеджере
     */
    fun navigateTo(key: String, arg: BaseArgument? = null)

    /**
     * Обновление страницы
     *
     * @param key ключ
     */
    fun replace(key: String, arg: BaseArgument? = null)

    /**
     * Перейти в корень
     */
    fun navigateToRoot(arg: BaseArgument? = null, needNotify: Boolean = true)

    /**
     * Вернуться назад
     */
    fun navigateBack()

    /**
     * Перейти к элементу, на уровень которого нужно вернуться
     *
     * @param key ключ к элементу
     */
    fun backTo(key: String?)

    /**
     * Запуск новой цепочки переходов
     */
    fun newRootScreen(key: String, arg: BaseArgument?)

    /**
     * Проверка количества элементов в стеке
     *
     * @return возвращает количество элементов в стеке
     */
    fun backStackCount(): Int
}
