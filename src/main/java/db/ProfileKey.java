package db;

/**
 * A record that is stored under a local database row id.
 */
public interface ProfileKey {
    Integer getId();

    void setId(Integer id);
}
