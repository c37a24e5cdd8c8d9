package balanceApi.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Int` scalar type represents non-fractional signed whole numeric
 * values. Int can represent values between -(2^31) and 2^31 - 1.
 */
public class GraphQLInt {
  public companion object {
    /**
     * Maps `Int` to kotlin.Int, whose range matches the stated bounds.
     */
    public val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
  }
}
