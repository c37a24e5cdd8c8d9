/*
 * Builds the marketplace's navigation graph for an entry that opens on the orders list, putting
 * the catalog, search, item, basket, checkout, orders and single-order screens into one NavHost.
 * Each injected builder is invoked inside its own composable destination. It receives lambdas that
 * turn its user actions into route strings on the one shared NavController. The private helpers
 * assemble those routes and reshape the back stack when the user jumps from orders, basket or
 * checkout to the catalog root. Back from the last remaining screen closes the marketplace through
 * the caller's callback.
 */
package ru.telvolin.vdome.resident.marketplace.interactor

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import javax.inject.Inject
import ru.telvolin.vdome.resident.marketplace.basket.interactor.BuildBasketRoute
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildCatalogRoute
import ru.telvolin.vdome.resident.marketplace.catalog.interactor.BuildSearchRoute
import ru.telvolin.vdome.resident.marketplace.catalog.item.interactor.BuildItemRoute
import ru.telvolin.vdome.resident.marketplace.catalog.openSearch
import ru.telvolin.vdome.resident.marketplace.catalog.ui.Notification
import ru.telvolin.vdome.resident.marketplace.checkout.interactor.BuildCheckoutRoute
import ru.telvolin.vdome.resident.marketplace.order.interactor.BuildOrderRoute
import ru.telvolin.vdome.resident.marketplace.orders.interactor.BuildOrdersRoute

/**
 * Each injected builder renders one destination; the class keeps no fields beyond these
 * references, and all navigation state lives in the NavController remembered in invoke.
 */
