/*
 * Opens the database for AppListDB_v2 through Room, holding one table, AppListEntity_v2, of six
 * text columns. The second column is the required primary key, and the other five accept null.
 * createOpenHelper gives RoomOpenHelper a delegate that creates, drops, validates and opens the
 * table. The invalidation tracker, clearAllTables and the lazily created AppListDaoImpl all act on
 * that table through this database object.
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

public final class AppListDB_v2_Impl extends AppListDB_v2 {
  /**
   * Volatile so that the lock-free read in AppListDAO_v2 observes the DAO only after it is fully
   * constructed.
   */
  private volatile AppListDao _appListDAOV2;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Version 1, with the identity hash and legacy hash after the delegate. The identity hash must
    // equal the value createAllTables inserts, or an existing file fails the identity check on
    // open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only the second column is NOT NULL, and it alone is the primary key; rows may leave the
        // first column and the last four null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AppListEntity_v2` (`D4F4EA474317E3` TEXT, `C5E5F962431DE3769343E1` TEXT NOT NULL, `C3E1E87A4B15E87B9D4AE1` TEXT, `D8C0AF` TEXT, `C6CCDB38` TEXT, `C6CCDB3B174C` TEXT, PRIMARY KEY(`C5E5F962431DE3769343E1`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The single row with id 42 stores the identity hash. INSERT OR REPLACE overwrites it
        // rather than failing on the key if it is already present.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8a4e4e61388553fe373ff9b6b5a42b8c')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Destructive migration drops the table, then notifies every registered callback.
        db.execSQL("DROP TABLE IF EXISTS `AppListEntity_v2`");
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
        // mDatabase is assigned before the tracker is initialised, because the tracker needs it;
        // user callbacks come last.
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
        // Drops any FTS sync triggers before migrating; no FTS table is declared in this schema.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAppListEntityV2 = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        // The first column has NOT NULL false and key position 0. The next has true and 1, as the
        // sole required key column.
        _columnsAppListEntityV2.put("D4F4EA474317E3", new androidx.room.util.TableInfo.Column("D4F4EA474317E3", "TEXT", false, 0, null, 1));
        _columnsAppListEntityV2.put("C5E5F962431DE3769343E1", new androidx.room.util.TableInfo.Column("C5E5F962431DE3769343E1", "TEXT", true, 1, null, 1));
        _columnsAppListEntityV2.put("C3E1E87A4B15E87B9D4AE1", new androidx.room.util.TableInfo.Column("C3E1E87A4B15E87B9D4AE1", "TEXT", false, 0, null, 1));
        _columnsAppListEntityV2.put("D8C0AF", new androidx.room.util.TableInfo.Column("D8C0AF", "TEXT", false, 0, null, 1));
        _columnsAppListEntityV2.put("C6CCDB38", new androidx.room.util.TableInfo.Column("C6CCDB38", "TEXT", false, 0, null, 1));
        _columnsAppListEntityV2.put("C6CCDB3B174C", new androidx.room.util.TableInfo.Column("C6CCDB3B174C", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAppListEntityV2 = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAppListEntityV2 = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAppListEntityV2 = new androidx.room.util.TableInfo("AppListEntity_v2", _columnsAppListEntityV2, _foreignKeysAppListEntityV2, _indicesAppListEntityV2);
        // Reads the live table and compares it with the expected description. If the key column
        // were declared nullable on disk, the read column would hold false and the comparison
        // fails.
        final androidx.room.util.TableInfo _existingAppListEntityV2 = androidx.room.util.TableInfo.read(db, "AppListEntity_v2");
        if (!_infoAppListEntityV2.equals(_existingAppListEntityV2)) {
          // An invalid result stops the open, with the expected and found shapes in the message.
          return new RoomOpenHelper.ValidationResult(false, "AppListEntity_v2(ai.syrovio.app.security.shouldnotobfuscated.database_v2.AppListEntity_v2).\n"
                  + " Expected:\n" + _infoAppListEntityV2 + "\n"
                  + " Found:\n" + _existingAppListEntityV2);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }
    }, "8a4e4e61388553fe373ff9b6b5a42b8c", "65fed72664af6baedc1d299d99f74d70");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper comes from the configured factory; a null configured name yields an in-memory
    // database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Without shadow tables or views, AppListEntity_v2 is the only table tracked for change
    // notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AppListEntity_v2");
  }

  @Override
  public void clearAllTables() {
    // Blocking SQL follows, so the main thread is rejected first.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE is wrapped in a transaction; if it throws, success is never marked and
      // endTransaction rolls back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AppListEntity_v2`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A FULL checkpoint writes WAL contents into the main file so that VACUUM can shrink it. The
      // cursor is closed straight away.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped when an outer transaction by the
      // caller is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records which converters the DAO implementation needs, so Room can check they were provided.
    _typeConvertersMap.put(AppListDao.class, AppListDaoImpl.getRequiredConverters());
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
    // No auto-migrations exist, so an empty list is returned, matching the empty spec set.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public AppListDao AppListDAO_v2() {
    // After the first creation this returns without locking; the second check under the lock keeps
    // racing callers from building two AppListDaoImpl objects.
    if (_appListDAOV2 != null) {
      return _appListDAOV2;
    } else {
      synchronized(this) {
        if(_appListDAOV2 == null) {
          _appListDAOV2 = new AppListDaoImpl(this);
        }
        return _appListDAOV2;
      }
    }
  }
}
