/*
 * Declares the schema's root Query object type for compiled field descriptors.
 */
package evlaZa.ordinary.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder("Query")
        .build()
  }
}
