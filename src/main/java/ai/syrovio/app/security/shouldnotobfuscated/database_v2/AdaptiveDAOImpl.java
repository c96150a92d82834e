/*
 * Implements AdaptiveDAO over the Room database it is handed; it declares no queries and reports
 * that it needs no type converters.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

public final class AdaptiveDAOImpl implements AdaptiveDAO {
  private final RoomDatabase __db;

  public AdaptiveDAOImpl(final RoomDatabase __db) {
    this.__db = __db;
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
