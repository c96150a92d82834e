/*
 * Parcelable wrapper for one immutable flag, written as a single byte (1 or 0). Any nonzero byte
 * reads back as true, and CREATOR rebuilds the object through the Parcel constructor.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.os.Parcel;
import android.os.Parcelable;

public class BooleanParcelable implements Parcelable {

    public static final Creator<BooleanParcelable> CREATOR = new Creator<BooleanParcelable>() {
        @Override
        public BooleanParcelable createFromParcel(Parcel in) {
            return new BooleanParcelable(in);
        }

        @Override
        public BooleanParcelable[] newArray(int size) {
            return new BooleanParcelable[size];
        }
    };

    public final boolean enabled;

    /**
     * Must read exactly what writeToParcel wrote, one byte, or every later field in the same
     * parcel is read from the wrong position.
     */
    public BooleanParcelable(Parcel in) {
        enabled = in.readByte() != 0;
    }

    public BooleanParcelable(boolean enabled) {
        this.enabled = enabled;
    }

    public static BooleanParcelable createDisabled() {
        return new BooleanParcelable(false);
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the same field as isEnabled.
     */
    public boolean isModelEnabled() {
        return enabled;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (enabled ? 1 : 0));
    }
}
