/*
 * Holds one recorded segment as JSON fields; the transient timeStart and timeStop are left out of
 * serialization.
 */
package com.calvinex.cloudsdk.Objects;

public class CloudTimelineSegment
{
	public Long id;
	public String url;
	public Long camid;
	public Long camsess;
	public String start;
	public String end;
	public String expire;
	public String delete_at;
	public Long size;

	public transient long timeStart;
	public transient long timeStop;
}
