package com.midatix.findmycar

import androidx.lifecycle.ViewModel
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.di.Injector
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingViewModel
import com.midatix.findmycar.ui.savedcard.SavedCardViewModel
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class DataTest : AppTestBase() {

    @Test
    fun repositorySavesListsAndDeletesInTheAppDatabase() {
        insert(ParkingLocation(parkingName = "Level 2", latitude = "52.1", longitude = "4.3", createdDateTime = "then"))
        val row = storedRows().single()
        assertEquals("Level 2", row.parkingName)
        assertEquals("then", row.createdDateTime)
        assertTrue(app.getDatabasePath("find_my_car_db").exists())

        repo.deleteParkingLocation(null).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(1, storedRows().size)
        repo.deleteParkingLocation(row.id).subscribeOn(Schedulers.io()).blockingAwait()
        assertTrue(storedRows().isEmpty())
    }

    @Test
    fun blankFieldsComeBackNullAndABlankCreationTimeIsStamped() {
        val item = ParkingLocation(parkingName = "Street", locationName = " ", createdDateTime = "")
        insert(item)
        val row = storedRows().single()
        assertNull(row.locationName)
        assertNull(row.latitude)
        assertTrue(row.createdDateTime!!.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
        assertEquals(row.createdDateTime, item.createdDateTime)
    }

    @Test
    fun viewModelFactoryCreatesTheAppViewModels() {
        val factory = Injector.applicationComponent.provideViewModelFactory()
        assertTrue(factory.create(MainViewModel::class.java) is MainViewModel)
        assertTrue(factory.create(SaveParkingViewModel::class.java) is SaveParkingViewModel)
        assertTrue(factory.create(SavedCardViewModel::class.java) is SavedCardViewModel)
        val unknown = runCatching { factory.create(ViewModel::class.java) }
        assertTrue(unknown.exceptionOrNull() is IllegalArgumentException)
    }
}
