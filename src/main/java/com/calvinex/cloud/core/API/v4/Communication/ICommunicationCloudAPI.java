/*
 * Re-exports the BaseAPI v4 communication interface in this package without adding members.
 */
package com.calvinex.cloud.core.API.v4.Communication;

public interface ICommunicationCloudAPI extends com.calvinex.cloud.core.BaseAPI.v4.Communication.ICommunicationCloudAPI {
}
