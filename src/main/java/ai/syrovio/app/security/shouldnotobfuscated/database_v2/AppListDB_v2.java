/*
 * Abstract Room database that exposes AppListDao through AppListDAO_v2(); the concrete subclass
 * supplies both the database and the DAO.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.RoomDatabase;

/** Room database of the AppListEntity_v2 table; AppListDB_v2_Impl holds its schema. */
public abstract class AppListDB_v2 extends RoomDatabase {
  public abstract AppListDao AppListDAO_v2();
}
