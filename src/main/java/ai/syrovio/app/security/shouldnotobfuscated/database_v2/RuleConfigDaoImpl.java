/*
 * Persists and reads RuleConfigEntity rows in the SQLite table RuleConfigEntity_v2 through Room,
 * mapping fifteen String fields to fifteen text columns in one fixed order. Three insertion
 * adapters share the same column list and binding code and differ only in the conflict clause
 * (ABORT, IGNORE, REPLACE); each save method picks one and runs the insert inside its own
 * transaction. Reads bind their arguments into a pooled RoomSQLiteQuery, run it with DBUtil.query,
 * look up column indexes by name once, then build a new entity per row through its setters. The
 * database, the adapters and the delete statement are created once in the constructor and reused
 * by every call. Each statement or cursor acquired is released or closed in a finally block.
 */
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
 * Implements RuleConfigDao with synchronous calls that block the calling thread until SQLite
 * finishes. Each write method commits or rolls back its own transaction before returning.
 */
public final class RuleConfigDaoImpl implements RuleConfigDao {
  /**
   * Room database that every statement and cursor here is opened against and on which each write
   * transaction is begun and ended.
   */
  private final RoomDatabase db;

  /**
   * Insert with INSERT OR ABORT: if the new row breaks a constraint of the table, SQLite abandons
   * the statement and the insert call throws, leaving earlier rows unchanged.
   */
  private final EntityInsertionAdapter<RuleConfigEntity> abortInsertAdapter;

  /**
   * Insert with INSERT OR IGNORE: a row that would break a uniqueness constraint is skipped
   * without error and the stored row stays as it was.
   */
  private final EntityInsertionAdapter<RuleConfigEntity> ignoreInsertAdapter;

  /**
   * Insert with INSERT OR REPLACE: stored rows that clash on a uniqueness constraint are deleted
   * and the new row is written in their place.
   */
  private final EntityInsertionAdapter<RuleConfigEntity> replaceInsertAdapter;

  /**
   * Reusable two-argument DELETE, acquired and released per call so the compiled statement can be
   * shared across deleteAllDataFromDatabase calls.
   */
  private final SharedSQLiteStatement deleteAllDataStatement;

