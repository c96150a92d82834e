/*
 * Carries the outcome of one face capture as a Parcelable value object: capture time and location
 * strings, eye blink, smile and face mask results each paired with a flag saying whether that
 * check was supported, a liveliness confidence float, and the path to the face image. Instances
 * are filled either through the no-argument constructor plus setters or through the all-arguments
 * constructor. After crossing a process or component boundary they are rebuilt by CREATOR through
 * the Parcel constructor. writeToParcel and the Parcel constructor must handle the same fields in
 * the same order: five flags, the float, three strings, then the two mask flags, which is not the
 * declaration order.
 */
package com.zennetia.android.sdk.forus.ext.response;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * ForusResult - holds the facial information delivered through {@link ForusResultCallback }
 * It is used to provide the following information:
 * Creation of ForusResult object
 */

@Keep
public class ForusResult implements Parcelable {
    /**
     * Date, location and image path are stored exactly as given, with no parsing or checks, and
     * null survives the parcel round trip.
     */
    private String dateAndTime;
    private String geoLocation;
    private boolean eyeBlinkDetected;
    private boolean smileDetected;
    /**
     * No range is enforced here; it stays 0.0f unless a setter or constructor supplies a value.
     */
    private float livelinessConfidence;
    private String faceImagePath;
    /**
     * Each supported flag is independent of its matching result flag, so nothing stops a result
     * being true while its supported flag is false.
     */
    private boolean isEyeBlinkDetectionSupported;
    private boolean isSmileDetectionSupported;
    private boolean isLivelinessConfidenceSupported;

    private boolean isFaceMaskDetectionSupported;
    private boolean isFaceMask;
    /**
     * Android uses this static field to rebuild instances; createFromParcel simply delegates to
     * the Parcel constructor.
     */
    public static final Creator<ForusResult> CREATOR = new Creator<ForusResult>() {
        @Override
        public ForusResult createFromParcel(Parcel in) {
            return new ForusResult(in);
        }

        @Override
        public ForusResult[] newArray(int size) {
            // The returned array holds only nulls until the caller fills it.
            return new ForusResult[size];
        }
    };

    /**
     * Leaves every boolean false, the confidence at 0.0f and all strings null until setters run.
     */
    public ForusResult() {
    }


    public String getDateAndTime() {
        return dateAndTime;
    }

