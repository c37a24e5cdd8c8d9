package com.ub.smartresidentworker

import android.app.Application
import android.os.Looper
import com.google.gson.JsonObject
import com.ub.smartresidentworker.backend.models.answer.IssueListSortType
import com.ub.smartresidentworker.backend.models.answer.IssueStatusType
import com.ub.smartresidentworker.models.IssueCreatorType
import com.ub.smartresidentworker.repositories.LocalDataRepository
import com.ub.smartresidentworker.standin.WorkerServerStandIn
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditData
import com.ub.smartresidentworker.ui.chains.issue.editIssue.IssueEditPresenter
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListData
import com.ub.smartresidentworker.ui.chains.issue.issueList.IssueListPresenter
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadData
import com.ub.smartresidentworker.ui.chains.issue.readIssue.IssueReadPresenter
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardData
import com.ub.smartresidentworker.ui.main.issueDashboard.IssueDashboardPresenter
import com.ub.smartresidentworker.ui.start.login.LoginPresenter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WorkerJobsTest {

    private val server = WorkerServerStandIn()
    private lateinit var localRepository: LocalDataRepository

    @Before
    fun setUp() {
        server.start()
        System.setProperty("worker.baseUrl", server.baseUrl)
        FakeAndroidKeyStore.install()
        // ResidentApp.initDI creates the worker module the same way.
        BaseApplication().initDi(RuntimeEnvironment.getApplication())
        localRepository = LoginPresenter().apply { initView() }.localRepository
        server.addWorker("master@company.example", "secret")
    }

    @After
    fun tearDown() {
        System.clearProperty("worker.baseUrl")
        server.stop()
    }

    @Test
    fun workerLogsInWithItsPasswordOnlyAndTheDashboardLogsOut() {
        val login = LoginPresenter().apply { initView() }
        login.login("master@company.example", "wrong")
        await { login.state.value.errorMessage != null }
        assertNull(localRepository.authToken)

        login.login("master@company.example", "secret")
        await { localRepository.authToken != null }

        val dashboard = IssueDashboardPresenter().apply { initView(IssueDashboardData()) }
        assertEquals(listOf(IssueCreatorType.RESIDENT, IssueCreatorType.COMPANY), dashboard.state.value.issueCreators)
        dashboard.logout()
        await { localRepository.authToken == null }
        assertNull(localRepository.refreshToken)
    }

    @Test
    fun issuesAreListedReadAndTheirStatusChanged() {
        server.addIssue(issue("issue-1", 1, "RESIDENT", "Leaking tap", createdAt = 100))
        server.addIssue(issue("issue-2", 2, "RESIDENT", "Broken lift", createdAt = 200))
        server.addIssue(issue("issue-3", 3, "COMPANY", "Stairs cleaning", createdAt = 300))
        LoginPresenter().apply { initView() }.login("master@company.example", "secret")
        await { localRepository.authToken != null }

        val list = IssueListPresenter().apply { initView(IssueListData(IssueCreatorType.RESIDENT)) }
        await { list.state.value.issueListShort.isNotEmpty() }
        assertEquals(listOf("issue-2", "issue-1"), list.state.value.issueListShort.map { it.id })
        assertEquals(IssueListSortType.DATE, list.state.value.sortType)

        val read = IssueReadPresenter().apply {
            initView(IssueReadData("issue-1"), RuntimeEnvironment.getApplication().resources)
        }
        await { read.state.value.issue != null }
        assertEquals("Leaking tap", read.state.value.issue!!.content)
        assertEquals(IssueStatusType.NEW, read.state.value.issue!!.status)

        val edit = IssueEditPresenter().apply { initView(IssueEditData("issue-1")) }
        await { edit.state.value.issue != null }
        edit.changeStatus(IssueStatusType.SOLVED)
        edit.messageChanged("Tap replaced")
        edit.saveButtonClicked()
        await { edit.state.value.needFinishScreen }

        val reread = IssueReadPresenter().apply {
            initView(IssueReadData("issue-1"), RuntimeEnvironment.getApplication().resources)
        }
        await { reread.state.value.issue != null }
        assertEquals(IssueStatusType.SOLVED, reread.state.value.issue!!.status)
        assertEquals("Tap replaced", reread.state.value.issue!!.messages.first().text)
    }

    private fun issue(id: String, numId: Long, creator: String, content: String, createdAt: Long) = JsonObject().apply {
        addProperty("id", id)
        addProperty("numId", numId)
        addProperty("status", "NEW")
        addProperty("priority", "MEDIUM")
        addProperty("categoryTitle", "Plumbing")
        addProperty("content", content)
        addProperty("creator", creator)
        addProperty("createdAt", createdAt)
        addProperty("startDateTime", createdAt)
        addProperty("address", "Main street 1")
    }

    /** Runs the main looper until [done], for up to ten seconds. */
    private fun await(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(50)
        }
        assertNotNull("timed out", null)
    }
}
