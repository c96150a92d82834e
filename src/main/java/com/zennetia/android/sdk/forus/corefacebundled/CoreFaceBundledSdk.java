/*
 * Empty final class with no members, marked @Keep so code shrinkers retain it.
 */
package com.zennetia.android.sdk.forus.corefacebundled;

import androidx.annotation.Keep;

@Keep
public final class CoreFaceBundledSdk {
}
