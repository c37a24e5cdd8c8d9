/*
 * Maps the custom Time scalar to kotlin.Any, so its values are exposed without a specific Kotlin
 * type.
 */
package telvoRio.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

class Time {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Time",
      className = "kotlin.Any"
    )
  }
}
