/*
 * Callbacks for an image load's start, its Coil SuccessResult and its failure.
 */
package ru.telvolin.support_chat;

import coil.request.SuccessResult;

public interface ImageLoadListener {
    void onError(Throwable throwable);

    void onStart();

    void onSuccess(SuccessResult result);
}
