/*
 * Builds the Room-backed chain for parking locations: one database, its DAO, and a repository that
 * wraps the DAO. Every step is @Singleton, so all consumers of the repository share the same
 * database instance.
 */
package com.midatix.findmycar.di.application

import android.app.Application

import androidx.room.Room

import com.midatix.findmycar.data.datasource.ParkingLocationDataSource
import com.midatix.findmycar.data.local.AppDatabase
import com.midatix.findmycar.data.local.dao.ParkingLocationDAO
import com.midatix.findmycar.data.repository.ParkingLocationRepository

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DatabaseModule {

    @Singleton
    @Provides
    fun provideAppDatabase(application: Application): AppDatabase {
        // The name fixes the on-disk database file, and changing it would start the app from an
        // empty database.
        return Room.databaseBuilder(application, AppDatabase::class.java, "find_my_car_db").build()
    }

    @Singleton
    @Provides
    fun provideParkingLocationDAO(appDatabase: AppDatabase): ParkingLocationDAO {
        return appDatabase.parkingLocationDAO()

    }

    @Singleton
    @Provides
    fun provideParkingLocationRepository(parkingLocationDAO: ParkingLocationDAO): ParkingLocationRepository {
        // ParkingLocationDataSource satisfies the ParkingLocationRepository type, so consumers
        // work with the repository and never receive the DAO from this graph.
        return ParkingLocationDataSource(parkingLocationDAO)

    }
}
