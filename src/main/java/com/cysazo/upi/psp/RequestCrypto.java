/*
 * Its one method lets the component fill LaunchUiSDKActivity's injected members.
 */
package com.cysazo.upi.psp;

/**
 * The activity component's injector for LaunchUiSDKActivity: BaseActivity casts generatedComponent()
 * to it.
 */
public interface RequestCrypto {

    void injectLaunchUiSDKActivity(LaunchUiSDKActivity activity);

}
