/*
 * Compiled selection tree for a variants query. The single root field is a non-null list of
 * GqlFlag and takes its input argument from the operation variable named input. Each element
 * selects the non-null string fields name and value.
 */
package evlaZa.ordinary.selections

import evlaZa.ordinary.type.GqlFlag
import evlaZa.ordinary.type.GraphQLString
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

object GetBadgeVariantsQuerySelections {
  /**
   * Declared above __root because object properties initialize in textual order; placed below it,
   * __root would capture null.
   */
  private val __variants: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "name", 
      type = GraphQLString.type.notNull()
    ).build(), 
    CompiledField.Builder(
      name = "value", 
      type = GraphQLString.type.notNull()
    ).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "variants", 
      type = GqlFlag.type.list().notNull()
    ).arguments(listOf(
        CompiledArgument.Builder(
          name = "input", 
          value = CompiledVariable("input")
        ).build()
    )).selections(__variants).build()
  )
}
