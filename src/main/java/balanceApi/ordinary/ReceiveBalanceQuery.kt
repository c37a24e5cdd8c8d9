/*
 * Describes one GraphQL query for the Apollo Kotlin runtime. An instance carries the two operation
 * variables, serializeVariables writes them through the variables adapter, and id, name and
 * document identify the request. The response adapter turns the returned JSON into Data, whose
 * nullable Balance may hold an ExpiringCashBack. rootField exposes the same selections in compiled
 * form.
 */
package balanceApi.ordinary

import balanceApi.ordinary.adapter.ReceiveBalanceQuery_ResponseAdapter
import balanceApi.ordinary.adapter.ReceiveBalanceQuery_VariablesAdapter
import balanceApi.ordinary.selections.ReceiveBalanceQuerySelections
import balanceApi.ordinary.type.PremiumStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

/**
 * Leaving refererCode as Optional.Absent leaves the variable out of the request, while
 * Optional.Present(null) sends an explicit null. withCustomCounters has no default because the
 * document declares it Boolean!.
 */
data class ReceiveBalanceQuery(
  val refererCode: Optional<String?> = Optional.Absent,
  val withCustomCounters: Boolean
) : Query<ReceiveBalanceQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters):
      Unit {
    ReceiveBalanceQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ReceiveBalanceQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data", 
    type = balanceApi.ordinary.type.Query.type
  )
  .selections(ReceiveBalanceQuerySelections.__root)
  .build()

  data class Data(
    val balance: Balance?
  ) : Query.Data

  data class Balance(
    val cashbackValue: Double,
    val pendingCashbackValue: Double,
    val expiringCashBack: ExpiringCashBack?,
    val premiumStatus: PremiumStatus,
    val hadCredit: Boolean,
    val newOperationsCount: Int
  )

  /**
   * expiringCashBackDate is Any?, so callers must inspect or cast whatever value the response
   * adapter produced.
   */
  data class ExpiringCashBack(
    val expiringCashBackValue: Int?,
    val expiringCashBackDate: Any?
  )

  companion object {
    const val OPERATION_ID: String =
        "e5387d6bb7a58866c0d038de1de8cdbf312bb7507cb3e852d69624dfe916949d"

    /**
     * Each ${'$'} is a Kotlin escape for a literal dollar sign, so the sent text reads
     * $refererCode and $withCustomCounters.
     */
    val OPERATION_DOCUMENT: String
      get() = "query ReceiveBalance(${'$'}refererCode: String, ${'$'}withCustomCounters: Boolean!) { balance(refererCode: ${'$'}refererCode, withCustomCounters: ${'$'}withCustomCounters) { cashbackValue pendingCashbackValue expiringCashBack { expiringCashBackValue expiringCashBackDate } premiumStatus hadCredit newOperationsCount } }"

    const val OPERATION_NAME: String = "ReceiveBalance"
  }
}
