package com.weltavel.mobile.api.model.dataholders;

import java.util.concurrent.ConcurrentHashMap;

import records.GroupRecord;

/**
 * Keeps GroupRecords in a ConcurrentHashMap keyed by their id. ConcurrentHashMap rejects null
 * keys, so get guards against a null id and returns null for it, as it does for an unknown id.
 */
public class GroupsDataHolder extends DataHolder {

    private ConcurrentHashMap groups = new ConcurrentHashMap();

    public GroupRecord get(String externalId) {

        if (externalId == null) {
            return null;
        }

        GroupRecord result = (GroupRecord) groups.get(externalId);

        return result;
    }

    public void put(GroupRecord group) {
        groups.put(group.getId(), group);
    }

    public void remove(String id) {
        groups.remove(id);
    }
}
