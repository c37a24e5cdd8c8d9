/*
 * Send retry state as a set of three kinds. Idle and Stopped are field-less singletons, while
 * Retrying carries a time and compares by that value.
 */
package ru.telvolin.analytics.sdk2;

/**
 * State of send retry operations.
 */
public interface SendRetryState {

    final class Idle implements SendRetryState {
        public static final Idle INSTANCE = new Idle();
    }

    /**
     * Retry with its send retry time.
     */
    final class Retrying implements SendRetryState {
        public final long sendRetryTime;

        public Retrying(long sendRetryTime) {
            this.sendRetryTime = sendRetryTime;
        }

        public long getSendRetryTime() {
            return sendRetryTime;
        }

        /**
         * Two Retrying objects with the same sendRetryTime are equal and hash alike. The
         * singletons, by contrast, compare by identity.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof Retrying)) return false;
            Retrying retrying = (Retrying) o;
            return sendRetryTime == retrying.sendRetryTime;
        }

        @Override
        public int hashCode() {
            // Long.hashCode folds the high and low 32 bits together. For example, 10000 hashes to
            // 10000.
            return Long.hashCode(sendRetryTime);
        }

        @Override
        public String toString() {
            return "Retrying(sendRetryTime=" + sendRetryTime + ")";
        }
    }

    final class Stopped implements SendRetryState {
        public static final Stopped INSTANCE = new Stopped();
    }
}
