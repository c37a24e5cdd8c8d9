/*
 * Hosts a Compose screen that runs an access-request flow for either a vehicle or an individual,
 * chosen by a string extra that the companion's intent builders set. onCreate reads that extra,
 * gets AccessProvider from the application cast to ServiceLocator, and calls its buildAccessRoute
 * with the matching type and two callbacks. The first callback only finishes the activity. The
 * second sets RESULT_OK before finishing, so a caller that launched for a result can tell
 * completion apart from dismissal.
 */
package com.ub.smartresident.ui.main.dashboard

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import ru.telvolin.vdome.core.di.ServiceLocator
import ru.telvolin.vdome.resident.access.AccessProvider
import ru.telvolin.vdome.resident.access.interactor.BuildAccessRoute

class AccessRequestActivity : AppCompatActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            // An absent or unrecognised extra matches neither branch, so nothing is composed and
            // the activity does not finish by itself.
            when (intent.extras?.getString(pathKey)) {
                vehiclePath -> {
                    // The cast throws ClassCastException if the application class does not
                    // implement ServiceLocator.
                    val sl = application as ServiceLocator
                    val accessProvider = sl.get(AccessProvider::class.java)
                    val route = accessProvider.buildAccessRoute
                    route(
                        BuildAccessRoute.Type.Vehicle,
                        {
                            this.finish()
                        },
                        {
                            setResult(Activity.RESULT_OK)
                            this.finish()
                        },
                    )
                }

                individualPath -> {
                    val sl = application as ServiceLocator
                    val accessProvider = sl.get(AccessProvider::class.java)
                    val route = accessProvider.buildAccessRoute
                    route(
                        BuildAccessRoute.Type.Individual,
                        {
                            this.finish()
                        },
                        {
                            setResult(Activity.RESULT_OK)
                            this.finish()
                        },
                    )
                }
            }


        }
    }

    companion object {

        private const val pathKey = "path_key"
        private const val vehiclePath = "vehicle"
        private const val individualPath = "individual"

        /**
         * pathKey and its values are private, so callers must build intents through these two
         * helpers for onCreate to pick a branch.
         */
        fun buildVehicleIntent(context: Context) = Intent(
            context,
            AccessRequestActivity::class.java
        ).apply {
            putExtra(pathKey, vehiclePath)
        }

        fun buildIndividualIntent(context: Context) = Intent(
            context,
            AccessRequestActivity::class.java
        ).apply {
            putExtra(pathKey, individualPath)
        }
    }

}
