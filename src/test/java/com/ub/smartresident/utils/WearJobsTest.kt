package com.ub.smartresident.utils

import android.os.Looper
import android.view.View
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.Node
import com.ub.smartresident.R
import com.ub.smartresident.clickText
import com.ub.smartresident.currentFragment
import com.ub.smartresident.next
import com.ub.smartresident.openHomeMore
import com.ub.smartresident.openMain
import com.ub.smartresident.repositories.LocalDataRepository
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.tap
import com.ub.smartresident.ui.main.moreNew.MoreFragment
import com.ub.smartresident.ui.start.root.StartContainerActivity
import com.ub.smartresident.waitUntil
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.telvolin.design.SimpleMTSModalCard

/** The Wear OS companion's job from the program's start, with the stand-in watch of [ShadowWearable]. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowWearable::class])
class WearJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    @Test
    fun theWatchGetsTheRefreshTokenAndTheLogout() {
        val main = openMain(server, "79000003901")
        ShadowWearable.connectedNodes += object : Node {
            override fun getId() = "watch-1"
            override fun getDisplayName() = "Watch"
            override fun isNearby() = true
        }
        // Play services starts the manifest's listener service and hands it the watch's message.
        Robolectric.buildService(MyWearableListenerService::class.java).create().get().onMessageReceived(object : MessageEvent {
            override fun getRequestId() = 0
            override fun getPath() = "/message_path_vdome"
            override fun getSourceNodeId() = "watch-1"
            override fun getData() = "12:00".toByteArray()
        })
        shadowOf(Looper.getMainLooper()).idle()
        val refresh = LocalDataRepository(RuntimeEnvironment.getApplication()).refreshToken!!.token
        assertEquals(listOf(Triple("watch-1", "/vdome_auth", refresh)), ShadowWearable.sent.map { Triple(it.nodeId, it.path, it.data?.let(::String)) })

        val logout = main.getString(R.string.logout_button)
        openHomeMore(main, logout)
        clickText(main, logout)
        val more = currentFragment(main)!!.childFragmentManager.fragments.filterIsInstance<MoreFragment>().single()
        val card = more.childFragmentManager.findFragmentByTag(MoreFragment::class.java.name) as SimpleMTSModalCard
        tap(card.requireView().findViewById<View>(ru.telvolin.design.modalcard.R.id.mtsModalCardPrimaryButton))
        next(main, StartContainerActivity::class.java)
        waitUntil { ShadowWearable.sent.size == 2 }
        assertEquals(Triple("watch-1", "/vdome_logout", "logout"), ShadowWearable.sent[1].let { Triple(it.nodeId, it.path, it.data?.let(::String)) })
    }
}
