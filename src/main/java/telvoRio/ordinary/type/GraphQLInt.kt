/*
 * Maps the GraphQL Int scalar to kotlin.Int for Apollo's typed code.
 */
package telvoRio.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLInt {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Int",
      className = "kotlin.Int"
    )
  }
}
