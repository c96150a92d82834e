/*
 * Saves and reads rows of the AddParamsEntity_v2 table through a Room database. The save method
 * writes one entity inside its own transaction using a prepared insert-or-replace adapter. Two
 * read methods rebuild entities from cursor rows: one filters by rule id and the other returns
 * every row. Reads look up each column by its exact stored name and copy it into the matching
 * setter, and the adapter binds the same five fields in the same order. All methods share only the
 * RoomDatabase handle given to the constructor, and each call blocks the calling thread.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AddParamsDaoImpl implements AddParamsDao {
  private final RoomDatabase __db;

  /**
   * Built once per DAO, this adapter holds the insert SQL and the bind logic that saveParamsInDB
   * reuses for every entity.
   */
  private final EntityInsertionAdapter<AddParamsEntity> __insertionAdapterOfAddParamsEntity_v2;

  public AddParamsDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAddParamsEntity_v2 = new EntityInsertionAdapter<AddParamsEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means a new row that breaks a uniqueness constraint on the table deletes the
        // conflicting stored row, so repeated saves overwrite instead of failing.
        return "INSERT OR REPLACE INTO `AddParamsEntity_v2` (`C7F1F66C4B1E`,`C5E5E8684F13E2`,`D4E0FE794308B7`,`D4E0FE794308B4`,`D4E0FE794308B5`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final AddParamsEntity entity) {
        // Fields bind in the column order of the INSERT: ruleid to 1, paramid to 2, addpar1 to
        // addpar3 to 3 through 5. A null field is written as SQL NULL through bindNull rather than
        // passed to bindString.
        if (entity.getRuleid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRuleid());
        }
        if (entity.getParamid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParamid());
        }
        if (entity.getAddpar1() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAddpar1());
        }
        if (entity.getAddpar2() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getAddpar2());
        }
        if (entity.getAddpar3() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAddpar3());
        }
      }
    };
  }

  @Override
  public void saveParamsInDB(final AddParamsEntity addParamsEntity) {
    // This fails fast if the thread is inside a suspending transaction that this blocking call
    // could not join.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back, so a failed save leaves the table unchanged.
    try {
      __insertionAdapterOfAddParamsEntity_v2.insert(addParamsEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AddParamsEntity> getParamsConfig(final String ruleId) {
    // A null ruleId binds NULL, and the SQL test "= NULL" is never true, so a null argument
    // returns an empty list rather than rows whose rule id is null.
    final String _sql = "Select * from AddParamsEntity_v2 WHERE C7F1F66C4B1E=?";
    // The statement comes from a shared pool sized for one argument and must be released, which
    // the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ruleId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ruleId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once before the loop. A missing column throws here,
      // before any row is read.
      final int _cursorIndexOfRuleid = CursorUtil.getColumnIndexOrThrow(_cursor, "C7F1F66C4B1E");
      final int _cursorIndexOfParamid = CursorUtil.getColumnIndexOrThrow(_cursor, "C5E5E8684F13E2");
      final int _cursorIndexOfAddpar1 = CursorUtil.getColumnIndexOrThrow(_cursor, "D4E0FE794308B7");
      final int _cursorIndexOfAddpar2 = CursorUtil.getColumnIndexOrThrow(_cursor, "D4E0FE794308B4");
      final int _cursorIndexOfAddpar3 = CursorUtil.getColumnIndexOrThrow(_cursor, "D4E0FE794308B5");
      // The row count only sets the initial capacity. A table with no matching rows yields an
      // empty list, never null.
      final List<AddParamsEntity> _result = new ArrayList<AddParamsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddParamsEntity _item;
        _item = new AddParamsEntity();
        final String _tmpRuleid;
        // Each isNull check keeps a stored SQL NULL as a Java null instead of reading it through
        // getString.
        if (_cursor.isNull(_cursorIndexOfRuleid)) {
          _tmpRuleid = null;
        } else {
          _tmpRuleid = _cursor.getString(_cursorIndexOfRuleid);
        }
        _item.setRuleid(_tmpRuleid);
        final String _tmpParamid;
        if (_cursor.isNull(_cursorIndexOfParamid)) {
          _tmpParamid = null;
        } else {
          _tmpParamid = _cursor.getString(_cursorIndexOfParamid);
        }
        _item.setParamid(_tmpParamid);
        final String _tmpAddpar1;
        if (_cursor.isNull(_cursorIndexOfAddpar1)) {
          _tmpAddpar1 = null;
        } else {
          _tmpAddpar1 = _cursor.getString(_cursorIndexOfAddpar1);
        }
        _item.setAddpar1(_tmpAddpar1);
        final String _tmpAddpar2;
        if (_cursor.isNull(_cursorIndexOfAddpar2)) {
          _tmpAddpar2 = null;
        } else {
          _tmpAddpar2 = _cursor.getString(_cursorIndexOfAddpar2);
        }
        _item.setAddpar2(_tmpAddpar2);
        final String _tmpAddpar3;
        if (_cursor.isNull(_cursorIndexOfAddpar3)) {
          _tmpAddpar3 = null;
        } else {
          _tmpAddpar3 = _cursor.getString(_cursorIndexOfAddpar3);
        }
        _item.setAddpar3(_tmpAddpar3);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even when mapping throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AddParamsEntity> getAllParams() {
    // This uses the same mapping as getParamsConfig without a WHERE clause. With no ORDER BY, row
    // order is whatever SQLite returns.
    final String _sql = "Select * from AddParamsEntity_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfRuleid = CursorUtil.getColumnIndexOrThrow(_cursor, "C7F1F66C4B1E");
      final int _cursorIndexOfParamid = CursorUtil.getColumnIndexOrThrow(_cursor, "C5E5E8684F13E2");
      final int _cursorIndexOfAddpar1 = CursorUtil.getColumnIndexOrThrow(_cursor, "D4E0FE794308B7");
      final int _cursorIndexOfAddpar2 = CursorUtil.getColumnIndexOrThrow(_cursor, "D4E0FE794308B4");
      final int _cursorIndexOfAddpar3 = CursorUtil.getColumnIndexOrThrow(_cursor, "D4E0FE794308B5");
      final List<AddParamsEntity> _result = new ArrayList<AddParamsEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AddParamsEntity _item;
        _item = new AddParamsEntity();
        final String _tmpRuleid;
        if (_cursor.isNull(_cursorIndexOfRuleid)) {
          _tmpRuleid = null;
        } else {
          _tmpRuleid = _cursor.getString(_cursorIndexOfRuleid);
        }
        _item.setRuleid(_tmpRuleid);
        final String _tmpParamid;
        if (_cursor.isNull(_cursorIndexOfParamid)) {
          _tmpParamid = null;
        } else {
          _tmpParamid = _cursor.getString(_cursorIndexOfParamid);
        }
        _item.setParamid(_tmpParamid);
        final String _tmpAddpar1;
        if (_cursor.isNull(_cursorIndexOfAddpar1)) {
          _tmpAddpar1 = null;
        } else {
          _tmpAddpar1 = _cursor.getString(_cursorIndexOfAddpar1);
        }
        _item.setAddpar1(_tmpAddpar1);
        final String _tmpAddpar2;
        if (_cursor.isNull(_cursorIndexOfAddpar2)) {
          _tmpAddpar2 = null;
        } else {
          _tmpAddpar2 = _cursor.getString(_cursorIndexOfAddpar2);
        }
        _item.setAddpar2(_tmpAddpar2);
        final String _tmpAddpar3;
        if (_cursor.isNull(_cursorIndexOfAddpar3)) {
          _tmpAddpar3 = null;
        } else {
          _tmpAddpar3 = _cursor.getString(_cursorIndexOfAddpar3);
        }
        _item.setAddpar3(_tmpAddpar3);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Every column is read and bound as a plain string, so no type converters are needed.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
