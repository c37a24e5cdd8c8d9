package ru.telvolin.vdome.core.di

interface ServiceLocator {
    /**
     * @param clazz - класс запрашиваемой зависимости.
     * @param args - параметры для инициализации зависимости.
     * @return - Возвращается нужная зависимость.
     */
    fun <T : FeatureProvider> get(clazz: Class<T>, vararg args: Any?): T

    /**
     * Same as get with no initialization arguments, so args is empty.
     */
    fun <T : FeatureProvider> get2(clazz: Class<T>): T = get(clazz)
}
