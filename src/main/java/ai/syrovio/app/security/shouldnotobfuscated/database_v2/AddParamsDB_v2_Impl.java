/*
 * Opens the database for AddParamsDB_v2 through Room with one table, AddParamsEntity_v2, of five
 * text columns. The second column is the primary key, and the first is also required.
 * createOpenHelper supplies a RoomOpenHelper delegate for creation, destructive drop, open
 * notification and schema validation. The invalidation tracker, clearAllTables and the lazily
 * built AddParamsDaoImpl all work on that single table and this database object.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AddParamsDB_v2_Impl extends AddParamsDB_v2 {
  /**
   * Written once under the lock in AddParamsDAO_v2; volatile makes the unlocked read see the
   * finished object.
   */
  private volatile AddParamsDao _addParamsDAOV2;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Version 1. The identity hash that follows the delegate must match the value createAllTables
    // writes to room_master_table, or opening an existing file fails the identity check. The
    // legacy hash is accepted as an alternative.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Two columns are NOT NULL: the first, which is not part of the key, and the second, which
        // is the whole primary key. The last three accept null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AddParamsEntity_v2` (`C7F1F66C4B1E` TEXT NOT NULL, `C5E5E8684F13E2` TEXT NOT NULL, `D4E0FE794308B7` TEXT, `D4E0FE794308B4` TEXT, `D4E0FE794308B5` TEXT, PRIMARY KEY(`C5E5E8684F13E2`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 is Room's fixed slot for the identity hash, and INSERT OR REPLACE keeps it to
        // one row.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ca43058cfc4f08b349653c18bd39fcf')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Destructive migration path: the table goes first, then each callback's
        // onDestructiveMigration runs.
        db.execSQL("DROP TABLE IF EXISTS `AddParamsEntity_v2`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // The tracker needs mDatabase already set; callbacks run after both steps.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // FTS sync triggers are dropped before migration, though no FTS table is declared here.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAddParamsEntityV2 = new HashMap<String, androidx.room.util.TableInfo.Column>(5);
        // NOT NULL is true but key position is 0: required, yet outside the key. The next column
        // has true and 1 as the sole key column.
        _columnsAddParamsEntityV2.put("C7F1F66C4B1E", new androidx.room.util.TableInfo.Column("C7F1F66C4B1E", "TEXT", true, 0, null, 1));
        _columnsAddParamsEntityV2.put("C5E5E8684F13E2", new androidx.room.util.TableInfo.Column("C5E5E8684F13E2", "TEXT", true, 1, null, 1));
        _columnsAddParamsEntityV2.put("D4E0FE794308B7", new androidx.room.util.TableInfo.Column("D4E0FE794308B7", "TEXT", false, 0, null, 1));
        _columnsAddParamsEntityV2.put("D4E0FE794308B4", new androidx.room.util.TableInfo.Column("D4E0FE794308B4", "TEXT", false, 0, null, 1));
        _columnsAddParamsEntityV2.put("D4E0FE794308B5", new androidx.room.util.TableInfo.Column("D4E0FE794308B5", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAddParamsEntityV2 = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAddParamsEntityV2 = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAddParamsEntityV2 = new androidx.room.util.TableInfo("AddParamsEntity_v2", _columnsAddParamsEntityV2, _foreignKeysAddParamsEntityV2, _indicesAddParamsEntityV2);
        // Compares the file's actual columns, foreign keys and indices with the expected set. A
        // missing NOT NULL on the first column would make equals fail, even though it is not a key
        // column.
        final androidx.room.util.TableInfo _existingAddParamsEntityV2 = androidx.room.util.TableInfo.read(db, "AddParamsEntity_v2");
        if (!_infoAddParamsEntityV2.equals(_existingAddParamsEntityV2)) {
          // Returning false here makes opening fail with both shapes in the message.
          return new RoomOpenHelper.ValidationResult(false, "AddParamsEntity_v2(ai.syrovio.app.security.shouldnotobfuscated.database_v2.AddParamsEntity_v2).\n"
                  + " Expected:\n" + _infoAddParamsEntityV2 + "\n"
                  + " Found:\n" + _existingAddParamsEntityV2);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }
    }, "4ca43058cfc4f08b349653c18bd39fcf", "43d83e4d9ecc96b6ee6341217d2b32a2");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory builds the helper; a null configured name gives an in-memory
    // database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // No shadow tables or views, so only this one table is watched for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AddParamsEntity_v2");
  }

  @Override
  public void clearAllTables() {
    // Refused on the main thread because the following SQL blocks.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Deleting inside a transaction makes the clear all-or-nothing; a throw skips
      // setTransactionSuccessful, so endTransaction rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AddParamsEntity_v2`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint flushes the WAL into the database file first, so VACUUM can reclaim
      // freed pages.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // When this call was nested in the caller's transaction, that transaction is still open, and
      // SQLite forbids VACUUM inside one.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Room checks the DAO's required converters against those registered at build time.
    _typeConvertersMap.put(AddParamsDao.class, AddParamsDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends androidx.room.migration.AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<androidx.room.migration.Migration> getAutoMigrations(
      final Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> autoMigrationSpecs) {
    // No auto-migrations are declared, so both the spec set and the list are empty.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public AddParamsDao AddParamsDAO_v2() {
    // Unlocked fast path; the recheck under the lock guarantees only one AddParamsDaoImpl is
    // created per database object.
    if (_addParamsDAOV2 != null) {
      return _addParamsDAOV2;
    } else {
      synchronized(this) {
        if(_addParamsDAOV2 == null) {
          _addParamsDAOV2 = new AddParamsDaoImpl(this);
        }
        return _addParamsDAOV2;
      }
    }
  }
}
