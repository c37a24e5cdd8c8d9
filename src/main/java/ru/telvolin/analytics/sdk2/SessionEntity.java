/*
 * Immutable pair of a session index and a per-device session count. The no-argument and single-int
 * constructors both produce zeros, and withCount returns a copy with only the count replaced.
 * equals and hashCode use both fields.
 */
package ru.telvolin.analytics.sdk2;

/**
 * Session index and session count for the device.
 */
public final class SessionEntity {

    public final int sessionIndex;

    public final long sessionCountForDevice;

    public SessionEntity() {
        this(0);
    }

    /**
     * The argument is ignored; both fields start at zero.
     */
    public SessionEntity(int ignored) {
        this.sessionIndex = 0;
        this.sessionCountForDevice = 0;
    }

    public SessionEntity(int sessionIndex, long sessionCountForDevice) {
        this.sessionIndex = sessionIndex;
        this.sessionCountForDevice = sessionCountForDevice;
    }

    public long getSessionCountForDevice() {
        return sessionCountForDevice;
    }

    /**
     * Leaves the given entity unchanged. For example, index 2 and count 5 combined with 9 give
     * index 2 and count 9.
     */
    public static SessionEntity withCount(SessionEntity entity, long sessionCountForDevice) {
        return new SessionEntity(entity.sessionIndex, sessionCountForDevice);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SessionEntity)) {
            return false;
        }
        SessionEntity other = (SessionEntity) o;
        if (sessionIndex != other.sessionIndex) {
            return false;
        }
        return sessionCountForDevice == other.sessionCountForDevice;
    }

    @Override
    public int hashCode() {
        // Example: index 2 and count 9 hash to 2 * 31 + 9 = 71.
        int result = Integer.hashCode(sessionIndex) * 31;
        return Long.hashCode(sessionCountForDevice) + result;
    }

    @Override
    public String toString() {
        return "SessionEntity(sessionIndex=" + sessionIndex + ", sessionCountForDevice=" + sessionCountForDevice + ")";
    }
}
