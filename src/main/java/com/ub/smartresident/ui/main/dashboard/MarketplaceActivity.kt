/*
 * Hosts the marketplace's Compose screens in one activity. Callers get an intent from one of the
 * three companion builders, and each builder tags that intent with a path extra. onCreate reads
 * the extra back to pick which route function to render. The routes come from a
 * MarketplaceProvider fetched through the application, which must implement ServiceLocator or the
 * cast throws. Each route is given a callback that finishes this activity.
 */
package com.ub.smartresident.ui.main.dashboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.ui.Modifier
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import ru.telvolin.vdome.core.di.ServiceLocator
import ru.telvolin.vdome.resident.marketplace.di.MarketplaceProvider

class MarketplaceActivity : AppCompatActivity() {

    companion object {
        /**
         * Extra key shared by the builders and onCreate, and the three path values below are the
         * only ones onCreate matches.
         */
        private const val pathKey = "path_key"
        private const val catalogPath = "catalog"
        private const val basketPath = "basket"
        private const val ordersPath = "orders"

        /**
         * Example: startActivity(buildCatalogIntent(ctx)) stores "catalog" under the key, so
         * onCreate renders the catalog route.
         */
        fun buildCatalogIntent(context: Context): Intent {
            val catalogIntent = Intent(context, MarketplaceActivity::class.java)
            catalogIntent.putExtra(pathKey, catalogPath)
            return catalogIntent
        }

        fun buildBasketIntent(context: Context): Intent {
            val basketIntent = Intent(context, MarketplaceActivity::class.java)
            basketIntent.putExtra(pathKey, basketPath)
            return basketIntent
        }

        fun buildOrdersIntent(context: Context): Intent {
            val ordersIntent = Intent(context, MarketplaceActivity::class.java)
            ordersIntent.putExtra(pathKey, ordersPath)
            return ordersIntent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        WindowInsetsControllerCompat(window, window.decorView).apply {
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_DEFAULT
        }
        WindowCompat.setDecorFitsSystemWindows(window, true)

        setContent {
            Box(
                modifier = Modifier.systemBarsPadding()
            ) {
                // The screen to show is chosen by the path passed in the intent extras
                when (intent.extras?.getString(pathKey)) {
                    // A missing extra or any other path matches no branch, which leaves the Box
                    // empty with no screen and no finish call.
                    catalogPath -> {
                        ((application as ServiceLocator).get(MarketplaceProvider::class.java).buildCatalogMarketplaceRoute)({ this@MarketplaceActivity.finish() })
                    }
                    basketPath -> {
                        ((application as ServiceLocator).get(MarketplaceProvider::class.java).buildBasketMarketplaceRoute)({ this@MarketplaceActivity.finish() })
                    }
                    ordersPath -> {
                        ((application as ServiceLocator).get(MarketplaceProvider::class.java).buildOrdersMarketplaceRoute)({ this@MarketplaceActivity.finish() })
                    }
                }
            }
        }
    }
}
