/*
 * Reports an interruption flag as a boxed Boolean, which may be null.
 */
package com.calvinex.cloudsdk.Interfaces;

public interface IInterruptedCallback {
    Boolean isInterrupted();
}
