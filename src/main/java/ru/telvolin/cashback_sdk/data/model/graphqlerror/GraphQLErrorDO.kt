/*
 * Gson shape of error extensions: a hidden error under HIDDEN_ERROR, or a commonError.
 */
package ru.telvolin.cashback_sdk.data.model.graphqlerror

import com.google.gson.annotations.SerializedName

class GraphQLErrorDO(
    @SerializedName("HIDDEN_ERROR")
    val hiddenError: HiddenErrorDO?,
    val commonError: CommonErrorDO?,
)
