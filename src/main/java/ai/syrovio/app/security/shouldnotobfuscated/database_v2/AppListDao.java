/*
 * Contract for the app list: insert a row, insert or update a row, read a list of strings, read
 * every row, or fetch one row by its package.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

import java.util.List;

public interface AppListDao {
  void saveParamsInDB(AppListEntity appListEntity);

  void saveAndUpdateParamsInDB(AppListEntity appListEntity);

  List<String> getListofAppFromDB();

  List<AppListEntity> getAllAppList();

  AppListEntity getRowById(String Package);
}
