/*
 * Maps the GraphQL ID scalar to kotlin.String, so ids are handled as text.
 */
package telvoRio.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLID {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "ID",
      className = "kotlin.String"
    )
  }
}
