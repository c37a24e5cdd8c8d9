package balanceApi.ordinary.type

import com.apollographql.apollo3.api.CustomScalarType

/**
 * The `String` scalar type represents textual data.
 */
public class GraphQLString {
  public companion object {
    /**
     * Maps the GraphQL `String` scalar directly onto kotlin.String values.
     */
    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
