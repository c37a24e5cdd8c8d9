/*
 * Checked exception with no message or cause, built only by its no-argument constructor.
 */
package ru.telvolin.profile.core.http.exception;

public final class HttpRequestException extends Exception {

    public HttpRequestException() {
        super();
    }
}
