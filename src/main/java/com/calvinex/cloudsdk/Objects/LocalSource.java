/*
 * Wraps a local source string as an ICloudObject that never reports an error, and whose result
 * methods always return null and 0. The static logger uses the MediaCamera tag.
 */
package com.calvinex.cloudsdk.Objects;

import com.calvinex.cloudsdk.Helpers.MLog;
import com.calvinex.cloudsdk.Interfaces.ICloudObject;

public class LocalSource implements ICloudObject
{
	private static final String TAG = "MediaCamera";
	public static final int LOG_LEVEL = 2;
	static MLog Log = new MLog(TAG, LOG_LEVEL);

	private String source;

	public LocalSource(String source)
	{
		this.source = source;
	}


	public String getSource()
	{
		return source;
	}

	@Override
	public String getResultStr()
	{
		return null;
	}

	@Override
	public int getResultInt()
	{
		return 0;
	}

	@Override
	public boolean hasError()
	{
		return false;
	}
}
