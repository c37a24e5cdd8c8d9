/*
 * A connection subclass whose two open methods pass their token, client id and callback to the
 * base connection unchanged.
 */
package com.calvinex.cloudsdk.Objects;

import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;

public class CloudTokenConnection extends CloudConnection
{
	@Override
	public int openSync(String token, long clientId)
	{
		return super.openSync(token, clientId);
	}

	@Override
	public int open(String token, long clientId, ICompletionCallback cmpObj)
	{
		return super.open(token, clientId, cmpObj);
	}
}