class BuildOrdersMarketPlaceRouteImpl @Inject constructor(
    private val buildCatalogRoute: BuildCatalogRoute,
    private val buildSearchRoute: BuildSearchRoute,
    private val buildItemRoute: BuildItemRoute,
    private val buildBasketRoute: BuildBasketRoute,
    private val buildCheckoutRoute: BuildCheckoutRoute,
    private val buildOrdersRoute: BuildOrdersRoute,
    private val buildOrderRoute: BuildOrderRoute,
) : BuildOrdersMarketPlaceRoute {

    /**
     * Only header and catalogName are URI-encoded, so free text with spaces or ampersands cannot
     * split the query; id goes in raw. For example, id 42 with header "Milk & eggs" and no
     * catalogName gives item?id=42&header=Milk%20%26%20eggs. A null optional parameter is left out
     * entirely, and the item destination then reads it as null.
     */
    private fun NavHostController.navigateItem(
        id: String,
        header: String? = null,
        catalogName: String? = null,
    ) {
        navigate(
            route = "item?id=$id" +
                (header?.let { "&header=${Uri.encode(it)}" } ?: "") +
                (catalogName?.let { "&catalogName=${Uri.encode(it)}" } ?: ""),
        )
    }

    private fun NavHostController.navigateCatalogChild(
        id: String,
        catalogName: String,
        notification: String? = null,
    ) {
        // The notification is interpolated as is, so a null value becomes the text null in the
        // route. The catalog destinations turn only order_created into a notification, so any
        // other text ends up as no notification. No caller in this class passes a notification
        // here.
        navigate(route = "catalogChild?id=$id&catalogName=${Uri.encode(catalogName)}&notification=$notification")
    }

    // Returns to the catalog root; if it is not on the back stack, replaces the orders screen with it.
    private fun popToRootCatalog(
        navController: NavController,
        hostController: NavHostController,
        inclusive: Boolean = false,
        notification: String? = null,
    ) {
        // The pattern string must equal the catalogRoot destination's declared route, because
        // popBackStack finds the destination by that route. The result says whether a catalog root
        // entry was on the stack.
        val popped = navController.popBackStack(
            route = "catalogRoot?id={id}&catalogName={catalogName}&notification={notification}",
            inclusive = inclusive,
            saveState = false,
        )
        if (popped) {
            // With inclusive, the found root is removed as well and pushed again, so the new entry
            // carries the given notification instead of its old arguments. Without inclusive, the
            // user lands on the existing root, which keeps its previous arguments.
            if (inclusive) {
                hostController.navigate("catalogRoot${notification?.let { "?notification=$it" } ?: ""}")
            }
            return
        }
        // Popping orders inclusive removes it and every entry above it before the catalog root is
        // pushed. If orders is not on the stack either, this pop removes nothing and the root goes
        // on top of the current stack.
        navController.popBackStack(route = "orders", inclusive = true, saveState = false)
        hostController.navigate("catalogRoot${notification?.let { "?notification=$it" } ?: ""}")
    }

    @Composable
    override fun invoke(onMarketplaceClose: () -> Unit) {
        val navController = rememberNavController()

        NavHost(
            navController = navController,
            startDestination = "orders",
        ) {
            // popBackStack reports false when there is no entry to return to, and in that case the
            // whole marketplace is left via onMarketplaceClose.
            val onBack: () -> Unit = {
                val popped = navController.popBackStack()
                if (!popped) onMarketplaceClose()
            }
            val onOpenBasket: () -> Unit = {
                navController.navigate("basket")
            }
            // Used by the orders list and order detail screens. If a catalog root is already below
            // them, the stack returns to it and it is recreated without arguments; otherwise
            // orders is replaced by a new root.
            val onCatalogClick: () -> Unit = {
                popToRootCatalog(navController, hostController = navController, inclusive = true)
            }

            // Every argument is nullable, so a bare catalogRoot or
            // catalogRoot?notification=order_created both match this destination, and any argument
            // not given arrives as null.
            composable(
                route = "catalogRoot?id={id}&catalogName={catalogName}&notification={notification}",
                arguments = listOf(
                    navArgument(name = "id") { type = NavType.StringType; nullable = true },
                    navArgument(name = "catalogName") { type = NavType.StringType; nullable = true },
                    navArgument(name = "notification") { type = NavType.StringType; nullable = true },
                ),
            ) { backEntry ->
                buildCatalogRoute.invoke(
                    backEntry.arguments?.getString("id"),
                    backEntry.arguments?.getString("catalogName"),
                    backEntry.arguments?.getString("notification")?.let {
                        // notification=order_created yields Notification.OrderCreated, which
                        // checkout sends after an order is placed. Any other text, including null
                        // written as text, yields null.
                        if (it == "order_created") Notification.OrderCreated else null
                    },
                    onBack,
                    navController::openSearch,
                    { id, catalogName -> navController.navigateCatalogChild(id, catalogName) },
                    { id, header, catalogName -> navController.navigateItem(id, header, catalogName) },
                    onOpenBasket,
                    { navController.navigate("orders") },
                )
            }

            // Uses the same builder and callbacks as the root, but under its own route, so each
            // nested category is pushed as a separate entry and back returns to the previous
            // catalog level.
            composable(
                route = "catalogChild?id={id}&catalogName={catalogName}&notification={notification}",
                arguments = listOf(
                    navArgument(name = "id") { type = NavType.StringType; nullable = true },
                    navArgument(name = "catalogName") {
                        type = NavType.StringType; nullable = true
                    },
                    navArgument(name = "notification") {
                        type = NavType.StringType; nullable = true
                    },
                ),
            ) { backEntry ->
                buildCatalogRoute.invoke(
                    backEntry.arguments?.getString("id"),
                    backEntry.arguments?.getString("catalogName"),
                    backEntry.arguments?.getString("notification")?.let {
                        if (it == "order_created") Notification.OrderCreated else null
                    },
                    onBack,
                    navController::openSearch,
                    { id, catalogName -> navController.navigateCatalogChild(id, catalogName) },
                    { id, header, catalogName -> navController.navigateItem(id, header, catalogName) },
                    onOpenBasket,
                    { navController.navigate("orders") },
                )
            }

            // Search opens items without a catalogName, so the item screen receives null for it.
            composable(route = "search") {
                buildSearchRoute.invoke(
                    onBack,
                    { id, catalogName -> navController.navigateCatalogChild(id, catalogName) },
                    { id, header -> navController.navigateItem(id, header) },
                )
            }

            // navigateItem always writes id into the route, so the id read below is expected to be
            // present. header and catalogName fall back to null when omitted.
            composable(
                route = "item?id={id}&header={header}&catalogName={catalogName}",
                arguments = listOf(
                    navArgument(name = "id") { type = NavType.StringType; nullable = true },
                    navArgument(name = "header") { type = NavType.StringType; nullable = true },
                    navArgument(name = "catalogName") {
                        type = NavType.StringType; nullable = true
                    },
                ),
            ) { backStackEntry ->
                buildItemRoute(
                    backStackEntry.arguments?.getString("id")!!,
                    backStackEntry.arguments?.getString("header", null),
                    backStackEntry.arguments?.getString("catalogName", null),
                    onBack,
                    onOpenBasket,
                )
            }

            // The third callback pops back to an existing catalog root without recreating it, so
            // that root keeps its arguments. Only when no root is on the stack is orders replaced
            // by a new one.
            composable(route = "basket") {
                buildBasketRoute(
                    onBack,
                    { id, header -> navController.navigateItem(id, header) },
                    { popToRootCatalog(navController, hostController = navController) },
                    { navController.navigate("checkout") },
                )
            }

            composable(route = "checkout") {
                buildCheckoutRoute.invoke(
                    onBack,
                    onOpenBasket,
                    {
                        // After an order is placed, checkout, basket and any screens in between
                        // are popped together with the root. A new root is then pushed with
                        // notification=order_created, so the catalog builder receives
                        // Notification.OrderCreated.
                        popToRootCatalog(
                            navController = navController,
                            hostController = navController,
                            inclusive = true,
                            notification = "order_created",
                        )
                    },
                )
            }

            // When this start destination is the only entry, onBack finds nothing to pop and
            // closes the marketplace. Opening an order pushes order/{id} with the id not encoded.
            composable(route = "orders") {
                buildOrdersRoute.invoke(
                    onBack,
                    { id -> navController.navigate("order/$id") },
                    onCatalogClick,
                )
            }

            // orderId is a required non-null argument taken from the path segment that the orders
            // list writes. Items opened from here get no catalogName.
            composable(
                route = "order/{orderId}",
                arguments = listOf(navArgument(name = "orderId") { type = NavType.StringType }),
            ) { backStackEntry ->
                buildOrderRoute(
                    backStackEntry.arguments?.getString("orderId")!!,
                    onBack,
                    { id, header -> navController.navigateItem(id, header) },
                    onCatalogClick,
                )
            }
        }
    }
}
