package com.ub.smartresidentworker.utils.gpstraking.services

import android.annotation.SuppressLint
import android.app.Service
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.IBinder
import com.ub.smartresidentworker.BaseApplication
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.repositories.RemoteDataRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Tracks the worker's position and sends each fix to the server (PATCH /api/v1/user/position). */
class GpsService : Service(), LocationListener {

    @Inject
    lateinit var localDataRepository: LocalDataRepository

    @Inject
    lateinit var remoteDataRepository: RemoteDataRepository

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private val locationManager: LocationManager?
        get() = getSystemService(Context.LOCATION_SERVICE) as? LocationManager

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onCreate() {
        super.onCreate()
        BaseApplication.getFullComponent().serviceComponent().inject(this)
    }

    // Started only after the location permission was granted (SplashFragment.checkTrackingPermissions).
    @SuppressLint("MissingPermission")
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        locationManager?.run {
            removeUpdates(this@GpsService)
            requestLocationUpdates(LocationManager.GPS_PROVIDER, UPDATE_INTERVAL_MS, UPDATE_DISTANCE_M, this@GpsService)
        }
        return START_STICKY
    }

    override fun onLocationChanged(location: Location) {
        scope.launch { remoteDataRepository.sendLocation(location.latitude, location.longitude) }
    }

    override fun onDestroy() {
        locationManager?.removeUpdates(this)
        scope.cancel()
        super.onDestroy()
    }

    companion object {
        private const val UPDATE_INTERVAL_MS = 60_000L
        private const val UPDATE_DISTANCE_M = 10f
    }
}
