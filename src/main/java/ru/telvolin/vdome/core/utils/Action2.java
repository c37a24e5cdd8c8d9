/*
 * Callback that takes two arguments of separate types T1 and T2 and returns nothing.
 */
package ru.telvolin.vdome.core.utils;

public interface Action2<T1, T2> {
    void call(T1 t1, T2 t2);
}
