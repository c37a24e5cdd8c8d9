/*
 * Names the GraphQL Query object type for Apollo; the builder sets nothing else.
 */
package telvoRio.ordinary.type

import com.apollographql.apollo3.api.ObjectType

class Query {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Query").build()
  }
}
