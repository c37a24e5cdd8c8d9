/*
 * Describes one GraphQL query to the Apollo runtime: it supplies the operation id, text and name,
 * writes the single userDateTime variable through the variables adapter, and parses replies into
 * Data through the response adapter. rootField puts the selection tree from
 * StreamerQuerySelections under the root query type, so that tree and the parser describe the same
 * shape.
 */
package telvoRio.ordinary

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import telvoRio.ordinary.adapter.StreamerQuery_ResponseAdapter
import telvoRio.ordinary.adapter.StreamerQuery_VariablesAdapter
import telvoRio.ordinary.selections.StreamerQuerySelections

data class StreamerQuery(
  val userDateTime: Any,
) : Query<StreamerQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The whole query object is passed to the adapter, not just userDateTime.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StreamerQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StreamerQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = telvoRio.ordinary.type.Query.type
  ).selections(
      selections = StreamerQuerySelections.__root
    ).build()

  /**
   * streamer is null when the reply's streamer field is null, which the nullable selection type
   * allows.
   */
  data class Data(
    val streamer: Streamer?,
  ) : Query.Data

  /**
   * id is non-null and cashbackValue nullable, matching the notNull and plain Int types in the
   * selections.
   */
  data class Streamer(
    val id: Int,
    val cashbackValue: Int?,
  )

  companion object {
    const val OPERATION_ID: String = "8da9c0af130e0037fed737ada81eefcbc727551fbea7246235da63c3ceeed8c5"

    /**
     * The text is rebuilt by a getter on each access; each dollar sign is escaped so the variable
     * reference reaches the server literally.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query StreamerQuery(\$userDateTime: Time!) { streamer(userDateTime: \$userDateTime) { id cashbackValue } }"

    const val OPERATION_NAME: String = "StreamerQuery"
  }
}
