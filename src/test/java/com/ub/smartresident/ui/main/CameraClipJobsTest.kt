package com.ub.smartresident.ui.main

import com.calvinex.cloud.standin.CloudServerStandIn
import com.google.gson.JsonParser
import com.ub.smartresident.clickText
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import java.time.LocalDate
import java.time.ZoneId
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer

/** The Compose clip export of a video-cloud camera from the program's start (its own JVM, as each camera walk). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CameraClipJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn
        lateinit var cloud: CloudServerStandIn

        @BeforeClass @JvmStatic
        fun startServers() {
            server = startStandIn()
            cloud = CloudServerStandIn().start()
            System.setProperty("zentarix.baseUrl", cloud.baseUrl)
        }
    }

    @Before
    fun pauseFrames() = ShadowChoreographer.setPaused(true)

    @Test
    fun aClipOfTheArchiveIsExportedAndListed() {
        val today = LocalDate.now(ZoneId.systemDefault())
        cloud.put("/cameras/zx-303/archive_calendar", JsonParser.parseString("""{"calendar": [{"date": "$today", "coverage": 100}]}"""))
        val main = openCamera(server, "79000000303", "303", """{"cameraId": "zx-303", "token": "zx-token-303"}""", listOf("app_call", "cloud_archive"))
        clickText(main, "Архив")
        waitUntil { "Скачать клип" in visibleTexts(main) }
        clickText(main, "Скачать клип")
        waitUntil { "Экспорт видео" in visibleTexts(main) }
        clickText(main, "СОЗДАТЬ КЛИП")
        waitUntil { "Готовится" in visibleTexts(main) }
        val exports = cloud.entries.filterKeys { it.startsWith("/exported_records/") }.values.map { it.asJsonObject }
        assertTrue(exports.isNotEmpty() && exports.all { it["camera"].asString == "zx-303" && it["end_time"].asInt - it["start_time"].asInt == 300 })
    }
}
