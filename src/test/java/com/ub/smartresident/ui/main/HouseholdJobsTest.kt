package com.ub.smartresident.ui.main

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.ub.smartresident.R
import com.ub.smartresident.clickText
import com.ub.smartresident.currentFragment
import com.ub.smartresident.openHomeMore
import com.ub.smartresident.openMain
import com.ub.smartresident.standin.ResidentServerStandIn
import com.ub.smartresident.startStandIn
import com.ub.smartresident.ui.main.more.fragments.UsersHolder.UsersHolderFragment
import com.ub.smartresident.ui.main.more.fragments.calls.adapter.CallsAdapter
import com.ub.smartresident.ui.main.more.fragments.calls.data.CallSettingsData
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
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import ru.telvolin.lib.base.presentation.adapters.BaseHolder

/** Household members and per-apartment call control from the More tab, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HouseholdJobsTest {

    companion object {
        lateinit var server: ResidentServerStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            server = startStandIn()
        }
    }

    /** The session's user as admin of a new apartment that it shares with a mate, as the intercom server keeps them. */
    private fun household(phone: String, apartment: String, mateName: String): String {
        fun user(id: String, phone: String, first: String, last: String, role: String?) = JsonObject().apply {
            addProperty("id", id); addProperty("phone", phone); addProperty("first_name", first); addProperty("last_name", last)
            addProperty("name", "$first $last")
            add("roles", JsonArray().apply { role?.let { add(it) } })
            add("bindings", JsonArray().apply { add(JsonObject().apply { addProperty("id", apartment); addProperty("type", "apartment") }) })
        }
        server.intercomUsers += user("$apartment-self", phone, "Иван", "Соколов", "apartment_admin_$apartment")
        server.intercomUsers += user("$apartment-mate", phone.dropLast(1) + "9", mateName.substringBefore(' '), mateName.substringAfter(' '), null)
        server.apartments += JsonObject().apply {
            addProperty("id", apartment); addProperty("admin", "$apartment-self")
            add("users", JsonArray().apply { add("$apartment-self"); add("$apartment-mate") })
            add("binding", JsonObject().apply {
                addProperty("id", apartment); addProperty("number", "12")
                add("building", JsonObject().apply { add("address", JsonObject().apply { addProperty("text", "ул. Садовая, 5") }) })
            })
            add("block_calls", JsonObject())
        }
        return "$apartment-mate"
    }

    private fun openMore(phone: String): RootContainerActivity = openMain(server, phone).also { main ->
        openHomeMore(main, main.getString(R.string.more_users))
    }

    /** The list row (a RecyclerView item) that shows [text]. */
    private fun row(activity: Activity, text: String): View {
        fun find(view: View): View? = when {
            view is TextView && view.text?.toString() == text && view.isShown -> view
            view is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var item = find(activity.window.decorView)!!
        while (item.parent !is RecyclerView) item = item.parent as View
        return item
    }

    @Test
    fun householdMembersFromTheMoreTabShowTheApartmentsUsers() {
        household("79000004101", "ap-f5", "Анна Соколова")
        val main = openMore("79000004101")
        clickText(main, main.getString(R.string.more_users))
        waitUntil { main.getString(R.string.users_full_name, "Анна", "Соколова") in visibleTexts(main) }
    }

    @Test
    fun callControlBlocksAHouseholdMembersCalls() {
        val mate = household("79000004201", "ap-c6", "Олег Петров")
        val main = openMore("79000004201")
        clickText(main, main.getString(R.string.more_calls))
        waitUntil { "Олег Петров" in visibleTexts(main) }
        val switch = row(main, "Олег Петров").findViewById<SwitchCompat>(R.id.switch_call)
        assertEquals(true, switch.isChecked)
        tap(switch)
        val calls = server.apartments.single { it.get("id").asString == "ap-c6" }.getAsJsonObject("block_calls")
        waitUntil { calls.has(mate) && !row(main, "Олег Петров").findViewById<SwitchCompat>(R.id.switch_call).isChecked }
        assertEquals(true, calls.getAsJsonObject(mate).getAsJsonObject("self").get("is_blocked").asBoolean)
    }

    @Test
    fun aCallSettingsRowReusedForAnotherSettingKeepsTheFirstOnesValue() {
        household("79000004401", "ap-s7", "Мария Котова")
        val main = openMore("79000004401")
        clickText(main, main.getString(R.string.more_calls))
        waitUntil { "Мария Котова" in visibleTexts(main) }
        val list = row(main, "Мария Котова").parent as RecyclerView
        val adapter = list.adapter as CallsAdapter
        fun at(key: String) = adapter.items.indexOfFirst { (it as? CallSettingsData)?.prefValue == key }
        // The person scrolls to the end of the list and turns the microphone setting on.
        list.scrollToPosition(adapter.itemCount - 1)
        waitUntil { "Микрофон" in visibleTexts(main) }
        tap(row(main, "Микрофон").findViewById<SwitchCompat>(R.id.switch_call))
        val calls = main.getSharedPreferences("CALL_SETTINGS", Context.MODE_PRIVATE)
        assertTrue(calls.getBoolean("MIC", false))
        // The list reuses that row for the video size (off), as it does for rows that leave it and come back.
        adapter.onBindViewHolder(list.getChildViewHolder(row(main, "Микрофон")) as BaseHolder, at("RESIZED"))
        assertTrue(calls.getBoolean("MIC", false))
    }

    @Test
    fun removingAHouseholdMemberTakesThemOutOfTheApartment() {
        val mate = household("79000004301", "ap-f5r", "Анна Лебедева")
        val main = openMore("79000004301")
        clickText(main, main.getString(R.string.more_users))
        val name = main.getString(R.string.users_full_name, "Анна", "Лебедева")
        waitUntil { name in visibleTexts(main) }
        clickText(main, name)
        waitUntil { main.getString(R.string.delete) in visibleTexts(main) }
        clickText(main, main.getString(R.string.delete))
        waitUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.btn_confirm_deletion_delete)?.isShown == true }
        tap(ShadowDialog.getLatestDialog().findViewById<View>(R.id.btn_confirm_deletion_delete))
        val apartment = server.apartments.single { it.get("id").asString == "ap-f5r" }
        waitUntil { apartment.getAsJsonArray("users").none { it.asString == mate } }
        waitUntil { currentFragment(main) is UsersHolderFragment && name !in visibleTexts(main) }
    }
}
