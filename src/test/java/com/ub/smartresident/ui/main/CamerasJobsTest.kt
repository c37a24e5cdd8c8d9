package com.ub.smartresident.ui.main

import android.app.Activity
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.calvinex.cloudsdk.CloudPlayerSDK
import com.google.gson.JsonParser
import com.ub.smartresident.R
import com.ub.smartresident.clickText
import com.ub.smartresident.composeNodes
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The Compose camera detail's jobs (live player, doors, mute, full screen) from the program's start, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CamerasJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    /** The live and loading indicators animate for ever: frames come only as the clock moves, so an idle looper stays idle. */
    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun aCameraFromTheHomePlaysLiveOpensItsDoorUnmutesAndGoesFullScreen() {
        val main = openCamera(server, "79000000301", "301")
        waitUntil { "rtsp://cameras.test/cam-301" in playerSources(main) }
        tap(composeNodes(main, merged = false).dropWhile { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == "Gate 301" } != true }.first { SemanticsActions.OnClick in it.config })
        waitUntil { "panel-301/1" in server.openedLocks }
        if (composeNodes(main, merged = false).none { "Включить звук" in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }) tap(described(main, "Live"))
        tap(described(main, "Включить звук"))
        described(main, "Выключить звук")
        tap(described(main, "На весь экран"))
        waitUntil { main.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE && "rtsp://cameras.test/cam-301" in playerSources(main) }
    }

    /** The clickable node that holds the icon described as [description], once it shows. */
    private fun described(activity: Activity, description: String): SemanticsNode {
        fun icon() = composeNodes(activity, merged = false).firstOrNull { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() }
        waitUntil { icon() != null }
        var node: SemanticsNode? = icon()
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        return node!!
    }

    private fun tap(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Gives [phone] a flat with the [services] (app_call) and a camera "Yard camera [n]" (with the video-cloud block [zentarix], if any) over the lock 1 of panel-[n], and opens that camera from the home. */
internal fun openCamera(server: ResidentServerStandIn, phone: String, n: String, zentarix: String = "null", services: List<String> = listOf("app_call")): Activity {
    server.residentFlats.getOrPut(phone) { CopyOnWriteArrayList() }.add(JsonParser.parseString("""
        {"company": {"id": "company-$n", "name": "Company $n"},
         "parts": [{"id": "flat-$n", "name": "Flat $n", "displayName": "Flat $n", "estatePartType": "1", "buildingId": "b-$n"}],
         "buildings": [{"id": "b-$n", "address": {"fullAddress": "1 Main St", "shortAddress": "1 Main St"}}]}
    """).asJsonObject)
    server.flatServices["flat-$n"] = CopyOnWriteArrayList(services.map { JsonParser.parseString("""{"id": "$it-$n", "alias": "$it", "status": "ACTIVE"}""").asJsonObject })
    server.accessPoints["flat-$n"] = CopyOnWriteArrayList(listOf(JsonParser.parseString("""
        {"id": "panel-$n", "name": "Panel $n", "category": "accessPoint", "addresses": [], "locks": [{"number": 1, "name": "Gate $n"}]}
    """).asJsonObject))
    server.cameras["flat-$n"] = CopyOnWriteArrayList(listOf(JsonParser.parseString("""
        {"id": "cam-$n", "name": "Yard camera $n", "addresses": ["Yard $n"], "streams": {"rtsp": "rtsp://cameras.test/cam-$n"}, "zentarix": $zentarix,
         "intercoms": [{"id": "panel-$n", "locks": [{"number": 1, "name": "Gate $n"}]}]}
    """).asJsonObject))
    val main = openMain(server, phone)
    val cameras = RuntimeEnvironment.getApplication().getString(R.string.dashboard_tab_cameras)
    waitUntil { cameras in visibleTexts(main) }
    clickText(main, cameras)
    waitUntil { "Yard camera $n" in visibleTexts(main) }
    clickText(main, "Yard camera $n")
    waitUntil { visibleTexts(main).containsAll(listOf("Камера", "Yard $n", "Gate $n")) }
    return main
}

/** The sources of the cloud players shown in the activity's window (each held in its container's tag). */
internal fun playerSources(activity: Activity): List<String> {
    fun walk(view: View): List<String> {
        val player = view.tag?.javaClass?.methods?.firstOrNull { it.name == "getPlayer" }?.invoke(view.tag) as? CloudPlayerSDK
        return listOfNotNull(player?.source) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { walk(group.getChildAt(it)) } } ?: emptyList())
    }
    return walk(activity.window.decorView)
}
