// Stands in for ML Kit face detection (com.google.mlkit:face-detection, not served): a detected face.
package com.google.mlkit.vision.face;

import android.graphics.Rect;

import java.util.List;

public class Face {
    private final Rect boundingBox;
    private final float headEulerAngleY;
    private final float headEulerAngleZ;
    private final List<FaceLandmark> landmarks;

    Face(Rect boundingBox, float headEulerAngleY, float headEulerAngleZ, List<FaceLandmark> landmarks) {
        this.boundingBox = boundingBox;
        this.headEulerAngleY = headEulerAngleY;
        this.headEulerAngleZ = headEulerAngleZ;
        this.landmarks = landmarks;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public float getHeadEulerAngleY() {
        return headEulerAngleY;
    }

    public float getHeadEulerAngleZ() {
        return headEulerAngleZ;
    }

    public List<FaceLandmark> getAllLandmarks() {
        return landmarks;
    }

    /** Null: the stand-in does not classify eyes. */
    public Float getLeftEyeOpenProbability() {
        return null;
    }

    /**
     * Always null here as well, even with classification enabled, whereas ML Kit then gives a
     * probability.
     */
    public Float getRightEyeOpenProbability() {
        return null;
    }

    /** Null: the stand-in does not classify smiles. */
    public Float getSmilingProbability() {
        return null;
    }
}
