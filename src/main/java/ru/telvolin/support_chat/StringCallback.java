/*
 * Declares a single-method callback interface that receives one String value.
 */
package ru.telvolin.support_chat;

/** String callback */
public interface StringCallback {
    void onValue(String value);
}
