/*
 * Declares the schema object type GqlFlag, used as the variants list element type.
 */
package evlaZa.ordinary.type

import com.apollographql.apollo3.api.ObjectType

class GqlFlag {
  companion object {
    val type: ObjectType = ObjectType.Builder("GqlFlag")
        .build()
  }
}
