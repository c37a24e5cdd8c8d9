/*
 * Callback with one no-argument method that signals an action succeeded; it declares no failure
 * path.
 */
package com.ub.smartresidentworker.utils;

public interface ActionCallback {

    void success();
}
