/*
 * Callback whose only method, success(), takes no arguments and returns nothing.
 */
package ru.telvolin.vdome.core.utils;

public interface ActionCallback {
    void success();
}
