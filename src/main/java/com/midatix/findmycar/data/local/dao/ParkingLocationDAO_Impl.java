/*
 * Implements the parking-location DAO on a Room database and exposes three operations as RxJava
 * sources: an insert and a delete by id, each run in its own transaction, and a query that reads
 * the whole parking_locations table into entity objects. Calling a method does not touch the
 * database. The work runs when the result is subscribed to, and each new subscription runs it
 * again. The constructor prepares the insert adapter and a reusable delete statement, and the two
 * write methods share them across calls.
 */
package com.midatix.findmycar.data.local.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.midatix.findmycar.data.local.entities.ParkingLocationEntity;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ParkingLocationDAO_Impl implements ParkingLocationDAO {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ParkingLocationEntity> __insertionAdapterOfParkingLocationEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteParkingLocation;

  public ParkingLocationDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps one entity onto the eight-column insert, binding parameters in the same order as the
    // column list in the query.
    this.__insertionAdapterOfParkingLocationEntity = new EntityInsertionAdapter<ParkingLocationEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif binds NULL in place of an id of 0, so an entity whose id is still 0 does not
        // insert the literal key 0; any other id is written as given. OR ABORT makes a conflicting
        // row fail the statement with an exception.
        return "INSERT OR ABORT INTO `parking_locations` (`id`,`parking_name`,`latitude`,`longitude`,`location_name`,`reminder_date_time`,`created_date_time`,`local_map_image_path`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ParkingLocationEntity value) {
        // The id is a primitive long, so it needs no null branch. Each text column below binds
        // NULL when its getter returns null, because bindString takes only non-null text.
        stmt.bindLong(1, value.getId());
        if (value.getParkingName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getParkingName());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLongitude());
        }
        if (value.getLocationName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLocationName());
        }
        if (value.getReminderDateTime() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getReminderDateTime());
        }
        if (value.getCreatedDateTime() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCreatedDateTime());
        }
        if (value.getLocalMapImagePath() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLocalMapImagePath());
        }
      }
    };
    // A single delete statement shared across calls, compiled on first use; callers must acquire
    // it before binding and release it afterwards.
    this.__preparedStmtOfDeleteParkingLocation = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM parking_locations WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Completable insertParkingLocation(final ParkingLocationEntity item) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls back and
        // the error reaches the Completable's subscriber.
        __db.beginTransaction();
        try {
          __insertionAdapterOfParkingLocationEntity.insert(item);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteParkingLocation(final Long id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is bound before the transaction starts and released in the finally
        // block after endTransaction, so it returns to the shared slot even when the delete
        // throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteParkingLocation.acquire();
        int _argIndex = 1;
        // A null id binds NULL, and "id = NULL" is never true in SQL, so that call deletes nothing
        // and still completes. An id with no matching row is not an error either.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindLong(_argIndex, id);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteParkingLocation.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<ParkingLocationEntity>> getParkingLocationList() {
    final String _sql = "SELECT * FROM parking_locations";
    // The query object is taken from Room's pool when this method is called, not when the Single
    // is subscribed. It is handed back only in finalize below, so the same Single can be
    // subscribed many times against the one bound query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<ParkingLocationEntity>>() {
      @Override
      public List<ParkingLocationEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop, so the column order of SELECT *
          // does not matter; a missing column throws IllegalArgumentException.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParkingName = CursorUtil.getColumnIndexOrThrow(_cursor, "parking_name");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfReminderDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_date_time");
          final int _cursorIndexOfCreatedDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "created_date_time");
          final int _cursorIndexOfLocalMapImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "local_map_image_path");
          // Sized to the row count. An empty table yields an empty list, never null.
          final List<ParkingLocationEntity> _result = new ArrayList<ParkingLocationEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ParkingLocationEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpParkingName;
            // getString returns null for a NULL column, so the built entity may carry null text
            // fields.
            _tmpParkingName = _cursor.getString(_cursorIndexOfParkingName);
            final String _tmpLatitude;
            _tmpLatitude = _cursor.getString(_cursorIndexOfLatitude);
            final String _tmpLongitude;
            _tmpLongitude = _cursor.getString(_cursorIndexOfLongitude);
            final String _tmpLocationName;
            _tmpLocationName = _cursor.getString(_cursorIndexOfLocationName);
            final String _tmpReminderDateTime;
            _tmpReminderDateTime = _cursor.getString(_cursorIndexOfReminderDateTime);
            final String _tmpCreatedDateTime;
            _tmpCreatedDateTime = _cursor.getString(_cursorIndexOfCreatedDateTime);
            final String _tmpLocalMapImagePath;
            _tmpLocalMapImagePath = _cursor.getString(_cursorIndexOfLocalMapImagePath);
            _item = new ParkingLocationEntity(_tmpId,_tmpParkingName,_tmpLatitude,_tmpLongitude,_tmpLocationName,_tmpReminderDateTime,_tmpCreatedDateTime,_tmpLocalMapImagePath);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or the constructor
          // throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
