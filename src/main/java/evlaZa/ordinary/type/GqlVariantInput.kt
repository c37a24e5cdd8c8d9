/*
 * Input object where entityId may be omitted, while the flags list, whose elements may be null, is
 * required.
 */
package evlaZa.ordinary.type

import com.apollographql.apollo3.api.Optional

data class GqlVariantInput(
  val entityId: Optional<String?> = Optional.Absent,
  val flags: List<String?>
)
