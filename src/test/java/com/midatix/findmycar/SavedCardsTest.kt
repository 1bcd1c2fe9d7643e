/*
 * End-to-end checks of the saved-parking list that home opens in IsolatedActivity. They cover
 * showing rows or an empty message, deleting a row together with its map image, and choosing a row
 * to return to. They also check which row buttons show while views are recycled. Rows are inserted
 * before openHome, each with a real one-byte image file, and the list is read once the
 * RecyclerView has bound children.
 */
package com.midatix.findmycar

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.ui.base.IsolatedActivity
import com.midatix.findmycar.ui.savedcard.MySavedCardFragment
import com.midatix.findmycar.util.ScreenState
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

class SavedCardsTest : AppTestBase() {

    /**
     * Writes a one-byte file under filesDir, so delete can be checked against a file that exists.
     */
    private fun image(name: String) = File(app.filesDir, name).apply { writeBytes(byteArrayOf(1)) }

    /**
     * Every row gets the same place; the name gives both the shown text and the image file name.
     */
    private fun row(name: String) = ParkingLocation(parkingName = name, latitude = "52.1", longitude = "4.3",
        createdDateTime = "05 Mar 2024", localMapImagePath = image("$name.png").path)

    private fun openSavedList(home: MainActivity): IsolatedActivity {
        home.findViewById<View>(R.id.ivSavedCars).performClick()
        val list = next(home) as IsolatedActivity
        assertTrue(list.supportFragmentManager.findFragmentById(R.id.isolatedContainer) is MySavedCardFragment)
        return list
    }

    private fun rows(list: IsolatedActivity): RecyclerView {
        // Depth-first search for the first RecyclerView under the container; the wait lets rows
        // arrive before they are read.
        val recycler = list.findViewById<View>(R.id.containerMySavedCard).let { findRecycler(it)!! }
        waitUntil { recycler.childCount > 0 }
        return recycler
    }

    private fun findRecycler(view: View): RecyclerView? =
        view as? RecyclerView ?: (view as? android.view.ViewGroup)?.let { g -> children(g).firstNotNullOfOrNull { findRecycler(it) } }

    @Test
    fun savedListShowsRowsAndBackReturnsHomeWithAnAd() {
        insert(row("Level 2"), row("Street"))
        val home = openHome()
        val list = openSavedList(home)
        rows(list)
        assertTrue(texts(list.window.decorView).containsAll(listOf("Level 2", "Street", "05 Mar 2024")))

        list.findViewById<View>(R.id.ivBack).performClick()
        idle()
        assertTrue(list.isFinishing)
        // Back leaves the counter at 0 and the type at Reward, the same state HomeTest reaches
        // after two restarts.
        assertEquals(0, session.adsCounter)
        assertEquals("Reward", session.adType)
    }

    @Test
    fun emptyListSaysNoDataFound() {
        val list = openSavedList(openHome())
        waitUntil { texts(list.window.decorView).contains("No data found") }
    }

    @Test
    fun deleteAfterConfirmingRemovesRowAndImage() {
        val item = row("Level 2")
        insert(item)
        val list = openSavedList(openHome())
        val recycler = rows(list)
        recycler.getChildAt(0).findViewById<View>(R.id.ivDelete).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The removal message marks the end of the delete; after it, the adapter, the database and
        // the image file are all empty or gone.
        waitUntil { texts(list.window.decorView).contains(app.getString(R.string.label_remove_location)) }
        assertEquals(0, recycler.adapter!!.itemCount)
        assertTrue(storedRows().isEmpty())
        assertFalse(File(item.localMapImagePath!!).exists())
    }

    @Test
    fun returnPositionSwitchesHomeToTheReturnState() {
        insert(row("Level 2"), row("Street"))
        session.isActiveLocation = true
        val home = openHome()
        val list = openSavedList(home)
        val recycler = rows(list)
        val buttons = children(recycler).map { it.findViewById<View>(R.id.btnReturnPosition) }
        // With an active location only one row offers return, and it is the last one inserted,
        // Street.
        assertEquals(1, buttons.count { it.visibility == View.VISIBLE })
        buttons.first { it.visibility == View.VISIBLE }.performClick()
        idle()

        assertTrue(list.isFinishing)
        assertEquals(ScreenState.RETURN_MY_CAR.toString(), session.screenState)
        assertEquals("Street", session.parkingLocation!!.parkingName)
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.layoutReturnMyCar).visibility)
    }

    @Test
    fun onlyTheLastRowOffersReturnWhileRowsAreRecycled() {
        insert(*(1..12).map { row("Row $it") }.toTypedArray())
        session.isActiveLocation = true
        val recycler = rows(openSavedList(openHome()))
        // Scrolls 3000 px down, then up, then down, in 15 steps of 200 px, checking every bound
        // child after each step, so stale visibility on a recycled view fails the test; position
        // 11 is the last of the 12 rows.
        listOf(3000, -3000, 3000).forEach { distance ->
            repeat(15) {
                recycler.scrollBy(0, distance / 15)
                children(recycler).forEach {
                    val last = recycler.getChildAdapterPosition(it) == 11
                    assertEquals(last, it.findViewById<View>(R.id.btnReturnPosition).visibility == View.VISIBLE)
                    assertEquals(!last, it.findViewById<View>(R.id.ivDelete).visibility == View.VISIBLE)
                }
            }
        }
    }
}
