package com.ub.smartresident.ui.chains

import android.content.Intent
import android.view.View
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ub.smartresident.R
import com.ub.smartresident.clickText
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openHomeMore
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.chains.flats.info.FlatInfoFragment
import com.ub.smartresident.ui.chains.flats.list.FlatsListFragment
import com.ub.smartresident.ui.main.root.RootContainerActivity
import com.ub.smartresident.visibleTexts
import com.ub.smartresident.waitUntil
import com.ub.smartresident.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.telvolin.design.SimpleMTSModalCard
import ru.telvolin.vdome.core.ui.base.RootPageConstants

/** The flats and company jobs from the program's start, against the resident server stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlatsJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    /** Keeps an approved flat of [phone] at [address], its company with the given info items (title to value). */
    private fun addFlat(phone: String, id: String, address: String, vararg info: Triple<String, String, String>) =
        server.addFlat(phone, JsonObject().apply {
            addProperty("id", id)
            addProperty("name", address)
            addProperty("status", "APPROVED")
            add("company", JsonObject().apply {
                addProperty("id", "company-$id")
                addProperty("name", "Dom-Service")
                add("infoList", JsonArray().apply {
                    info.forEach { (title, type, value) ->
                        add(JsonObject().apply { addProperty("title", title); addProperty("type", type); addProperty("value", value) })
                    }
                })
            })
            add("house", JsonObject().apply { addProperty("id", "house-$id") })
            addProperty("clientAccount", "ls-$id")
        })

    /** Opens the home's More tab and its flats item as a person does, and waits for [address] in the list. */
    private fun openFlats(phone: String, address: String): RootContainerActivity {
        val main = openMain(server, phone)
        openHomeMore(main, main.getString(R.string.more_flats))
        clickText(main, main.getString(R.string.more_flats))
        waitUntil { currentFragment(main) is FlatsListFragment && address in visibleTexts(main) }
        return main
    }

    @Test
    fun flatsListShowsEveryFlatOfTheUser() {
        addFlat("79000000311", "flat-a", "Lenina 1, kv. 5")
        addFlat("79000000311", "flat-b", "Mira 2, kv. 7")
        val main = openFlats("79000000311", "Lenina 1, kv. 5")
        assertTrue("Mira 2, kv. 7" in visibleTexts(main))
    }

    @Test
    fun removingAFlatDeletesItOnTheServerAndFromTheList() {
        addFlat("79000000312", "flat-c", "Lenina 1, kv. 5")
        addFlat("79000000312", "flat-d", "Mira 2, kv. 7")
        val main = openFlats("79000000312", "Mira 2, kv. 7")
        clickText(main, "Mira 2, kv. 7")
        waitUntil { currentFragment(main) is FlatInfoFragment }
        val info = currentFragment(main)!!
        tap(main.findViewById<View>(R.id.flat_info_delete))
        waitUntil { (info.childFragmentManager.findFragmentByTag(FlatInfoFragment::class.java.name) as? SimpleMTSModalCard)?.view != null }
        tap(info.childFragmentManager.findFragmentByTag(FlatInfoFragment::class.java.name)!!.requireView()
            .findViewById<View>(ru.telvolin.design.modalcard.R.id.mtsModalCardPrimaryButton))
        waitUntil { currentFragment(main) is FlatsListFragment && "Lenina 1, kv. 5" in visibleTexts(main) }
        assertEquals(listOf("flat-c"), server.flats.getValue("79000000312").map { it.get("id").asString })
        assertTrue("Mira 2, kv. 7" !in visibleTexts(main))
    }

    @Test
    fun companyScreenShowsTheCompanysContactsAndDialsItsPhone() {
        addFlat("79000000313", "flat-e", "Lenina 1, kv. 5", Triple("Dispatcher", "PHONE", "+74950000000"), Triple("Hours", "TEXT", "9:00-18:00"))
        val main = openMain(server, "79000000313")
        main.navigateTo(RootPageConstants.CONTACTS_INDEX)
        waitUntil { visibleTexts(main).containsAll(listOf("+74950000000", "9:00-18:00")) }
        clickText(main, "+74950000000")
        assertEquals(Intent.ACTION_DIAL, shadowOf(main).nextStartedActivity.action)
    }
}
