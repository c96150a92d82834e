/*
 * On first access, loads the native "elevate" library, whose six external functions return the
 * strings MyApplication uses to configure the protection SDK.
 */
package com.fenrovo.elevate

import ai.syrovio.app.security.common.helper.y

object NativeInteractor {

    init {
        try {
            System.loadLibrary("elevate")
        }catch (e: Exception){
            y.a.x("NativLib",e.toString(),e)
        }
    }

    external fun clientId():String;
    external fun channelId():String;
    external fun appName():String;
    external fun appPackagename():String;
    external fun password():String;
    external fun channelLicenseKey():String;
}
