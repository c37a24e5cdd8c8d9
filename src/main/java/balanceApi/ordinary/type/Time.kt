/*
 * Maps the Time scalar to kotlin.Any, so its values are read untyped.
 */
package balanceApi.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

public class Time {
  public companion object {
    public val type: CustomScalarType = CustomScalarType("Time", "kotlin.Any")
  }
}
