package evlaZa.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Boolean` scalar type represents `true` or `false`.
 */
class GraphQLBoolean {
  companion object {
    /**
     * Maps the schema's Boolean scalar to kotlin.Boolean, with the class given by name.
     */
    val type: CustomScalarType = CustomScalarType(
        name = "Boolean", 
        className = "kotlin.Boolean"
    )
  }
}
