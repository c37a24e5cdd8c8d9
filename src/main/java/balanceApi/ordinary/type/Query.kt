/*
 * Names the root Query object type as a reusable schema type constant.
 */
package balanceApi.ordinary.type

import com.apollographql.apollo3.api.ObjectType

public class Query {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