  /**
   * Only wires the adapters and the delete statement to the database; the SQL text from each
   * createQuery is compiled when the statement is first acquired, not here.
   */
  public RuleConfigDaoImpl(final RoomDatabase __db) {
    this.db = __db;
    // Adapter behind saveRuleConfigInDB; its bind must stay identical to the other two adapters,
    // or the same entity would be stored differently depending on which save method wrote it.
    this.abortInsertAdapter = new EntityInsertionAdapter<RuleConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of the fifteen column names fixes which placeholder each value fills, so
        // position 1 is the column read back into ruleid and position 15 the one read back into
        // redirecturl. Adding or reordering a column means editing this list, all three bind
        // methods and all three readers together.
        return "INSERT OR ABORT INTO `RuleConfigEntity_v2` (`C7F1F66C4B1E`,`D6E8FB7A5114E75597`,`D8E1EE614D1EE8599F4B`,`D8F7FD`,`C1EDEE6547`,`D6E5F665401BE553B442E5FE`,`C7E1E97C4E0E`,`C7F1F66C6319F2519D40`,`C1ECE86C430EC259864BC5F7B4EA18E5FA`,`C1ECE86C430EC25D864BE7EDB5DA37E4FE00`,`D8EBF8604E1FD55D815DEDF6BEF735`,`D1E1FC685716F24E9342F1FC`,`C6ECF57B563EE34B915CEDE9A4D71EE6`,`C7E1F9664F17E356964FF0F0BFD025EDE713`,`E7E1FE60501FE54C875CE8`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the entity's fifteen String getters to positions 1 to 15 in column-list order. For
      // example, an entity with ruleid "R1" and every other field null writes 'R1' to the first
      // column and SQL NULL to the other fourteen.
      @Override
      public void bind(final SupportSQLiteStatement statement, final RuleConfigEntity entity) {
        // Null fields are bound with bindNull, so a missing value is stored as SQL NULL rather
        // than the text "null"; SQLiteProgram.bindString rejects a null value.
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
        // The threat time is stored exactly as the String the entity holds; no parsing or
        // formatting happens here, so readers get back the same text.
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
        // Position 11 fills the column that deleteAllDataFromDatabase matches against its second
        // argument.
        if (entity.getMobileSessionID() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getMobileSessionID());
        }
        // Position 12 fills the column that getDefaultRules filters on, so the stored text must
        // equal the value later searched for.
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
    // Adapter behind saveDataInVulnerabilityDB; binds exactly as the ABORT adapter does, with only
    // the conflict clause of its SQL differing.
    this.ignoreInsertAdapter = new EntityInsertionAdapter<RuleConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a clashing insert a silent no-op, and because the save method returns
        // void, the caller cannot tell whether the row was stored.
        return "INSERT OR IGNORE INTO `RuleConfigEntity_v2` (`C7F1F66C4B1E`,`D6E8FB7A5114E75597`,`D8E1EE614D1EE8599F4B`,`D8F7FD`,`C1EDEE6547`,`D6E5F665401BE553B442E5FE`,`C7E1E97C4E0E`,`C7F1F66C6319F2519D40`,`C1ECE86C430EC259864BC5F7B4EA18E5FA`,`C1ECE86C430EC25D864BE7EDB5DA37E4FE00`,`D8EBF8604E1FD55D815DEDF6BEF735`,`D1E1FC685716F24E9342F1FC`,`C6ECF57B563EE34B915CEDE9A4D71EE6`,`C7E1F9664F17E356964FF0F0BFD025EDE713`,`E7E1FE60501FE54C875CE8`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RuleConfigEntity entity) {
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
    // Adapter behind saveAndUpdateDataInRuleConfigDB; same fifteen bindings in the same order as
    // the other two.
    this.replaceInsertAdapter = new EntityInsertionAdapter<RuleConfigEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes the clashing row before inserting, so every column of the stored row
        // takes the new entity's values, including NULLs for fields that are null.
        return "INSERT OR REPLACE INTO `RuleConfigEntity_v2` (`C7F1F66C4B1E`,`D6E8FB7A5114E75597`,`D8E1EE614D1EE8599F4B`,`D8F7FD`,`C1EDEE6547`,`D6E5F665401BE553B442E5FE`,`C7E1E97C4E0E`,`C7F1F66C6319F2519D40`,`C1ECE86C430EC259864BC5F7B4EA18E5FA`,`C1ECE86C430EC25D864BE7EDB5DA37E4FE00`,`D8EBF8604E1FD55D815DEDF6BEF735`,`D1E1FC685716F24E9342F1FC`,`C6ECF57B563EE34B915CEDE9A4D71EE6`,`C7E1F9664F17E356964FF0F0BFD025EDE713`,`E7E1FE60501FE54C875CE8`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RuleConfigEntity entity) {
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
    // Deletes only rows where both the column bound from getRuleid and the column bound from
    // getMobileSessionID equal the supplied values.
    this.deleteAllDataStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Both conditions use '=', which is never true against NULL, so rows with NULL in either
        // column are never deleted by this statement.
        final String _query = "DELETE FROM RuleConfigEntity_v2 WHERE C7F1F66C4B1E=? and  D8EBF8604E1FD55D815DEDF6BEF735=?";
        return _query;
      }
    };
  }

  /**
   * Writes one row with OR ABORT. On a conflict the insert throws, setTransactionSuccessful is
   * skipped, endTransaction rolls back, and the exception reaches the caller.
   */
  @Override
  public void saveRuleConfigInDB(final RuleConfigEntity ruleConfigEntity) {
    // Room check that throws if the thread is inside a coroutine-based transaction, which a
    // blocking call like this one cannot take part in.
    this.db.assertNotSuspendingTransaction();
    // The transaction is opened before the insert so that endTransaction in the finally block
    // either commits or rolls back, depending on whether success was marked.
    this.db.beginTransaction();
    try {
      abortInsertAdapter.insert(ruleConfigEntity);
      // Reached only if insert returned normally; without this mark, endTransaction would discard
      // the row.
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Upserts one row with OR REPLACE. A uniqueness clash replaces the stored row instead of
   * failing, so calling it twice with the same entity leaves one row, not two.
   */
  @Override
  public void saveAndUpdateDataInRuleConfigDB(final RuleConfigEntity ruleConfigEntity) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      replaceInsertAdapter.insert(ruleConfigEntity);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Writes one row with OR IGNORE. If a clashing row exists, the transaction still commits but
   * nothing changes, and the existing values win over the new ones.
   */
  @Override
  public void saveDataInVulnerabilityDB(final RuleConfigEntity ruleConfigEntity) {
    this.db.assertNotSuspendingTransaction();
    this.db.beginTransaction();
    try {
      ignoreInsertAdapter.insert(ruleConfigEntity);
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
    }
  }

  /**
   * Removes rows matching ruleID and deviceID, the latter compared with the column bound from
   * getMobileSessionID. For example, ("R1", "S9") deletes every row with 'R1' in the first and
   * 'S9' in the second, and leaves a row with 'R1' and 'S8'. The count of deleted rows is
   * discarded.
   */
  @Override
  public void deleteAllDataFromDatabase(final String ruleID, final String deviceID) {
    this.db.assertNotSuspendingTransaction();
    // Acquire hands out the shared compiled statement, or a fresh one if another caller is holding
    // it; it must be returned with release in the finally block.
    final SupportSQLiteStatement _stmt = deleteAllDataStatement.acquire();
    int _argIndex = 1;
    // A null ruleID binds NULL, which '=' never matches, so the call deletes nothing.
    if (ruleID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, ruleID);
    }
    _argIndex = 2;
    if (deviceID == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, deviceID);
    }
    // Binding happens before the transaction begins; only the execution itself is wrapped, so a
    // failure rolls back any partial delete.
    this.db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of rows removed, which this method ignores; zero
      // matching rows is not an error.
      _stmt.executeUpdateDelete();
      this.db.setTransactionSuccessful();
    } finally {
      this.db.endTransaction();
      // Release runs after endTransaction and also when the delete throws, so the shared statement
      // is always returned for the next caller.
      deleteAllDataStatement.release(_stmt);
    }
  }

  /**
   * Returns every row whose rule-id column equals ruleID, as a list that may hold several rows if
   * the table allows duplicates, and is empty when none match. A null ruleID binds NULL and so
   * always yields an empty list.
   */
  @Override
  public List<RuleConfigEntity> getSingleRuleConfig(final String ruleID) {
    final String _sql = "Select * from RuleConfigEntity_v2 WHERE C7F1F66C4B1E=?";
    // Takes a pooled query object sized for one argument; it must be given back with release once
    // the cursor is done.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (ruleID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, ruleID);
    }
    // Same coroutine-transaction check as the write methods, done before the cursor is opened.
    this.db.assertNotSuspendingTransaction();
    // maybeCopy is false, so the live cursor is returned rather than a copy and must be closed
    // here; no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Indexes are found by column name once, before the loop, so the mapping does not depend on
      // the order of columns in SELECT *. A column missing from the table makes
      // getColumnIndexOrThrow throw before any row is read.
      final int _cursorIndexOfRuleid = CursorUtil.getColumnIndexOrThrow(_cursor, "C7F1F66C4B1E");
      final int _cursorIndexOfClassname = CursorUtil.getColumnIndexOrThrow(_cursor, "D6E8FB7A5114E75597");
      final int _cursorIndexOfMethodname = CursorUtil.getColumnIndexOrThrow(_cursor, "D8E1EE614D1EE8599F4B");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "D8F7FD");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "C1EDEE6547");
      final int _cursorIndexOfCallbackFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "D6E5F665401BE553B442E5FE");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "C7E1E97C4E0E");
      final int _cursorIndexOfRuleaction = CursorUtil.getColumnIndexOrThrow(_cursor, "C7F1F66C6319F2519D40");
      final int _cursorIndexOfThreatDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "C1ECE86C430EC259864BC5F7B4EA18E5FA");
      final int _cursorIndexOfThreatDetectedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "C1ECE86C430EC25D864BE7EDB5DA37E4FE00");
      final int _cursorIndexOfMobileSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "D8EBF8604E1FD55D815DEDF6BEF735");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "D1E1FC685716F24E9342F1FC");
      final int _cursorIndexOfShortdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "C6ECF57B563EE34B915CEDE9A4D71EE6");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "C7E1F9664F17E356964FF0F0BFD025EDE713");
      final int _cursorIndexOfRedirecturl = CursorUtil.getColumnIndexOrThrow(_cursor, "E7E1FE60501FE54C875CE8");
      // The list is pre-sized to the cursor's row count; getCount runs the query to its end, so
      // the size is exact.
      final List<RuleConfigEntity> _result = new ArrayList<RuleConfigEntity>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row once; a cursor with
      // no rows skips the loop and returns an empty list.
      while (_cursor.moveToNext()) {
        final RuleConfigEntity _item;
        // A fresh entity per row, so the returned objects share no state with each other or with
        // the cursor.
        _item = new RuleConfigEntity();
        final String _tmpRuleid;
        // Checking isNull first keeps a SQL NULL as a Java null in the entity instead of relying
        // on how getString treats NULL.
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
      // Returned after the finally block runs, so the caller gets a list that no longer depends on
      // the closed cursor.
      return _result;
    } finally {
      // The cursor is closed before the query object goes back to the pool, on both the normal and
      // the exception path.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Reads the whole table with no filter and no ORDER BY, so the order of the returned rows is
   * whatever SQLite produces and should not be relied on.
   */
  @Override
  public List<RuleConfigEntity> getAllRuleConfig() {
    final String _sql = "Select * from RuleConfigEntity_v2";
    // Zero bound arguments, since the SQL has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Same name-to-index lookup as in getSingleRuleConfig; the three readers must be kept in
      // step if columns change.
      final int _cursorIndexOfRuleid = CursorUtil.getColumnIndexOrThrow(_cursor, "C7F1F66C4B1E");
      final int _cursorIndexOfClassname = CursorUtil.getColumnIndexOrThrow(_cursor, "D6E8FB7A5114E75597");
      final int _cursorIndexOfMethodname = CursorUtil.getColumnIndexOrThrow(_cursor, "D8E1EE614D1EE8599F4B");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "D8F7FD");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "C1EDEE6547");
      final int _cursorIndexOfCallbackFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "D6E5F665401BE553B442E5FE");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "C7E1E97C4E0E");
      final int _cursorIndexOfRuleaction = CursorUtil.getColumnIndexOrThrow(_cursor, "C7F1F66C6319F2519D40");
      final int _cursorIndexOfThreatDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "C1ECE86C430EC259864BC5F7B4EA18E5FA");
      final int _cursorIndexOfThreatDetectedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "C1ECE86C430EC25D864BE7EDB5DA37E4FE00");
      final int _cursorIndexOfMobileSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "D8EBF8604E1FD55D815DEDF6BEF735");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "D1E1FC685716F24E9342F1FC");
      final int _cursorIndexOfShortdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "C6ECF57B563EE34B915CEDE9A4D71EE6");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "C7E1F9664F17E356964FF0F0BFD025EDE713");
      final int _cursorIndexOfRedirecturl = CursorUtil.getColumnIndexOrThrow(_cursor, "E7E1FE60501FE54C875CE8");
      final List<RuleConfigEntity> _result = new ArrayList<RuleConfigEntity>(_cursor.getCount());
      // Every row becomes one entity, so memory use grows with the table size.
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
      // Frees the pooled query object even if mapping a row threw.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns rows whose column read into defaultValue equals defaultVal exactly, with case and
   * whitespace significant. For example, "true" does not match a stored "TRUE". A null defaultVal
   * binds NULL and returns an empty list.
   */
  @Override
  public List<RuleConfigEntity> getDefaultRules(final String defaultVal) {
    final String _sql = "Select * from RuleConfigEntity_v2 WHERE D1E1FC685716F24E9342F1FC=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (defaultVal == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, defaultVal);
    }
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      // Lookup by name guards against column order; a missing column throws before any row is
      // mapped.
      final int _cursorIndexOfRuleid = CursorUtil.getColumnIndexOrThrow(_cursor, "C7F1F66C4B1E");
      final int _cursorIndexOfClassname = CursorUtil.getColumnIndexOrThrow(_cursor, "D6E8FB7A5114E75597");
      final int _cursorIndexOfMethodname = CursorUtil.getColumnIndexOrThrow(_cursor, "D8E1EE614D1EE8599F4B");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "D8F7FD");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "C1EDEE6547");
      final int _cursorIndexOfCallbackFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "D6E5F665401BE553B442E5FE");
      final int _cursorIndexOfResult = CursorUtil.getColumnIndexOrThrow(_cursor, "C7E1E97C4E0E");
      final int _cursorIndexOfRuleaction = CursorUtil.getColumnIndexOrThrow(_cursor, "C7F1F66C6319F2519D40");
      final int _cursorIndexOfThreatDateAndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "C1ECE86C430EC259864BC5F7B4EA18E5FA");
      final int _cursorIndexOfThreatDetectedFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "C1ECE86C430EC25D864BE7EDB5DA37E4FE00");
      final int _cursorIndexOfMobileSessionID = CursorUtil.getColumnIndexOrThrow(_cursor, "D8EBF8604E1FD55D815DEDF6BEF735");
      final int _cursorIndexOfDefaultValue = CursorUtil.getColumnIndexOrThrow(_cursor, "D1E1FC685716F24E9342F1FC");
      final int _cursorIndexOfShortdescription = CursorUtil.getColumnIndexOrThrow(_cursor, "C6ECF57B563EE34B915CEDE9A4D71EE6");
      final int _cursorIndexOfRecommendation = CursorUtil.getColumnIndexOrThrow(_cursor, "C7E1F9664F17E356964FF0F0BFD025EDE713");
      final int _cursorIndexOfRedirecturl = CursorUtil.getColumnIndexOrThrow(_cursor, "E7E1FE60501FE54C875CE8");
      final List<RuleConfigEntity> _result = new ArrayList<RuleConfigEntity>(_cursor.getCount());
      // Mapping is identical to the other two readers, so rows read by any of the three methods
      // compare equal field by field.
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
      // The cursor is closed here because the DBUtil.query call above did not copy it.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns COUNT over the rule-id column, which counts only rows where that column is not NULL.
   * For example, three rows, one of them with a null ruleid, give 2.
   */
  @Override
  public int getRowCount() {
    final String _sql = "SELECT COUNT(C7F1F66C4B1E) FROM RuleConfigEntity_v2";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _result;
      // An aggregate SELECT without GROUP BY yields exactly one row, so the 0 branch is reached
      // only if the cursor unexpectedly has none.
      if (_cursor.moveToFirst()) {
        // Column 0 is the only column in the result, the count itself.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Lists no type converters, since every field of the entity is read and written as a plain
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
