/*
 * Room database implementation that creates, opens and tracks the single parking_locations table
 * and hands out one shared DAO. createOpenHelper wires a RoomOpenHelper delegate that builds the
 * schema on first open, checks the stored identity hash and forwards lifecycle events to the
 * registered callbacks. createInvalidationTracker lets observers learn when that table changes,
 * clearAllTables wipes its rows inside a transaction, and parkingLocationDAO builds the DAO
 * lazily, once.
 */
package com.midatix.findmycar.data.local;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.midatix.findmycar.data.local.dao.ParkingLocationDAO;
import com.midatix.findmycar.data.local.dao.ParkingLocationDAO_Impl;

import java.util.HashMap;
import java.util.Set;

/**
 * Room's implementation of AppDatabase version 1, found by Room.databaseBuilder by its name. The
 * table is the one ParkingLocationDAO_Impl reads and writes.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that the unlocked first read in parkingLocationDAO sees a DAO fully published by
   * another thread.
   */
  private volatile ParkingLocationDAO _parkingLocationDAO;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's 1 is the schema version, and the two matching hash strings let RoomOpenHelper
    // check that the database on disk has the schema this code expects.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every column is NOT NULL and id autoincrements, so each insert must supply non-null
        // values for all the other columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `parking_locations` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parking_name` TEXT NOT NULL, `latitude` TEXT NOT NULL, `longitude` TEXT NOT NULL, `location_name` TEXT NOT NULL, `reminder_date_time` TEXT NOT NULL, `created_date_time` TEXT NOT NULL, `local_map_image_path` TEXT NOT NULL)");
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Records the schema identity in Room's master table so that later opens can compare it
        // with the expected hash.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '694c5b0dd85dfb58da04f28c3c26b065')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on a destructive migration; callbacks are told only after the table has been
        // dropped.
        db.execSQL("DROP TABLE IF EXISTS `parking_locations`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Stores the open database for the base class and starts invalidation tracking on it
        // before any callback runs.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(db);
          }
        }
      }
    }, "694c5b0dd85dfb58da04f28c3c26b065", "694c5b0dd85dfb58da04f28c3c26b065");
    // The file name and helper factory come from the configuration built by Room.databaseBuilder,
    // so that builder decides where the data lives.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views are declared, so parking_locations is the only table tracked for
    // change notifications.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "parking_locations");
  }

  @Override
  public void clearAllTables() {
    // Throws if called on the main thread, since the delete does disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction in finally
      // rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `parking_locations`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  @Override
  public ParkingLocationDAO parkingLocationDAO() {
    // Double-checked locking: a fast path without the lock, then a second null check under it, so
    // only one DAO is ever built.
    if (_parkingLocationDAO != null) {
      return _parkingLocationDAO;
    } else {
      synchronized(this) {
        if (_parkingLocationDAO == null) {
          _parkingLocationDAO = new ParkingLocationDAO_Impl(this);
        }
        return _parkingLocationDAO;
      }
    }
  }
}
