/*
 * Turns the JSON response of GetBadgeVariantsQuery into its Data and Variant objects, and writes
 * them back. Data reads the variants array by handing each element to the Variant adapter, wrapped
 * with obj(), nullable() and list(), so a null element stays null. Each fromJson loops over field
 * names, keeps recognised values in local variables, and then requires every field to be present.
 */
package evlaZa.ordinary.adapter

import evlaZa.ordinary.GetBadgeVariantsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GetBadgeVariantsQuery_ResponseAdapter {
  /**
   * @Adapter for [Data]
   */
  object Data : Adapter<GetBadgeVariantsQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("variants")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBadgeVariantsQuery.Data {
      var variants: List<GetBadgeVariantsQuery.Variant?>? = null
      while (true) {
        // selectName gives the index of the current name within RESPONSE_NAMES; any other result
        // ends the loop, so the order of fields in the JSON does not matter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> variants =
              Variant.obj().nullable().list().fromJson(reader,
                  customScalarAdapters)
          else -> break
        }
      }
      return GetBadgeVariantsQuery.Data(
        variants = variants!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value:
        GetBadgeVariantsQuery.Data) {
      // Only names and values are written here; the object braces come from the obj() wrapper, as
      // used by the query's adapter() and by the list chain below.
      writer.name("variants")
      Variant.obj().nullable().list().toJson(writer, customScalarAdapters,
          value.variants)
    }
  }

  /**
   * @Adapter for [Variant]
   */
  object Variant : Adapter<GetBadgeVariantsQuery.Variant> {
    val RESPONSE_NAMES: List<String> = listOf("name", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        GetBadgeVariantsQuery.Variant {
      var name: String? = null
      var value: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // An element missing either name or value fails here with a NullPointerException, so both
      // fields must be present in every variant object.
      return GetBadgeVariantsQuery.Variant(
        name = name!!,
        value = value!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GetBadgeVariantsQuery.Variant,
    ) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("value")
      StringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }
}
