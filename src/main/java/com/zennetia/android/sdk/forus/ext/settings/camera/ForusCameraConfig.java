/*
 * Holds the settings for a camera capture screen: which camera to open, whether image quality is
 * checked and at what threshold, and whether capture is automatic or manual. Callers assemble it
 * through the nested Builder, whose defaults fill any setting not called, and the immutable result
 * travels between Android components as a Parcelable. writeToParcel and the Parcel constructor
 * must keep the same field order (int, byte, int, string), because each read takes the next value
 * written.
 */
package com.zennetia.android.sdk.forus.ext.settings.camera;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * It provides customized setting for Camera activity,
 * such as the image quality check.
 */
@Keep
public class ForusCameraConfig implements Parcelable {

    /**
     * Android uses this Creator to rebuild instances from a Parcel, and it hands the work to the
     * Parcel constructor.
     */
    public static final Creator<ForusCameraConfig> CREATOR =
            new Creator<ForusCameraConfig>() {
                @Override
                public ForusCameraConfig createFromParcel(Parcel in) {
                    return new ForusCameraConfig(in);
                }

                @Override
                public ForusCameraConfig[] newArray(int size) {
                    return new ForusCameraConfig[size];
                }
            };

    private final int camera, imageQualityThreshold;

    private final boolean checkImageQuailty;

    private final ForusCaptureType forusCaptureType;

    public ForusCameraConfig(Parcel in) {
        camera = in.readInt();
        // A boolean travels as one byte, written as 1 or 0, and any nonzero byte reads back as
        // true.
        checkImageQuailty = in.readByte() != 0;
        imageQualityThreshold = in.readInt();
        // valueOf throws IllegalArgumentException for a name that matches no constant.
        forusCaptureType = ForusCaptureType.valueOf(in.readString());
    }

    public ForusCameraConfig(int camera, boolean checkImageQuailty,
                             int imageQualityThreshold, ForusCaptureType forusCaptureType) {
        this.camera = camera;
        this.checkImageQuailty = checkImageQuailty;
        this.imageQualityThreshold = imageQualityThreshold;
        this.forusCaptureType = forusCaptureType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getCamera() {
        return camera;
    }

    public ForusCaptureType getForusCaptureType() {
        return forusCaptureType;
    }

    public int getImageQualityThreshold() {
        return imageQualityThreshold;
    }

    public boolean isCheckImageQuailty() {
        return checkImageQuailty;
    }

    @Override
    public String toString() {
        return "ForusCameraConfig{" +
                "camera=" + camera +
                ", checkImageQuailty=" + checkImageQuailty +
                ", imageQualityThreshold=" + imageQualityThreshold +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(camera);
        parcel.writeByte((byte) (checkImageQuailty ? 1 : 0));
        parcel.writeInt(imageQualityThreshold);
        // name() needs a non-null capture type, so a null passed to Builder.setCaptureType fails
        // here with NullPointerException.
        parcel.writeString(forusCaptureType.name());
    }

    @Keep
    public enum ForusCaptureType {
        AUTO, MANUAL;
    }

    @Keep
    public static class Builder {
        /**
         * These defaults apply whenever the matching setter is not called: camera 1, the quality
         * check off with threshold 1, and AUTO capture.
         */
        private int camera = 1;
        private boolean checkImageQuailty = false;
        private int imageQualityThreshold = 1;
        private ForusCaptureType forusCaptureType = ForusCaptureType.AUTO;


        public ForusCameraConfig build() {
            return new ForusCameraConfig(camera, checkImageQuailty, imageQualityThreshold, forusCaptureType);
        }

        /**
         * Sets Camera type to be opened.
         * <b>NOTE :</b> By default, camera 1 will be opened.
         *
         * @param camera Camera Type. e.g: {@link android.hardware.Camera.CameraInfo#CAMERA_FACING_BACK}
         *               {@link android.hardware.Camera.CameraInfo#CAMERA_FACING_FRONT}
         */
        public Builder setCamera(int camera) {
            this.camera = camera;
            return this;
        }

        public Builder setCaptureType(ForusCaptureType forusCaptureType) {
            this.forusCaptureType = forusCaptureType;
            return this;
        }

        /**
         * Sets image quality check level.
         * NOTE : By default, image quality will not be checked.
         *
         * @param level Quality level. {@link #checkImageQuailty} will be set to true.
         */
        public Builder setImageQuality(int level) {
            // This is the only call that turns the check on. For example, setImageQuality(3) gives
            // checkImageQuailty true and threshold 3, while never calling it leaves the check off
            // with threshold 1.
            checkImageQuailty = true;
            imageQualityThreshold = level;
            return this;
        }
    }
}
