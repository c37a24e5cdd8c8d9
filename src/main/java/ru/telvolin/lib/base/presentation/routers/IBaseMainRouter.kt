package ru.telvolin.lib.base.presentation.routers

import java.util.ArrayList

import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * Интерфейс методов управления главной страницей
 */
interface IBaseMainRouter : IAppRouter {

    /**
     * Переход на страницу с обновление главного контейнера данными
     *
     * @param tab вкладка с которой стартовать навигацию
     * @param arg аргументы вызываемого фрагмента
     */
    fun navigateToTab(tab: IBottomNavTabs, arg: BaseArgument? = null)

    /**
     * Создание навигационной цепочки
     * Запрос цепочки
     * Обработка цепочки текущей вкладкой
     *
     * @param tab вкладка с которой производилось обращение
     * @param screens список с цепочкой упорядоченной навигации
     */
    fun newScreenChain(tab: IBottomNavTabs, screens: ArrayList<Pair<String, BaseArgument>>)

    /**
     * Обновление активной вкладки
     *
     * @param newTab ключ к новому фрагменту
     * @param arg аргументы вызываемого фрагмента
     */
    fun replaceTab(newTab: String, arg: BaseArgument? = null)

    /**
     * Сброс состояния главной страницы
     */
    fun resetMain()
}
