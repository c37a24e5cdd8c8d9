/*
 * Names the Balance object type so selections can state a field's type.
 */
package balanceApi.ordinary.type

import com.apollographql.apollo3.api.ObjectType

public class Balance {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("Balance").build()
  }
}
