package com.ub.smartresidentworker.utils;

/**
 * Функция без параметров
 */
public interface Action0 {

    /**
     * Returns nothing, so results must travel through side effects.
     */
    void call();

}
