/*
 * Contract for turning a UniversalSDKResponse into a value of this same interface type.
 */
package com.cysazo.api.model.common;

import com.cysazo.network.response.UniversalSDKResponse;

public interface MobileAppData {
    MobileAppData getParsedMobileAppData(UniversalSDKResponse universalSDKResponse);
}
