// Stands in for ML Kit face detection (com.google.mlkit:face-detection, not served): the detector's options.
package com.google.mlkit.vision.face;

public class FaceDetectorOptions {

    final int landmarkMode;
    final float minFaceSize;

    FaceDetectorOptions(int landmarkMode, float minFaceSize) {
        this.landmarkMode = landmarkMode;
        this.minFaceSize = minFaceSize;
    }

    public static class Builder {
        private int landmarkMode = 1;
        private float minFaceSize = 0.1f;

        /** 1 fast, 2 accurate: the stand-in has one speed. */
        public Builder setPerformanceMode(int performanceMode) {
            // ML Kit's detector uses this mode to trade speed for accuracy; here it is dropped.
            return this;
        }

        /** 1 none, 2 all. */
        public Builder setLandmarkMode(int landmarkMode) {
            this.landmarkMode = landmarkMode;
            return this;
        }

        /** 1 none, 2 all: the stand-in classifies nothing, so the probabilities stay null. */
        public Builder setClassificationMode(int classificationMode) {
            return this;
        }

        /** Smallest face width, as a share of the image's shorter side. */
        public Builder setMinFaceSize(float minFaceSize) {
            this.minFaceSize = minFaceSize;
            return this;
        }

        public FaceDetectorOptions build() {
            return new FaceDetectorOptions(landmarkMode, minFaceSize);
        }
    }
}
