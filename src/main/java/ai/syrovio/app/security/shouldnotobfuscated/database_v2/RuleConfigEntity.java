/*
 * Plain bean for one row of the rule table: fifteen nullable strings with a getter and setter each
 * and no checks. The same type is stored for rules and for alerts. DatabaseManager.refresh tells
 * them apart by mobileSessionID, and SqlSingleton selects rules by defaultValue.
 */
package ai.syrovio.app.security.shouldnotobfuscated.database_v2;

/**
 * One row of RuleConfigEntity_v2: a rule of the backend's batch (no session id) or an alert saved
 * for a session. The fields are also the JSON names of a rule in the batch.
 */
public class RuleConfigEntity {
  /**
   * Held as a string here, but ScanAlert holds the rule id as an Int, so turning a row into a
   * ScanAlert requires a numeric rule id.
   */
  private String ruleid;
  private String classname;
  private String methodname;
  private String msg;
  private String title;
  private String callbackFlag;
  /**
   * ScanAlert keeps result, threatDateAndTime, threatDetectedFlag and mobileSessionID as mutable
   * fields, because these change when a rule becomes an alert; the other fields are fixed per
   * rule.
   */
  private String result;
  private String ruleaction;
  private String threatDateAndTime;
  private String threatDetectedFlag;
  /**
   * Null or empty on a rule. When it is set and differs from the current session,
   * DatabaseManager.refresh deletes the row together with the other rows of its rule id for that
   * session.
   */
  private String mobileSessionID;
  /**
   * SqlSingleton.getNextActivityRules passes a screen name to getDefaultRules, which selects rules
   * by this value.
   */
  private String defaultValue;
  private String shortdescription;
  private String recommendation;
  private String redirecturl;

  public String getRuleid() { return ruleid; }
  public void setRuleid(String ruleid) { this.ruleid = ruleid; }
  public String getClassname() { return classname; }
  public void setClassname(String classname) { this.classname = classname; }
  public String getMethodname() { return methodname; }
  public void setMethodname(String methodname) { this.methodname = methodname; }
  public String getMsg() { return msg; }
  public void setMsg(String msg) { this.msg = msg; }
  public String getTitle() { return title; }
  public void setTitle(String title) { this.title = title; }
  public String getCallbackFlag() { return callbackFlag; }
  public void setCallbackFlag(String callbackFlag) { this.callbackFlag = callbackFlag; }
  public String getResult() { return result; }
  public void setResult(String result) { this.result = result; }
  public String getRuleaction() { return ruleaction; }
  public void setRuleaction(String ruleaction) { this.ruleaction = ruleaction; }
  public String getThreatDateAndTime() { return threatDateAndTime; }
  public void setThreatDateAndTime(String threatDateAndTime) { this.threatDateAndTime = threatDateAndTime; }
  public String getThreatDetectedFlag() { return threatDetectedFlag; }
  public void setThreatDetectedFlag(String threatDetectedFlag) { this.threatDetectedFlag = threatDetectedFlag; }
  public String getMobileSessionID() { return mobileSessionID; }
  public void setMobileSessionID(String mobileSessionID) { this.mobileSessionID = mobileSessionID; }
  public String getDefaultValue() { return defaultValue; }
  public void setDefaultValue(String defaultValue) { this.defaultValue = defaultValue; }
  public String getShortdescription() { return shortdescription; }
  public void setShortdescription(String shortdescription) { this.shortdescription = shortdescription; }
  public String getRecommendation() { return recommendation; }
  public void setRecommendation(String recommendation) { this.recommendation = recommendation; }
  public String getRedirecturl() { return redirecturl; }
  public void setRedirecturl(String redirecturl) { this.redirecturl = redirecturl; }
}
