/*
 * Abstract Room database that exposes AddParamsDao through AddParamsDAO_v2(); a concrete subclass
 * implements it to hand out the DAO.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.RoomDatabase;

/** Room database of the AddParamsEntity_v2 table; AddParamsDB_v2_Impl holds its schema. */
public abstract class AddParamsDB_v2 extends RoomDatabase {
  public abstract AddParamsDao AddParamsDAO_v2();
}
