/*
 * A title and value pair with an optional, nullable type.
 */
package com.ub.smartresident.data.model

data class PublicInfoItem(val title:String,val type:String?,val value:String)
