/*
 * Stores and reads app records in the AppListEntity_v2 table through Room: name, package, version
 * and three hash strings. There are two write paths. The insert adapter ignores a conflicting row
 * and keeps the stored one, while the update adapter rewrites every column of the row whose
 * package column matches the entity's package. Reads return the package column alone, every full
 * row, or the first row for one package. Each write runs in its own transaction on the shared
 * RoomDatabase handle, and every method blocks the calling thread.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppListDaoImpl implements AppListDao {
  private final RoomDatabase __db;

  /**
   * This adapter is used only by saveParamsInDB. Because its SQL uses OR IGNORE, saving a record
   * that breaks a uniqueness constraint silently keeps the stored row, so fresh hashes for it are
   * not written.
   */
  private final EntityInsertionAdapter<AppListEntity> __insertionAdapterOfAppListEntity_v2;

  /**
   * This adapter is used only by saveAndUpdateParamsInDB. It matches on the package column, so the
   * entity's package must already be stored for any row to change.
   */
  private final EntityDeletionOrUpdateAdapter<AppListEntity> __updateAdapterOfAppListEntity_v2;

  public AppListDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppListEntity_v2 = new EntityInsertionAdapter<AppListEntity>(__db) {
      @Override
      public String createQuery() {
        // The six columns bind in this order: name, package, version, then the MD5, SHA1 and
        // SHA256 hash strings.
        return "INSERT OR IGNORE INTO `AppListEntity_v2` (`D4F4EA474317E3`,`C5E5F962431DE3769343E1`,`C3E1E87A4B15E87B9D4AE1`,`D8C0AF`,`C6CCDB38`,`C6CCDB3B174C`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppListEntity entity) {
        // A null field is bound as SQL NULL instead of being passed to bindString.
        if (entity.getAppName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAppName());
        }
        if (entity.getAppPackage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAppPackage());
        }
        if (entity.getAppVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppVersion());
        }
        if (entity.getAppHashMD5() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppHashMD5());
        }
        if (entity.getAppHashSHA1() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppHashSHA1());
        }
        if (entity.getAppHashSHA256() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppHashSHA256());
        }
      }
    };
    this.__updateAdapterOfAppListEntity_v2 = new EntityDeletionOrUpdateAdapter<AppListEntity>(__db) {
      @Override
      public String createQuery() {
        // Parameters 1 to 6 set every column, and parameter 7 selects rows by package. If no row
        // matches, nothing is written and nothing is inserted. OR REPLACE makes a new value that
        // collides with another row's unique constraint delete that other row.
        return "UPDATE OR REPLACE `AppListEntity_v2` SET `D4F4EA474317E3` = ?,`C5E5F962431DE3769343E1` = ?,`C3E1E87A4B15E87B9D4AE1` = ?,`D8C0AF` = ?,`C6CCDB38` = ?,`C6CCDB3B174C` = ? WHERE `C5E5F962431DE3769343E1` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AppListEntity entity) {
        // The binding order mirrors the SET list exactly, and the slot 7 binding below must stay
        // last to match the WHERE placeholder.
        if (entity.getAppName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getAppName());
        }
        if (entity.getAppPackage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAppPackage());
        }
        if (entity.getAppVersion() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAppVersion());
        }
        if (entity.getAppHashMD5() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAppHashMD5());
        }
        if (entity.getAppHashSHA1() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppHashSHA1());
        }
        if (entity.getAppHashSHA256() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getAppHashSHA256());
        }
        // Package name again for the WHERE clause key
        if (entity.getAppPackage() == null) {
          // A null package binds NULL, and "= NULL" matches no row, so such an entity updates
          // nothing.
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAppPackage());
        }
      }
    };
  }

  @Override
  public void saveParamsInDB(final AppListEntity appListEntity) {
    // Only the insert adapter is used here. A failed insert skips setTransactionSuccessful, and
    // endTransaction then rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppListEntity_v2.insert(appListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * For an existing record, call this after saveParamsInDB to refresh its fields, because this
   * path never adds a missing row.
   */
  @Override
  public void saveAndUpdateParamsInDB(final AppListEntity appListEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the count of changed rows. Since that count is dropped, callers cannot tell
      // whether a row matched.
      __updateAdapterOfAppListEntity_v2.handle(appListEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getListofAppFromDB() {
    // Only the package column is selected, so the cursor has a single column at index 0.
    final String _sql = "SELECT C5E5F962431DE3769343E1 FROM AppListEntity_v2 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A stored NULL package becomes a null element in the list rather than being skipped.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      // An empty table returns an empty list.
      return _result;
    } finally {
      // The cursor is closed and the pooled statement is released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AppListEntity> getAllAppList() {
    // This reads all six columns of every row with no ordering. Each field goes through the same
    // null-preserving mapping used by getRowById.
    final String _sql = "Select * from AppListEntity_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by column name once, and a missing column throws before any row is
      // built.
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "D4F4EA474317E3");
      final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "C5E5F962431DE3769343E1");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "C3E1E87A4B15E87B9D4AE1");
      final int _cursorIndexOfAppHashMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "D8C0AF");
      final int _cursorIndexOfAppHashSHA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C6CCDB38");
      final int _cursorIndexOfAppHashSHA256 = CursorUtil.getColumnIndexOrThrow(_cursor, "C6CCDB3B174C");
      final List<AppListEntity> _result = new ArrayList<AppListEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppListEntity _item;
        _item = new AppListEntity();
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _item.setAppName(_tmpAppName);
        final String _tmpAppPackage;
        if (_cursor.isNull(_cursorIndexOfAppPackage)) {
          _tmpAppPackage = null;
        } else {
          _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        }
        _item.setAppPackage(_tmpAppPackage);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _item.setAppVersion(_tmpAppVersion);
        final String _tmpAppHashMD5;
        if (_cursor.isNull(_cursorIndexOfAppHashMD5)) {
          _tmpAppHashMD5 = null;
        } else {
          _tmpAppHashMD5 = _cursor.getString(_cursorIndexOfAppHashMD5);
        }
        _item.setAppHashMD5(_tmpAppHashMD5);
        final String _tmpAppHashSHA1;
        if (_cursor.isNull(_cursorIndexOfAppHashSHA1)) {
          _tmpAppHashSHA1 = null;
        } else {
          _tmpAppHashSHA1 = _cursor.getString(_cursorIndexOfAppHashSHA1);
        }
        _item.setAppHashSHA1(_tmpAppHashSHA1);
        final String _tmpAppHashSHA256;
        if (_cursor.isNull(_cursorIndexOfAppHashSHA256)) {
          _tmpAppHashSHA256 = null;
        } else {
          _tmpAppHashSHA256 = _cursor.getString(_cursorIndexOfAppHashSHA256);
        }
        _item.setAppHashSHA256(_tmpAppHashSHA256);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public AppListEntity getRowById(final String Package) {
    // A null Package binds NULL, which matches nothing, so the method then returns null.
    final String _sql = "SELECT * FROM AppListEntity_v2 WHERE  C5E5F962431DE3769343E1 = ?";
    // The pooled statement has room for exactly one bound argument.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (Package == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, Package);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "D4F4EA474317E3");
      final int _cursorIndexOfAppPackage = CursorUtil.getColumnIndexOrThrow(_cursor, "C5E5F962431DE3769343E1");
      final int _cursorIndexOfAppVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "C3E1E87A4B15E87B9D4AE1");
      final int _cursorIndexOfAppHashMD5 = CursorUtil.getColumnIndexOrThrow(_cursor, "D8C0AF");
      final int _cursorIndexOfAppHashSHA1 = CursorUtil.getColumnIndexOrThrow(_cursor, "C6CCDB38");
      final int _cursorIndexOfAppHashSHA256 = CursorUtil.getColumnIndexOrThrow(_cursor, "C6CCDB3B174C");
      final AppListEntity _result;
      // Only the first row is mapped. If several rows share the package, the others are ignored,
      // and with no ORDER BY which one comes first is not fixed.
      if (_cursor.moveToFirst()) {
        _result = new AppListEntity();
        final String _tmpAppName;
        if (_cursor.isNull(_cursorIndexOfAppName)) {
          _tmpAppName = null;
        } else {
          _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
        }
        _result.setAppName(_tmpAppName);
        final String _tmpAppPackage;
        if (_cursor.isNull(_cursorIndexOfAppPackage)) {
          _tmpAppPackage = null;
        } else {
          _tmpAppPackage = _cursor.getString(_cursorIndexOfAppPackage);
        }
        _result.setAppPackage(_tmpAppPackage);
        final String _tmpAppVersion;
        if (_cursor.isNull(_cursorIndexOfAppVersion)) {
          _tmpAppVersion = null;
        } else {
          _tmpAppVersion = _cursor.getString(_cursorIndexOfAppVersion);
        }
        _result.setAppVersion(_tmpAppVersion);
        final String _tmpAppHashMD5;
        if (_cursor.isNull(_cursorIndexOfAppHashMD5)) {
          _tmpAppHashMD5 = null;
        } else {
          _tmpAppHashMD5 = _cursor.getString(_cursorIndexOfAppHashMD5);
        }
        _result.setAppHashMD5(_tmpAppHashMD5);
        final String _tmpAppHashSHA1;
        if (_cursor.isNull(_cursorIndexOfAppHashSHA1)) {
          _tmpAppHashSHA1 = null;
        } else {
          _tmpAppHashSHA1 = _cursor.getString(_cursorIndexOfAppHashSHA1);
        }
        _result.setAppHashSHA1(_tmpAppHashSHA1);
        final String _tmpAppHashSHA256;
        if (_cursor.isNull(_cursorIndexOfAppHashSHA256)) {
          _tmpAppHashSHA256 = null;
        } else {
          _tmpAppHashSHA256 = _cursor.getString(_cursorIndexOfAppHashSHA256);
        }
        _result.setAppHashSHA256(_tmpAppHashSHA256);
      } else {
        // No matching row gives null rather than an empty entity, so callers must check for null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * All columns are strings, so Room needs no type converters for this DAO.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
