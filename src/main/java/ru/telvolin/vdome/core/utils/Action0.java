/*
 * Callback that takes no arguments, returns nothing and runs through call().
 */
package ru.telvolin.vdome.core.utils;

public interface Action0 {
    void call();
}
