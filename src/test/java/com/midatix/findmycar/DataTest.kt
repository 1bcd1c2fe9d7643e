/*
 * Exercises the data layer through the app's own component: the repository's save, list and delete
 * round trip, how blank fields are stored, which ViewModels the factory can build, and whether the
 * network client writes anything to OkHttp's logger. Repository calls run on the io scheduler and
 * are awaited, as AppTestBase does.
 */
package com.midatix.findmycar

import androidx.lifecycle.ViewModel
import com.midatix.findmycar.data.URLFactory
import com.midatix.findmycar.data.model.ParkingLocation
import com.midatix.findmycar.di.Injector
import com.midatix.findmycar.di.application.NetModule
import com.midatix.findmycar.ui.home.savebottomsheet.SaveParkingViewModel
import com.midatix.findmycar.ui.savedcard.SavedCardViewModel
import io.reactivex.schedulers.Schedulers
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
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
        // The repository writes to a database file with this name in the app's storage.
        assertTrue(app.getDatabasePath("find_my_car_db").exists())

        // A null id deletes nothing: the one row is still there afterwards.
        repo.deleteParkingLocation(null).subscribeOn(Schedulers.io()).blockingAwait()
        assertEquals(1, storedRows().size)
        repo.deleteParkingLocation(row.id).subscribeOn(Schedulers.io()).blockingAwait()
        assertTrue(storedRows().isEmpty())
    }

    @Test
    fun blankFieldsComeBackNullAndABlankCreationTimeIsStamped() {
        // A blank place and an empty creation time; latitude is left unset.
        val item = ParkingLocation(parkingName = "Street", locationName = " ", createdDateTime = "")
        insert(item)
        val row = storedRows().single()
        assertNull(row.locationName)
        assertNull(row.latitude)
        // The empty creation time is replaced by a stamp made of a four-digit year, month and day,
        // then hours, minutes and seconds.
        assertTrue(row.createdDateTime!!.matches(Regex("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")))
        // The stamp is written into the passed item as well, not only into the stored row.
        assertEquals(row.createdDateTime, item.createdDateTime)
    }

    @Test
    fun viewModelFactoryCreatesTheAppViewModels() {
        val factory = Injector.applicationComponent.provideViewModelFactory()
        assertTrue(factory.create(MainViewModel::class.java) is MainViewModel)
        assertTrue(factory.create(SaveParkingViewModel::class.java) is SaveParkingViewModel)
        assertTrue(factory.create(SavedCardViewModel::class.java) is SavedCardViewModel)
        // A class the factory does not know ends in IllegalArgumentException.
        val unknown = runCatching { factory.create(ViewModel::class.java) }
        assertTrue(unknown.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun networkCallsLeaveNothingInTheLog() {
        val logged = mutableListOf<String>()
        // Collects every record published on OkHttpClient's java.util.logging logger during the
        // call.
        Logger.getLogger(OkHttpClient::class.java.name).addHandler(object : Handler() {
            override fun publish(record: LogRecord) {
                logged += record.message
            }
            override fun flush() {}
            override fun close() {}
        })
        // The canned 200 interceptor is appended after the client's own interceptors, so they
        // still see the request while nothing reaches the network.
        val client = NetModule().provideClientWithoutEncryption().newBuilder()
            .addInterceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body(ResponseBody.create(null, "{\"status\":\"OK\"}")).build()
            }
            .build()
        val url = URLFactory.getBaseURLForGoogleAPIs() + URLFactory.Method.REVERSE_GEOCODE + "?key=test-key"
        client.newCall(Request.Builder().url(url).build()).execute().close()
        // The collected lines form the failure message, showing what was written.
        assertTrue(logged.toString(), logged.isEmpty())
    }
}
