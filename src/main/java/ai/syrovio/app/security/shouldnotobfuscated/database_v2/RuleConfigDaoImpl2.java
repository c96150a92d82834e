package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room DAO for the RuleConfigEntity_v2 table. Every method runs on the caller's thread and blocks
 * until SQLite returns. All fifteen values are bound and read as nullable strings.
 */
public final class RuleConfigDaoImpl2 implements RuleConfigDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<RuleConfigEntity> insertAdapterOrAbort;

  private final EntityInsertionAdapter<RuleConfigEntity> insertAdapterOrIgnore;

  private final EntityInsertionAdapter<RuleConfigEntity> insertAdapterOrReplace;

  private final SharedSQLiteStatement deleteAllDataStatement;

  /**
   * Builds the three insert variants and the delete statement once per DAO. The three inserts
   * differ only in their conflict clause and share the same 15-column order.
   */
  public RuleConfigDaoImpl2(final RoomDatabase database) {
    this.database = database;
    this.insertAdapterOrAbort = new EntityInsertionAdapter<RuleConfigEntity>(database) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indices: the n-th column takes placeholder n, so
        // bind() must follow the same order, from rule id at 1 to redirect url at 15. With OR
        // ABORT, a constraint conflict makes the insert throw and leaves the stored row untouched.
        return "INSERT OR ABORT INTO `RuleConfigEntity_v2` (`C7F1F66C4B1E`,`D6E8FB7A5114E75597`,`D8E1EE614D1EE8599F4B`,`D8F7FD`,`C1EDEE6547`,`D6E5F665401BE553B442E5FE`,`C7E1E97C4E0E`,`C7F1F66C6319F2519D40`,`C1ECE86C430EC259864BC5F7B4EA18E5FA`,`C1ECE86C430EC25D864BE7EDB5DA37E4FE00`,`D8EBF8604E1FD55D815DEDF6BEF735`,`D1E1FC685716F24E9342F1FC`,`C6ECF57B563EE34B915CEDE9A4D71EE6`,`C7E1F9664F17E356964FF0F0BFD025EDE713`,`E7E1FE60501FE54C875CE8`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RuleConfigEntity entity) {
        // Each getter is checked so that a null field is stored as SQL NULL. Indices 1 to 15 must
        // match the column list in createQuery, one to one.
        if (entity.getRuleid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRuleid());
        }
        if (entity.getClassname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClassname());
        }
        if (entity.getMethodname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMethodname());
        }
        if (entity.getMsg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMsg());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getCallbackFlag() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCallbackFlag());
        }
        if (entity.getResult() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getResult());
        }
        if (entity.getRuleaction() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRuleaction());
        }
        if (entity.getThreatDateAndTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getThreatDateAndTime());
        }
        if (entity.getThreatDetectedFlag() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getThreatDetectedFlag());
        }
        if (entity.getMobileSessionID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMobileSessionID());
        }
        if (entity.getDefaultValue() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDefaultValue());
        }
        if (entity.getShortdescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getShortdescription());
        }
        if (entity.getRecommendation() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRecommendation());
        }
        if (entity.getRedirecturl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRedirecturl());
        }
      }
    };
    this.insertAdapterOrIgnore = new EntityInsertionAdapter<RuleConfigEntity>(database) {
      @Override
      public String createQuery() {
        // Same column list and bind order as the abort adapter. OR IGNORE skips a row that would
        // break a constraint, keeps the stored row as it was and raises no error.
        return "INSERT OR IGNORE INTO `RuleConfigEntity_v2` (`C7F1F66C4B1E`,`D6E8FB7A5114E75597`,`D8E1EE614D1EE8599F4B`,`D8F7FD`,`C1EDEE6547`,`D6E5F665401BE553B442E5FE`,`C7E1E97C4E0E`,`C7F1F66C6319F2519D40`,`C1ECE86C430EC259864BC5F7B4EA18E5FA`,`C1ECE86C430EC25D864BE7EDB5DA37E4FE00`,`D8EBF8604E1FD55D815DEDF6BEF735`,`D1E1FC685716F24E9342F1FC`,`C6ECF57B563EE34B915CEDE9A4D71EE6`,`C7E1F9664F17E356964FF0F0BFD025EDE713`,`E7E1FE60501FE54C875CE8`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RuleConfigEntity entity) {
        // Kept in step with the abort adapter's binding. A change to the column order has to be
        // made in all three adapters and in the cursor reads below.
        if (entity.getRuleid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRuleid());
        }
        if (entity.getClassname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClassname());
        }
        if (entity.getMethodname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMethodname());
        }
        if (entity.getMsg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMsg());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getCallbackFlag() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCallbackFlag());
        }
        if (entity.getResult() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getResult());
        }
        if (entity.getRuleaction() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRuleaction());
        }
        if (entity.getThreatDateAndTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getThreatDateAndTime());
        }
        if (entity.getThreatDetectedFlag() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getThreatDetectedFlag());
        }
        if (entity.getMobileSessionID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMobileSessionID());
        }
        if (entity.getDefaultValue() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDefaultValue());
        }
        if (entity.getShortdescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getShortdescription());
        }
        if (entity.getRecommendation() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRecommendation());
        }
        if (entity.getRedirecturl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRedirecturl());
        }
      }
    };
    this.insertAdapterOrReplace = new EntityInsertionAdapter<RuleConfigEntity>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any stored row that conflicts on a unique or primary key constraint
        // and then inserts this one. Every column of that row takes the new values, nulls
        // included, rather than only the non-null ones.
        return "INSERT OR REPLACE INTO `RuleConfigEntity_v2` (`C7F1F66C4B1E`,`D6E8FB7A5114E75597`,`D8E1EE614D1EE8599F4B`,`D8F7FD`,`C1EDEE6547`,`D6E5F665401BE553B442E5FE`,`C7E1E97C4E0E`,`C7F1F66C6319F2519D40`,`C1ECE86C430EC259864BC5F7B4EA18E5FA`,`C1ECE86C430EC25D864BE7EDB5DA37E4FE00`,`D8EBF8604E1FD55D815DEDF6BEF735`,`D1E1FC685716F24E9342F1FC`,`C6ECF57B563EE34B915CEDE9A4D71EE6`,`C7E1F9664F17E356964FF0F0BFD025EDE713`,`E7E1FE60501FE54C875CE8`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RuleConfigEntity entity) {
        // Same binding as the other two adapters. A field bound as null here overwrites the old
        // value when this adapter replaces a row.
        if (entity.getRuleid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getRuleid());
        }
        if (entity.getClassname() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getClassname());
        }
        if (entity.getMethodname() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getMethodname());
        }
        if (entity.getMsg() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getMsg());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTitle());
        }
        if (entity.getCallbackFlag() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCallbackFlag());
        }
        if (entity.getResult() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getResult());
        }
        if (entity.getRuleaction() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getRuleaction());
        }
        if (entity.getThreatDateAndTime() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getThreatDateAndTime());
        }
        if (entity.getThreatDetectedFlag() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getThreatDetectedFlag());
        }
        if (entity.getMobileSessionID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMobileSessionID());
        }
        if (entity.getDefaultValue() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getDefaultValue());
        }
        if (entity.getShortdescription() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getShortdescription());
        }
        if (entity.getRecommendation() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getRecommendation());
        }
        if (entity.getRedirecturl() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getRedirecturl());
        }
      }
    };
    this.deleteAllDataStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deletes only rows whose rule id column and mobile session id column both equal the bound
        // values. A null argument binds SQL NULL, and "= NULL" matches no row, so a null ruleId or
        // mobileSessionId deletes nothing.
        final String _query = "DELETE FROM RuleConfigEntity_v2 WHERE C7F1F66C4B1E=? and  D8EBF8604E1FD55D815DEDF6BEF735=?";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed because every column is written and read as a string.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveRuleConfigInDB(final RuleConfigEntity ruleConfigEntity) {
    // Room's check that this blocking call is not made inside a suspending transaction. It runs
    // before any transaction is opened here.
    this.database.assertNotSuspendingTransaction();
    // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the write
    // back. With OR ABORT, a constraint conflict reaches the caller as an exception.
    this.database.beginTransaction();
    try {
      this.insertAdapterOrAbort.insert(ruleConfigEntity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void saveDataInVulnerabilityDB(final RuleConfigEntity ruleConfigEntity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A conflicting row is dropped without error, so nothing tells the caller whether a row was
      // written.
      this.insertAdapterOrIgnore.insert(ruleConfigEntity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void saveAndUpdateDataInRuleConfigDB(final RuleConfigEntity ruleConfigEntity) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // The stored row that conflicts is replaced as a whole inside this transaction. A failure
      // part way rolls back both the delete and the insert.
      this.insertAdapterOrReplace.insert(ruleConfigEntity);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void deleteAllDataFromDatabase(final String ruleId, final String mobileSessionId) {
    this.database.assertNotSuspendingTransaction();
    // The compiled delete statement is shared across calls. It is bound before the transaction
    // starts and handed back in the finally block, so it returns to the shared statement even when
    // the delete throws.
    final SupportSQLiteStatement _stmt = this.deleteAllDataStatement.acquire();
    if (ruleId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, ruleId);
    }
    if (mobileSessionId == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, mobileSessionId);
    }
    // The bound statement runs inside its own transaction. Without setTransactionSuccessful being
    // reached, endTransaction undoes the delete.
    this.database.beginTransaction();
    try {
      _stmt.F();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllDataStatement.release(_stmt);
    }
  }

  @Override
  public List<RuleConfigEntity> getAllRuleConfig() {
    final String _sql = "Select * from RuleConfigEntity_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Room check runs before the cursor is opened, so a call from the wrong context fails
    // before any read.
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfRuleid = CursorUtil.d(_cursor, "C7F1F66C4B1E");
      final int _cursorIndexOfClassname = CursorUtil.d(_cursor, "D6E8FB7A5114E75597");
      final int _cursorIndexOfMethodname = CursorUtil.d(_cursor, "D8E1EE614D1EE8599F4B");
      final int _cursorIndexOfMsg = CursorUtil.d(_cursor, "D8F7FD");
      final int _cursorIndexOfTitle = CursorUtil.d(_cursor, "C1EDEE6547");
      final int _cursorIndexOfCallbackFlag = CursorUtil.d(_cursor, "D6E5F665401BE553B442E5FE");
      final int _cursorIndexOfResult = CursorUtil.d(_cursor, "C7E1E97C4E0E");
      final int _cursorIndexOfRuleaction = CursorUtil.d(_cursor, "C7F1F66C6319F2519D40");
      final int _cursorIndexOfThreatDateAndTime = CursorUtil.d(_cursor, "C1ECE86C430EC259864BC5F7B4EA18E5FA");
      final int _cursorIndexOfThreatDetectedFlag = CursorUtil.d(_cursor, "C1ECE86C430EC25D864BE7EDB5DA37E4FE00");
      final int _cursorIndexOfMobileSessionID = CursorUtil.d(_cursor, "D8EBF8604E1FD55D815DEDF6BEF735");
      final int _cursorIndexOfDefaultValue = CursorUtil.d(_cursor, "D1E1FC685716F24E9342F1FC");
      final int _cursorIndexOfShortdescription = CursorUtil.d(_cursor, "C6ECF57B563EE34B915CEDE9A4D71EE6");
      final int _cursorIndexOfRecommendation = CursorUtil.d(_cursor, "C7E1F9664F17E356964FF0F0BFD025EDE713");
      final int _cursorIndexOfRedirecturl = CursorUtil.d(_cursor, "E7E1FE60501FE54C875CE8");
      // The list is sized to the row count up front. An empty table yields an empty list; this
      // method never returns null.
      final List<RuleConfigEntity> _result = new ArrayList<RuleConfigEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RuleConfigEntity _item;
        // A fresh entity is made for every row, so no values carry over from the row before.
        _item = new RuleConfigEntity();
        final String _tmpRuleid;
        // isNull is checked first, so a NULL column always becomes a null field on the entity
        // rather than whatever getString would give for NULL.
        if (_cursor.isNull(_cursorIndexOfRuleid)) {
          _tmpRuleid = null;
        } else {
          _tmpRuleid = _cursor.getString(_cursorIndexOfRuleid);
        }
        _item.setRuleid(_tmpRuleid);
        final String _tmpClassname;
        if (_cursor.isNull(_cursorIndexOfClassname)) {
          _tmpClassname = null;
        } else {
          _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        }
        _item.setClassname(_tmpClassname);
        final String _tmpMethodname;
        if (_cursor.isNull(_cursorIndexOfMethodname)) {
          _tmpMethodname = null;
        } else {
          _tmpMethodname = _cursor.getString(_cursorIndexOfMethodname);
        }
        _item.setMethodname(_tmpMethodname);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCallbackFlag;
        if (_cursor.isNull(_cursorIndexOfCallbackFlag)) {
          _tmpCallbackFlag = null;
        } else {
          _tmpCallbackFlag = _cursor.getString(_cursorIndexOfCallbackFlag);
        }
        _item.setCallbackFlag(_tmpCallbackFlag);
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item.setResult(_tmpResult);
        final String _tmpRuleaction;
        if (_cursor.isNull(_cursorIndexOfRuleaction)) {
          _tmpRuleaction = null;
        } else {
          _tmpRuleaction = _cursor.getString(_cursorIndexOfRuleaction);
        }
        _item.setRuleaction(_tmpRuleaction);
        final String _tmpThreatDateAndTime;
        if (_cursor.isNull(_cursorIndexOfThreatDateAndTime)) {
          _tmpThreatDateAndTime = null;
        } else {
          _tmpThreatDateAndTime = _cursor.getString(_cursorIndexOfThreatDateAndTime);
        }
        _item.setThreatDateAndTime(_tmpThreatDateAndTime);
        final String _tmpThreatDetectedFlag;
        if (_cursor.isNull(_cursorIndexOfThreatDetectedFlag)) {
          _tmpThreatDetectedFlag = null;
        } else {
          _tmpThreatDetectedFlag = _cursor.getString(_cursorIndexOfThreatDetectedFlag);
        }
        _item.setThreatDetectedFlag(_tmpThreatDetectedFlag);
        final String _tmpMobileSessionID;
        if (_cursor.isNull(_cursorIndexOfMobileSessionID)) {
          _tmpMobileSessionID = null;
        } else {
          _tmpMobileSessionID = _cursor.getString(_cursorIndexOfMobileSessionID);
        }
        _item.setMobileSessionID(_tmpMobileSessionID);
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        _item.setDefaultValue(_tmpDefaultValue);
        final String _tmpShortdescription;
        if (_cursor.isNull(_cursorIndexOfShortdescription)) {
          _tmpShortdescription = null;
        } else {
          _tmpShortdescription = _cursor.getString(_cursorIndexOfShortdescription);
        }
        _item.setShortdescription(_tmpShortdescription);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.setRecommendation(_tmpRecommendation);
        final String _tmpRedirecturl;
        if (_cursor.isNull(_cursorIndexOfRedirecturl)) {
          _tmpRedirecturl = null;
        } else {
          _tmpRedirecturl = _cursor.getString(_cursorIndexOfRedirecturl);
        }
        _item.setRedirecturl(_tmpRedirecturl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on every path, including an exception while mapping rows, so the cursor is closed
      // even when the read fails.
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public int getRowCount() {
    // COUNT on a single column skips rows where that column is NULL. Rows stored with a null rule
    // id are therefore not counted, and the result can be lower than the size of the list
    // getAllRuleConfig returns.
    final String _sql = "SELECT COUNT(C7F1F66C4B1E) FROM RuleConfigEntity_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // A COUNT query gives back one row. 0 is the fallback only when the cursor has no row at
      // all.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public List<RuleConfigEntity> getSingleRuleConfig(final String ruleId) {
    // The query filters on the rule id column only, with no limit, so more than one row can come
    // back. That is why a list is returned.
    final String _sql = "Select * from RuleConfigEntity_v2 WHERE C7F1F66C4B1E=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null ruleId binds NULL, and "= NULL" matches no row, so the result is then an empty list
    // rather than rows with a null rule id.
    if (ruleId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, ruleId);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfRuleid = CursorUtil.d(_cursor, "C7F1F66C4B1E");
      final int _cursorIndexOfClassname = CursorUtil.d(_cursor, "D6E8FB7A5114E75597");
      final int _cursorIndexOfMethodname = CursorUtil.d(_cursor, "D8E1EE614D1EE8599F4B");
      final int _cursorIndexOfMsg = CursorUtil.d(_cursor, "D8F7FD");
      final int _cursorIndexOfTitle = CursorUtil.d(_cursor, "C1EDEE6547");
      final int _cursorIndexOfCallbackFlag = CursorUtil.d(_cursor, "D6E5F665401BE553B442E5FE");
      final int _cursorIndexOfResult = CursorUtil.d(_cursor, "C7E1E97C4E0E");
      final int _cursorIndexOfRuleaction = CursorUtil.d(_cursor, "C7F1F66C6319F2519D40");
      final int _cursorIndexOfThreatDateAndTime = CursorUtil.d(_cursor, "C1ECE86C430EC259864BC5F7B4EA18E5FA");
      final int _cursorIndexOfThreatDetectedFlag = CursorUtil.d(_cursor, "C1ECE86C430EC25D864BE7EDB5DA37E4FE00");
      final int _cursorIndexOfMobileSessionID = CursorUtil.d(_cursor, "D8EBF8604E1FD55D815DEDF6BEF735");
      final int _cursorIndexOfDefaultValue = CursorUtil.d(_cursor, "D1E1FC685716F24E9342F1FC");
      final int _cursorIndexOfShortdescription = CursorUtil.d(_cursor, "C6ECF57B563EE34B915CEDE9A4D71EE6");
      final int _cursorIndexOfRecommendation = CursorUtil.d(_cursor, "C7E1F9664F17E356964FF0F0BFD025EDE713");
      final int _cursorIndexOfRedirecturl = CursorUtil.d(_cursor, "E7E1FE60501FE54C875CE8");
      // Empty when no row has this rule id. Callers must not assume element 0 exists.
      final List<RuleConfigEntity> _result = new ArrayList<RuleConfigEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RuleConfigEntity _item;
        _item = new RuleConfigEntity();
        final String _tmpRuleid;
        if (_cursor.isNull(_cursorIndexOfRuleid)) {
          _tmpRuleid = null;
        } else {
          _tmpRuleid = _cursor.getString(_cursorIndexOfRuleid);
        }
        _item.setRuleid(_tmpRuleid);
        final String _tmpClassname;
        if (_cursor.isNull(_cursorIndexOfClassname)) {
          _tmpClassname = null;
        } else {
          _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        }
        _item.setClassname(_tmpClassname);
        final String _tmpMethodname;
        if (_cursor.isNull(_cursorIndexOfMethodname)) {
          _tmpMethodname = null;
        } else {
          _tmpMethodname = _cursor.getString(_cursorIndexOfMethodname);
        }
        _item.setMethodname(_tmpMethodname);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCallbackFlag;
        if (_cursor.isNull(_cursorIndexOfCallbackFlag)) {
          _tmpCallbackFlag = null;
        } else {
          _tmpCallbackFlag = _cursor.getString(_cursorIndexOfCallbackFlag);
        }
        _item.setCallbackFlag(_tmpCallbackFlag);
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item.setResult(_tmpResult);
        final String _tmpRuleaction;
        if (_cursor.isNull(_cursorIndexOfRuleaction)) {
          _tmpRuleaction = null;
        } else {
          _tmpRuleaction = _cursor.getString(_cursorIndexOfRuleaction);
        }
        _item.setRuleaction(_tmpRuleaction);
        final String _tmpThreatDateAndTime;
        if (_cursor.isNull(_cursorIndexOfThreatDateAndTime)) {
          _tmpThreatDateAndTime = null;
        } else {
          _tmpThreatDateAndTime = _cursor.getString(_cursorIndexOfThreatDateAndTime);
        }
        _item.setThreatDateAndTime(_tmpThreatDateAndTime);
        final String _tmpThreatDetectedFlag;
        if (_cursor.isNull(_cursorIndexOfThreatDetectedFlag)) {
          _tmpThreatDetectedFlag = null;
        } else {
          _tmpThreatDetectedFlag = _cursor.getString(_cursorIndexOfThreatDetectedFlag);
        }
        _item.setThreatDetectedFlag(_tmpThreatDetectedFlag);
        final String _tmpMobileSessionID;
        if (_cursor.isNull(_cursorIndexOfMobileSessionID)) {
          _tmpMobileSessionID = null;
        } else {
          _tmpMobileSessionID = _cursor.getString(_cursorIndexOfMobileSessionID);
        }
        _item.setMobileSessionID(_tmpMobileSessionID);
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        _item.setDefaultValue(_tmpDefaultValue);
        final String _tmpShortdescription;
        if (_cursor.isNull(_cursorIndexOfShortdescription)) {
          _tmpShortdescription = null;
        } else {
          _tmpShortdescription = _cursor.getString(_cursorIndexOfShortdescription);
        }
        _item.setShortdescription(_tmpShortdescription);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.setRecommendation(_tmpRecommendation);
        final String _tmpRedirecturl;
        if (_cursor.isNull(_cursorIndexOfRedirecturl)) {
          _tmpRedirecturl = null;
        } else {
          _tmpRedirecturl = _cursor.getString(_cursorIndexOfRedirecturl);
        }
        _item.setRedirecturl(_tmpRedirecturl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closed in finally so the cursor does not stay open when mapping throws.
      _cursor.close();
      _statement.f();
    }
  }

  @Override
  public List<RuleConfigEntity> getDefaultRules(final String defaultValue) {
    // Selects rows by exact string equality on the default-value column. A value that differs only
    // in case or spacing does not match.
    final String _sql = "Select * from RuleConfigEntity_v2 WHERE D1E1FC685716F24E9342F1FC=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null defaultValue binds NULL, and "= NULL" matches no row, so rows whose default value is
    // NULL can never be returned by this method.
    if (defaultValue == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, defaultValue);
    }
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _cursorIndexOfRuleid = CursorUtil.d(_cursor, "C7F1F66C4B1E");
      final int _cursorIndexOfClassname = CursorUtil.d(_cursor, "D6E8FB7A5114E75597");
      final int _cursorIndexOfMethodname = CursorUtil.d(_cursor, "D8E1EE614D1EE8599F4B");
      final int _cursorIndexOfMsg = CursorUtil.d(_cursor, "D8F7FD");
      final int _cursorIndexOfTitle = CursorUtil.d(_cursor, "C1EDEE6547");
      final int _cursorIndexOfCallbackFlag = CursorUtil.d(_cursor, "D6E5F665401BE553B442E5FE");
      final int _cursorIndexOfResult = CursorUtil.d(_cursor, "C7E1E97C4E0E");
      final int _cursorIndexOfRuleaction = CursorUtil.d(_cursor, "C7F1F66C6319F2519D40");
      final int _cursorIndexOfThreatDateAndTime = CursorUtil.d(_cursor, "C1ECE86C430EC259864BC5F7B4EA18E5FA");
      final int _cursorIndexOfThreatDetectedFlag = CursorUtil.d(_cursor, "C1ECE86C430EC25D864BE7EDB5DA37E4FE00");
      final int _cursorIndexOfMobileSessionID = CursorUtil.d(_cursor, "D8EBF8604E1FD55D815DEDF6BEF735");
      final int _cursorIndexOfDefaultValue = CursorUtil.d(_cursor, "D1E1FC685716F24E9342F1FC");
      final int _cursorIndexOfShortdescription = CursorUtil.d(_cursor, "C6ECF57B563EE34B915CEDE9A4D71EE6");
      final int _cursorIndexOfRecommendation = CursorUtil.d(_cursor, "C7E1F9664F17E356964FF0F0BFD025EDE713");
      final int _cursorIndexOfRedirecturl = CursorUtil.d(_cursor, "E7E1FE60501FE54C875CE8");
      // Empty when nothing matches. Each matching row is mapped in the same column order as the
      // other two reads.
      final List<RuleConfigEntity> _result = new ArrayList<RuleConfigEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RuleConfigEntity _item;
        _item = new RuleConfigEntity();
        final String _tmpRuleid;
        if (_cursor.isNull(_cursorIndexOfRuleid)) {
          _tmpRuleid = null;
        } else {
          _tmpRuleid = _cursor.getString(_cursorIndexOfRuleid);
        }
        _item.setRuleid(_tmpRuleid);
        final String _tmpClassname;
        if (_cursor.isNull(_cursorIndexOfClassname)) {
          _tmpClassname = null;
        } else {
          _tmpClassname = _cursor.getString(_cursorIndexOfClassname);
        }
        _item.setClassname(_tmpClassname);
        final String _tmpMethodname;
        if (_cursor.isNull(_cursorIndexOfMethodname)) {
          _tmpMethodname = null;
        } else {
          _tmpMethodname = _cursor.getString(_cursorIndexOfMethodname);
        }
        _item.setMethodname(_tmpMethodname);
        final String _tmpMsg;
        if (_cursor.isNull(_cursorIndexOfMsg)) {
          _tmpMsg = null;
        } else {
          _tmpMsg = _cursor.getString(_cursorIndexOfMsg);
        }
        _item.setMsg(_tmpMsg);
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        _item.setTitle(_tmpTitle);
        final String _tmpCallbackFlag;
        if (_cursor.isNull(_cursorIndexOfCallbackFlag)) {
          _tmpCallbackFlag = null;
        } else {
          _tmpCallbackFlag = _cursor.getString(_cursorIndexOfCallbackFlag);
        }
        _item.setCallbackFlag(_tmpCallbackFlag);
        final String _tmpResult;
        if (_cursor.isNull(_cursorIndexOfResult)) {
          _tmpResult = null;
        } else {
          _tmpResult = _cursor.getString(_cursorIndexOfResult);
        }
        _item.setResult(_tmpResult);
        final String _tmpRuleaction;
        if (_cursor.isNull(_cursorIndexOfRuleaction)) {
          _tmpRuleaction = null;
        } else {
          _tmpRuleaction = _cursor.getString(_cursorIndexOfRuleaction);
        }
        _item.setRuleaction(_tmpRuleaction);
        final String _tmpThreatDateAndTime;
        if (_cursor.isNull(_cursorIndexOfThreatDateAndTime)) {
          _tmpThreatDateAndTime = null;
        } else {
          _tmpThreatDateAndTime = _cursor.getString(_cursorIndexOfThreatDateAndTime);
        }
        _item.setThreatDateAndTime(_tmpThreatDateAndTime);
        final String _tmpThreatDetectedFlag;
        if (_cursor.isNull(_cursorIndexOfThreatDetectedFlag)) {
          _tmpThreatDetectedFlag = null;
        } else {
          _tmpThreatDetectedFlag = _cursor.getString(_cursorIndexOfThreatDetectedFlag);
        }
        _item.setThreatDetectedFlag(_tmpThreatDetectedFlag);
        final String _tmpMobileSessionID;
        if (_cursor.isNull(_cursorIndexOfMobileSessionID)) {
          _tmpMobileSessionID = null;
        } else {
          _tmpMobileSessionID = _cursor.getString(_cursorIndexOfMobileSessionID);
        }
        _item.setMobileSessionID(_tmpMobileSessionID);
        final String _tmpDefaultValue;
        if (_cursor.isNull(_cursorIndexOfDefaultValue)) {
          _tmpDefaultValue = null;
        } else {
          _tmpDefaultValue = _cursor.getString(_cursorIndexOfDefaultValue);
        }
        _item.setDefaultValue(_tmpDefaultValue);
        final String _tmpShortdescription;
        if (_cursor.isNull(_cursorIndexOfShortdescription)) {
          _tmpShortdescription = null;
        } else {
          _tmpShortdescription = _cursor.getString(_cursorIndexOfShortdescription);
        }
        _item.setShortdescription(_tmpShortdescription);
        final String _tmpRecommendation;
        if (_cursor.isNull(_cursorIndexOfRecommendation)) {
          _tmpRecommendation = null;
        } else {
          _tmpRecommendation = _cursor.getString(_cursorIndexOfRecommendation);
        }
        _item.setRecommendation(_tmpRecommendation);
        final String _tmpRedirecturl;
        if (_cursor.isNull(_cursorIndexOfRedirecturl)) {
          _tmpRedirecturl = null;
        } else {
          _tmpRedirecturl = _cursor.getString(_cursorIndexOfRedirecturl);
        }
        _item.setRedirecturl(_tmpRedirecturl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed on every path, including a throw while building the list.
      _cursor.close();
      _statement.f();
    }
  }
}
