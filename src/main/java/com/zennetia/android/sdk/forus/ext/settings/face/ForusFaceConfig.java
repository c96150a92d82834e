/*
 * Carries the settings for a face capture screen: the timeout, a text watermark drawn on the face
 * image, the face engine, anti-spoofing, face alignment checking and face mask detection.
 * Instances are built only by the nested Builder, which calls the private constructor with its
 * fields by position, or are rebuilt from a Parcel, and they do not change afterwards. The
 * ForusFaceEngine and the BooleanParcelable flag are written as child parcelables inside this one.
 * writeToParcel and the Parcel constructor must list the thirteen fields in the same order, so a
 * new field has to go in at the matching spot in both.
 */
package com.zennetia.android.sdk.forus.ext.settings.face;

import android.graphics.Color;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.zennetia.android.sdk.facesdk.capture.BooleanParcelable;

@Keep
public class ForusFaceConfig implements Parcelable {

    public static final Creator<ForusFaceConfig> CREATOR =
            new Creator<ForusFaceConfig>() {
                @Override
                public ForusFaceConfig createFromParcel(Parcel in) {
                    return new ForusFaceConfig(in);
                }

                @Override
                public ForusFaceConfig[] newArray(int size) {
                    return new ForusFaceConfig[size];
                }
            };
    private final boolean noTimeout, isWatermarkFaceNeeded, disableFaceAlignmentCheck, isFaceMaskEnabled;
    private final int faceCaptureTimeLimit, watermarkColor;

    private final float watermarkFontSize;
    private final String timestampFormat, watermarkLine2, watermarkLine3, watermarkLine5;

    private final ForusFaceEngine forusFaceEngine;

    private final BooleanParcelable forusAntispoofEngine;

    /**
     * The parameters keep timestamp names (isTimeOnFaceNeeded, timestampColor, timestampFontSize)
     * but fill the watermark fields. build() passes its arguments in this exact order, so adjacent
     * parameters of the same type, such as the three watermark lines, would swap silently if the
     * order changed.
     */
    private ForusFaceConfig(int faceCaptureTimeLimit, boolean noTimeout, boolean isTimeOnFaceNeeded,
                            int timestampColor, float timestampFontSize, String timestampFormat,
                            String watermarkLine2, String watermarkLine3, String watermarkLine5,
                            boolean disableFaceAlignmentCheck,
                            ForusFaceEngine forusFaceEngine, BooleanParcelable forusAntispoofEngine,
                            boolean isFaceMaskEnabled) {

        this.faceCaptureTimeLimit = faceCaptureTimeLimit;
        this.noTimeout = noTimeout;
        this.isWatermarkFaceNeeded = isTimeOnFaceNeeded;
        this.watermarkColor = timestampColor;
        this.watermarkFontSize = timestampFontSize;
        this.timestampFormat = timestampFormat;
        this.watermarkLine2 = watermarkLine2;
        this.watermarkLine3 = watermarkLine3;
        this.watermarkLine5 = watermarkLine5;
        this.disableFaceAlignmentCheck = disableFaceAlignmentCheck;
        this.forusFaceEngine = forusFaceEngine;
        this.forusAntispoofEngine = forusAntispoofEngine;
        this.isFaceMaskEnabled = isFaceMaskEnabled;
    }

