/*
 * Describes which face engine a face capture uses, whether it detects eye blinks and smiles, and
 * an eye-blink message value. Apart from parcel restoring, instances come only from
 * createDefaultEngine, since the full constructor is private, and they do not change after
 * creation. The object is parceled inside ForusFaceConfig, so writeToParcel and the Parcel
 * constructor must keep the same order: blink byte, message int, smile byte, type name.
 */
package com.zennetia.android.sdk.forus.ext.settings.face;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

@Keep
public class ForusFaceEngine implements Parcelable {

    public static final Creator<ForusFaceEngine> CREATOR =
            new Creator<ForusFaceEngine>() {
                @Override
                public ForusFaceEngine createFromParcel(Parcel in) {
                    return new ForusFaceEngine(in);
                }

                @Override
                public ForusFaceEngine[] newArray(int size) {
                    return new ForusFaceEngine[size];
                }
            };

    private final boolean detectEyeBlink, detectSmile;

    private final int eyeBlinkMessage;
    private final ForusFaceEngineType forusFaceEngineType;

    public ForusFaceEngine(Parcel in) {
        detectEyeBlink = in.readByte() != 0;
        eyeBlinkMessage = in.readInt();
        detectSmile = in.readByte() != 0;
        // The type travels as its constant name, and valueOf throws IllegalArgumentException if
        // that name matches no ForusFaceEngineType constant.
        forusFaceEngineType = ForusFaceEngineType.valueOf(in.readString());
    }

    private ForusFaceEngine(ForusFaceEngineType forusFaceEngineType,
                            boolean detectEyeBlink, int eyeBlinkMessage,
                            boolean detectSmile) {
        this.forusFaceEngineType = forusFaceEngineType;
        this.detectEyeBlink = detectEyeBlink;
        this.eyeBlinkMessage = eyeBlinkMessage;
        this.detectSmile = detectSmile;
    }

    /**
     * Always yields DEFAULT, the only constant the enum declares, and stores the other three
     * arguments unchanged.
     */
    @Keep
    public static ForusFaceEngine createDefaultEngine(boolean detectEyeBlink,
                                                      int eyeBlinkMessage,
                                                      boolean detectSmile) {
        return new ForusFaceEngine(ForusFaceEngineType.DEFAULT,
                detectEyeBlink, eyeBlinkMessage, detectSmile);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getEyeBlinkMessage() {
        return eyeBlinkMessage;
    }

    public ForusFaceEngineType getForusFaceEngineType() {
        return forusFaceEngineType;
    }

    public boolean isDetectEyeBlink() {
        return detectEyeBlink;
    }

    public boolean isDetectSmile() {
        return detectSmile;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Each boolean is written as one byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        parcel.writeByte((byte) (detectEyeBlink ? 1 : 0));
        parcel.writeInt(eyeBlinkMessage);
        parcel.writeByte((byte) (detectSmile ? 1 : 0));
        parcel.writeString(forusFaceEngineType.name());
    }

    @Keep
    public enum ForusFaceEngineType {
        DEFAULT
    }

}
