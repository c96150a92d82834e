package com.zennetia.android.sdk.facesdk.capture;

import com.zennetia.android.sdk.forus.internal.support.ForusLicenceCheck;

/**
 * Mutable holder for a single ForusLicenceCheck reference, which stays null until it is assigned.
 */
@SuppressWarnings("all")
public class LicenceCheckHolder {

    public ForusLicenceCheck licenceCheck;
}
