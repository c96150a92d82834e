/*
 * Query contract over AddParamsEntity rows: store one row, read the rows of one rule id, or read
 * every row.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import java.util.List;

public interface AddParamsDao {
  void saveParamsInDB(AddParamsEntity addParamsEntity);

  List<AddParamsEntity> getParamsConfig(String ruleId);

  List<AddParamsEntity> getAllParams();
}
