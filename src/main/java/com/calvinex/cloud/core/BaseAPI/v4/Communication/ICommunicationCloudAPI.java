/*
 * Declares an empty interface; implementing it requires no methods or fields.
 */
package com.calvinex.cloud.core.BaseAPI.v4.Communication;

public interface ICommunicationCloudAPI {
}
