// Stands in for com.pritanor.android.smartechpush.notification.SMTNotificationOptions (Netcore Smartech SDK): the icons (resource names) and colour of rendered notifications.
package com.pritanor.android.smartechpush.notification;

import android.content.Context;

/**
 * Stores the icon names and colour; only getSmallIcon reads any back, and the context is ignored.
 */
public class SMTNotificationOptions {
  private String brandLogo;
  private String largeIcon;
  private String smallIcon;
  private String smallIconTransparent;
  private String transparentIconBgColor;
  private String placeHolderIcon;

  public SMTNotificationOptions(Context context) {}

  public void setBrandLogo(String name) { brandLogo = name; }
  public void setLargeIcon(String name) { largeIcon = name; }
  public void setSmallIcon(String name) { smallIcon = name; }
  public String getSmallIcon() { return smallIcon; }
  public void setSmallIconTransparent(String name) { smallIconTransparent = name; }
  public void setTransparentIconBgColor(String color) { transparentIconBgColor = color; }
  public void setPlaceHolderIcon(String name) { placeHolderIcon = name; }
}
