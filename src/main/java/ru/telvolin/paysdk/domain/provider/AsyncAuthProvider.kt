/*
 * Exposes an authentication token as an RxJava Observable of strings.
 */
package ru.telvolin.paysdk.domain.provider

import io.reactivex.Observable

public interface AsyncAuthProvider {

    public val token: Observable<String>
}
