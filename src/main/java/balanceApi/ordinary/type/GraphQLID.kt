package balanceApi.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `ID` scalar type represents a unique identifier, carried as a String.
 */
public class GraphQLID {
  public companion object {
    /**
     * Maps the `ID` scalar onto kotlin.String, not onto a numeric type.
     */
    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
