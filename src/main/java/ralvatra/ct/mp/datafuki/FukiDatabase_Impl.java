/*
 * Builds the Room database object: it supplies the open-helper callback that creates, drops and
 * checks the MainFukiEntity table, registers that table with the invalidation tracker, and lazily
 * creates one shared DAO. Room drives the delegate, calling createAllTables on a new file,
 * validateMigration after an upgrade and onOpen each time the file opens.
 */
package ralvatra.ct.mp.datafuki;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings("unchecked")
public final class FukiDatabase_Impl extends FukiDatabase {
  private volatile FukiDao _fukiDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // This DDL must match the shape checked in validateMigration; AUTOINCREMENT stops SQLite
        // from reusing the ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `MainFukiEntity` (`_fukiId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `adName` TEXT, `isLiked` INTEGER NOT NULL)");
        // room_master_table stores the schema identity hash that Room compares on open to detect a
        // schema change.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f0e75f8396f93e57c1618fd5726b51ff\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the entity table is dropped here.
        _db.execSQL("DROP TABLE IF EXISTS `MainFukiEntity`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the opened database for the base class before change tracking and the user
        // callbacks run.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // The expected shape is _fukiId non-null at primary-key position 1, adName nullable and
        // isLiked non-null, with no foreign keys or indices. Any difference from the table on disk
        // throws and stops the open.
        final HashMap<String, TableInfo.Column> _columnsMainFukiEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsMainFukiEntity.put("_fukiId", new TableInfo.Column("_fukiId", "INTEGER", true, 1));
        _columnsMainFukiEntity.put("adName", new TableInfo.Column("adName", "TEXT", false, 0));
        _columnsMainFukiEntity.put("isLiked", new TableInfo.Column("isLiked", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMainFukiEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMainFukiEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMainFukiEntity = new TableInfo("MainFukiEntity", _columnsMainFukiEntity, _foreignKeysMainFukiEntity, _indicesMainFukiEntity);
        final TableInfo _existingMainFukiEntity = TableInfo.read(_db, "MainFukiEntity");
        if (! _infoMainFukiEntity.equals(_existingMainFukiEntity)) {
          throw new IllegalStateException("Migration didn't properly handle MainFukiEntity(ralvatra.ct.mp.datafuki.MainFukiEntity).\n"
                  + " Expected:\n" + _infoMainFukiEntity + "\n"
                  + " Found:\n" + _existingMainFukiEntity);
        }
      }
    }, "f0e75f8396f93e57c1618fd5726b51ff", "d6cf3091053f4d4773599deee469ec44");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only MainFukiEntity is watched, so observers are notified only of writes to that table.
    return new InvalidationTracker(this, "MainFukiEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws if it is called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `MainFukiEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the delete, a full WAL checkpoint flushes the log. VACUUM runs only outside a
      // transaction because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public FukiDao getFukjdao() {
    // The volatile field lets the fast path skip the lock once the DAO is set. The second null
    // check inside the lock stops two threads from each building a DAO.
    if (_fukiDao != null) {
      return _fukiDao;
    } else {
      synchronized(this) {
        if(_fukiDao == null) {
          _fukiDao = new FukiDao_Impl(this);
        }
        return _fukiDao;
      }
    }
  }
}
