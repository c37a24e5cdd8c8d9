/*
 * Names the GraphQL Streamer object type for Apollo; only its name is set.
 */
package telvoRio.ordinary.type

import com.apollographql.apollo3.api.ObjectType

class Streamer {
  companion object {
    val type: ObjectType = ObjectType.Builder(name = "Streamer").build()
  }
}
