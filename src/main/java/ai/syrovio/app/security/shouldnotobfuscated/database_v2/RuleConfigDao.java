/*
 * Query contract for the rule table. It offers a plain save, an insert-or-update save and a
 * separate save used for alerts; deletion by rule id plus a second id (DatabaseManager passes a
 * session id); lookups by rule id or default value; the full list; and a row count.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import java.util.List;

public interface RuleConfigDao {
  void saveRuleConfigInDB(RuleConfigEntity ruleConfigEntity);

  void saveAndUpdateDataInRuleConfigDB(RuleConfigEntity ruleConfigEntity);

  void saveDataInVulnerabilityDB(RuleConfigEntity ruleConfigEntity);

  void deleteAllDataFromDatabase(String ruleID, String deviceID);

  List<RuleConfigEntity> getSingleRuleConfig(String ruleID);

  List<RuleConfigEntity> getAllRuleConfig();

  List<RuleConfigEntity> getDefaultRules(String defaultVal);

  int getRowCount();
}
