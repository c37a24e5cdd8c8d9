package com.ub.smartresidentworker.utils;

/**
 * Функция с одним параметром
 */
public interface Action1<T> {

    /**
     * No null check is made here; implementations decide how to treat a null param.
     */
    void call(T param);

}
