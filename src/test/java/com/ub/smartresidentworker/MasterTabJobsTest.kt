package com.ub.smartresidentworker

import com.google.gson.JsonObject
import com.ub.smartresident.R
import com.ub.smartresident.clickText
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.ub.smartresidentworker.standin.WorkerServerStandIn
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditFragment
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadFragment
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.telvolin.vdome.resident.worker.R as WorkerR

/** The master's jobs from the resident program's start: the Master tab that a session naming the WORKER role shows. */
@RunWith(RobolectricTestRunner::class)
class MasterTabJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn
        val workerServer = WorkerServerStandIn()

        @BeforeClass @JvmStatic
        fun startServers() {
            server = startStandIn()
            System.setProperty("worker.baseUrl", workerServer.start().baseUrl)
            workerServer.addIssue(JsonObject().apply {
                addProperty("id", "issue-1"); addProperty("numId", 1); addProperty("status", "NEW")
                addProperty("priority", "MEDIUM"); addProperty("content", "Leaking tap"); addProperty("creator", "RESIDENT")
                addProperty("address", "Lenina 1")
            })
        }
    }

    @Test
    fun masterTabShowsTheIssueGroupsOnlyToAWorker() {
        server.workers += "79000000711"
        val main = openMain(server, "79000000711")
        waitUntil { main.getString(R.string.bottom_nav_counters) in visibleTexts(main) }
        clickText(main, main.getString(R.string.bottom_nav_counters))
        waitUntil {
            visibleTexts(main).containsAll(listOf(
                main.getString(WorkerR.string.activity_list_issue_tab_resident), main.getString(WorkerR.string.activity_list_issue_tab_company)))
        }

        val resident = openMain(server, "79000000712")
        waitUntil { resident.getString(R.string.dashboard_tab_more) in visibleTexts(resident) }
        assertFalse(resident.getString(R.string.bottom_nav_counters) in visibleTexts(resident))
    }

    @Test
    fun anIssueFromTheResidentsListOpensItsDetailsAndItsChangeAsksForAStatus() {
        server.workers += "79000000713"
        val main = openMain(server, "79000000713")
        waitUntil { main.getString(R.string.bottom_nav_counters) in visibleTexts(main) }
        clickText(main, main.getString(R.string.bottom_nav_counters))
        waitUntil { main.getString(WorkerR.string.activity_list_issue_tab_resident) in visibleTexts(main) }
        clickText(main, main.getString(WorkerR.string.activity_list_issue_tab_resident))
        waitUntil { "Leaking tap" in visibleTexts(main) }

        clickText(main, "Leaking tap")
        waitUntil { currentFragment(main) is IssueReadFragment && "Leaking tap" in visibleTexts(main) }

        // Its change screen refuses to save with no status chosen, and says so.
        clickText(main, main.getString(WorkerR.string.activity_dashboard_issue_btn_change))
        waitUntil { currentFragment(main) is IssueEditFragment }
        clickText(main, main.getString(WorkerR.string.btn_add))
        waitUntil { main.getString(WorkerR.string.error_no_status_chosen) in visibleTexts(main) }
    }
}
