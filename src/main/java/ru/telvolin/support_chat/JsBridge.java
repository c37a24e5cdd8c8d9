/*
 * Interface whose receiveData method the annotation exposes to WebView JavaScript.
 */
package ru.telvolin.support_chat;

import android.webkit.JavascriptInterface;

public interface JsBridge {
    @JavascriptInterface
    void receiveData(String data);
}
