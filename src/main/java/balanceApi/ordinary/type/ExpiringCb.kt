/*
 * Names the ExpiringCb object type that the expiringCashBack selection declares.
 */
package balanceApi.ordinary.type

import com.apollographql.apollo3.api.ObjectType

public class ExpiringCb {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("ExpiringCb").build()
  }
}
