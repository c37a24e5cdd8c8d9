/*
 * Callback that receives one item of type T and returns nothing.
 */
package ru.telvolin.vdome.core.utils;

public interface Action1<T> {
    void call(T item);
}
