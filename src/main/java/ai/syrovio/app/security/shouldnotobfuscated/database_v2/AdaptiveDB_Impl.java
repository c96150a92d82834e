/*
 * Opens the SQLite database for AdaptiveDB through Room, with one table, AdaptiveEntity, of six
 * text columns keyed by the first. createOpenHelper builds a RoomOpenHelper delegate that creates,
 * drops, validates and opens that table, then passes it to the configured helper factory. The
 * invalidation tracker watches the same table, clearAllTables empties it, and AdaptiveDAO lazily
 * builds one shared AdaptiveDAOImpl bound to this database object.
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

public final class AdaptiveDB_Impl extends AdaptiveDB {
  /**
   * Volatile so that a thread reading it outside the lock in AdaptiveDAO sees a fully built
   * instance.
   */
  private volatile AdaptiveDAO _adaptiveDAO;

  @Override
  public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration config) {
    // Schema version is 1. The first string after the delegate is the identity hash, which must
    // equal the one createAllTables stores. The second is a legacy hash that RoomOpenHelper also
    // accepts when it checks an existing file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Only the first column is NOT NULL, and it alone forms the primary key. IF NOT EXISTS
        // keeps this from failing on a file that already has the table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AdaptiveEntity` (`E7F1F66C6B1E` TEXT NOT NULL, `F6EBF46D4B0EEF579C4FE8CDB9CA1DED` TEXT, `ECE1E9444709F559954B` TEXT, `FBEBD76C5109E75F97` TEXT, `E1EDF76C721FF4519D4A` TEXT, `F6EBF46D4B0EEF579C4FE8D4B5CD02E9F802` TEXT, PRIMARY KEY(`E7F1F66C6B1E`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Room keeps a single row with id 42 for the identity hash. INSERT OR REPLACE overwrites
        // that row instead of adding another, so later opens compare against exactly this value.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fe7974f8ece0477bba0170d2c719b376')");
      }

      @Override
      public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
        // Used on destructive migration: the table is dropped first, then every registered
        // callback is told.
        db.execSQL("DROP TABLE IF EXISTS `AdaptiveEntity`");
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
        // mDatabase must be set before the tracker initialises, since the tracker works on it;
        // user callbacks run last, on a prepared database.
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
        // Removes FTS sync triggers before migrating; this schema declares no FTS tables, and
        // onPostMigrate restores nothing.
        androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
        final HashMap<String, androidx.room.util.TableInfo.Column> _columnsAdaptiveEntity = new HashMap<String, androidx.room.util.TableInfo.Column>(6);
        // Arguments give name, type, NOT NULL and primary key position: true and 1 mark the
        // required first key column, while the rest use false and 0, matching CREATE TABLE.
        _columnsAdaptiveEntity.put("E7F1F66C6B1E", new androidx.room.util.TableInfo.Column("E7F1F66C6B1E", "TEXT", true, 1, null, 1));
        _columnsAdaptiveEntity.put("F6EBF46D4B0EEF579C4FE8CDB9CA1DED", new androidx.room.util.TableInfo.Column("F6EBF46D4B0EEF579C4FE8CDB9CA1DED", "TEXT", false, 0, null, 1));
        _columnsAdaptiveEntity.put("ECE1E9444709F559954B", new androidx.room.util.TableInfo.Column("ECE1E9444709F559954B", "TEXT", false, 0, null, 1));
        _columnsAdaptiveEntity.put("FBEBD76C5109E75F97", new androidx.room.util.TableInfo.Column("FBEBD76C5109E75F97", "TEXT", false, 0, null, 1));
        _columnsAdaptiveEntity.put("E1EDF76C721FF4519D4A", new androidx.room.util.TableInfo.Column("E1EDF76C721FF4519D4A", "TEXT", false, 0, null, 1));
        _columnsAdaptiveEntity.put("F6EBF46D4B0EEF579C4FE8D4B5CD02E9F802", new androidx.room.util.TableInfo.Column("F6EBF46D4B0EEF579C4FE8D4B5CD02E9F802", "TEXT", false, 0, null, 1));
        final HashSet<androidx.room.util.TableInfo.ForeignKey> _foreignKeysAdaptiveEntity = new HashSet<androidx.room.util.TableInfo.ForeignKey>(0);
        final HashSet<androidx.room.util.TableInfo.Index> _indicesAdaptiveEntity = new HashSet<androidx.room.util.TableInfo.Index>(0);
        final androidx.room.util.TableInfo _infoAdaptiveEntity = new androidx.room.util.TableInfo("AdaptiveEntity", _columnsAdaptiveEntity, _foreignKeysAdaptiveEntity, _indicesAdaptiveEntity);
        // Reads the table's real shape from the file. If the key column lacked NOT NULL there, the
        // read column would carry false and equals would fail.
        final androidx.room.util.TableInfo _existingAdaptiveEntity = androidx.room.util.TableInfo.read(db, "AdaptiveEntity");
        if (!_infoAdaptiveEntity.equals(_existingAdaptiveEntity)) {
          // The message carries both shapes, so a mismatch can be diagnosed from the expected and
          // found text.
          return new RoomOpenHelper.ValidationResult(false, "AdaptiveEntity(ai.syrovio.app.security.shouldnotobfuscated.database_v2.AdaptiveEntity).\n"
                  + " Expected:\n" + _infoAdaptiveEntity + "\n"
                  + " Found:\n" + _existingAdaptiveEntity);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
      }
    }, "fe7974f8ece0477bba0170d2c719b376", "7e6bc47c2de328fb48028ed750ecd006");
    final androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = androidx.sqlite.db.SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory from the configuration chooses the concrete helper; a null name in the
    // configuration means an in-memory database.
    final androidx.sqlite.db.SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // With no shadow tables or views, only AdaptiveEntity is observed.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "AdaptiveEntity");
  }

  @Override
  public void clearAllTables() {
    // Clearing runs blocking SQL, so it is refused on the main thread.
    super.assertNotMainThread();
    final androidx.sqlite.db.SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The DELETE commits as one step; if it throws, endTransaction in finally rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `AdaptiveEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full checkpoint moves committed WAL pages into the main file before VACUUM; the cursor
      // is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot VACUUM inside a transaction, so when the caller holds an outer transaction,
      // the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO to the converter classes its implementation reports needing, so Room can check
    // they were supplied.
    _typeConvertersMap.put(AdaptiveDAO.class, AdaptiveDAOImpl.getRequiredConverters());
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
    // No auto-migrations exist, so this list and the spec set above are empty.
    return Arrays.asList(new androidx.room.migration.Migration[0]);
  }

  @Override
  public AdaptiveDAO AdaptiveDAO() {
    // Double-checked locking: the fast path skips the lock once the DAO exists, and the inner null
    // check stops two racing threads from each creating an instance.
    if (_adaptiveDAO != null) {
      return _adaptiveDAO;
    } else {
      synchronized(this) {
        if(_adaptiveDAO == null) {
          _adaptiveDAO = new AdaptiveDAOImpl(this);
        }
        return _adaptiveDAO;
      }
    }
  }
}
