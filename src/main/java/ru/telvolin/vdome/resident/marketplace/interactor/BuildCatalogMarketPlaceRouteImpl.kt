/*
 * Builds the marketplace's Compose navigation graph as one NavHost whose destinations each hand
 * rendering to an injected route builder, giving it callbacks that move between catalog, search,
 * item, basket, checkout, order list and single order screens. All callbacks act on one
 * NavHostController remembered for this composition, so the back stack is the only shared state.
 * The private helpers turn typed values into route strings, URI-encoding the free-text parts.
 * After checkout, the stack is cleared back to a fresh root catalog carrying "order_created",
 * which the catalog destinations turn into Notification.OrderCreated.
 */
package ru.telvolin.vdome.resident.marketplace.interactor

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument

import javax.inject.Inject

import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRoute
import ru.telvolin.vdome.resident.marketplace.catalog.openSearch
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRoute
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRoute
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRoute
import ru.telvolin.vdome.resident.marketplace.catalog.ui.Notification
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRoute
import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRoute
import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRoute

/**
 * Holds one route builder per destination; the marketplace entry point is invoke, which owns the
 * navigation graph.
 */
class BuildCatalogMarketPlaceRouteImpl @Inject constructor(
    private val buildCatalogRoute: BuildCatalogRoute,
    private val buildSearchRoute: BuildSearchRoute,
    private val buildItemRoute: BuildItemRoute,
    private val buildBasketRoute: BuildBasketRoute,
    private val buildCheckoutRoute: BuildCheckoutRoute,
    private val buildOrdersRoute: BuildOrdersRoute,
    private val buildOrderRoute: BuildOrderRoute,
) : BuildCatalogMarketPlaceRoute {
    @Composable
    override fun invoke(onMarketplaceClose: () -> Unit) {
        // Remembered so recomposition keeps the same controller and back stack; every lambda below
        // captures this instance.
        val navController = rememberNavController()
        // This pattern must match the root composable's route and the string in popToRootCatalog
        // exactly. On first entry no query values are given, so id, catalogName and notification
        // all arrive as null.
        NavHost(navController, startDestination = "catalogRoot?id={id}&catalogName={catalogName}&notification={notification}") {
            // Built once per graph and shared by every destination, so back behaves the same
            // everywhere.
            val onBack: () -> Unit = {
                if (!navController.popBackStack()) {
                    // popBackStack returns false when there is no entry left to pop, so back on
                    // the start screen closes the marketplace instead of doing nothing.
                    onMarketplaceClose.invoke()
                }
            }
            val onBasketClick: () -> Unit = {
                navController.navigate("basket")
            }
            // Inclusive popping removes the existing root entry as well, so the following navigate
            // leaves exactly one root catalog on the stack.
            val onPopToRootCatalog: () -> Unit = { popToRootCatalog(navController, true) }
            composable(
                route = "catalogRoot?id={id}&catalogName={catalogName}&notification={notification}",
                arguments = listOf(
                    navArgument("id") { type = NavType.StringType; nullable = true },
                    navArgument("catalogName") { type = NavType.StringType; nullable = true },
                    navArgument("notification") { type = NavType.StringType; nullable = true }
                )
            ) { backStackEntry ->
                val id = backStackEntry.arguments?.getString("id")
                val catalogName = backStackEntry.arguments?.getString("catalogName")
                // Only the exact value "order_created" maps to a notification; null or any other
                // string yields null.
                val notification = backStackEntry.arguments?.getString("notification")
                    .takeIf { it == "order_created" }
                    ?.let { Notification.OrderCreated }

                val onSearch: () -> Unit = { navController.openSearch() }
                // The lambda parameters shadow the entry's own id and catalogName, so a click
                // opens the clicked catalog, not the current one.
                val onCatalog: (String, String) -> Unit = { id, catalogName ->
                    openCatalog(
                        navController,
                        id,
                        catalogName
                    )
                }
                val onItem: (String, String, String) -> Unit = { id, header, catalogName ->
                    openItem(
                        navController,
                        id,
                        header,
                        catalogName
                    )
                }
                val onOrders: () -> Unit = { navController.navigate("orders") }

                buildCatalogRoute.invoke(
                    id,
                    catalogName,
                    notification,
                    onBack,
                    onSearch,
                    onCatalog,
                    onItem,
                    onBasketClick,
                    onOrders
                )
            }
            // Same arguments and wiring as the root, under a separate route name, so nested
            // catalogs stack above the root and popToRootCatalog can strip them all while keeping
            // the root as its target.
            composable(
                route = "catalogChild?id={id}&catalogName={catalogName}&notification={notification}",
                arguments = listOf(
                    navArgument("id") { type = NavType.StringType; nullable = true },
                    navArgument("catalogName") { type = NavType.StringType; nullable = true },
                    navArgument("notification") { type = NavType.StringType; nullable = true }
                )
            ) { backStackEntry ->
                val id = backStackEntry.arguments?.getString("id")
                val catalogName = backStackEntry.arguments?.getString("catalogName")
                val notification = backStackEntry.arguments?.getString("notification")
                    .takeIf { it == "order_created" }
                    ?.let { Notification.OrderCreated }

                val onSearch: () -> Unit = { navController.openSearch() }
                val onCatalog: (String, String) -> Unit = { id, catalogName ->
                    openCatalog(
                        navController,
                        id,
                        catalogName
                    )
                }
                val onItem: (String, String, String) -> Unit = { id, header, catalogName ->
                    openItem(
                        navController,
                        id,
                        header,
                        catalogName
                    )
                }
                val onOrders: () -> Unit = { navController.navigate("orders") }

                buildCatalogRoute.invoke(
                    id,
                    catalogName,
                    notification,
                    onBack,
                    onSearch,
                    onCatalog,
                    onItem,
                    onBasketClick,
                    onOrders
                )
            }
            // Search passes no catalog name when opening an item, so the item route gets only id
            // and, if present, header.
            composable("search") {
                buildSearchRoute.invoke(
                    onBack,
                    { id, catalogName -> openCatalog(navController, id, catalogName) },
                    { id, header -> openItem(navController, id, header) }
                )
            }
            composable(
                route = "item?id={id}&header={header}&catalogName={catalogName}",
                arguments = listOf(
                    navArgument("id") { type = NavType.StringType; nullable = true },
                    navArgument("header") { type = NavType.StringType; nullable = true },
                    navArgument("catalogName") { type = NavType.StringType; nullable = true }
                )
            ) { backStackEntry ->
                val itemId = backStackEntry.arguments?.getString("id")!!
                // header and catalogName are left out of the route when openItem receives null for
                // them, so these fall back to null here. The id above is always written by
                // openItem.
                val itemHeader = backStackEntry.arguments?.getString("header", null)
                val catalogName = backStackEntry.arguments?.getString("catalogName", null)
                buildItemRoute.invoke(
                    itemId,
                    itemHeader,
                    catalogName,
                    onBack,
                    onBasketClick
                )
            }
            // The third callback leaves the basket by clearing back to a fresh root catalog
            // without a notification.
            composable("basket") {
                buildBasketRoute.invoke(
                    onBack,
                    { id, header -> openItem(navController, id, header) },
                    { popToRootCatalog(navController, true) },
                    { navController.navigate("checkout") }
                )
            }

            // The third callback runs when an order has been placed; it restarts the root catalog
            // with "order_created" so the catalog can show the confirmation.
            composable("checkout") {
                buildCheckoutRoute.invoke(
                    onBack,
                    onBasketClick,
                    { popToRootCatalog(navController, true, "order_created") }
                )
            }

            // The selected order id is appended to the path unencoded, filling the {orderId}
            // segment below.
            composable("orders") {
                buildOrdersRoute.invoke(onBack, { navController.navigate("order/$it") }, onPopToRootCatalog)
            }

            composable(
                "order/{orderId}",
                arguments = listOf(
                    navArgument("orderId") { type = NavType.StringType }
                )
            ) { backstackEntry ->
                val orderId = backstackEntry.arguments?.getString("orderId")!!
                // Items opened from an order carry only id and header, like those from search and
                // basket.
                buildOrderRoute.invoke(
                    orderId, onBack, { id, header -> openItem(navController, id, header) }, onPopToRootCatalog
                )
            }
        }
    }

    /**
     * Pops back to the root catalog pattern (with inclusive true, the root itself too) without
     * saving state, then navigates to a new root. For example, notification "order_created" gives
     * "catalogRoot?notification=order_created", which matches the root pattern with id and
     * catalogName null; with no notification, the bare "catalogRoot" also matches, with all three
     * arguments null.
     */
    private fun popToRootCatalog(
        navController: NavHostController,
        inclusive: Boolean = false,
        notification: String? = null
    ) {
        navController.popBackStack("catalogRoot?id={id}&catalogName={catalogName}&notification={notification}", inclusive, false)
        navController.navigate("catalogRoot" + (notification?.let { "?notification=$it" } ?: ""))
    }

    private fun openCatalog(
        navController: NavHostController,
        id: String?,
        catalogName: String?,
        notification: String? = null
    ) {
        // catalogName is URI-encoded so spaces or "&" in a name cannot split the query string; id
        // and notification are inserted as they are.
        navController.navigate("catalogChild?id=${id}&catalogName=${Uri.encode(catalogName)}&notification=$notification")
    }

    private fun openItem(
        navController: NavHostController,
        id: String,
        header: String? = null,
        catalogName: String? = null,
    ) {
        // Optional parts are appended only when non-null. For example, id "42" with header "Milk &
        // bread" and no catalog name gives "item?id=42&header=Milk%20%26%20bread".
        navController.navigate(
            "item?id=$id" +
                    (header?.let { "&header=${Uri.encode(it)}" } ?: "") +
                    (catalogName?.let { "&catalogName=${Uri.encode(it)}" } ?: "")
        )
    }
}
