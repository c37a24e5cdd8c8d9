package com.calvinex.cloud.core.CloudSessions;

import android.util.Pair;

import java.util.ArrayList;

/**
 * Query of a camera session list: paging and whether the sessions come with their details.
 */
public class CloudCamsessFilter {
    private int offset = 0;
    private int limit = 20;
    private boolean withDetails = true;

    public void setOffset(int offset) { this.offset = offset; }
    public void setLimit(int limit) { this.limit = limit; }
    public void setWithDetails(boolean withDetails) { this.withDetails = withDetails; }

    public ArrayList<Pair<String, String>> _getValues() {
        ArrayList<Pair<String, String>> values = new ArrayList<>();
        values.add(new Pair<>("offset", Integer.toString(offset)));
        values.add(new Pair<>("limit", Integer.toString(limit)));
        if (withDetails) values.add(new Pair<>("detail", "detail"));
        return values;
    }
}
