/*
 * Exposes an error flag and a result as an integer or a string.
 */
package com.calvinex.cloudsdk.Interfaces;

public interface ICloudObject {
    boolean hasError();
    int getResultInt();
    String getResultStr();
}
