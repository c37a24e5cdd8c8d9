package ru.telvolin.analytics.sdk2;

/**
 * Maps numeric levels to level names.
 */
public final class MemoryTrimLevel {

    /**
     * Convert numeric level (1 to 6) to its level name; any other or null level gives "none".
     */
    public static String toLevelName(Integer level) {
        // Switching on a null Integer would throw NullPointerException, so null is handled first.
        if (level == null) {
            return "none";
        }
        switch (level) {
            case 1:
                return "light";
            case 2:
                return "moderate";
            case 3:
                return "severe";
            case 4:
                return "critical";
            case 5:
                return "emergency";
            case 6:
                return "shutdown";
            // Zero, negative values and values above 6 map to "none", the same as null.
            default:
                return "none";
        }
    }

}
