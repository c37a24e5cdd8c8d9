/*
 * Holds one thumbnail as JSON fields, with Gson mapping the time and expire keys to string fields;
 * Gson skips the transient long time and expire.
 */
package com.calvinex.cloudsdk.Objects;

import com.google.gson.annotations.SerializedName;

public class CloudTimelineThumbnail
{
	public Long id;
	public String url;
	public Long camid;
	public @SerializedName("time") String timeAsString;
	public @SerializedName("expire") String expireAsString;
	public String[] origin;
	public Long[] origin_event_ids;
	public Long[] origin_igtask_ids;
	public Long size;
	public Long width;
	public Long height;

	public transient long time = 0;
	public transient long expire = 0;
}
