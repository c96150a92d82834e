/*
 * Single-method callback that receives a UniversalSDKResponse through onFinish.
 */
package com.cysazo.manager.listener;

import com.cysazo.network.response.UniversalSDKResponse;

public interface FinishCallback {
    void onFinish(UniversalSDKResponse universalSDKResponse);
}
