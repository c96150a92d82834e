/*
 * Callback handed both an UpiSdkManager and the UniversalSDKResponse through a single onSDKInit
 * call.
 */
package com.cysazo.manager.listener;

import com.cysazo.manager.manager.UpiSdkManager;
import com.cysazo.network.response.UniversalSDKResponse;

public interface SdkInitListener {
    void onSDKInit(UpiSdkManager upiSdkManager, UniversalSDKResponse universalSDKResponse);
}
