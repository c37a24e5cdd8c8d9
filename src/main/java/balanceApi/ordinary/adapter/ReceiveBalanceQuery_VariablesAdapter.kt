package balanceApi.ordinary.adapter

import balanceApi.ordinary.ReceiveBalanceQuery
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present

object ReceiveBalanceQuery_VariablesAdapter {
  fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ReceiveBalanceQuery,
  ) {
    if (value.refererCode is Optional.Present) {
      writer.name("refererCode")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.refererCode)
    }
    writer.name("withCustomCounters")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.withCustomCounters)
  }
}
