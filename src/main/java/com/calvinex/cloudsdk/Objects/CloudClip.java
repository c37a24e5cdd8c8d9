/*
 * Describes a clip record through public fields and turns its status text into the Status enum.
 */
package com.calvinex.cloudsdk.Objects;

public class CloudClip {

    public enum Status {
        pending,
        done,
        error
    }

    public CloudClipThumb thumb;
    public Long id;
    public Long camid;
    public Long duration;
    public Long size;
    public Long estimated_duration;
    public Long estimated_size;
    public Long source_camid;
    public Boolean wait_for_data;
    public String status;
    public String url;
    public String created;
    public String start;
    public String end;
    public String event_time;
    public String title;
    public String group;
    public String error_code;
    public String delete_at;
    @SuppressWarnings("SpellCheckingInspection")
    public String[] access;

    /**
     * Only the exact texts pending and done map to their own values, and any other text gives
     * error. A null status throws a NullPointerException.
     */
    public Status getStatus() {
        if (status.equals("pending"))
            return Status.pending;
        if (status.equals("done"))
            return Status.done;
        return Status.error;
    }
}
