package com.ub.smartresident.ui.chains

import android.graphics.Rect
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ub.smartresident.R
import com.ub.smartresident.ResidentApp
import com.ub.smartresident.clickText
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openMain
import com.ub.smartresident.openRootTab
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.chains.bill.billOfflineModal.BillOfflineModalFragment
import com.ub.smartresident.ui.chains.billNew.BillPayHolderFragment
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.BillDetailsFragment
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.dialogs.BillCommissionDialog
import com.ub.smartresident.ui.chains.billNew.fragments.billDetails.dialogs.BillDetailsDialog
import com.ub.smartresident.ui.main.counters.CountersFragment
import com.ub.smartresident.ui.main.counters.fragments.NewCounters.NewCountersFragment
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.ub.smartresident.tap
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ru.telvolin.paysdk.MTSPayActivity
import ru.telvolin.paysdk.presentation.model.MTSPayInitOptions

/** The bills and meters jobs from the program's start, against the resident server stand-in. */
@RunWith(RobolectricTestRunner::class)
class BillsAndMetersJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    /** Gives [phone] an approved flat that shows bills and meters, keeps one invoice per status given, opens the home. */
    private fun openWithInvoices(phone: String, vararg statuses: String): RootContainerActivity {
        server.addFlat(phone, JsonObject().apply {
            addProperty("id", "flat-$phone")
            addProperty("name", "Lenina 1, kv. 5")
            addProperty("status", "APPROVED")
            add("company", JsonObject().apply { addProperty("id", "company-1"); addProperty("name", "Dom-Service") })
            add("house", JsonObject().apply { addProperty("id", "house-1") })
            addProperty("clientAccount", "ls-$phone")
            addProperty("showInvoices", true)
            addProperty("showMeters", true)
        })
        server.invoices[phone] = CopyOnWriteArrayList(statuses.mapIndexed { index, status ->
            JsonObject().apply {
                addProperty("id", "inv-$index")
                addProperty("flatId", "flat-$phone")
                addProperty("number", "100$index")
                addProperty("header", "Housing bill $index")
                addProperty("period", 1_700_000_000_000L)
                addProperty("amount", 1500.5 + index)
                addProperty("status", status)
                add("details", JsonArray().apply {
                    add(JsonObject().apply { addProperty("paymentType", "Heating"); addProperty("amount", 1500.5 + index) })
                })
            }
        })
        return openMain(server, phone)
    }

    /** Opens the bills hub as the home's bills card does (onBillPayClick) and waits for the current invoices. */
    private fun RootContainerActivity.openBills(header: String) {
        navigateToDirect(BillPayHolderFragment())
        waitUntil { header in visibleTexts(this) }
    }

    /** Opens the bills hub, then the details of the invoice with [header]. */
    private fun RootContainerActivity.openDetails(header: String) {
        openBills(header)
        clickText(this, header)
        waitUntil { currentFragment(this) is BillDetailsFragment && findViewById<View>(R.id.bill_pay).isShown }
    }

    @Test
    fun billsHubListsTheFlatsUnpaidInvoices() {
        val main = openWithInvoices("79000000301", "NOT_PAID", "PAID")
        main.openBills("Housing bill 0")
        assertFalse("Housing bill 1" in visibleTexts(main))
    }

    @Test
    fun archiveListsThePaidInvoices() {
        val main = openWithInvoices("79000000302", "NOT_PAID", "PAID")
        main.openBills("Housing bill 0")
        tap(main.findViewById<View>(R.id.bill_list_archive))
        waitUntil { "Housing bill 1" in visibleTexts(main) && "Housing bill 0" !in visibleTexts(main) }
    }

    @Test
    fun payingABillHandsItsPaymentSessionToThePaySdk() {
        server.setFeature("PAYMENT_VERSION", "V2")
        val main = openWithInvoices("79000000303", "NOT_PAID")
        main.openDetails("Housing bill 0")
        tap(main.findViewById<View>(R.id.bill_pay))
        waitUntil { shadowOf(main).peekNextStartedActivity()?.component?.className == MTSPayActivity::class.java.name }
        val options = shadowOf(main).nextStartedActivity.getSerializableExtra(MTSPayActivity.ARG_PAY_OPTIONS) as MTSPayInitOptions
        val session = server.paySessions.getValue(options.sessionOptions!!.sessionId)
        assertEquals("inv-0", session.get("invoiceId").asString)
        assertEquals(1500.5, session.get("amount").asDouble, 0.0)
    }

    @Test
    fun payingOfflinePutsTheBillOnAudit() {
        val main = openWithInvoices("79000000305", "NOT_PAID")
        main.openDetails("Housing bill 0")
        tap(main.findViewById<View>(R.id.bill_check_pay))
        waitUntil { (main.supportFragmentManager.findFragmentByTag("offline_modal") as? BillOfflineModalFragment)?.view != null }
        tap(main.supportFragmentManager.findFragmentByTag("offline_modal")!!.requireView()
            .findViewById<View>(R.id.bill_offline_approve))
        waitUntil { main.getString(R.string.invoice_check_pay_button_audit) in visibleTexts(main) }
        assertEquals("ON_AUDIT", server.invoices.getValue("79000000305")[0].get("status").asString)
    }

    @Test
    fun theCommissionQuestionClosesWhenThePhoneTurns() {
        val main = openWithInvoices("79000000308", "NOT_PAID")
        // The bill carries a commission, so Pay asks about it first.
        server.invoices.getValue("79000000308")[0].addProperty("commission", 1.5)
        main.openDetails("Housing bill 0")
        tap(main.findViewById<View>(R.id.bill_pay))
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.modal_commission_next)?.isShown == true }
        // The person turns the phone: the activity is made again and the question, whose answer is gone, closes.
        main.recreate()
        waitUntil { ResidentApp.takeLastActivity().let { it !== main && it is FragmentActivity && it.supportFragmentManager.findFragmentByTag(BillCommissionDialog::class.simpleName) == null } }
    }

    @Test
    fun aBillLinesDetailsCloseWhenThePhoneTurns() {
        val main = openWithInvoices("79000000309", "NOT_PAID")
        main.openDetails("Housing bill 0")
        fun info() = currentFragment(main)?.view?.findViewById<View>(R.id.bill_detail_info)
        waitUntil { info()?.isShown == true }
        // The person scrolls the list until the line's info icon shows, then taps it.
        info()!!.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        tap(info()!!)
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.close_dialog)?.isShown == true }
        // The person turns the phone: the activity is made again and the details, whose line is gone, close.
        main.recreate()
        waitUntil { ResidentApp.takeLastActivity().let { it !== main && it is FragmentActivity && it.supportFragmentManager.findFragmentByTag(BillDetailsDialog::class.simpleName) == null } }
    }

    /**
     * Gives [phone] the apartment "apartment-1" with the cold-water meter N4410 and its readings of October and November,
     * and a home flat with the meters service, opens the home.
     */
    private fun openWithMeter(phone: String): RootContainerActivity {
        server.intercomUsers += JsonObject().apply { addProperty("id", "user-$phone"); addProperty("phone", phone) }
        server.apartments += JsonObject().apply {
            addProperty("id", "apartment-1")
            add("users", JsonArray().apply { add("user-$phone") })
            add("binding", JsonObject().apply {
                addProperty("number", "5")
                add("building", JsonObject().apply { add("address", JsonObject().apply { addProperty("text", "Lenina 1") }) })
            })
        }
        // The home's flat (in the gateway's form) with the meters service, whose card on the Services tab opens the meters.
        server.residentFlats[phone] = CopyOnWriteArrayList(listOf(JsonParser.parseString("""
            {"company": {"id": "company-1", "name": "Dom-Service"},
             "parts": [{"id": "part-$phone", "name": "kv. 5", "displayName": "kv. 5", "estatePartType": "1", "buildingId": "b-$phone"}],
             "buildings": [{"id": "b-$phone", "address": {"fullAddress": "Lenina 1", "shortAddress": "Lenina 1"}}]}
        """).asJsonObject))
        server.flatServices["part-$phone"] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("id", "meters-$phone"); addProperty("alias", "meters"); addProperty("status", "ACTIVE")
        }))
        server.meterDevices[phone] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("id", "device-1"); addProperty("objectId", "apartment-1"); addProperty("name", "4410"); addProperty("resource", "COLD_WATER")
        }))
        server.meterReadings[phone] = CopyOnWriteArrayList(listOf(JsonObject().apply {
            addProperty("deviceId", "device-1")
            add("values", JsonObject().apply {
                add("valueList", JsonArray().apply {
                    add(JsonObject().apply { addProperty("time", "2026-10-20T10:00:00"); addProperty("value", "1755.0") })
                    add(JsonObject().apply { addProperty("time", "2026-11-20T10:00:00"); addProperty("value", "1889.6") })
                })
            })
        }))
        return openWithInvoices(phone)
    }

    @Test
    fun metersOverviewShowsTheLastReadingOfEachMeterOfTheApartment() {
        val main = openWithMeter("79000000306")
        main.navigateToDirect(CountersFragment())
        waitUntil { "Текущие показания: 1889.6м3" in visibleTexts(main) }
        assertTrue("N4410" in visibleTexts(main))
    }

    @Test
    fun aSmartMetersStatisticsListItsReadingAndEachMonthsUsage() {
        val main = openWithMeter("79000000307")
        openRootTab(main, R.id.root_navigation_counters)
        waitUntil { "N4410" in visibleTexts(main) }
        clickText(main, "N4410")
        // The statistics list: the meter's current reading, then one row a month (October, November).
        waitUntil { (currentFragment(main) as? NewCountersFragment)?.view?.findViewById<RecyclerView>(R.id.recycler)?.adapter?.itemCount == 3 }
        assertTrue("Текущие показания: 1889.6м3" in visibleTexts(main))
        // November's usage, subtracted in decimal.
        assertTrue("134.6" in visibleTexts(main))
    }
}
