/*
 * Converts the JSON of a balance query response to and from the query's data classes, with one
 * adapter object per level: Data holds the balance, and Balance holds the nested expiring cash
 * back. Reading starts at Data, which hands the balance object to Balance through
 * obj().nullable(), and Balance passes expiringCashBack on to ExpiringCashBack the same way. Each
 * fromJson reads fields by their index in RESPONSE_NAMES until selectName yields no further match,
 * then builds the result. Each toJson writes every field in a fixed order. The adapters keep no
 * state between calls.
 */
package balanceApi.ordinary.adapter

import balanceApi.ordinary.ReceiveBalanceQuery
import balanceApi.ordinary.type.PremiumStatus
import balanceApi.ordinary.type.adapter.PremiumStatus_ResponseAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.DoubleAdapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

public object ReceiveBalanceQuery_ResponseAdapter {
  public object ExpiringCashBack : Adapter<ReceiveBalanceQuery.ExpiringCashBack> {
    /**
     * Each name's position is the index that selectName returns and the when branches match on, so
     * reordering this list without renumbering those branches would send values to the wrong
     * fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "expiringCashBackValue",
      "expiringCashBackDate",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiveBalanceQuery.ExpiringCashBack {
      var expiringCashBackValue: Int? = null
      var expiringCashBackDate: Any? = null

      while(true) {
        // Fields may arrive in any order, since selectName maps each name to its index. Any result
        // other than 0 or 1 ends the loop, and fields not yet seen stay null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> expiringCashBackValue = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> expiringCashBackDate = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Both fields are nullable, so an object with neither key still yields
      // ExpiringCashBack(null, null).
      return ReceiveBalanceQuery.ExpiringCashBack(
        expiringCashBackValue = expiringCashBackValue,
        expiringCashBackDate = expiringCashBackDate
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceiveBalanceQuery.ExpiringCashBack,
    ) {
      // Both names are written even when their values are null, so the output always carries the
      // two keys.
      writer.name("expiringCashBackValue")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.expiringCashBackValue)

      writer.name("expiringCashBackDate")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.expiringCashBackDate)
    }
  }

  public object Balance : Adapter<ReceiveBalanceQuery.Balance> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "cashbackValue",
      "pendingCashbackValue",
      "expiringCashBack",
      "premiumStatus",
      "hadCredit",
      "newOperationsCount",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiveBalanceQuery.Balance {
      var cashbackValue: Double? = null
      var pendingCashbackValue: Double? = null
      var expiringCashBack: ReceiveBalanceQuery.ExpiringCashBack? = null
      var premiumStatus: PremiumStatus? = null
      var hadCredit: Boolean? = null
      var newOperationsCount: Int? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> cashbackValue = DoubleAdapter.fromJson(reader, customScalarAdapters)
          1 -> pendingCashbackValue = DoubleAdapter.fromJson(reader, customScalarAdapters)
          // Wrapping with obj() reads the nested object's braces around ExpiringCashBack.fromJson,
          // and nullable() turns a JSON null into a Kotlin null instead of failing.
          2 -> expiringCashBack = ExpiringCashBack.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> premiumStatus = PremiumStatus_ResponseAdapter.fromJson(reader, customScalarAdapters)
          4 -> hadCredit = BooleanAdapter.fromJson(reader, customScalarAdapters)
          5 -> newOperationsCount = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every field except expiringCashBack must have been read. For example, if the object holds
      // only cashbackValue 12.5 and hadCredit true, the !! on pendingCashbackValue throws.
      return ReceiveBalanceQuery.Balance(
        cashbackValue = cashbackValue!!,
        pendingCashbackValue = pendingCashbackValue!!,
        expiringCashBack = expiringCashBack,
        premiumStatus = premiumStatus!!,
        hadCredit = hadCredit!!,
        newOperationsCount = newOperationsCount!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceiveBalanceQuery.Balance,
    ) {
      writer.name("cashbackValue")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.cashbackValue)

      writer.name("pendingCashbackValue")
      DoubleAdapter.toJson(writer, customScalarAdapters, value.pendingCashbackValue)

      writer.name("expiringCashBack")
      // A missing expiringCashBack goes out as JSON null, while the other five fields are non-null
      // and are written as plain values.
      ExpiringCashBack.obj().nullable().toJson(writer, customScalarAdapters, value.expiringCashBack)

      writer.name("premiumStatus")
      PremiumStatus_ResponseAdapter.toJson(writer, customScalarAdapters, value.premiumStatus)

      writer.name("hadCredit")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hadCredit)

      writer.name("newOperationsCount")
      IntAdapter.toJson(writer, customScalarAdapters, value.newOperationsCount)
    }
  }

  public object Data : Adapter<ReceiveBalanceQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "balance",
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiveBalanceQuery.Data {
      var balance: ReceiveBalanceQuery.Balance? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or absent balance leaves Data.balance null rather than failing, unlike the
          // required fields inside Balance.
          0 -> balance = Balance.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ReceiveBalanceQuery.Data(
        balance = balance
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: ReceiveBalanceQuery.Data,
    ) {
      writer.name("balance")
      Balance.obj().nullable().toJson(writer, customScalarAdapters, value.balance)
    }
  }
}
