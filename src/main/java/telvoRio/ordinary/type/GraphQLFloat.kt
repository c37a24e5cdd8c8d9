/*
 * Maps the GraphQL Float scalar to kotlin.Double, so floats arrive as doubles.
 */
package telvoRio.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType(
      name = "Float",
      className = "kotlin.Double"
    )
  }
}
