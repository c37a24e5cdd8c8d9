package balanceApi.ordinary.type

import com.apollographql.apollo3.api.EnumType

/**
 *
 * A member of this enum type may have the value `UNKNOWN__`, which represents any value not present
 * in this schema version.
 */
public enum class PremiumStatus(public val rawValue: String) {
  NO_PREMIUM("NO_PREMIUM"),
  PREMIUM("PREMIUM"),
  /**
   * An enum value that can be returned in the future, but unknown to this codegen.
   */
  UNKNOWN__("UNKNOWN__");

  public companion object {
    /**
     * The schema list names only the two real values. UNKNOWN__ exists only on the client.
     */
    public val type: EnumType = EnumType("PremiumStatus", listOf("NO_PREMIUM", "PREMIUM"))

    /**
     * Exact, case-sensitive match. Unlike valueOf, any unmatched string, such as "premium",
     * returns UNKNOWN__ instead of throwing.
     */
    public fun safeValueOf(rawValue: String): PremiumStatus {
      for(item in values()) {
        if(item.rawValue == rawValue) {
          return item
        }
      }

      return UNKNOWN__
    }

    /**
     * @return All items matching GraphQL values defined in the schema (excluding [UNKNOWN__])
     */
    public fun knownValues(): Array<PremiumStatus> = arrayOf(

    NO_PREMIUM,
    PREMIUM
    )
  }
}
