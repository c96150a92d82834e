// Stands in for ML Kit face detection (com.google.mlkit:face-detection, not served): the client factory.
package com.google.mlkit.vision.face;

public final class FaceDetection {

    public static FaceDetector getClient(FaceDetectorOptions options) {
        return new FaceDetector(options);
    }
}
