/*
 * Hosts the marketplace's own Compose navigation graph, which opens on the basket screen and links
 * the catalog, search, item, checkout, orders and order screens. Each destination hands rendering
 * to an injected route builder and passes it lambdas that navigate through one NavHostController
 * remembered in invoke. All screens share a back action that closes the marketplace once the stack
 * cannot be popped. Private helpers build route strings with encoded query values that must match
 * the templates declared in the graph, and popToRootCatalog returns to the root catalog whether or
 * not it is already in the back stack.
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
 * Производная реализация для BuildBasketMarketPlaceRouteImpl
 *
 * @param buildCatalogRoute - корневой каталог
 * @param buildSearchRoute - поиск
 * @param buildItemRoute - страница товара
 * @param buildBasketRoute - корзина
 * @param buildCheckoutRoute - оформить заказ
 * @param buildOrdersRoute - заказы
 * @param buildOrderRoute - состав заказа
 */
class BuildBasketMarketPlaceRouteImpl @Inject constructor(
    private val buildCatalogRoute: BuildCatalogRoute,
    private val buildSearchRoute: BuildSearchRoute,
    private val buildItemRoute: BuildItemRoute,
    private val buildBasketRoute: BuildBasketRoute,
    private val buildCheckoutRoute: BuildCheckoutRoute,
    private val buildOrdersRoute: BuildOrdersRoute,
    private val buildOrderRoute: BuildOrderRoute
) : BuildBasketMarketPlaceRoute {

    /**
     * The graph is built inside this composable, so each use of invoke has its own back stack, and
     * rememberNavController keeps the same controller across recompositions.
     */
    @Composable
    override fun invoke(onMarketplaceClose: () -> Unit) {
        val navController = rememberNavController()

        // Because the stack starts at basket, the root catalog is present only after something
        // navigates to it, which is why popToRootCatalog has a fallback branch.
        NavHost(navController = navController, startDestination = "basket") {
            // Closes the marketplace when there is nothing left to pop
            val backAction = {
                if (!navController.popBackStack()) {
                    onMarketplaceClose()
                }
            }
            // No launch options are given, so each call pushes another basket entry, even when a
            // basket is already in the stack.
            val openBasketAction = { navController.navigate(route = "basket") }
            // With singleTop set, an existing root entry is popped along with everything above it
            // and then opened again, so the new root starts without a notification.
            val popToRootAction = { popToRootCatalog(navController = navController, singleTop = true) }

            // All three arguments are nullable query parameters, so a bare "catalogRoot" route
            // also matches and each value reads back as null.
            composable(
                route = "catalogRoot?id={id}&catalogName={catalogName}&notification={notification}",
                arguments = listOf(
                    navArgument("id") { type = NavType.StringType; nullable = true },
                    navArgument("catalogName") { type = NavType.StringType; nullable = true },
                    navArgument("notification") { type = NavType.StringType; nullable = true },
                )
            ) {
                buildCatalogRoute(
                    id = it.arguments?.getString("id"),
                    catalogName = it.arguments?.getString("catalogName"),
                    notification = if (it.arguments?.getString("notification") == "order_created") {
                        // Only the exact text "order_created" selects this notification; an absent
                        // value or any other text gives null.
                        Notification.OrderCreated
                    } else null,
                    onBackPressed = backAction,
                    openSearchAction = { navController.openSearch() },
                    openCatalogAction = { id, headerName ->
                        navController.openCatalog(id = id, headerName = headerName)
                    },
                    onItemClickAction = { id, headerTitle, catalogName ->
                        navController.onItemClick(
                            id = id,
                            headerTitle = headerTitle,
                            catalogName = catalogName
                        )
                    },
                    openBasketAction = openBasketAction,
                    openOrdersAction = {
                        navController.navigate(route = "orders")
                    }
                )
            }

            // This uses the same arguments and builder as the root, but its separate route lets
            // popToRootCatalog find the root by route while child catalogs sit above it.
            composable(
                route = "catalogChild?id={id}&catalogName={catalogName}&notification={notification}",
                arguments = listOf(
                    navArgument("id") { type = NavType.StringType; nullable = true },
                    navArgument("catalogName") { type = NavType.StringType; nullable = true },
                    navArgument("notification") { type = NavType.StringType; nullable = true },
                )
            ) {
                buildCatalogRoute(
                    id = it.arguments?.getString("id"),
                    catalogName = it.arguments?.getString("catalogName"),
                    notification = if (it.arguments?.getString("notification") == "order_created") {
                        // openCatalog writes a null notification as the text "null", which fails
                        // this comparison, so child catalogs normally get no notification.
                        Notification.OrderCreated
                    } else null,
                    onBackPressed = backAction,
                    openSearchAction = { navController.openSearch() },
                    openCatalogAction = { id, headerName ->
                        navController.openCatalog(id = id, headerName = headerName)
                    },
                    onItemClickAction = { id, headerTitle, catalogName ->
                        navController.onItemClick(
                            id = id,
                            headerTitle = headerTitle,
                            catalogName = catalogName
                        )
                    },
                    openBasketAction = openBasketAction,
                    openOrdersAction = {
                        navController.navigate(route = "orders")
                    }
                )
            }

            // Search takes no arguments, and items opened from here carry no catalogName.
            composable(route = "search") {
                buildSearchRoute(
                    onBackPressed = backAction,
                    onItemClickAction = { id, title ->
                        navController.onItemClick(id = id, headerTitle = title)
                    },
                    openCatalogAction = { id, headerName ->
                        navController.openCatalog(id = id, headerName = headerName)
                    }
                )
            }

            composable(
                route = "item?id={id}&header={header}&catalogName={catalogName}",
                arguments = listOf(
                    navArgument("id") { type = NavType.StringType; nullable = true },
                    navArgument("header") { type = NavType.StringType; nullable = true },
                    navArgument("catalogName") { type = NavType.StringType; nullable = true },
                )
            ) {
                // id is declared nullable but read with !!, so every navigation here must include
                // it; onItemClick always does, while header and catalogName read as null when
                // omitted.
                buildItemRoute(
                    id = it.arguments?.getString("id")!!,
                    headerTitle = it.arguments?.getString("header", null),
                    catalogName = it.arguments?.getString("catalogName", null),
                    onBackPressed = backAction,
                    openBasketAction = openBasketAction
                )
            }

            composable(route = "basket") {
                buildBasketRoute(
                    onBackPressed = backAction,
                    onItemClickAction = { id, headerTitle ->
                        navController.onItemClick(id = id, headerTitle = headerTitle)
                    },
                    popToRootAction = { popToRootCatalog(navController = navController) },
                    openCheckoutAction = {
                        navController.navigate(route = "checkout")
                    },
                )
            }

            // Leaving checkout for the catalog recreates the root with "order_created", so the
            // root shows Notification.OrderCreated.
            composable(route = "checkout") {
                buildCheckoutRoute(
                    onBackPressed = backAction,
                    openBasketAction = openBasketAction,
                    openCatalogAction = {
                        popToRootCatalog(
                            navController = navController,
                            singleTop = true,
                            notification = "order_created"
                        )
                    }
                )
            }

            composable(route = "orders") {
                buildOrdersRoute(
                    onBackPressed = backAction,
                    openOrderAction = { orderId ->
                        navController.navigate(route = "order/$orderId")
                    },
                    openCatalogAction = popToRootAction,
                )
            }

            // orderId is a required path argument, which is what the !! below relies on.
            composable(
                route = "order/{orderId}",
                arguments = listOf(
                    navArgument("orderId") { type = NavType.StringType },
                )
            ) {
                buildOrderRoute(
                    orderId = it.arguments?.getString("orderId")!!,
                    onBackPressed = backAction,
                    onItemClickAction = { id, headerTitle ->
                        navController.onItemClick(id = id, headerTitle = headerTitle)
                    },
                    openCatalogAction = popToRootAction
                )
            }
        }
    }

    /**
     * Returns to the root catalog; if it is not in the back stack,
     * drops the basket and opens the root catalog anew.
     */
    private fun popToRootCatalog(
        navController: NavController,
        singleTop: Boolean = false,
        notification: String? = null,
    ) {
        // popBackStack matches on the route template and returns true only if a root entry was
        // found and popped; inclusive = singleTop decides whether the root itself is removed too.
        if (navController.popBackStack(
                route = "catalogRoot?id={id}&catalogName={catalogName}&notification={notification}",
                inclusive = singleTop
            )
        ) {
            // When singleTop is false the root is already on top after the pop, so nothing more is
            // needed.
            if (singleTop) {
                // Gives "catalogRoot" or, for example, "catalogRoot?notification=order_created";
                // the omitted id and catalogName read back as null.
                navController.navigate(
                    route = "catalogRoot" + "${
                        if (notification != null) {
                            "?notification=$notification"
                        } else ""
                    }"
                )
            }
        } else {
            // No root is in the stack, for example on basket then checkout; this removes the
            // topmost basket entry and everything above it, and its result is ignored.
            navController.popBackStack(
                route = "basket",
                inclusive = true
            )
            // The new root is pushed on whatever stayed below the removed basket entry.
            navController.navigate(
                route = "catalogRoot" + "${
                    if (notification != null) {
                        "?notification=$notification"
                    } else ""
                }"
            )
        }
    }

    /**
     * Each call in this class omits notification, so it stays null.
     */
    private fun NavHostController.openCatalog(
        id: String,
        headerName: String,
        notification: String? = null
    ) {
        // id and headerName are URI-encoded so characters such as & or / cannot split the query;
        // for example id "a&b" and headerName "Milk" give
        // "catalogChild?id=a%26b&catalogName=Milk&notification=null".
        this.navigate(route = "catalogChild?id=${Uri.encode(id)}&catalogName=${Uri.encode(headerName)}&notification=$notification")
    }

    private fun NavHostController.onItemClick(
        id: String,
        headerTitle: String? = null,
        catalogName: String? = null
    ) {
        // Optional parts are left out when null rather than sent as text; for example id "42",
        // headerTitle "Tea" and no catalogName give "item?id=42&header=Tea".
        this.navigate(
            route = "item?id=${Uri.encode(id)}${
                if (headerTitle != null) {
                    "&header=${Uri.encode(headerTitle)}"
                } else ""
            }${
                if (catalogName != null) {
                    "&catalogName=${Uri.encode(catalogName)}"
                } else ""
            }"
        )
    }
}
