/*
 * Describes List<T> as a reflection Type for a runtime class, with no owner type. A deserializer
 * that takes a java.lang.reflect.Type can then be asked for a list of T.
 */
package com.zentarix.sdk.network.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.reflect.KClass

/**
 * Allows to create generic type object easily
 */
class ListOfJson<T : Any>(wrapper: KClass<T>) : ParameterizedType {

    private val wrapped: KClass<T> = wrapper

    override fun getActualTypeArguments(): Array<Type> {
        return arrayOf(wrapped.java)
    }

    override fun getOwnerType(): Nothing? {
        return null
    }

    override fun getRawType(): Class<List<*>> {
        return List::class.java
    }
}
