/*
 * Holds a thumbnail's size, time and URL, which start at zero and empty strings rather than null.
 */
package com.calvinex.cloudsdk.Objects;

public class CloudClipThumb {

    public Long
            width = 0L,
            height = 0L,
            size = 0L;

    public String
            time = "",
            url = "";

    public CloudClipThumb() {
    }
}
