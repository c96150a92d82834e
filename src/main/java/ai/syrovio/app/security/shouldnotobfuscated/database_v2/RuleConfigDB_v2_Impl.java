/*
 * Supplies the concrete rule database. It creates, drops and checks the single table, opens the
 * file through the configured SQLite helper and hands out one shared RuleConfigDao.
 * createOpenHelper runs when the database is built. The open helper then runs createAllTables on a
 * new file or onValidateSchema on an existing one, and runs onOpen before any query. The schema
 * version and the identity hash in room_master_table tie the file to this exact table shape, so
 * changing a column means changing both the CREATE statement and the expected columns.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Schema of RuleConfigEntity_v2, written as Room 2.6 generates it. A rule and the alerts saved for
 * it share a rule id, so the key is the rule id with its lifecycle flag and the mobile session id
 * (empty for rules).
 */
public final class RuleConfigDB_v2_Impl extends RuleConfigDB_v2 {
  /**
   * Cached DAO. It is volatile so that the unlocked null check in RuleConfigDAO_v2 sees an
   * instance that another thread has finished building.
   */
  private volatile RuleConfigDao _ruleConfigDAOV2;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Delegate(1) is the schema version. The two hashes passed after the delegate are compared
    // with room_master_table on open, to detect a file written for a different schema.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Three NOT NULL text columns form a composite primary key, in the same order as
        // primary-key positions 1, 2 and 3 in onValidateSchema. The other twelve columns are
        // nullable TEXT.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RuleConfigEntity_v2` (`C7F1F66C4B1E` TEXT NOT NULL, `D6E8FB7A5114E75597` TEXT, `D8E1EE614D1EE8599F4B` TEXT, `D8F7FD` TEXT, `C1EDEE6547` TEXT, `D6E5F665401BE553B442E5FE` TEXT NOT NULL, `C7E1E97C4E0E` TEXT, `C7F1F66C6319F2519D40` TEXT, `C1ECE86C430EC259864BC5F7B4EA18E5FA` TEXT, `C1ECE86C430EC25D864BE7EDB5DA37E4FE00` TEXT, `D8EBF8604E1FD55D815DEDF6BEF735` TEXT NOT NULL, `D1E1FC685716F24E9342F1FC` TEXT, `C6ECF57B563EE34B915CEDE9A4D71EE6` TEXT, `C7E1F9664F17E356964FF0F0BFD025EDE713` TEXT, `E7E1FE60501FE54C875CE8` TEXT, PRIMARY KEY(`C7F1F66C4B1E`, `D6E5F665401BE553B442E5FE`, `D8EBF8604E1FD55D815DEDF6BEF735`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. INSERT OR REPLACE keeps that single row and overwrites
        // it on each create.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '7394c3116178e9bdad86d37c6e826d8c')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Runs on a destructive migration. The table is dropped before the registered callbacks
        // are told, so the callbacks see an empty database.
        db.execSQL("DROP TABLE IF EXISTS `RuleConfigEntity_v2`");
        // mCallbacks is null when no callback was added to the builder, hence the check here and
        // in onCreate and onOpen.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open handle is stored before the invalidation tracker is initialised, because the
        // tracker works on the open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // The schema has no FTS tables, so this only removes any FTS sync triggers before a
        // migration runs.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected shape of the table. Each Column gives the name, affinity, NOT NULL flag,
        // primary-key position (0 when not in the key), default value (none here) and a source
        // marker.
        final HashMap<String, TableInfo.Column> _columns = new HashMap<String, TableInfo.Column>(15);
        _columns.put("C7F1F66C4B1E", new TableInfo.Column("C7F1F66C4B1E", "TEXT", true, 1, null, 1));
        _columns.put("D6E8FB7A5114E75597", new TableInfo.Column("D6E8FB7A5114E75597", "TEXT", false, 0, null, 1));
        _columns.put("D8E1EE614D1EE8599F4B", new TableInfo.Column("D8E1EE614D1EE8599F4B", "TEXT", false, 0, null, 1));
        _columns.put("D8F7FD", new TableInfo.Column("D8F7FD", "TEXT", false, 0, null, 1));
        _columns.put("C1EDEE6547", new TableInfo.Column("C1EDEE6547", "TEXT", false, 0, null, 1));
        // Second key column: NOT NULL at primary-key position 2. The third key column follows at
        // position 3.
        _columns.put("D6E5F665401BE553B442E5FE", new TableInfo.Column("D6E5F665401BE553B442E5FE", "TEXT", true, 2, null, 1));
        _columns.put("C7E1E97C4E0E", new TableInfo.Column("C7E1E97C4E0E", "TEXT", false, 0, null, 1));
        _columns.put("C7F1F66C6319F2519D40", new TableInfo.Column("C7F1F66C6319F2519D40", "TEXT", false, 0, null, 1));
        _columns.put("C1ECE86C430EC259864BC5F7B4EA18E5FA", new TableInfo.Column("C1ECE86C430EC259864BC5F7B4EA18E5FA", "TEXT", false, 0, null, 1));
        _columns.put("C1ECE86C430EC25D864BE7EDB5DA37E4FE00", new TableInfo.Column("C1ECE86C430EC25D864BE7EDB5DA37E4FE00", "TEXT", false, 0, null, 1));
        _columns.put("D8EBF8604E1FD55D815DEDF6BEF735", new TableInfo.Column("D8EBF8604E1FD55D815DEDF6BEF735", "TEXT", true, 3, null, 1));
        _columns.put("D1E1FC685716F24E9342F1FC", new TableInfo.Column("D1E1FC685716F24E9342F1FC", "TEXT", false, 0, null, 1));
        _columns.put("C6ECF57B563EE34B915CEDE9A4D71EE6", new TableInfo.Column("C6ECF57B563EE34B915CEDE9A4D71EE6", "TEXT", false, 0, null, 1));
        _columns.put("C7E1F9664F17E356964FF0F0BFD025EDE713", new TableInfo.Column("C7E1F9664F17E356964FF0F0BFD025EDE713", "TEXT", false, 0, null, 1));
        _columns.put("E7E1FE60501FE54C875CE8", new TableInfo.Column("E7E1FE60501FE54C875CE8", "TEXT", false, 0, null, 1));
        // No foreign keys and no indices are expected on the table.
        final TableInfo _info = new TableInfo("RuleConfigEntity_v2", _columns, new HashSet<TableInfo.ForeignKey>(0), new HashSet<TableInfo.Index>(0));
        final TableInfo _existing = TableInfo.read(db, "RuleConfigEntity_v2");
        // Any mismatch fails validation, with both shapes in the message; the open helper then
        // refuses to open the database.
        if (!_info.equals(_existing)) {
          return new RoomOpenHelper.ValidationResult(false, "RuleConfigEntity_v2(ai.syrovio.app.security.shouldnotobfuscated.database_v2.RuleConfigEntity).\n"
                  + " Expected:\n" + _info + "\n"
                  + " Found:\n" + _existing);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }
    }, "7394c3116178e9bdad86d37c6e826d8c", "20fb0a2c5a17a2dac5f8c7d30f84edd0");
    // The file name comes from the builder's configuration, and the configured factory chooses the
    // SQLite helper that backs this callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Tracks only RuleConfigEntity_v2, with no shadow tables or views, so observers are notified
    // only for changes to that table.
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "RuleConfigEntity_v2");
  }

  @Override
  public void clearAllTables() {
    // Deleting and vacuuming would block the UI, so this throws when called on the main thread.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs inside a transaction, so either every row goes or none does.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RuleConfigEntity_v2`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes the deletion into the main file.
      // VACUUM then shrinks the file, but only when no outer transaction is open, because SQLite
      // will not vacuum inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // RuleConfigDaoImpl reports the converters its queries need, and the database checks them
    // against those given to the builder.
    _typeConvertersMap.put(RuleConfigDao.class, RuleConfigDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public List<Migration> getAutoMigrations(final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no automatic migrations, so a version change has to be covered by migrations given
    // to the builder.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public RuleConfigDao RuleConfigDAO_v2() {
    // Double-checked lazy creation. The fast path returns the cached DAO without locking, and the
    // synchronized block ensures only one RuleConfigDaoImpl is ever built.
    if (_ruleConfigDAOV2 != null) {
      return _ruleConfigDAOV2;
    } else {
      synchronized(this) {
        if(_ruleConfigDAOV2 == null) {
          _ruleConfigDAOV2 = new RuleConfigDaoImpl(this);
        }
        return _ruleConfigDAOV2;
      }
    }
  }
}
