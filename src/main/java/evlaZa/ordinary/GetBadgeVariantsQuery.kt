/*
 * Describes the GetBadgeVariants GraphQL query for an Apollo Kotlin client: it carries one
 * required GqlVariantInput variable and asks for the name and value of each variant. The client
 * writes the variables through GetBadgeVariantsQuery_VariablesAdapter, parses the response with
 * the Data adapter from GetBadgeVariantsQuery_ResponseAdapter, and uses rootField to get the field
 * tree of the selection.
 */
package evlaZa.ordinary

import evlaZa.ordinary.adapter.GetBadgeVariantsQuery_ResponseAdapter
import evlaZa.ordinary.adapter.GetBadgeVariantsQuery_VariablesAdapter
import evlaZa.ordinary.selections.GetBadgeVariantsQuerySelections
import evlaZa.ordinary.type.GqlVariantInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class GetBadgeVariantsQuery(
  val input: GqlVariantInput,
) : Query<GetBadgeVariantsQuery.Data> {
  companion object {
    const val OPERATION_ID: String =
        "69041e3d280e702291676323d9eecacf167650b81c61b4c1e757651d22b543d8"

    /**
     * The dollar signs are escaped so that Kotlin keeps $input literally in the query text instead
     * of interpolating it.
     */
    val OPERATION_DOCUMENT: String
      get() = "query GetBadgeVariants(\$input: GqlVariantInput!) { variants(input: \$input) { name value } }"

    const val OPERATION_NAME: String = "GetBadgeVariants"
  }

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
  ) {
    GetBadgeVariantsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetBadgeVariantsQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField  = CompiledField.Builder(
      name = "data",
      type = evlaZa.ordinary.type.Query.type
  )
  .selections(GetBadgeVariantsQuerySelections.__root)
  .build()

  /**
   * The list itself is required but its elements may be null, matching the nullable().list()
   * adapter chain that reads it.
   */
  data class Data(
    val variants: List<Variant?>,
  ) : Query.Data

  data class Variant(
    val name: String,
    val value: String,
  )
}
