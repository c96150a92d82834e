/*
 * Logs through PspLogger the given message, followed with no separator by the exception's toString
 * text.
 */
package com.cysazo.upi.psp;

import com.cysazo.upi.psp.utils.PspLogger;

public abstract class ExceptionLogger {
  public static void logException(String msg, Exception e) {
    StringBuilder message = new StringBuilder(msg) ;
    message.append(e);
    PspLogger.logMessage(message.toString());
  }
}
