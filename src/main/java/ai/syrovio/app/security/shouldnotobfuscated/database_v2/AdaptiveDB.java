/*
 * Abstract Room database whose single accessor, AdaptiveDAO(), is where the concrete database
 * supplies its DAO.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.RoomDatabase;

/** Room database of the AdaptiveEntity table; AdaptiveDB_Impl holds its schema. */
public abstract class AdaptiveDB extends RoomDatabase {
  public abstract AdaptiveDAO AdaptiveDAO();
}
