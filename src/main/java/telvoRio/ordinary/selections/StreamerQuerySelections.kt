/*
 * Holds the query's field tree: the root streamer field, its userDateTime argument bound to the
 * operation variable of that name, and the two child fields. StreamerQuery.rootField attaches
 * __root under the root query type.
 */
package telvoRio.ordinary.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import telvoRio.ordinary.type.GraphQLInt
import telvoRio.ordinary.type.Streamer

internal object StreamerQuerySelections {
  /**
   * id is wrapped in notNull() and cashbackValue is not, matching the Int and Int? properties of
   * StreamerQuery.Streamer.
   */
  private val __streamer: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "id",
      type = GraphQLInt.type.notNull()
    ).build(),
    CompiledField.Builder(
      name = "cashbackValue",
      type = GraphQLInt.type
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "streamer",
      type = Streamer.type
    ).arguments(
      listOf(
        CompiledArgument.Builder(
          name = "userDateTime",
          value = CompiledVariable("userDateTime")
        ).build()
      )
    ).selections(__streamer)
    .build()
  )
}
