/*
 * BaseMarker subtype that carries one Exception, set at construction.
 */
package ru.telvolin.sso.internal;

public final class FailureResult extends BaseMarker {
    public final Exception exception;

    public FailureResult(Exception exc) {
        this.exception = exc;
    }
}
