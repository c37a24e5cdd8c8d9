package telvoRio.ordinary.adapter

import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import telvoRio.ordinary.StreamerQuery

object StreamerQuery_VariablesAdapter {
  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: StreamerQuery,
  ) {
    writer.name("userDateTime")
    AnyAdapter.toJson(writer, customScalarAdapters, value.userDateTime)
  }
}
