package com.calvinex.cloudsdk.Objects;

import com.calvinex.cloudsdk.Interfaces.ICompletionCallback;

/**
 * Adds one-argument overloads of open and openSync. The two-argument versions from CloudConnection
 * can still be called.
 */
public class CloudTrialConnection extends CloudConnection
{
	/**
	 * Blocking call; the given value is passed as both arguments of the base connection.
	 */
	public int openSync(String dummy)
	{
		return super.openSync(dummy, dummy);
	}

	/**
	 * Non-blocking call; the given value is passed as both arguments of the base connection.
	 * @param cmpObj Implementation of {@link ICompletionCallback}, receiving the result of the function execution.
	 */
	public int open(String dummy, ICompletionCallback cmpObj)
	{
		return super.open(dummy, dummy, cmpObj);
	}
}
