package evlaZa.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional
 * values as specified by IEEE 754.
 */
class GraphQLFloat {
  companion object {
    /**
     * Held as kotlin.Double, which is the IEEE 754 double-precision type described above.
     */
    val type: CustomScalarType = CustomScalarType(
        name = "Float", 
        className = "kotlin.Double"
    )
  }
}
