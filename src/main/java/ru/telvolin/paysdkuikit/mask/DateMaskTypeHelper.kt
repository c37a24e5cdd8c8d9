/*
 * Chooses a longer date mask as the input grows: two digits, then day.month, then the full date.
 */
package ru.telvolin.paysdkuikit.mask

public enum class DateMaskTypeHelper(
    public val mask: String
) {
    START("##"),
    MIDL("##.##"),
    END("##.##.####");

    internal companion object {
        fun getDateMaskType(date: String): DateMaskTypeHelper {
            return when {
                values().isNotEmpty() -> {
                    when {
                        // START covers length 1 (2−1), and MIDL covers lengths 2–3 (2..5−2). Empty
                        // input and anything of four or more characters fall to END.
                        date.isNotEmpty() && date.length <= START.mask.length - 1 -> START
                        date.length in START.mask.length..MIDL.mask.length - 2 -> MIDL
                        else -> END
                    }
                }
                else -> END
            }
        }
    }
}
