/*
 * Mutable result of one face capture: detection flags, liveliness confidence, availability and
 * failure flags, image paths, and time and location text, all public and settable. The alias
 * setters let code that uses other names (captured, blink, image, cropped, background) fill the
 * same underlying fields. toString lists most fields on one line.
 */
package com.zennetia.android.sdk.facesdk.capture;

@SuppressWarnings("ALL")
public class FaceSdkResult {
    /**
     * The flags start false, so a result that is never filled reports nothing detected.
     */
    public boolean timeout = false;
    public boolean faceDetected = false;
    public boolean eyeBlinkDetected = false;
    public boolean smileDetected = false;
    public boolean faceMask = false;
    /**
     * 0.0f until it is set.
     */
    public float livelinessConfidence;

    /**
     * Unlike the flags around it, this field has no initializer, but as a Java boolean field it
     * still starts false.
     */
    public boolean cameraAvailable;
    public boolean dependenciesAvailable = false;
    public boolean captureFailed = false;

    /**
     * The strings start empty rather than null, so unset paths and text read as "".
     */
    public String log = "";
    public String faceImagePath = "";
    public String fullImagePath = "";
    public String dateAndTime = "";
    public String geoLocation = "";

    public String getDateAndTime() {
        return dateAndTime;
    }

    public FaceSdkResult() {
    }

    public String getFaceImagePath() {
        return faceImagePath;
    }

    public void setFaceImagePath(String faceImagePath) {
        this.faceImagePath = faceImagePath;
    }

    public boolean isFaceMask() {
        return faceMask;
    }

    public void setFaceMask(boolean faceMask) {
        this.faceMask = faceMask;
    }

    public boolean isSmileDetected() {
        return smileDetected;
    }

    public void setSmileDetected(boolean smileDetected) {
        this.smileDetected = smileDetected;
    }

    public boolean isEyeBlinkDetected() {
        return eyeBlinkDetected;
    }

    public void setEyeBlinkDetected(boolean eyeBlinkDetected) {
        this.eyeBlinkDetected = eyeBlinkDetected;
    }

    public boolean isFaceDetected() {
        return faceDetected;
    }

    public void setFaceDetected(boolean faceDetected) {
        this.faceDetected = faceDetected;
    }

    public float getLivelinessConfidence() {
        return livelinessConfidence;
    }

    public void setLivelinessConfidence(float livelinessConfidence) {
        this.livelinessConfidence = livelinessConfidence;
    }

    public void setCameraAvailable(boolean cameraAvailable) {
        this.cameraAvailable = cameraAvailable;
    }

    public void setDependenciesAvailable(boolean dependenciesAvailable) {
        this.dependenciesAvailable = dependenciesAvailable;
    }

    public void setLog(String log) {
        this.log = log;
    }

    public void setFullImagePath(String fullImagePath) {
        this.fullImagePath = fullImagePath;
    }

    public void setDateAndTime(String dateAndTime) {
        this.dateAndTime = dateAndTime;
    }

    public String getGeoLocation() {
        return geoLocation;
    }

    public void setGeoLocation(String geoLocation) {
        this.geoLocation = geoLocation;
    }

    public void setTimeout(boolean timeout) {
        this.timeout = timeout;
    }

    public void setCaptureFailed(boolean captureFailed) {
        this.captureFailed = captureFailed;
    }

    /** The analysers' names: a captured face is a detected one. */
    public void setFaceCaptured(boolean faceCaptured) {
        // Writes faceDetected; there is no separate captured field.
        setFaceDetected(faceCaptured);
    }

    public void setBlinkDetected(boolean blinkDetected) {
        // Writes eyeBlinkDetected.
        setEyeBlinkDetected(blinkDetected);
    }

    /** The whole frame. */
    public void setImagePath(String imagePath) {
        // setImagePath and setFaceWithBackgroundPath both write fullImagePath, so whichever is
        // called last wins.
        setFullImagePath(imagePath);
    }

    /** The face crop is the result's face image. */
    public void setCroppedImagePath(String croppedImagePath) {
        setFaceImagePath(croppedImagePath);
    }

    public void setFaceWithBackgroundPath(String faceWithBackgroundPath) {
        setFullImagePath(faceWithBackgroundPath);
    }

    @Override
    public String toString() {
        // captureFailed is not printed. faceMask appears in quotes although it is a boolean, for
        // example faceMask='true', and the prefix reads FaceSDKResult.
        return "FaceSDKResult{" +
                "timeout=" + timeout +
                ", faceDetected=" + faceDetected +
                ", eyeBlinkDetected=" + eyeBlinkDetected +
                ", smileDetected=" + smileDetected +
                ", faceMask='" + faceMask + '\'' +
                ", livelinessConfidence=" + livelinessConfidence +
                ", cameraAvailable=" + cameraAvailable +
                ", dependenciesAvailable=" + dependenciesAvailable +
                ", log='" + log + '\'' +
                ", faceImagePath='" + faceImagePath + '\'' +
                ", fullImagePath='" + fullImagePath + '\'' +
                ", dateAndTime='" + dateAndTime + '\'' +
                ", geoLocation='" + geoLocation + '\'' +
                '}';
    }
}
