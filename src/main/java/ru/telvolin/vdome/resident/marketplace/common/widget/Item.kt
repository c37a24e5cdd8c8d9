/*
 * Describes a catalog item in the shape Gson reads from JSON, where the annotated keys map
 * pictures to imageUrls and article to vendorId, and turns its price into the domain model's
 * Item.Price.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import com.google.gson.annotations.SerializedName

class Item(
        @SerializedName("id")
        val id: String,

        @SerializedName("name")
        val name: String,

        @SerializedName("description")
        val description: String,

        @SerializedName("pictures")
        val imageUrls: List<String>,

        @SerializedName("article")
        val vendorId: String?,

        @SerializedName("price")
        val price: Price,
) {
    class Price(
            @SerializedName("from")
            val from: Double?,
            @SerializedName("to")
            val to: Double?,
            @SerializedName("full")
            val full: Double?,
    ) {
        /**
         * Picks one amount and condition by priority: full wins over from, and to is never read.
         * Example: from=100, to=200, full=null gives Price(100.0, StartFrom).
         */
        fun toDomainModel(): ru.telvolin.vdome.resident.marketplace.model.Item.Price {
            return when {
                full != null -> {
                    ru.telvolin.vdome.resident.marketplace.model.Item.Price(
                            full, ru.telvolin.vdome.resident.marketplace.model.Item.Price.Condition.Equals
                    )
                }

                from != null -> {
                    ru.telvolin.vdome.resident.marketplace.model.Item.Price(
                            from, ru.telvolin.vdome.resident.marketplace.model.Item.Price.Condition.StartFrom
                    )
                }

                else -> {
                    // When full and from are both null, zero is reported as an exact price.
                    ru.telvolin.vdome.resident.marketplace.model.Item.Price(
                            0.0, ru.telvolin.vdome.resident.marketplace.model.Item.Price.Condition.Equals
                    )
                }
            }
        }
    }
}
