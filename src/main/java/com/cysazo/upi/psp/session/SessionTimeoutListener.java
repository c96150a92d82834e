/*
 * Callback contract invoked when a session times out, passing no details.
 */
package com.cysazo.upi.psp.session;

public interface SessionTimeoutListener {
    void onSessionTimeout();
}
