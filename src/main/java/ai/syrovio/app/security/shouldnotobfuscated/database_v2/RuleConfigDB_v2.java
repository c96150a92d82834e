/*
 * Abstract Room database that exposes RuleConfigDao through RuleConfigDAO_v2();
 * RuleConfigDB_v2_Impl implements it with one lazily created DAO.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.RoomDatabase;

/** Room database of the RuleConfigEntity_v2 table (rules and saved alerts); RuleConfigDB_v2_Impl holds its schema. */
public abstract class RuleConfigDB_v2 extends RoomDatabase {
  public abstract RuleConfigDao RuleConfigDAO_v2();
}
