/*
 * Called with the sender and request ID to report an asynchronous request's completion.
 */
package com.calvinex.cloudsdk.Interfaces;

public interface ICompletionCallback {
    int onComplete(Object sender, int RequestID);
}
