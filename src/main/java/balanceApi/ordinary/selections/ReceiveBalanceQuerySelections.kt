/*
 * Describes, as a tree of compiled fields, which fields the balance query selects and their schema
 * types, in the same shape the response adapter reads. __root asks for balance with two arguments
 * taken from the operation variables, and balance carries its own sub-selection, which nests the
 * expiring cash back fields.
 */
package balanceApi.ordinary.selections

import balanceApi.ordinary.type.Balance
import balanceApi.ordinary.type.ExpiringCb
import balanceApi.ordinary.type.GraphQLBoolean
import balanceApi.ordinary.type.GraphQLFloat
import balanceApi.ordinary.type.GraphQLInt
import balanceApi.ordinary.type.PremiumStatus
import balanceApi.ordinary.type.Time
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

public object ReceiveBalanceQuerySelections {
  /**
   * Declared above __balance because object properties initialize from top to bottom, and a list
   * referenced before its initializer ran would be null.
   */
  private val __expiringCashBack: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "expiringCashBackValue",
      type = GraphQLInt.type
    )
    .build(),
    CompiledField.Builder(
      name = "expiringCashBackDate",
      type = Time.type
    )
    .build()
  )

  /**
   * The fields marked notNull here are the ones the response adapter unwraps with !!, while
   * expiringCashBack stays nullable.
   */
  private val __balance: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "cashbackValue",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "pendingCashbackValue",
      type = GraphQLFloat.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "expiringCashBack",
      type = ExpiringCb.type
    )
    .selections(__expiringCashBack)
    .build(),
    CompiledField.Builder(
      name = "premiumStatus",
      type = PremiumStatus.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "hadCredit",
      type = GraphQLBoolean.type.notNull()
    )
    .build(),
    CompiledField.Builder(
      name = "newOperationsCount",
      type = GraphQLInt.type.notNull()
    )
    .build()
  )

  /**
   * The arguments are variable references by name, so their values come from the operation's
   * variables of those names rather than being fixed here.
   */
  public val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "balance",
      type = Balance.type
    )
    .arguments(listOf(
      CompiledArgument.Builder(
        name = "refererCode",
        value = CompiledVariable("refererCode")
      )
      .build(),
      CompiledArgument.Builder(
        name = "withCustomCounters",
        value = CompiledVariable("withCustomCounters")
      )
      .build()
    ))
    .selections(__balance)
    .build()
  )
}
