/*
 * Carries one camera event read from JSON by Gson, and the JSON "time" value lands in
 * timeAsString.
 */
package com.ub.smartresident.ui.main.intercomNew.fragments.videoArchive.domain;

import com.google.gson.annotations.SerializedName;
import com.calvinex.cloudsdk.Objects.CloudEventThumb;

public class CloudEvent2 {
    public Long camid;
    public Integer id;
    @SerializedName("time")
    public String timeAsString;
    /**
     * Gson skips transient fields, so time and thumb_url keep their default values after parsing.
     */
    public transient long time;
    public String name;
    public CloudEventThumb thumb;
    public transient String thumb_url;
    public String[] mregions;
    public Boolean online;
}
