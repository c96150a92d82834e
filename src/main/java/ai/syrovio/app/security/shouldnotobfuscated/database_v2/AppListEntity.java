/*
 * Plain bean for one app as a row: display name, package, version and the app's MD5, SHA-1 and
 * SHA-256 hashes. Each is a nullable string with a getter and setter, and nothing is checked or
 * derived, so a row holds exactly what the caller set. AppListDao.getRowById looks a row up by its
 * package.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

/** One row of AppListEntity_v2: an app by package, with its version and hashes. */
public class AppListEntity {
  private String appName;
  private String appPackage;
  private String appVersion;
  private String appHashMD5;
  private String appHashSHA1;
  private String appHashSHA256;

  public String getAppName() { return appName; }
  public void setAppName(String appName) { this.appName = appName; }
  public String getAppPackage() { return appPackage; }
  public void setAppPackage(String appPackage) { this.appPackage = appPackage; }
  public String getAppVersion() { return appVersion; }
  public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
  public String getAppHashMD5() { return appHashMD5; }
  public void setAppHashMD5(String appHashMD5) { this.appHashMD5 = appHashMD5; }
  public String getAppHashSHA1() { return appHashSHA1; }
  public void setAppHashSHA1(String appHashSHA1) { this.appHashSHA1 = appHashSHA1; }
  public String getAppHashSHA256() { return appHashSHA256; }
  public void setAppHashSHA256(String appHashSHA256) { this.appHashSHA256 = appHashSHA256; }
}
