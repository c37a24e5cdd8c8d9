package evlaZa.ordinary.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import evlaZa.ordinary.GetBadgeVariantsQuery

object GetBadgeVariantsQuery_VariablesAdapter {
  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetBadgeVariantsQuery,
  ) {
    writer.name("input")
    writer.beginObject()
    val entityId = value.input.entityId
    if (entityId is Optional.Present) {
      writer.name("entityId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, entityId.value)
    }
    writer.name("flags")
    NullableStringAdapter.list().toJson(writer, customScalarAdapters, value.input.flags)
    writer.endObject()
  }
}
