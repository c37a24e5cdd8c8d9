/*
 * Manages lists of weak references. It wraps values as they are added and prunes entries whose
 * targets have been collected. Removal walks the list's own iterator, so entries are deleted
 * safely during the walk.
 */
package com.ub.smartresident.utils

import java.lang.ref.WeakReference

/**
 * Вспомогательный класс, для управления массивами
 * слабых ссылок. Избавляет от ошибок, при очистки
 * ссылок.
 */
object WeakReferenceUtils {

    @JvmStatic
    fun <T> clearNullReference(list: MutableList<WeakReference<T>>) {
        list.iterator().apply {
            while (hasNext()) {
                val listener = next()
                if (listener.get() == null) remove()
            }
        }
    }

    @JvmStatic
    fun <T> addReference(list: MutableList<WeakReference<T>>, value: T) {
        list += WeakReference(value)
    }

    @JvmStatic
    fun <T> removeReference(list: MutableList<WeakReference<T>>, value: T) {
        list.iterator().apply {
            while (hasNext()) {
                val listener = next()
                // The === check compares identity, so an equal but distinct object stays in the
                // list.
                if (listener.get() === value || listener.get() == null) remove()
            }
        }
    }
}
