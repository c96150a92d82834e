/*
 * Holds the licence settings the app supplies. The client and channel ids are ints that stay 0
 * until set, and the six strings stay null until set. There are setters only, so the values leave
 * the object through its fields rather than through getters, and the field names are what appear
 * in the JSON.
 */
package ai.syrovio.app.security.shouldnotobfuscated.dto;

/**
 * The SDK's licence config, set by the app before the start. Sent to the backend's jtoken
 * endpoint as JSON (field names as here).
 */
public class e {
  private int clientId;
  private int channelId;
  private String appName;
  private String packageName;
  private String password;
  private String channelLicenseKey;
  private String mainAppVersionCode;
  private String appVersionName;

  public void setClientId(int clientId) { this.clientId = clientId; }
  public void setChannelId(int channelId) { this.channelId = channelId; }
  public void setAppName(String appName) { this.appName = appName; }
  public void setPackageName(String packageName) { this.packageName = packageName; }
  public void setPassword(String password) { this.password = password; }
  public void setChannelLicenseKey(String channelLicenseKey) { this.channelLicenseKey = channelLicenseKey; }
  public void setMainAppVersionCode(String mainAppVersionCode) { this.mainAppVersionCode = mainAppVersionCode; }
  public void setAppVersionName(String appVersionName) { this.appVersionName = appVersionName; }
}