    public String getFaceImagePath() {
        return faceImagePath;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public float getLivelinessConfidence() {
        return livelinessConfidence;
    }

    public boolean isEyeBlinkDetected() {
        return eyeBlinkDetected;
    }

    public boolean isEyeBlinkDetectionSupported() {
        return isEyeBlinkDetectionSupported;
    }

    public boolean isFaceMask() {
        return isFaceMask;
    }

    public boolean isFaceMaskDetectionSupported() {
        return isFaceMaskDetectionSupported;
    }

    public boolean isLivelinessConfidenceSupported() {
        return isLivelinessConfidenceSupported;
    }

    public boolean isSmileDetected() {
        return smileDetected;
    }

    public boolean isSmileDetectionSupported() {
        return isSmileDetectionSupported;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public void setEyeBlinkDetected(boolean eyeBlinkDetected) {
        this.eyeBlinkDetected = eyeBlinkDetected;
    }

    public void setEyeBlinkDetectionSupported(boolean eyeBlinkDetectionSupported) {
        isEyeBlinkDetectionSupported = eyeBlinkDetectionSupported;
    }

    public void setFaceImagePath(String faceImagePath) {
        this.faceImagePath = faceImagePath;
    }

    public void setFaceMask(boolean faceMask) {
        isFaceMask = faceMask;
    }

    public void setFaceMaskDetectionSupported(boolean faceMaskDetectionSupported) {
        isFaceMaskDetectionSupported = faceMaskDetectionSupported;
    }

    public void setGeoLocation(String geoLocation) {
        this.geoLocation = geoLocation;
    }

    public void setLivelinessConfidence(float livelinessConfidence) {
        this.livelinessConfidence = livelinessConfidence;
    }

    public void setLivelinessConfidenceSupported(boolean livelinessConfidenceSupported) {
        isLivelinessConfidenceSupported = livelinessConfidenceSupported;
    }

    public void setSmileDetected(boolean smileDetected) {
        this.smileDetected = smileDetected;
    }

    public void setSmileDetectionSupported(boolean smileDetectionSupported) {
        isSmileDetectionSupported = smileDetectionSupported;
    }

    /**
     * Parameter order differs from field order, and isBlinkDetectionSupported is stored in
     * isEyeBlinkDetectionSupported. Swapping two adjacent boolean arguments still compiles, so
     * callers must match positions carefully.
     */
    public ForusResult(boolean isBlinkDetectionSupported,
                       boolean isSmileDetectionSupported,
                       boolean isLivelinessConfidenceSupported,
                       boolean isEyeBlinkDetected,
                       boolean isSmileDetected,
                       float livelinessConfidence,
                       String faceImagePath,
                       String dateAndTime,
                       String geoLocation,
                       boolean isFaceMaskDetectionSupported,
                       boolean isFaceMask) {
        this.isEyeBlinkDetectionSupported = isBlinkDetectionSupported;
        this.isSmileDetectionSupported = isSmileDetectionSupported;
        this.isLivelinessConfidenceSupported = isLivelinessConfidenceSupported;
        this.eyeBlinkDetected = isEyeBlinkDetected;
        this.smileDetected = isSmileDetected;
        this.livelinessConfidence = livelinessConfidence;
        this.faceImagePath = faceImagePath;
        this.dateAndTime = dateAndTime;
        this.geoLocation = geoLocation;
        this.isFaceMaskDetectionSupported = isFaceMaskDetectionSupported;
        this.isFaceMask = isFaceMask;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A new field must be added at
     * the same position in both methods, or every later value shifts. For example, the float would
     * then be read from a flag byte.
     */
    public ForusResult(Parcel in) {
        // Any nonzero byte becomes true; writeToParcel only ever writes 1 or 0.
        isEyeBlinkDetectionSupported = in.readByte() != 0;
        isSmileDetectionSupported = in.readByte() != 0;
        isLivelinessConfidenceSupported = in.readByte() != 0;
        eyeBlinkDetected = in.readByte() != 0;
        smileDetected = in.readByte() != 0;
        livelinessConfidence = in.readFloat();
        // Strings come back null if null was written.
        faceImagePath = in.readString();
        dateAndTime = in.readString();
        geoLocation = in.readString();
        // The mask flags are read last because writeToParcel appends them after the three strings.
        isFaceMaskDetectionSupported = in.readByte() != 0;
        isFaceMask = in.readByte() != 0;
    }

    @Override
    public String toString() {
        // Labels differ from field names: isEyeBlinkDetectionSupported prints as
        // isBlinkDetectionSupported and isFaceMask prints as isFaceMaskDetected. Log parsers
        // should match these labels.
        return "ForusResult{" +
                "isBlinkDetectionSupported=" + isEyeBlinkDetectionSupported +
                ", isSmileDetectionSupported=" + isSmileDetectionSupported +
                ", isLivelinessConfidenceSupported=" + isLivelinessConfidenceSupported +
                ", isFaceMaskDetectionSupported=" + isFaceMaskDetectionSupported +
                ", isFaceMaskDetected=" + isFaceMask +
                ", eyeBlinkDetected=" + eyeBlinkDetected +
                ", smileDetected=" + smileDetected +
                ", livelinessConfidence=" + livelinessConfidence +
                ", faceImagePath='" + faceImagePath + '\'' +
                ", dateAndTime='" + dateAndTime + '\'' +
                ", geoLocation='" + geoLocation + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean occupies one byte holding 1 for true and 0 for false, mirrored by the != 0
        // checks when reading.
        dest.writeByte((byte) (isEyeBlinkDetectionSupported ? 1 : 0));
        dest.writeByte((byte) (isSmileDetectionSupported ? 1 : 0));
        dest.writeByte((byte) (isLivelinessConfidenceSupported ? 1 : 0));
        dest.writeByte((byte) (eyeBlinkDetected ? 1 : 0));
        dest.writeByte((byte) (smileDetected ? 1 : 0));
        // The float sits between the five leading flags and the three strings; moving it breaks
        // the Parcel constructor.
        dest.writeFloat(livelinessConfidence);
        dest.writeString(faceImagePath);
        dest.writeString(dateAndTime);
        dest.writeString(geoLocation);
        dest.writeByte((byte) (isFaceMaskDetectionSupported ? 1 : 0));
        dest.writeByte((byte) (isFaceMask ? 1 : 0));
    }
}
