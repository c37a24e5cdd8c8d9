/*
 * Serves a fixed three-level catalog tree from memory and implements CatalogRepository. The
 * companion object holds three prebuilt pairs, each made of a list of child catalogs and a list of
 * items, and getCatalog picks one of them by exact string match on the requested id. Navigation
 * runs from the root (a null id) to the pair for "Цветы", then to the pair for "Готовые букеты".
 * Any other id, including every catalog that has no branch of its own, yields two empty lists.
 * Each result arrives as a single-value Flow held back by a one-second delay, so callers pass
 * through a loading state before they get the data.
 */
package ru.telvolin.vdome.resident.marketplace.catalog.repository

import android.net.Uri
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import ru.telvolin.vdome.resident.marketplace.model.Catalog
import ru.telvolin.vdome.resident.marketplace.model.Item

@Singleton
class CatalogRepositoryStub @Inject constructor(

) : CatalogRepository {

    /**
     * The companion vals are built once, on first access to the companion. Every getCatalog call
     * for the same id then hands back the same list instances, exposed only through read-only List
     * types.
     */
    companion object {
        /**
         * Root level, returned for a null id: twelve catalogs and eleven items. Each Catalog gets
         * the same string for both arguments, and getCatalog matches ids against those literal
         * strings. Renaming "Цветы" here without changing its branch would leave that catalog
         * leading to an empty level. Only the first item carries the long description; the rest
         * reuse one short string. "Конструктор букетов" is the only item priced with StartFrom
         * instead of Equals.
         */
        val tier0: Pair<List<Catalog>, List<Item>> = listOf(
            Catalog("Вывоз мусора", "Вывоз мусора"),
            Catalog("Пожарная безопасность", "Пожарная безопасность"),
            Catalog("Парковочная система", "Парковочная система"),
            Catalog("Водоснаб-ие, канализация", "Водоснаб-ие, канализация"),
            Catalog("Инженерные проекты", "Инженерные проекты"),
            Catalog("Строительные работы", "Строительные работы"),
            Catalog("Контроль доступа", "Контроль доступа"),
            Catalog("Тех. надзор и контроль", "Тех. надзор и контроль"),
            Catalog("Электро снабжение", "Электро снабжение"),
            Catalog("Продукты питания", "Продукты питания"),
            Catalog("Цветы", "Цветы"),
            Catalog("Аптечные товары", "Аптечные товары"),
        ) to listOf(
            Item(
                name = "Радужная гипсофила в коробке d12 (размер",
                nameForShort = "Радужная гипсофила в коробке d12 (размер",
                nameForList = "Радужная гипсофила в коробке d12 (размер",
                description = "Lorem ipsum dolor sit amet, consectetur adipiscing elit. Curabitur vitae tincidunt augue, volutpat malesuada nulla. Maecenas vel nisl odio. Nulla gravida lectus purus, vitae molestie ipsum convallis sit amet. Curabitur non ullamcorper eros, in pulvinar augue. Pellentesque et dolor quam. Curabitur bibendum sed nibh nec dignissim. Phasellus dictum turpis vitae risus finibus, sed congue nibh sollicitudin. Cras vel lacus in sapien lobortis laoreet. Praesent purus tortor, condimentum nec suscipit eu, cursus at dui. Curabitur eu dolor vel justo tempor dictum. Suspendisse elementum, nunc in posuere varius, urna neque feugiat libero, vel rhoncus lorem orci ut elit. Phasellus tempor at magna eu semper. Morbi bibendum tincidunt dui, in commodo lacus ultrices vel. ",
                previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")),
                price = Item.Price(cost = 145.0, condition = Item.Price.Condition.Equals)
            ),
            Item(name = "Комплимент", nameForShort = "Комплимент", nameForList = "Комплимент", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 139.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Мишка меховый Love 85см", nameForShort = "Мишка меховый Love 85см", nameForList = "Мишка меховый Love 85см", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 480.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Букет из 3 гортензий с эвкалиптом", nameForShort = "Букет из 3 гортензий с эвкалиптом", nameForList = "Букет из 3 гортензий с эвкалиптом", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 235.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Орхидея Цимбидиум в коробке", nameForShort = "Орхидея Цимбидиум в коробке", nameForList = "Орхидея Цимбидиум в коробке", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 230.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Радужная гипсофила в коробке d12 (размер", nameForShort = "Радужная гипсофила в коробке d12 (размер", nameForList = "Радужная гипсофила в коробке d12 (размер", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 145.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Букет комплимент", nameForShort = "Букет комплимент", nameForList = "Букет комплимент", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 235.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Конструктор букетов", nameForShort = "Конструктор букетов", nameForList = "Конструктор букетов", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 100.0, condition = Item.Price.Condition.StartFrom)),
            Item(name = "Нежность", nameForShort = "Нежность", nameForList = "Нежность", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 2499.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Букет из 5 кустовых хризантем «Ромашки»", nameForShort = "Букет из 5 кустовых хризантем «Ромашки»", nameForList = "Букет из 5 кустовых хризантем «Ромашки»", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 1615.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Коробка \"Алая роза\"", nameForShort = "Коробка \"Алая роза\"", nameForList = "Коробка \"Алая роза\"", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 790.0, condition = Item.Price.Condition.Equals)),
        )

        /**
         * Returned for id "Цветы": two catalogs and ten items. The items repeat tier0's names,
         * prices and conditions in the same order, minus tier0's first entry (the one with the
         * long description). Of the two catalogs, only "Готовые букеты" has a branch in
         * getCatalog; "Поштучные" falls through to the empty result.
         */
        val tier1: Pair<List<Catalog>, List<Item>> = listOf(
            Catalog("Готовые букеты", "Готовые букеты"),
            Catalog("Поштучные", "Поштучные"),
        ) to listOf(
            Item(name = "Комплимент", nameForShort = "Комплимент", nameForList = "Комплимент", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 139.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Мишка меховый Love 85см", nameForShort = "Мишка меховый Love 85см", nameForList = "Мишка меховый Love 85см", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 480.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Букет из 3 гортензий с эвкалиптом", nameForShort = "Букет из 3 гортензий с эвкалиптом", nameForList = "Букет из 3 гортензий с эвкалиптом", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 235.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Орхидея Цимбидиум в коробке", nameForShort = "Орхидея Цимбидиум в коробке", nameForList = "Орхидея Цимбидиум в коробке", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 230.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Радужная гипсофила в коробке d12 (размер", nameForShort = "Радужная гипсофила в коробке d12 (размер", nameForList = "Радужная гипсофила в коробке d12 (размер", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 145.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Букет комплимент", nameForShort = "Букет комплимент", nameForList = "Букет комплимент", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 235.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Конструктор букетов", nameForShort = "Конструктор букетов", nameForList = "Конструктор букетов", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 100.0, condition = Item.Price.Condition.StartFrom)),
            Item(name = "Нежность", nameForShort = "Нежность", nameForList = "Нежность", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 2499.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Букет из 5 кустовых хризантем «Ромашки»", nameForShort = "Букет из 5 кустовых хризантем «Ромашки»", nameForList = "Букет из 5 кустовых хризантем «Ромашки»", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 1615.0, condition = Item.Price.Condition.Equals)),
            Item(name = "Коробка \"Алая роза\"", nameForShort = "Коробка \"Алая роза\"", nameForList = "Коробка \"Алая роза\"", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 790.0, condition = Item.Price.Condition.Equals)),
        )

        /**
         * Deepest level, returned for "Готовые букеты": one catalog and one item priced 320.0 with
         * Equals. Its catalog "Букеты из роз" has no branch, so opening it yields the empty pair,
         * which ends the chain after three levels.
         */
        val tier2: Pair<List<Catalog>, List<Item>> = listOf(
            Catalog("Букеты из роз", "Букеты из роз"),
        ) to listOf(
            Item(name = "Букет «Жара»", nameForShort = "Букет «Жара»", nameForList = "Букет «Жара»", description = "Радужная гипсофила в коробке d12 (размер", previewImages = listOf(Uri.parse("https://st3.depositphotos.com/10654668/14113/i/450/depositphotos_141133996-stock-photo-hand-holding-bouquet.jpg")), price = Item.Price(cost = 320.0, condition = Item.Price.Condition.Equals)),
        )
    }

    /**
     * Chooses a prebuilt pair, wraps it in a single-value flow, and makes onEach suspend in
     * delay(1000) before passing the value downstream. The collector therefore receives it about
     * one second after collection starts. Cancelling during that second cancels the delay, and
     * nothing is emitted. page and pageSize are never read, so every page gets the full level. For
     * example, page 3 with pageSize 20 and a null id still returns all twelve catalogs and eleven
     * items. The when runs once, when the flow is built. Each collection of the returned flow
     * waits again and gets the same pair.
     */
    override fun getCatalog(id: String?, page: Int, pageSize: Int): Flow<Pair<List<Catalog>, List<Item>>> = flowOf(
        when {
            // A null id selects the top level; there is no separate root id string.
            id == null -> tier0
            // Matching uses plain String equality, which is exact and case-sensitive. "цветы" or
            // "Цветы " with a trailing space falls through to the empty result.
            id == "Цветы" -> tier1
            // This id is the one catalog name from tier1 that has a branch, which is what gives
            // the tree its third level.
            id == "Готовые букеты" -> tier2
            else -> {
                // Unknown ids, including tier0 catalogs such as "Аптечные товары", produce two
                // empty lists rather than an error or an empty flow. A value is still emitted
                // after the delay, so callers must treat an empty pair as a complete, valid level.
                emptyList<Catalog>() to emptyList<Item>()
            }
        },
    ).onEach { delay(1000) }

}
