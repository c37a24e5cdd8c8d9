package ru.telvolin.lib.base.presentation.routers

import android.app.Activity

import kotlin.reflect.KClass

import ru.telvolin.lib.base.presentation.utils.BaseArgument

/**
 * Методы управления [Activity]
 */
interface IAppRouter : IBaseRouter {

    /**
     * Вызов указанной [activityClazz]
     *
     * @param activityClazz класс [Activity]
     */
    fun <T : Activity> startActivity(activityClazz: KClass<T>, arg: BaseArgument? = null)
}
