/*
 * Callbacks for connect, disconnect and failure. Only failure carries a message and a throwable.
 */
package com.cysazo.manager.listener;

public interface ServiceConnectionListener {
    void onFailure(String message, Throwable throwable);

    void onServiceConnected();

    void onServiceDisconnected();
}
