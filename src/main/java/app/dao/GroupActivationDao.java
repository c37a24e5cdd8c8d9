/*
 * Declares inserting GroupActivations rows and counting the rows that match a given group id and
 * activation id pair.
 */
package app.dao;

import app.model.card.GroupActivations;

public interface GroupActivationDao {
    public long insert(GroupActivations groupActivation);

    public int countByGroupAndActivation(String groupId, String activationId);
}
