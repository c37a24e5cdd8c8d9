package evlaZa.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data, represented as UTF-8
 * character sequences.
 */
class GraphQLString {
  companion object {
    /**
     * Maps the String scalar to kotlin.String. The name must match the schema.
     */
    val type: CustomScalarType = CustomScalarType(
        name = "String", 
        className = "kotlin.String"
    )
  }
}
