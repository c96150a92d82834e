/*
 * Turns camera frames into on-screen positioning guidance and, once capture is switched on, into a
 * saved face photo plus a padded crop recorded in the activity's session data. Frames arrive
 * through onBitmapReady. processFrame rotates them upright and hands them to an ML Kit detector,
 * whose listeners run onFacesDetected on a cached thread pool. The processing flag lets one frame
 * at a time through detection and is cleared by onFacesDetected or by the failure listener, while
 * captured blocks every later frame. Before onComplete sets capturing, frames only produce
 * messages and record landmark positions relative to the face box. After it, no face or several
 * faces end the session with an error, and a single face is saved.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Pair;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;
import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity.MessageRunnable;
import com.google.android.gms.tasks.OnFailureListener;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceFrameAnalyzer implements BitmapCallback {
    public FaceCaptureActivity activity;
    public boolean frontCamera;

    /**
     * Keyed by landmark type, each value holds a landmark position as fractions of the face box
     * width and height. Entries are written only while not capturing and stay across frames, so
     * getLandmark can rebuild a point on a later frame whose face lacks that landmark.
     */
    public Map<Integer, PointF> landmarkPoints = new HashMap<>();

    public com.google.mlkit.vision.face.FaceDetector faceDetector;

    /**
     * Clearing processing here lets the next frame through after a detection failure; the
     * exception's message is not kept.
     */
    public final OnFailureListener failureListener =
            e -> {
                e.getMessage();
                processing = false;
            };
    /**
     * Set by onComplete; from then on onFacesDetected takes the capture and error paths instead of
     * giving guidance.
     */
    public boolean capturing = false;

    public DualModelClassifier antispoofProcessor;
    public ExecutorService executor;
    /**
     * Counts every incoming frame, skipped ones included; onFacesDetected uses it to hold back
     * "Face not visible" for the first two frames.
     */
    public int frameCount = 0;
    /**
     * True from the moment a frame enters detection until its result or failure is handled, so
     * frames arriving in between are dropped.
     */
    public boolean processing = false;
    /**
     * Set after a successful capture; processFrame then drops every later frame.
     */
    public boolean captured = false;
    /**
     * The last known eye states, which carry over when a frame gives no eye-open probability.
     */
    public boolean leftEyeOpen = true;
    public boolean rightEyeOpen = true;

    /**
     * Builds the ML Kit detector. Landmark mode 2 and classification mode 2 supply the landmarks
     * and eye-open probabilities read in onFacesDetected. The antispoof classifier is created only
     * when the engine is enabled and stays null otherwise.
     */
    public FaceFrameAnalyzer(FaceCaptureActivity activity, Boolean frontCamera) {
        this.executor = Executors.newCachedThreadPool();
        this.activity = activity;

        com.google.mlkit.vision.face.FaceDetectorOptions options = new com.google.mlkit.vision.face.FaceDetectorOptions.Builder()
                .setPerformanceMode(1)
                .setLandmarkMode(2)
                .setClassificationMode(2)
                .setMinFaceSize(0.15f)
                .build();

        this.faceDetector = com.google.mlkit.vision.face.FaceDetection.getClient(options);

        this.frontCamera = frontCamera;
        if (activity.getForusConfig().getForusFaceConfig().getForusAntispoofEngine().isEnabled()) {
            this.antispoofProcessor = DualModelClassifier.create(activity.getFilesDir(), 80, 80, DualModelClassifier.defaultConfig, false);
        }
    }

    @Override
    public void onComplete() {
        this.capturing = true;
    }

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        processFrame(bitmap);
    }

    /**
     * Drops the frame while an earlier one is still in detection, after capture, or while the
     * activity reports captureActive. Otherwise it rotates by 90 degrees for the front camera and
     * 270 for the back, so a 640x480 frame becomes 480x640. The upright copy is given to the
     * detector with rotation 0 and is the same bitmap later saved and cropped.
     */
    public final void processFrame(Bitmap rotatedBitmap) {
        frameCount++;

        if (processing || captured || activity.captureActive) {
            // Already processing or paused, skip this frame
            return;
        }
        processing = true;
        int rotation = frontCamera ? 90 : 270;

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        Bitmap rotatedBitmap1 = Bitmap.createBitmap(rotatedBitmap, 0, 0,
                rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);
        com.google.mlkit.vision.common.InputImage inputImage = com.google.mlkit.vision.common.InputImage.fromBitmap(rotatedBitmap1, 0);

        // Both listeners run on the executor, so onFacesDetected runs off the main thread and
        // posts every message through runOnUiThread.
        faceDetector
                .process(inputImage)
                .addOnSuccessListener(executor, faces -> onFacesDetected(rotatedBitmap1, faces))
                .addOnFailureListener(executor, failureListener);
    }

    /**
     * Handles three cases: no face, several faces, or exactly one. Only the single-face case ever
     * captures; in preview it checks pose, eyes, size and position. Every path that returns
     * normally ends by clearing processing.
     */
    public final void onFacesDetected(Bitmap rotatedBitmap, List<com.google.mlkit.vision.face.Face> faces) {
        if (faces.isEmpty()) {

            // During capture an empty result ends the session with code 307 after frame code 0 is
            // recorded; in preview it only updates the status text and messages.
            if (capturing) {
                activity.appendFrameCode(0);
                activity.finishWithError(307, "No face detected");
            }
            activity.runOnUiThread(new StatusTextUpdater(activity, ""));
            if (frameCount > 2) {
                activity.runOnUiThread(new MessageRunnable(activity, "Face not visible"));
            }
        } else if (faces.size() > 1) {
            // Multiple faces detected. Capture should not happen.
            activity.runOnUiThread(new MessageRunnable(activity, "Multiple faces found\nOnly one face allowed"));
            // During capture several faces end the session with code 318 and frame code 21.
            if (capturing) {
                activity.appendFrameCode(21);
                activity.finishWithError(318, "Multiple face detected");
            }
            faces.size();
        } else {
            com.google.mlkit.vision.face.Face face = faces.get(0);
            // The capture path: optional antispoof check, then the full upright frame is saved as
            // JPEG before the padded crop is built and saved.
            if (capturing) {
                // Times classify on the face box scaled by 1 and reports
                // "first@second@milliseconds" together with that box.
                if (activity.forusConfig.getForusFaceConfig().getForusAntispoofEngine().enabled) {
                    long startTime1 = System.currentTimeMillis();
                    Rect faceRect1 = BitmapUtils.scaleRect(face.getBoundingBox(), 1F);
                    Pair classificationResult1 = antispoofProcessor.classify(rotatedBitmap, faceRect1, activity.getApplicationContext());
                    long endTime1 = System.currentTimeMillis();
                    activity.onFrameAnalysed(String.format("%s@%s@%s", classificationResult1.first, classificationResult1.second, (int) (endTime1 - startTime1)), faceRect1);
                }
                if (activity.noTimeout) {
                    activity.runOnUiThread(new CaptureStartTask(activity));
                }

                // capture and proceed

                String saveFace = CameraImageUtils.saveJpeg(rotatedBitmap, new File(activity.getFilesDir() + File.separator + "/" + "facesdk_images"));
                PointF point1 = getLandmark(face, 4);
                float eyePositionY = point1 != null ? point1.y : 0f;
                float faceDistanceFromTop = face.getBoundingBox().top;
                float faceHeight = face.getBoundingBox().height();
                float eyePositionX = face.getBoundingBox().top;

                Matrix matrix = new Matrix();
                matrix.postRotate(0);
                Bitmap bitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), matrix, true);
                // Example: with face.getBoundingBox() at left 100, top 200, width 300, height 400, the crop is
                // x=80, y=140, w=405, h=720.
                int x = (int) (face.getBoundingBox().left * 0.8F);
                int y = (int) (face.getBoundingBox().top * 0.7F);
                int w = (int) (face.getBoundingBox().width() * 1.35F);
                int h = (int) (face.getBoundingBox().height() * 1.8F);
                // A box reaching past the left or top edge gives a negative start; the start is
                // moved to 0 and the length shrunk by the overshoot. For example, left -50 gives x
                // -40, so w loses 40 and x becomes 0.
                if (x < 0) { w += x; x = 0; }
                if (y < 0) { h += y; y = 0; }


                // Width and height are cut so the crop ends at the bitmap edge. For example, a
                // bitmap 480 wide with x 80 and w 405 reaches 485, so the width becomes 400.
                Bitmap cropped = Bitmap.createBitmap(
                        bitmap, x < 0 ? 0 : x, y < 0 ? 0 : y,
                        (x + w) >= bitmap.getWidth() ? w - (x + w - bitmap.getWidth()) : w,
                        ((y + h) >= bitmap.getHeight() ? h - (y + h - bitmap.getHeight()) : h)
                );

                // The back-camera crop is mirrored and the front-camera crop is kept as is.
                Bitmap mirrored = !this.frontCamera ? BitmapUtils.mirrorBitmap(cropped) : cropped;
                String filesDir = activity.getApplicationContext().getFilesDir().getAbsolutePath();
                File path = new File(filesDir + "/" + "facesdk_images");
                String faceWithBackground = CameraImageUtils.saveJpeg(mirrored, path);

                // Records both saved paths. Setting captured here makes processFrame ignore every
                // later frame.
                activity.sessionData.setCaptureFailed(false);
                activity.sessionData.setFaceCaptured(true);
                activity.sessionData.setFaceImagePath(saveFace);
                activity.sessionData.setFaceWithBackgroundPath(faceWithBackground);
                activity.faceDetected = true;
                captured = true;
                activity.captureFinished = true;

            } else {
                // A missing probability becomes 0, which the eye-state logic below treats as
                // unknown.
                float leftEyeOpenProb = face.getLeftEyeOpenProbability() != null ? face.getLeftEyeOpenProbability() : 0f;
                float rightEyeOpenProb = face.getRightEyeOpenProbability() != null ? face.getRightEyeOpenProbability() : 0f;
                if (face.getSmilingProbability() != null) {
                    float smile = face.getSmilingProbability();
                }
                float headYAngle = face.getHeadEulerAngleY(); // left/right
                // Store each landmark relative to the face box
                for (com.google.mlkit.vision.face.FaceLandmark landmark : face.getAllLandmarks()) {
                    PointF rel = landmark.getPosition();
                    // Stores the landmark relative to the box. For example, a point at (280, 280)
                    // in a box at left 120, top 180, width 320, height 400 is stored as (0.5,
                    // 0.25).
                    float x_check = (rel.x - face.getBoundingBox().left) / face.getBoundingBox().width();
                    float y_check = (rel.y - face.getBoundingBox().top) / face.getBoundingBox().height();
                    landmarkPoints.put(landmark.getLandmarkType(), new PointF(x_check, y_check));
                }

                // Either point may be rebuilt from landmarkPoints by getLandmark, or may be null.
                PointF leftEye = getLandmark(face, 4);
                PointF rightEye = getLandmark(face, 10);
                double tiltAngle = 0.0;
                if (leftEye != null && rightEye != null) {
                    double dx = rightEye.x - leftEye.x;
                    double dy = rightEye.y - leftEye.y;
                    // Angle of the line between the two eye points. For example, dx 100 and dy 10
                    // give about 5.7 degrees, which is within the ±10 limit.
                    tiltAngle = Math.atan2(dy, dx) * 180.0 / Math.PI; // degrees
                }

                String leftEyePoint = Objects.toString(leftEye);
                String rightEyePoint = Objects.toString(rightEye);

                // An unknown probability keeps the previous eye state
                boolean leftEyeOpen = leftEyeOpenProb != 0f ? leftEyeOpenProb > 0.5f : this.leftEyeOpen;
                this.leftEyeOpen = leftEyeOpen;
                boolean rightEyeOpen = rightEyeOpenProb != 0f ? rightEyeOpenProb > 0.5f : this.rightEyeOpen;
                this.rightEyeOpen = rightEyeOpen;
                boolean lookingStraight = true;

                // The face counts as straight only when the eye-line tilt is within ±10 degrees
                // and the yaw within ±5 degrees.
                if (tiltAngle > 10 || tiltAngle < -10 || headYAngle > 5 || headYAngle < -5) {
                    lookingStraight = false;
                }
                if (!lookingStraight) {
                    activity.runOnUiThread(new MessageRunnable(activity, "Look straight at camera"));

                } else if (leftEye == null || rightEye == null) {
                    activity.runOnUiThread(new MessageRunnable(activity, "Keep eyes open"));

                } else {
                    // X positions are measured against the shorter side and Y positions against
                    // the longer one.
                    int smallSide = Math.min(rotatedBitmap.getWidth(), rotatedBitmap.getHeight());
                    int largeSide = Math.max(rotatedBitmap.getWidth(), rotatedBitmap.getHeight());

                    // For example, a box 150 wide on a short side of 480 gives 31.25 percent,
                    // which lies inside the accepted 26 to 50 band.
                    double faceBoxWidthPercent = face.getBoundingBox().width() / (float) smallSide * 100f;
                    int faceBoxX = face.getBoundingBox().left;
                    int faceBoxY = face.getBoundingBox().top;

                    double leftEyeXPercent = leftEye.x / smallSide * 100f;

                    double rightEyeXPercent = rightEye.x / smallSide * 100f;

                    double leftEyeYPercent = leftEye.y / largeSide * 100f;

                    // The checks run in order and only the first failing one is shown; size comes
                    // first, then horizontal and then vertical placement.
                    if (faceBoxWidthPercent < 26) {
                        activity.runOnUiThread(new MessageRunnable(activity, "Face too far"));
                    } else if (faceBoxWidthPercent > 50) {
                        activity.runOnUiThread(new MessageRunnable(activity, "Face too close"));
                    } else if (rightEyeXPercent < 30) {
                        activity.runOnUiThread(new MessageRunnable(activity, "Face close to right side"));
                    } else if (face.getBoundingBox().left <= 0) {
                        activity.runOnUiThread(new MessageRunnable(activity, "Face close to right side"));
                    } else if (leftEyeXPercent > 60) {
                        activity.runOnUiThread(new MessageRunnable(activity, "Face close to left side"));
                    } else if (face.getBoundingBox().left + face.getBoundingBox().width() >= smallSide) {
                        activity.runOnUiThread(new MessageRunnable(activity, "Face close to left side"));
                    } else if (leftEyeYPercent < 40) {
                        activity.runOnUiThread(new MessageRunnable(activity, "Align face to circle"));
                    } else if (face.getBoundingBox().top <= 0) {
                        activity.runOnUiThread(new MessageRunnable(activity, "Align face to circle"));
                    } else if (leftEyeYPercent > 60) {
                        activity.runOnUiThread(new MessageRunnable(activity, "Align face to circle"));
                    } else if (face.getBoundingBox().top + face.getBoundingBox().height() >= largeSide) {
                        activity.runOnUiThread(new MessageRunnable(activity, "Align face to circle"));
                    } else {
                        // "Ready to capture" needs both kept eye states and both raw probabilities
                        // above 0.7; a stricter bar than the 0.5 used for the states.
                        if (leftEyeOpen && rightEyeOpen && leftEyeOpenProb > 0.7f && rightEyeOpenProb > 0.7f && !capturing) {
                            activity.runOnUiThread(new MessageRunnable(activity, "Ready to capture"));
                        } else {
                            activity.runOnUiThread(new MessageRunnable(activity, "Keep eyes open"));
                        }
                    }
                }
            }
        }
        // Empties the detector's result list, and resetting processing admits the next frame.
        faces.clear();
        processing = false;
    }

    /**
     * Returns the detected landmark of the given type. If the face has none, the point is rebuilt
     * from landmarkPoints and scaled to the current face.getBoundingBox(). It returns null if the type was
     * never stored; landmarkPoints is filled only on frames analysed while not capturing.
     */
    public final PointF getLandmark(com.google.mlkit.vision.face.Face face, int type) {
        // The first landmark of the requested type wins.
        for (com.google.mlkit.vision.face.FaceLandmark landmark : face.getAllLandmarks()) {
            int lt = landmark.getLandmarkType();
            String lp = Objects.toString(landmark.getPosition());
            if (lt == type) {
                return landmark.getPosition();
            }
        }
        // Fall back to the stored position relative to the face box
        PointF point = landmarkPoints.get(type);
        // Callers handle null: the capture path uses 0 and the preview path shows "Keep eyes
        // open".
        if (point == null) return null;
        // Example: a stored (0.5, 0.25) with face.getBoundingBox() at left 120, top 180, width 320, height 400
        // gives (280, 280).
        float x = face.getBoundingBox().left + (point.x) * face.getBoundingBox().width();
        float y = face.getBoundingBox().top + (point.y) * face.getBoundingBox().height();
        return new PointF(x, y);
    }
}
