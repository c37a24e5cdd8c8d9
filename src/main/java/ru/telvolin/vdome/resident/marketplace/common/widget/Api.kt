/*
 * Turns catalog and item records into domain models by making file names into backend file URIs
 * and price strings into Price values with a condition.
 */
package ru.telvolin.vdome.resident.marketplace.common.widget

import android.net.Uri
import ru.telvolin.vdome.resident.marketplace.model.Item.Price

fun Catalog.toDomainModel(): ru.telvolin.vdome.resident.marketplace.model.Catalog {
    return ru.telvolin.vdome.resident.marketplace.model.Catalog(
        id = id,
        name = name,
        picture = if (picture.isNullOrBlank()) null else Uri.parse("https://backend.example/api/new/v1/file/$picture")
    )
}

fun String.toDomainPrice(): Price {
    return if (this.startsWith("от ")) {
        Price(
            this.replace("от ", "").toDouble(),
            Price.Condition.StartFrom
        )
    } else {
        Price(
            this.toDouble(),
            Price.Condition.Equals
        )
    }
}

fun Item.toDomainModel(): ru.telvolin.vdome.resident.marketplace.model.Item {
    val pictureUris = imageUrls.map {
        Uri.parse("https://backend.example/api/new/v1/file/$it")
    }
    return ru.telvolin.vdome.resident.marketplace.model.Item(
        id = id,
        vendorId = vendorId,
        name = name,
        description = description,
        images = pictureUris,
        price = price.toDomainModel()
    )
}
