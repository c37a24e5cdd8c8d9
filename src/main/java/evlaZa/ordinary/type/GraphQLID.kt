package evlaZa.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `ID` scalar type represents a unique identifier.
 */
class GraphQLID {
  companion object {
    /**
     * IDs are held as kotlin.String, so compare them as text, not as numbers.
     */
    val type: CustomScalarType = CustomScalarType(
        name = "ID", 
        className = "kotlin.String"
    )
  }
}
