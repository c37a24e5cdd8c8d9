/*
 * Serves a fixed in-memory catalog through the same ItemRepository contract as the network
 * version, with no I/O. getItem looks up the requested id in the companion's list of ten prebuilt
 * Items and wraps the match in a single-value flow. An unknown id raises GetItem.ItemNotFound, the
 * same error the HTTP version uses for 4xx responses. The list never changes after it is built, so
 * repeated calls with the same id yield the same Item instance.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.item.repository

import android.net.Uri
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.GetItem
import ru.telvolin.vdome.resident.marketplace.model.Item

/**
 * Has no constructor dependencies and ignores any company scope, unlike ItemRepositoryImpl, which
 * sends companyId with each request.
 */
public class ItemRepositoryStub @Inject constructor() : ItemRepository {
    /**
     * Matching is an exact, case-sensitive comparison of the full id string. For example,
     * getItem("Нежность") finds the eighth entry and emits it with price 2499.0, while "нежность"
     * matches nothing. If two entries ever shared an id, firstOrNull would return the one listed
     * earlier.
     */
    override fun getItem(id: String): Flow<Item> {
        // The lookup runs as the argument to flowOf, so it happens when getItem is called, not
        // when the flow is collected. An unknown id therefore throws ItemNotFound straight from
        // getItem to its caller, whereas ItemRepositoryImpl raises it only during collection. A
        // catch operator chained onto the returned flow will not see this error.
        return flowOf(
            stubItems.firstOrNull { it.id == id } ?: throw GetItem.ItemNotFound
        )
    }

    /**
     * The list lives in the companion, so it is built once, when the class is initialised, and
     * every instance shares it.
     */
    companion object {
        /**
         * In every entry, id, title and itemType hold the same text, so an item's title is also
         * its lookup key. All ten entries share one image URI, and every description except the
         * first repeats the first item's title. Nine prices use Condition.Equals, and only the
         * entry with id "Конструктор букетов" uses StartFrom, at 100.0. Two entries are priced at
         * 235.0, so price alone does not identify an item.
         */
        private val stubItems: List<Item> = listOf(
            Item(
                id = "Радужная гипсофила в коробке d12 (размер",
                title = "Радужная гипсофила в коробке d12 (размер",
                itemType = "Радужная гипсофила в коробке d12 (размер",
                description = """Lorem ipsum dolor sit amet, consectetur adipiscing elit. Curabitur vitae tincidunt augue, volutpat malesuada nulla. Maecenas vel nisl odio. Nulla gravida lectus purus, vitae molestie ipsum convallis sit amet. Curabitur non ullamcorper eros, in pulvinar augue. Pellentesque et dolor quam. Curabitur bibendum sed nibh nec dignissim. Phasellus dictum turpis vitae risus finibus, sed congue nibh sollicitudin. Cras vel lacus in sapien lobortis laoreet. Praesent purus tortor, condimentum nec suscipit eu, cursus at dui. Curabitur eu dolor vel justo tempor dictum. Suspendisse elementum, nunc in posuere varius, urna neque feugiat libero, vel rhoncus lorem orci ut elit. Phasellus tempor at magna eu semper. Morbi bibendum tincidunt dui, in commodo lacus ultrices vel. """,
                images = listOf(
                    Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
                ),
                price = Item.Price(
                    value = 1450.0,
                    condition = Item.Price.Condition.Equals)
            ),
            Item(
                id = "Комплимент",
                title = "Комплимент",
                itemType = "Комплимент",
                description = "Радужная гипсофила в коробке d12 (размер",
                images = listOf(
                    Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
                ),
                price = Item.Price(
                    value = 139.0,
                    condition = Item.Price.Condition.Equals)
            ),
            Item(
                id = "Мишка меховый Love 85см",
                title = "Мишка меховый Love 85см",
                itemType = "Мишка меховый Love 85см",
                description = "Радужная гипсофила в коробке d12 (размер",
                images = listOf(
                    Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
                ),
                price = Item.Price(
                    value = 480.0,
                    condition = Item.Price.Condition.Equals)
            ),
            Item(
                id = "Букет из 3 гортензий с эвкалиптом",
                title = "Букет из 3 гортензий с эвкалиптом",
                itemType = "Букет из 3 гортензий с эвкалиптом",
                description = "Радужная гипсофила в коробке d12 (размер",
                images = listOf(
                    Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
                ),
                price = Item.Price(
                    value = 235.0,
                    condition = Item.Price.Condition.Equals)
            ),
            Item(
                id = "Орхидея Цимбидиум в коробке",
                title = "Орхидея Цимбидиум в коробке",
                itemType = "Орхидея Цимбидиум в коробке",
                description = "Радужная гипсофила в коробке d12 (размер",
                images = listOf(
                    Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
                ),
                price = Item.Price(
                    value = 230.0,
                    condition = Item.Price.Condition.Equals)
            ),
            Item(
                id = "Букет комплимент",
                title = "Букет комплимент",
                itemType = "Букет комплимент",
                description = "Радужная гипсофила в коробке d12 (размер",
                images = listOf(
                    Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
                ),
                price = Item.Price(
                    value = 235.0,
                    condition = Item.Price.Condition.Equals)
            ),
            Item(
                id = "Конструктор букетов",
                title = "Конструктор букетов",
                itemType = "Конструктор букетов",
                description = "Радужная гипсофила в коробке d12 (размер",
                images = listOf(
                    Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
                ),
                price = Item.Price(
                    value = 100.0,
                    condition = Item.Price.Condition.StartFrom)
            ),
            Item(
                id = "Нежность",
                title = "Нежность",
                itemType = "Нежность",
                description = "Радужная гипсофила в коробке d12 (размер",
                images = listOf(
                    Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
                ),
                price = Item.Price(
                    value = 2499.0,
                    condition = Item.Price.Condition.Equals)
            ),
            Item(
                id = "Букет из 5 кустовых хризантем «Ромашки»",
                title = "Букет из 5 кустовых хризантем «Ромашки»",
                itemType = "Букет из 5 кустовых хризантем «Ромашки»",
                description = "Радужная гипсофила в коробке d12 (размер",
                images = listOf(
                    Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
                ),
                price = Item.Price(
                    value = 1615.0,
                    condition = Item.Price.Condition.Equals)
            ),
            Item(
                id = "Коробка \"Алая роза\"",
                title = "Коробка \"Алая роза\"",
                itemType = "Коробка \"Алая роза\"",
                description = "Радужная гипсофила в коробке d12 (размер",
                images = listOf(
                    Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")
                ),
                price = Item.Price(
                    value = 790.0,
                    condition = Item.Price.Condition.Equals)
            )
        )
    }
}
