/*
 * Carries out FukiDao against a RoomDatabase, mapping MainFukiEntity fields to the _fukiId,
 * adName and isLiked columns. Writes go through two prebuilt statement adapters, and each write
 * runs in its own transaction. Reads acquire a pooled query, walk the cursor and build fresh
 * entities. They release both the cursor and the query in finally.
 */
package ralvatra.ct.mp.datafuki;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FukiDao_Impl implements FukiDao {
  // Database every statement runs on; it also owns the transactions opened by plus and minus.
  private final RoomDatabase __db;

  // Holds one insert statement that is compiled once and rebound for each entity passed to plus.
  private final EntityInsertionAdapter __insertionAdapterOfMainFukiEntity;

  private final EntityDeletionOrUpdateAdapter __deletionAdapterOfMainFukiEntity;

  public FukiDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMainFukiEntity = new EntityInsertionAdapter<MainFukiEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0, the value of a new entity, into NULL so that
        // AUTOINCREMENT assigns the key. Any nonzero id is inserted as given, and a duplicate
        // aborts the statement.
        return "INSERT OR ABORT INTO `MainFukiEntity`(`_fukiId`,`adName`,`isLiked`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainFukiEntity value) {
        stmt.bindLong(1, value.get_fukiId());
        // The adName column is nullable TEXT, so a null name is bound as NULL rather than as a
        // string.
        if (value.getFukiName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFukiName());
        }
        final int _tmp;
        // SQLite has no boolean type, so the flag is stored as 1 or 0; the readers below treat any
        // nonzero value as true.
        _tmp = value.isFukiFavPin() ? 1 : 0;
        stmt.bindLong(3, _tmp);
      }
    };
    this.__deletionAdapterOfMainFukiEntity = new EntityDeletionOrUpdateAdapter<MainFukiEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `MainFukiEntity` WHERE `_fukiId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, MainFukiEntity value) {
        // Only the primary key is bound, so the delete matches by id alone; an entity whose id is
        // not in the table deletes nothing.
        stmt.bindLong(1, value.get_fukiId());
      }
    };
  }

  @Override
  public void plus(final MainFukiEntity entity) {
    // If insert throws, for example on an ABORT conflict, setTransactionSuccessful is never
    // reached and endTransaction in finally rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMainFukiEntity.insert(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void minus(final MainFukiEntity entity) {
    __db.beginTransaction();
    try {
      __deletionAdapterOfMainFukiEntity.handle(entity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<MainFukiEntity> getAll() {
    final String _sql = "SELECT * FROM MainFukiEntity";
    // The query has zero bind arguments; the pooled statement must be released after use, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indices are resolved by name once before the loop, so column order does not matter; a
      // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
      final int _cursorIndexOfFukiId = _cursor.getColumnIndexOrThrow("_fukiId");
      final int _cursorIndexOfFukiName = _cursor.getColumnIndexOrThrow("adName");
      final int _cursorIndexOfFukiFavPin = _cursor.getColumnIndexOrThrow("isLiked");
      // Presized to the row count; an empty table yields an empty list, never null.
      final List<MainFukiEntity> _result = new ArrayList<MainFukiEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final MainFukiEntity _item;
        _item = new MainFukiEntity();
        final int _tmp_fukiId;
        _tmp_fukiId = _cursor.getInt(_cursorIndexOfFukiId);
        _item.set_fukiId(_tmp_fukiId);
        final String _tmpFukiName;
        _tmpFukiName = _cursor.getString(_cursorIndexOfFukiName);
        _item.setFukiName(_tmpFukiName);
        final boolean _tmpFukiFavPin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFukiFavPin);
        _tmpFukiFavPin = _tmp != 0;
        _item.setFukiFavPin(_tmpFukiFavPin);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public MainFukiEntity getByName(final String name) {
    final String _sql = "SELECT * FROM MainFukiEntity WHERE adName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null name binds NULL, and NULL = NULL is not true in SQL, so such a lookup matches no row
    // and returns null.
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfFukiId = _cursor.getColumnIndexOrThrow("_fukiId");
      final int _cursorIndexOfFukiName = _cursor.getColumnIndexOrThrow("adName");
      final int _cursorIndexOfFukiFavPin = _cursor.getColumnIndexOrThrow("isLiked");
      final MainFukiEntity _result;
      // Only the first matching row is used, and any further rows with the same adName are
      // ignored; no match returns null.
      if(_cursor.moveToFirst()) {
        _result = new MainFukiEntity();
        final int _tmp_fukiId;
        _tmp_fukiId = _cursor.getInt(_cursorIndexOfFukiId);
        _result.set_fukiId(_tmp_fukiId);
        final String _tmpFukiName;
        _tmpFukiName = _cursor.getString(_cursorIndexOfFukiName);
        _result.setFukiName(_tmpFukiName);
        final boolean _tmpFukiFavPin;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFukiFavPin);
        _tmpFukiFavPin = _tmp != 0;
        _result.setFukiFavPin(_tmpFukiFavPin);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