    /**
     * Each boolean is read from one byte, where nonzero means true. Reading in any order other
     * than the one writeToParcel used would shift every later value.
     */
    public ForusFaceConfig(Parcel in) {
        faceCaptureTimeLimit = in.readInt();
        noTimeout = in.readByte() != 0;
        isWatermarkFaceNeeded = in.readByte() != 0;
        watermarkColor = in.readInt();
        watermarkFontSize = in.readFloat();
        timestampFormat = in.readString();
        watermarkLine2 = in.readString();
        watermarkLine3 = in.readString();
        watermarkLine5 = in.readString();
        disableFaceAlignmentCheck = in.readByte() != 0;
        // The class loader lets readParcelable load the parceled class by name and find its
        // CREATOR.
        forusFaceEngine = in.readParcelable(ForusFaceEngine.class.getClassLoader());
        forusAntispoofEngine = in.readParcelable(BooleanParcelable.class.getClassLoader());
        isFaceMaskEnabled = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public boolean getDisableFaceAlignmentCheck() {
        return disableFaceAlignmentCheck;
    }

    public int getFaceCaptureTimeLimit() {
        return faceCaptureTimeLimit;
    }

    public boolean getFaceMaskEnabled() {
        return isFaceMaskEnabled;
    }

    public BooleanParcelable getForusAntispoofEngine() {
        return forusAntispoofEngine;
    }

    public ForusFaceEngine getForusFaceEngine() {
        return forusFaceEngine;
    }

    public String getTimestampFormat() {
        return timestampFormat;
    }

    public int getWatermarkColor() {
        return watermarkColor;
    }

    public float getWatermarkFontSize() {
        return watermarkFontSize;
    }

    public String getWatermarkLine2() {
        return watermarkLine2;
    }

    public String getWatermarkLine3() {
        return watermarkLine3;
    }

    public String getWatermarkLine5() {
        return watermarkLine5;
    }

    public boolean isNoTimeout() {
        return noTimeout;
    }

    public boolean isWatermarkFaceNeeded() {
        return isWatermarkFaceNeeded;
    }

    @Override
    public String toString() {
        return "ForusFaceConfig{" +
                "faceCaptureTimeLimit=" + faceCaptureTimeLimit +
                ", noTimeout=" + noTimeout +
                ", isTimeOnFaceNeeded=" + isWatermarkFaceNeeded +
                ", timestampColor=" + watermarkColor +
                ", timestampFontSize=" + watermarkFontSize +
                ", timestampFormat='" + timestampFormat + '\'' +
                ", forusFaceEngine=" + forusFaceEngine +
                ", forusAntispoofEngine=" + forusAntispoofEngine +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(faceCaptureTimeLimit);
        parcel.writeByte((byte) (noTimeout ? 1 : 0));
        parcel.writeByte((byte) (isWatermarkFaceNeeded ? 1 : 0));
        parcel.writeInt(watermarkColor);
        parcel.writeFloat(watermarkFontSize);
        parcel.writeString(timestampFormat);
        parcel.writeString(watermarkLine2);
        parcel.writeString(watermarkLine3);
        parcel.writeString(watermarkLine5);
        parcel.writeByte((byte) (disableFaceAlignmentCheck ? 1 : 0));
        // writeParcelable records the object's class name ahead of its fields, which
        // readParcelable relies on when restoring it. The flags value i is passed through
        // unchanged.
        parcel.writeParcelable(forusFaceEngine, i);
        parcel.writeParcelable(forusAntispoofEngine, i);
        parcel.writeByte((byte) (isFaceMaskEnabled ? 1 : 0));
    }

    @Keep
    public static class Builder {
        /**
         * Defaults are the DEFAULT engine with blink and smile detection off and blink message 1,
         * and anti-spoofing disabled.
         */
        private ForusFaceEngine forusFaceEngine =
                ForusFaceEngine.createDefaultEngine(false, 1, false);
        /**
         * Anti-spoofing is held as a BooleanParcelable rather than a plain boolean, so it is
         * parceled as a nested object, like the engine.
         */
        private BooleanParcelable forusAntispoofEngine = BooleanParcelable.createDisabled();
        private int faceCaptureTimeLimit = 8;
        private boolean noTimeout = true;

        //put watermark on face
        private boolean isTimeOnFaceNeeded = false;
        /**
         * These watermark defaults go into every built config, even while isTimeOnFaceNeeded stays
         * false because setWatermarkOnFace was never called.
         */
        private int watermarkColor = Color.YELLOW;
        private float watermarkFontSize = 16;
        private String watermarkTimeFormat = "hh:mm aaa", watermarkLine2 = "", watermarkLine3 = "", watermarkLine5 = "";
        private boolean disableFaceAlignmentCheck = false;
        private boolean isFaceMaskEnabled = false;

        /**
         * Replaces the disabled default with a BooleanParcelable built from true.
         */
        public Builder enableAntiSpoofEngine() {
            forusAntispoofEngine = new BooleanParcelable(true);
            return this;
        }

        /**
         * Each call creates a new config from the builder's current values. Setters only reassign
         * builder fields, so configs already built keep their values and one builder can produce
         * several configs.
         */
        public ForusFaceConfig build() {
            return new ForusFaceConfig(faceCaptureTimeLimit,
                    noTimeout, isTimeOnFaceNeeded, watermarkColor, watermarkFontSize,
                    watermarkTimeFormat, watermarkLine2, watermarkLine3, watermarkLine5,
                    disableFaceAlignmentCheck, forusFaceEngine, forusAntispoofEngine,
                    isFaceMaskEnabled);
        }

        /**
         * Disables the face alignment check.
         *
         * @return Builder
         */
        public Builder disableFaceAlignmentCheck() {
            this.disableFaceAlignmentCheck = true;
            return this;
        }

        /**
         * Sets the face engine.
         *
         * @param forusFaceEngine Face Engine {@link ForusFaceEngine}
         */
        public Builder enableFaceEngine(ForusFaceEngine forusFaceEngine) {
            this.forusFaceEngine = forusFaceEngine;
            return this;
        }

        /**
         * Enables face mask detection.
         */
        public Builder enableFaceMaskDetection() {
            this.isFaceMaskEnabled = true;
            return this;
        }

        /**
         * Sets face capturing time limit and turns the timeout on.
         * <b>NOTE : By default, FaceCapture will not
         * have any timeout period.</b>
         *
         * @param timeout Timeout value
         */
        public Builder setFaceCaptureTimeLimit(int timeout) {
            // For example, setFaceCaptureTimeLimit(15) gives noTimeout false and a limit of 15.
            // Without this call, the config keeps noTimeout true alongside the default limit of 8.
            noTimeout = false;
            faceCaptureTimeLimit = timeout;
            return this;
        }

        /**
         * Sets watermark on face. Lines longer than 20 characters are cut to 20.
         *
         * @param timestampColor      Color of font {@link android.graphics.Color}
         * @param timestampFontSize   Font size. By default, it is 16
         * @param timestampFormat     Date Format. By default, it is 'hh:mm aaa'
         * @param watermarkLine2       Line 2
         * @param watermarkLine3       Line 3
         * @param watermarkLine5       Line 5
         */
        public Builder setWatermarkOnFace(int timestampColor, float timestampFontSize,
                                          String timestampFormat, String watermarkLine2,
                                          String watermarkLine3, String watermarkLine5) {
            // Only this call sets isTimeOnFaceNeeded, which the config exposes as
            // isWatermarkFaceNeeded. Color, size and format are stored without checks, and the
            // format string is not shortened.
            isTimeOnFaceNeeded = true;
            watermarkColor = timestampColor;
            watermarkFontSize = timestampFontSize;
            watermarkTimeFormat = timestampFormat;

            // Each line is cut with substring(0, 20): a 25-character line keeps its first 20
            // characters, and a 12-character line is kept whole. A null line throws
            // NullPointerException at length(), so an unused line should be an empty string, as
            // the defaults are.
            this.watermarkLine2 = watermarkLine2.length() > 20 ? watermarkLine2.substring(0, 20) : watermarkLine2;
            this.watermarkLine3 = watermarkLine3.length() > 20 ? watermarkLine3.substring(0, 20) : watermarkLine3;
            this.watermarkLine5 = watermarkLine5.length() > 20 ? watermarkLine5.substring(0, 20) : watermarkLine5;
             return this;
        }
    }
}
