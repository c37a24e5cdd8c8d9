package balanceApi.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `Float` scalar type represents signed double-precision fractional
 * values.
 */
public class GraphQLFloat {
  public companion object {
    /**
     * Maps `Float` to kotlin.Double, which is the DoubleAdapter's type.
     */
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
