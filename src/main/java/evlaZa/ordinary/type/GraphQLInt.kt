package evlaZa.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values. Int can represent values between -(2^31) and 2^31 - 1.
 */
class GraphQLInt {
  companion object {
    /**
     * kotlin.Int spans exactly -2147483648 to 2147483647, the same range stated above.
     */
    val type: CustomScalarType = CustomScalarType(
        name = "Int", 
        className = "kotlin.Int"
    )
  }
}
