/*
 * Converts in both directions between JSON and the query's Data and Streamer classes. Data reads
 * its one known key and hands the nested object to Streamer, wrapped so that a JSON null becomes a
 * null streamer. Streamer collects id and cashbackValue by their positions in RESPONSE_NAMES.
 * Writing emits the same keys in the same order.
 */
package telvoRio.ordinary.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import telvoRio.ordinary.StreamerQuery

object StreamerQuery_ResponseAdapter {
  object Data : Adapter<StreamerQuery.Data> {
    /**
     * selectName returns a key's position in this list, so the branch numbers in fromJson must
     * follow this order.
     */
    val RESPONSE_NAMES: List<String> = listOf("streamer")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StreamerQuery.Data {
      var _streamer: StreamerQuery.Streamer? = null

      while (true) {
        // Any result other than 0 ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() handles a JSON null before obj() reads an object, so {"streamer": null}
          // yields Data(streamer = null).
          0 -> _streamer = Streamer.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return StreamerQuery.Data(
        streamer = _streamer
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamerQuery.Data,
    ) {
      writer.name("streamer")
      // As when reading, a null streamer is written as JSON null.
      Streamer.obj().nullable().toJson(writer, customScalarAdapters,
          value.streamer)
    }
  }

  object Streamer : Adapter<StreamerQuery.Streamer> {
    /**
     * Position 0 maps to id and position 1 to cashbackValue in the loop below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "cashbackValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        StreamerQuery.Streamer {
      // Both start null, so a key that never appears leaves its variable null after the loop.
      var _id: Int? = null
      var _cashbackValue: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = IntAdapter.fromJson(reader, customScalarAdapters)
          1 -> _cashbackValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A reply without an id key makes _id!! throw NullPointerException, while a missing
      // cashbackValue just stays null; for example {"id": 5} gives Streamer(id = 5, cashbackValue
      // = null).
      return StreamerQuery.Streamer(
        id = _id!!,
        cashbackValue = _cashbackValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: StreamerQuery.Streamer,
    ) {
      // Keys are written in the same order as RESPONSE_NAMES.
      writer.name("id")
      IntAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("cashbackValue")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.cashbackValue)
    }
  }
}
