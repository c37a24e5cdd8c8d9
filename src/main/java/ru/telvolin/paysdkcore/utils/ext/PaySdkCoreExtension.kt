/*
 * Maps any RxJava error into a PaySdkException before handing it to the caller's Consumer. The
 * subscribe variants consume the error at the end of the chain. The doOnError variants only
 * observe it, so the stream still terminates with the original throwable.
 */
package ru.telvolin.paysdkcore.utils.ext

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import ru.telvolin.paysdkcore.domain.exception.PaySdkException

/**
 * Wraps an arbitrary throwable with code -1 and keeps it as the cause.
 */
internal fun Throwable.convertToPaySDKException(): PaySdkException {
    return PaySdkException(code = -1, cause = this)
}

internal fun <T : Any> Single<T>.paySdkSubscribeEx(onSuccess: Consumer<T>, onError: Consumer<in PaySdkException>): Disposable =
    subscribe(onSuccess, Consumer {
        // A PaySdkException passes through unchanged, a null throwable becomes a bare code -1
        // exception, and anything else is wrapped with code -1.
        when (it) {
            is PaySdkException -> onError.accept(it)
            null -> onError.accept(PaySdkException(code = -1))
            else -> onError.accept(it.convertToPaySDKException())
        }
    })


internal fun <T : Any> Single<T>.paySdkDoOnErrorEx(onError: Consumer<in PaySdkException>): Single<T> =
    doOnError {
        // The mapping is the same as in paySdkSubscribeEx, but here onError runs only as a side
        // effect.
        when (it) {
            is PaySdkException -> onError.accept(it)
            null -> onError.accept(PaySdkException(code = -1))
            else -> onError.accept(it.convertToPaySDKException())
        }
    }

internal fun <T : Any> Observable<T>.paySdkDoOnErrorObsEx(onError: Consumer<in PaySdkException>): Observable<T> =
    doOnError {
        when (it) {
            is PaySdkException -> onError.accept(it)
            null -> onError.accept(PaySdkException(code = -1))
            else -> onError.accept(it.convertToPaySDKException())
        }
    }

internal fun <T : Any> Observable<T>.paySdkSubscribeObsEx(onNext: Consumer<T>, onError: Consumer<in PaySdkException>): Disposable =
    subscribe(onNext, Consumer {
        when (it) {
            is PaySdkException -> onError.accept(it)
            null -> onError.accept(PaySdkException(code = -1))
            else -> onError.accept(it.convertToPaySDKException())
        }
    })
