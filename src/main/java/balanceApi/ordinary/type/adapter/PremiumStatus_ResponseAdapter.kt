package balanceApi.ordinary.type.adapter

import balanceApi.ordinary.type.PremiumStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PremiumStatus_ResponseAdapter : Adapter<PremiumStatus> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PremiumStatus {
    val rawValue = reader.nextString()!!
    return PremiumStatus.safeValueOf(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PremiumStatus,
  ) {
    writer.value(value.rawValue)
  }
}
