/*
 * Maps the GraphQL Boolean scalar to kotlin.Boolean for Apollo's typed code.
 */
package telvoRio.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLBoolean {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Boolean",
      className = "kotlin.Boolean"
    )
  }
}
