// Stands in for ML Kit face detection (com.google.mlkit:face-detection, not served): finds faces with the platform's android.media.FaceDetector.
package com.google.mlkit.vision.face;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class FaceDetector {
    private static final int MAX_FACES = 4;
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private final FaceDetectorOptions options;

    FaceDetector(FaceDetectorOptions options) {
        this.options = options;
    }

    /** Detects on a background thread; only bitmap images are read. */
    public Task<List<Face>> process(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        return Tasks.call(EXECUTOR, () -> detect(bitmap));
    }

    private List<Face> detect(Bitmap source) {
        // The platform detector takes RGB_565 bitmaps of even width.
        int width = source.getWidth() & ~1;
        int height = source.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        new Canvas(bitmap).drawBitmap(source, 0, 0, null);
        android.media.FaceDetector.Face[] found = new android.media.FaceDetector.Face[MAX_FACES];
        int count = new android.media.FaceDetector(width, height, MAX_FACES).findFaces(bitmap, found);

        List<Face> faces = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PointF eyes = new PointF();
            found[i].getMidPoint(eyes);
            float distance = found[i].eyesDistance();
            // A face is about two eye distances wide, with the eyes 40% down its height.
            Rect box = new Rect(Math.round(eyes.x - distance), Math.round(eyes.y - distance),
                    Math.round(eyes.x + distance), Math.round(eyes.y + 1.5f * distance));
            if (box.width() < options.minFaceSize * Math.min(width, height)) continue;
            List<FaceLandmark> landmarks = new ArrayList<>();
            // Only the two eyes are produced here, half an eye distance either side of the
            // midpoint. ML Kit's full landmark mode also reports ear, cheek, nose and mouth
            // points.
            if (options.landmarkMode == 2) {
                landmarks.add(new FaceLandmark(FaceLandmark.LEFT_EYE, new PointF(eyes.x - distance / 2, eyes.y)));
                landmarks.add(new FaceLandmark(FaceLandmark.RIGHT_EYE, new PointF(eyes.x + distance / 2, eyes.y)));
            }
            faces.add(new Face(box, found[i].pose(android.media.FaceDetector.Face.EULER_Y),
                    found[i].pose(android.media.FaceDetector.Face.EULER_Z), landmarks));
        }
        return faces;
    }
}
