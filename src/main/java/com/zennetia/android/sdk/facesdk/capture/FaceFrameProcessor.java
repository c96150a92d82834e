/*
 * Takes camera frames, rotates each one and runs ML Kit face detection on it, with results handled
 * on a worker executor by onFacesDetected. Before capture, a frame must pass these checks in
 * order: a single face, pose, landmarks, face size and position, sharpness, and open eyes; three
 * consecutive passing frames trigger capture. Capture saves the full frame and a cropped face as
 * JPEGs, then moves on to blink and/or smile liveness phases. State carries across frames in
 * fields: processing drops new frames while one is in flight, and stableCount, clearFrameCount,
 * faceState, captured and finished track progress. Status text and frame codes go to the
 * FaceCaptureActivity, and a HintCycler on hintExecutor cycles hints while frames stay blurry.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.util.Pair;

import boofcv.struct.image.GrayU8;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;
import com.zennetia.android.sdk.forus.internal.support.Instructions;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.face.Face;
import com.google.mlkit.vision.face.FaceDetection;
import com.google.mlkit.vision.face.FaceDetector;
import com.google.mlkit.vision.face.FaceDetectorOptions;
import com.google.mlkit.vision.face.FaceLandmark;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FaceFrameProcessor implements BitmapCallback {

    @Override
    public void onBitmapReady(Bitmap bitmap) {
        detectFaces(bitmap);
    }

    /**
     * Default for sharpnessThreshold; the blur check overwrites the threshold from qualityLevel
     * before comparing.
     */
    private static final float CROPPED_SHARPNESS = 1500;

    public boolean blurCheckEnabled = false;
    /**
     * Levels 1, 2 and 3 select thresholds in both sharpness paths; any other value keeps whatever
     * threshold was last set, starting at 1500.
     */
    public int qualityLevel = 1;

    /**
     * One-based: it is read as Instructions.messages[instructionIndex - 1], so 0 would index -1.
     */
    public int instructionIndex = 1;

    /**
     * Advanced by HintCycler and wrapped after 2, so it stays within the three entries of hints.
     */
    public int hintIndex = 0;
    public String hints[] = { "Wipe/Clean camera lens", "Ensure good lighting", "Hold still" };
    /**
     * Mutable and kept across frames; the RenderScript path and the BoofCV fallback each assign
     * their own value per quality level.
     */
    public float sharpnessThreshold = CROPPED_SHARPNESS;

    public FaceDetector faceDetector;
    /**
     * frameCount counts every incoming frame, dropped ones included. stableCount counts
     * consecutive qualifying frames; any failed check resets it, and capture happens when it
     * reaches 3.
     */
    public int frameCount, stableCount;
    /**
     * Once captured is true, frames go to the liveness branch instead of the capture checks.
     * finished makes detectFaces drop every later frame, and processing keeps only one frame in
     * flight.
     */
    public boolean captured, processing, finished, leftEyeOpen, rightEyeOpen;
    /**
     * Selects the liveness step that runs after capture; when neither is set, capture finishes the
     * session directly.
     */
    public boolean blinkPhase, smilePhase;
    /**
     * In mode 2, each completed blink or smile increments passCount and swaps the phases; the
     * session finishes when passCount reaches maxPasses, so with 2 that is one blink and one
     * smile.
     */
    public int mode, passCount;
    public int maxPasses = 2;
    /**
     * Last seen landmark positions by type, stored relative to the face box (0 to 1 inside it), so
     * getLandmark can rebuild a landmark that the current frame lacks.
     */
    public Map<Integer, PointF> landmarkPoints = new HashMap<>();
    public FaceCaptureActivity activity;
    public boolean frontCamera;
    public String imagePath, croppedImagePath;
    /**
     * faceState drives the blink state machine: -1 reset, 0 eyes seen open, 1 eyes seen closed, 2
     * blink done. Its field default is 0, so the first closed-eye frame can advance it before any
     * reset.
     */
    public int cameraId, faceState;
    public RenderScript renderScript;

    // When set, a tilted or turned head does not block the capture
    public boolean skipPoseCheck = true;

    /**
     * Consecutive blurry frames; hints start on the third and the count resets on any sharp or
     * misplaced frame.
     */
    public int clearFrameCount = 0;

    /**
     * Null whenever no HintCycler is running; it is created on a sustained blur and set back to
     * null after shutdownNow.
     */
    public ExecutorService hintExecutor = null;
    /**
     * Detection callbacks run here, off the UI thread, which is why every UI update goes through
     * runOnUiThread.
     */
    public ExecutorService workerExecutor = Executors.newCachedThreadPool();
    /**
     * Created only when the config reports the antispoof model enabled; otherwise it stays null.
     */
    public DualModelClassifier antispoofEngine;

    /**
     * Sets up one capture session. With both blinkMode and smile true, mode becomes 2 and the
     * order is random; for example, nextBoolean false gives smile first, then blink.
     */
    public FaceFrameProcessor(FaceCaptureActivity activity, boolean blinkMode, Boolean frontCamera, int cameraId,
            boolean blurCheck, int qualityLevel, int instructionIndex, boolean smile, boolean skipPoseCheck) {
        try {
            // Caps BoofCV's worker threads; BoofCV is used here only by the fallback sharpness
            // measure.
            boofcv.concurrency.BoofConcurrency.setMaxThreads(4);
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.frameCount = 0;
        this.stableCount = 0;
        this.captured = false;
        this.processing = false;
        this.finished = false;
        this.skipPoseCheck = skipPoseCheck;
        this.mode = 0; // 0: a single check, 2: blink and smile in random order
        // Decide smile or blink
        this.blinkPhase = blinkMode;
        this.smilePhase = smile;
        // Exactly one phase starts active; the other is switched on after the first one passes.
        if (blinkMode && smile) {
            this.mode = 2;
            blinkPhase = new Random().nextBoolean();
            smilePhase = !blinkPhase;
        }
        // Eyes count as open until a frame reports a nonzero probability at or below 0.5.
        this.leftEyeOpen = true;
        this.rightEyeOpen = true;
        this.activity = activity;

        // onFacesDetected relies on this detector supplying landmarks and eye and smile
        // probabilities; faces smaller than the 0.15 minimum size are not reported.
        FaceDetectorOptions options = new FaceDetectorOptions.Builder()
                .setPerformanceMode(1)
                .setLandmarkMode(2).setClassificationMode(2).setMinFaceSize(0.15F)
                .build();
        this.faceDetector = FaceDetection.getClient(options);
        this.frontCamera = frontCamera;
        this.cameraId = cameraId;

        this.blurCheckEnabled = blurCheck;
        this.qualityLevel = qualityLevel;

        // May be null, in which case the blur check is skipped and every positioned frame counts
        // as sharp.
        this.renderScript = activity.getRenderScript();

        this.instructionIndex = instructionIndex;
        if (this.activity.getForusConfig().getForusFaceConfig().getForusAntispoofEngine().isModelEnabled())
            this.antispoofEngine = DualModelClassifier.create(activity.getFilesDir(), 80, 80,
                    DualModelClassifier.defaultConfig, false);
    }

    /**
     * Entry for every frame. A frame is dropped with code 17 while another is processing, after
     * the session finishes, or while the activity's captureActive is set. processing is cleared
     * only at the end of onFacesDetected or in failureListener.
     */
    public final void detectFaces(Bitmap bitmap) {
        frameCount++;
        if (processing || finished || activity.captureActive) {
            activity.appendFrameCode(17);
            return;
        }

        processing = true;

        // Front frames rotate 90 degrees and back frames 270; the rotated bitmap is what goes
        // downstream, so every box, landmark and crop is in rotated coordinates.
        int rotationForFrame = frontCamera ? 90 : 270;

        Matrix mat = new Matrix();
        mat.postRotate(rotationForFrame);
        Bitmap bmpToCode = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), mat, true);

        // Rotation 0 because the bitmap has already been rotated above.
        InputImage image = InputImage.fromBitmap(bmpToCode, 0);
        faceDetector.process(image)
                .addOnSuccessListener(workerExecutor, faces -> onFacesDetected(bmpToCode, faces))
                .addOnFailureListener(workerExecutor, failureListener);
    }

    /**
     * Runs on workerExecutor for each detected frame. With exactly one face, it either checks
     * pose, then position, sharpness and eyes before capture, or runs the blink or smile step
     * after capture. With no face, it resets blink and stability state. It always ends by
     * releasing processing for the next frame.
     */
    public final void onFacesDetected(Bitmap bitmap, List<Face> faces) {

        if (!faces.isEmpty()) {
            // More than one face only shows a message and code 21; stableCount and the other state
            // stay untouched.
            if (faces.size() > 1) {
                activity.appendFrameCode(21);
                activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Multiple faces found\nOnly one face allowed"));
                faces.size();
            } else {
                Face face = faces.get(0);
                // Runs on every single-face frame before capture, pose failures included. The
                // result pair and elapsed milliseconds are sent as "first@second@ms", for example
                // "a@b@42", together with the face rectangle.
                if (activity.forusConfig.getForusFaceConfig().getForusAntispoofEngine().enabled && !captured) {
                    long t = System.currentTimeMillis();
                    Rect faceRect = BitmapUtils.scaleRect(face.getBoundingBox(), 1f);
                    Pair res = antispoofEngine.classify(bitmap, faceRect,
                            activity.getApplicationContext());
                    long s = System.currentTimeMillis();
                    activity.onFrameAnalysed(
                            String.format("%s@%s@%s", res.first, res.second, (int) (s - t)),
                            faceRect);
                }

                // A missing probability becomes 0, which below resets faceState to -1 and leaves
                // the previous eye flag unchanged.
                float leftEye = face.getLeftEyeOpenProbability() != null
                    ? face.getLeftEyeOpenProbability()
                    : 0.0f;
                float rightEye = face.getRightEyeOpenProbability() != null
                    ? face.getRightEyeOpenProbability()
                    : 0.0f;
                float smileProb = face.getSmilingProbability() != null
                        ? face.getSmilingProbability()
                        : 0.0f;
                // Holds the Y Euler angle, the head turn, and is checked against ±5 degrees.
                float headZ = face.getHeadEulerAngleY();

                // Stores each landmark relative to the box: a point at (150,200) with box left
                // 100, top 120, width 200 and height 160 becomes (0.25,0.5). This runs before
                // getLandmark, so the fallback there sees this frame's positions.
                for (FaceLandmark lm : face.getAllLandmarks()) {
                    PointF pt = lm.getPosition();
                    float normalizedX = (pt.x - face.getBoundingBox().left)
                            / face.getBoundingBox().width();
                    float normalizedY = (pt.y - face.getBoundingBox().top)
                            / face.getBoundingBox().height();
                    landmarkPoints.put(lm.getLandmarkType(),
                            new PointF(normalizedX, normalizedY));
                }

                // Landmark types 4 and 10 define the tilt line and the position checks; either may
                // come from the stored fallback, or be null.
                PointF lmLeft = getLandmark(face, 4);
                PointF lmRight = getLandmark(face, 10);

                // If either landmark is missing, dx and dy are 0 and atan2(0,0) gives 0, so tilt
                // cannot fail the pose. For example, dx 100 and dy 20 give about 11.3 degrees,
                // which fails.
                double dx = (lmLeft != null && lmRight != null) ? (lmRight.x - lmLeft.x) : 0;
                double dy = (lmLeft != null && lmRight != null) ? (lmRight.y - lmLeft.y) : 0;
                double angle = Math.atan2(dy, dx) * 180 / Math.PI;

                // An exact 0 (or a null) marks an unreliable reading: the blink state machine is
                // reset and the flag keeps its previous value. This runs for every single-face
                // frame, before and after capture.
                if (leftEye == 0) {
                    faceState = -1;
                } else {
                    leftEyeOpen = leftEye > 0.50f;
                }

                if (rightEye == 0) {
                    faceState = -1;
                } else {
                    rightEyeOpen = rightEye > 0.50f;
                }

                // Acceptable only when the tilt is within ±10 degrees and the turn within ±5,
                // boundaries included; for example, a tilt of exactly 10 passes.
                boolean acceptablePose = (angle > 10 || angle < -10) || (headZ > 5 || headZ < -5) ? false : true;

                // A pose failure blocks both the capture checks and the liveness steps for this
                // frame, but only when skipPoseCheck is false.
                if (!skipPoseCheck && !acceptablePose) {
                    activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Look straight at camera"));
                    activity.appendFrameCode(20);
                } else if (!captured) {

                    // Reached only when a landmark is missing now and was never stored either.
                    if (lmLeft == null || lmRight == null) {
                        activity.appendFrameCode(1);
                        stableCount = 0;
                        activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Keep eyes open"));
                    } else {
                        // x values are compared with the shorter side w and y values with the
                        // longer side h, whatever the bitmap's orientation.
                        int w, h;
                        int smallWidth = bitmap.getWidth();
                        int smallHeight = bitmap.getHeight();
                        w = Math.min(smallWidth, smallHeight);
                        h = Math.max(smallWidth, smallHeight);

                        float faceW = face.getBoundingBox().width();
                        float faceH = face.getBoundingBox().height();

                        int faceLeft = face.getBoundingBox().left;
                        int faceTop = face.getBoundingBox().top;

                        // Face width as a percentage of w: a 180-wide face in a 480-wide frame
                        // gives 37.5, inside the allowed 26 to 50.
                        double rx = faceW / w * 100f;
                        double mouthLeft = lmLeft.x / w * 100f;
                        double mouthRight = lmRight.x / w * 100f;
                        double lm99y = lmLeft.y / h * 100f;
                        // The first failing check wins; each one resets stableCount and
                        // clearFrameCount, so the three stable frames must be consecutive and well
                        // placed.
                        if (rx < 26) {
                            stableCount = 0;
                            clearFrameCount = 0;
                            activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Face too far"));
                            activity.appendFrameCode(2);
                        } else if (rx > 50) {
                            stableCount = 0;
                            clearFrameCount = 0;
                            activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Face too close"));
                            activity.appendFrameCode(3);
                        } else if (mouthRight < 30 || face.getBoundingBox().left <= 0) {
                            stableCount = 0;
                            clearFrameCount = 0;
                            activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Face close to right side"));
                            activity.appendFrameCode(4);
                        } else if (mouthLeft > 60 || face.getBoundingBox().left + face.getBoundingBox().width() >= w) {
                            stableCount = 0;
                            clearFrameCount = 0;
                            activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Face close to left side"));
                            activity.appendFrameCode(5);
                        } else if (lm99y < 40 || face.getBoundingBox().top <= 0) {
                            stableCount = 0;
                            clearFrameCount = 0;
                            activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Align face to circle"));
                            activity.appendFrameCode(6);

                        } else if (lm99y > 60 || face.getBoundingBox().top + face.getBoundingBox().height() >= h) {
                            stableCount = 0;
                            clearFrameCount = 0;
                            activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Align face to circle"));
                            activity.appendFrameCode(7);
                        } else {
                            // All factors are 1, so this is the plain bounding box, clamped to the
                            // bitmap.
                            Bitmap cropped = cropFace(0, bitmap, face, 1f, 1f, 1f, 1f);
                            boolean sharp = true;
                            // Skipped when disabled or when RenderScript is unavailable; sharp
                            // then stays true.
                            if (blurCheckEnabled && renderScript != null) {
                                if (qualityLevel == 1) {
                                    sharpnessThreshold = 1000;

                                } else if (qualityLevel == 2) {
                                    sharpnessThreshold = 1500;

                                } else if (qualityLevel == 3) {
                                    sharpnessThreshold = 2000;
                                }

                                int width_actual = cropped.getWidth();
                                int height_actual = cropped.getHeight();

                                // Fits the crop inside 135x135 while keeping its aspect: 200x250
                                // gives an aspect of 0.8 and a result of 108x135.
                                int newHeight = 135, newWidth = 135;

                                float aspectRatio = (float) width_actual / height_actual;
                                if (aspectRatio > 1)
                                    newHeight = (int) (newHeight / aspectRatio);
                                else
                                    newWidth = (int) (newWidth * aspectRatio);

                                Bitmap cropScaled = Bitmap.createScaledBitmap(cropped, newWidth, newHeight, true);

                                try {
                                    // Sharpness score from the edge-detected face crop
                                    Bitmap rsOut = cropScaled;
                                    // Sharpness is the variance of the edge image: a mean pass
                                    // first, then a variance pass that is given that mean.
                                    rsOut = BitmapUtils.edgeDetect(renderScript, rsOut);

                                    int pixInt;
                                    Allocation inAllocation = Allocation.createFromBitmap(renderScript,
                                            rsOut,
                                            Allocation.MipmapControl.MIPMAP_NONE,
                                            Allocation.USAGE_SCRIPT | Allocation.USAGE_GRAPHICS_TEXTURE
                                                    | Allocation.USAGE_SHARED);
                                    // A one-int allocation receives the script's single result.
                                    Allocation meanAllocation = Allocation.createSized(renderScript,
                                            Element.I32(renderScript), 1);
                                    MeanScript meanScript = new MeanScript(renderScript);
                                    meanScript.init();
                                    meanScript.runOnBitmap(inAllocation);
                                    meanScript.runOnIntegers(meanAllocation);

                                    final int[] mean = new int[1];
                                    meanAllocation.copyTo(mean);
                                    meanScript.destroy();
                                    pixInt = mean[0];

                                    // A fresh allocation over the same edge image feeds the
                                    // variance pass.
                                    inAllocation = Allocation.createFromBitmap(renderScript, rsOut,
                                            Allocation.MipmapControl.MIPMAP_NONE,
                                            Allocation.USAGE_SCRIPT | Allocation.USAGE_GRAPHICS_TEXTURE
                                                    | Allocation.USAGE_SHARED);
                                    Allocation varianceAllocation = Allocation.createSized(renderScript,
                                            Element.I32(renderScript), 1);
                                    VarianceScript varianceScript = new VarianceScript(renderScript);
                                    varianceScript.reset();
                                    varianceScript.setThreshold(pixInt);
                                    varianceScript.runOnBitmap(inAllocation);
                                    varianceScript.runOnIntegers(varianceAllocation);

                                    final int[] variance = new int[1];
                                    varianceAllocation.copyTo(variance);
                                    varianceScript.destroy();

                                    pixInt = variance[0];

                                    // For example, a variance of 1200 at quality level 2
                                    // (threshold 1500) counts as blurry.
                                    sharp = pixInt >= sharpnessThreshold;
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                    GrayU8 input = boofcv.android.ConvertBitmap.bitmapToGray(cropScaled,
                                            (GrayU8) null, null);
                                    boofcv.struct.image.GrayF32 derivX = new boofcv.struct.image.GrayF32(cropScaled.getWidth(),
                                            cropScaled.getHeight());
                                    boofcv.alg.filter.derivative.DerivativeLaplacian.process(input,
                                            derivX);
                                    float intensity = boofcv.alg.misc.ImageStatistics
                                            .variance(derivX,
                                                    boofcv.alg.misc.ImageStatistics.mean(derivX));

                                    if (qualityLevel == 1) {
                                        sharpnessThreshold = 775;

                                    } else if (qualityLevel == 2) {
                                        sharpnessThreshold = 1200;

                                    } else if (qualityLevel == 3) {
                                        sharpnessThreshold = 1500;
                                    }
                                    // A value equal to the threshold counts as sharp.
                                    sharp = !(intensity < sharpnessThreshold);
                                }

                                // On the first two consecutive blurry frames, only a running hint
                                // cycler is stopped; from the third on, code 10 is recorded and a
                                // HintCycler is started if none is running.
                                if (!sharp) {
                                    stableCount = 0;
                                    clearFrameCount++;

                                    if (clearFrameCount < 3) {
                                        if (hintExecutor != null && !hintExecutor.isShutdown()) {
                                            // shutdownNow interrupts the cycler's sleep, which
                                            // ends its loop through the caught exception.
                                            hintExecutor.shutdownNow();
                                            hintExecutor = null;
                                        }

                                    } else {
                                        activity.appendFrameCode(10);

                                        try {
                                            // The null check makes sure only one cycler runs at a
                                            // time across repeated blurry frames.
                                            if (hintExecutor == null) {
                                                hintExecutor = Executors.newCachedThreadPool();
                                                hintExecutor.execute(new HintCycler(FaceFrameProcessor.this));
                                            }
                                        } catch (Exception anyE) {
                                            anyE.printStackTrace();
                                            activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Face not clear"));
                                        }
                                    }
                                } else {
                                    // A sharp frame stops the hints and clears the blur streak.
                                    if (hintExecutor != null && !hintExecutor.isShutdown()) {
                                        hintExecutor.shutdownNow();
                                        hintExecutor = null;
                                    }
                                    clearFrameCount = 0;
                                }

                            }

                            // Also true when the blur check was skipped, so those frames count
                            // toward capture on eyes alone.
                            if (sharp) {
                                clearFrameCount = 0;

                                // Both flags (above 0.5) and this frame's probabilities (strictly
                                // above 0.7) must agree.
                                if (leftEyeOpen && rightEyeOpen && leftEye > 0.7f
                                        && rightEye > 0.7f) {
                                    stableCount++;
                                    activity.appendFrameCode(11);
                                    activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Hold still"));
                                    // Capture happens on the third consecutive qualifying frame.
                                    if (stableCount >= 3) {
                                        face.getHeadEulerAngleY();
                                        face.getHeadEulerAngleZ();
                                        faceLeft = face.getBoundingBox().left;
                                        faceTop = face.getBoundingBox().top;
                                        faceW = face.getBoundingBox().width();
                                        faceH = face.getBoundingBox().height();
                                        // Set before the saves, so later frames go to the liveness
                                        // branch.
                                        captured = true;

                                        if (activity.noTimeout)
                                            activity.runOnUiThread(new CaptureStartTask(activity));

                                        File dir = new File(
                                                activity.getFilesDir() + File.separator + "/facesdk_images");
                                        // Saves the full rotated frame, before any crop or
                                        // mirroring.
                                        imagePath = CameraImageUtils.saveJpeg(bitmap, dir);
                                        // Default crop factors, widened when the face box extends
                                        // far below the landmark.
                                        float multWidth = 1.2f,
                                                multHeight = 1.3f,
                                                wd = 1f,
                                                ht = 0.8f;

                                        PointF lmCombBase = getLandmark(face, 4);

                                        // Ratio of the box above landmark 4 to the box below it:
                                        // top 100, height 300 and landmark y 220 give 120/180,
                                        // about 0.67, which is under 0.8 and selects the wider
                                        // 1.4x1.8 crop.
                                        float toEar = (lmCombBase.y - face.getBoundingBox().top);
                                        float rest = (face.getBoundingBox().height()
                                                + face.getBoundingBox().top - lmCombBase.y);

                                        float mean = toEar / rest;

                                        if (mean < 0.8) {
                                            multWidth = 1.4f;
                                            multHeight = 1.8f;
                                            wd = 0.8f;
                                            ht = 0.7f;
                                        }

                                        // All four factors differ from 1, so the anchors scale
                                        // left and top: left 100 with wd 0.8 starts the crop at
                                        // 80.
                                        bitmap = cropFace(0, bitmap, face, multWidth, multHeight, wd, ht);
                                        // Only back-camera crops are mirrored; the saved full
                                        // frame stays unmirrored.
                                        if (!frontCamera)
                                            bitmap = BitmapUtils.mirrorBitmap(bitmap);
                                        String filesDirPath = activity.getApplicationContext().getFilesDir()
                                                .getAbsolutePath();
                                        dir = new File(filesDirPath + "/facesdk_images");
                                        croppedImagePath = CameraImageUtils.saveJpeg(bitmap, dir);
                                        activity.sessionData.setCaptureFailed(false);
                                        activity.sessionData
                                                .setFaceCaptured(true);
                                        activity.sessionData.setImagePath(imagePath);
                                        activity.sessionData.setCroppedImagePath(croppedImagePath);
                                        activity.faceDetected = true;
                                        // Capture starts the active liveness phase; with neither
                                        // phase set, the session finishes here.
                                        if (blinkPhase) {
                                            activity.showTrackingMessage(Instructions.messages[instructionIndex - 1]);
                                        } else if (smilePhase) {
                                            activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Smile please"));
                                        } else {
                                            finished = true;
                                            activity.captureFinished = true;
                                            activity.showBackground();
                                        }
                                    }
                                } else {

                                    // Eyes not clearly open: the stable streak restarts.
                                    activity.appendFrameCode(1);
                                    stableCount = 0;

                                    activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Keep eyes open"));
                                }
                            }
                        }
                    }

                } else {
                    // Handle blink logic
                    if (blinkPhase) {
                        // Blink needs open, then closed, then open: -1 goes to 0 on both eyes
                        // open, 0 goes to 1 when neither is open, and 1 goes to 2 when both are
                        // open again. A single closed eye keeps state 0.
                        int currentState = faceState;
                        // The instruction is repeated on every frame until the blink completes.
                        if (currentState != 2) {
                            activity.showTrackingMessage(Instructions.messages[instructionIndex - 1]);
                        }

                        if (currentState == -1) {
                            if (leftEyeOpen && rightEyeOpen) {
                                currentState = 0;
                                faceState = currentState;
                                activity.appendFrameCode(12);
                            } else {
                                activity.appendFrameCode(13);
                            }
                        } else if (currentState == 0) {
                            if (leftEyeOpen || rightEyeOpen) {
                                activity.appendFrameCode(12);
                            } else {
                                currentState = 1;
                                faceState = currentState;
                                activity.appendFrameCode(13);
                            }
                        } else if (currentState == 1) {
                            if (leftEyeOpen && rightEyeOpen) {
                                activity.appendFrameCode(12);
                                activity.appendFrameCode(14);
                                new SimpleDateFormat("HH:mm:ss:SSS").format(new Date());
                                // Done with blink
                                currentState = 2;
                                faceState = currentState;
                                activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Processing face"));
                                activity.sessionData.setBlinkDetected(true);
                                // In mode 2, a blink done first switches to smile; the session
                                // finishes once passCount reaches maxPasses.
                                if (mode == 2) {
                                    passCount++;
                                    smilePhase = true;
                                    blinkPhase = false;
                                    if (passCount >= maxPasses) {
                                        finished = true;
                                        activity.showBackground();
                                        activity.captureFinished = true;
                                    }
                                } else {
                                    finished = true;
                                    activity.showBackground();
                                    activity.captureFinished = true;
                                }
                            } else {
                                activity.appendFrameCode(1);
                            }
                        }
                    } else {
                        // Smile passes at a probability of 0.3 or more and is re-prompted on every
                        // frame until then.
                        if (smilePhase) {

                            activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Smile please"));
                            if (smileProb >= 0.3) {
                                activity.sessionData.setSmileDetected(true);
                                activity.appendFrameCode(16);

                                if (mode == 2) {
                                    passCount++;
                                    smilePhase = false;
                                    blinkPhase = true;
                                    if (passCount >= maxPasses) {
                                        finished = true;
                                        activity.showBackground();
                                        activity.captureFinished = true;
                                    }
                                } else {
                                    finished = true;
                                    activity.showBackground();
                                    activity.captureFinished = true;
                                }
                            } else {
                                activity.appendFrameCode(15);
                            }
                        } else {
                            // Neither phase is active, so the session ends without further checks.
                            finished = true;
                        }
                    }
                }

            }
        } else {
            // No face clears the status text and resets the blink state and the stable streak; the
            // "not visible" message appears only before capture and after more than two frames.
            activity.runOnUiThread(new StatusTextUpdater(activity, ""));
            activity.appendFrameCode(0);
            faceState = -1;
            stableCount = 0;
            if (!captured && frameCount > 2) {
                activity.runOnUiThread(new FaceCaptureActivity.MessageRunnable(activity, "Face not visible"));
            }
        }
        faces.clear();
        // Releases the guard so detectFaces accepts the next frame.
        processing = false;
    }

    /**
     * Rotates, then crops. The anchors multiply left and top rather than offsetting them, and
     * apply only when all four factors differ from 1; if only the scales differ, left and top stay
     * as they are. A negative left or top is moved to 0 and the width or height shortened by the
     * same amount; the right and bottom edges are clamped too: left 100 and width 300 in a
     * 360-wide bitmap give width 260.
     */
    public final Bitmap cropFace(int rotationDegrees, Bitmap bitmap, Face face,
            float scaleFactorW, float scaleFactorH, float anchorX, float anchorY) {
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationDegrees);
        // Every call here passes rotation 0, so b is a same-sized copy of the input.
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);

        int faceX = 0;
        int faceY = 0;
        int faceWidth = 0;
        int faceHeight = 0;

        // If adjustments are provided, apply them
        if ((scaleFactorW != 1.0f) && (scaleFactorH != 1.0f) && anchorX != 1.0f && anchorY != 1.0f) {

            faceX = (int) (anchorX * face.getBoundingBox().left);
            faceY = (int) (anchorY * face.getBoundingBox().top);
            faceWidth = (int) (face.getBoundingBox().width() * scaleFactorW);
            faceHeight = (int) (face.getBoundingBox().height() * scaleFactorH);

        } else if (scaleFactorW != 1.0f && scaleFactorH != 1.0f) {

            faceX = face.getBoundingBox().left;
            faceY = face.getBoundingBox().top;
            faceWidth = (int) (face.getBoundingBox().width() * scaleFactorW);
            faceHeight = (int) (face.getBoundingBox().height() * scaleFactorH);

        } else {
            // No adjustments needed
            faceX = face.getBoundingBox().left;
            faceY = face.getBoundingBox().top;
            faceWidth = face.getBoundingBox().width();
            faceHeight = face.getBoundingBox().height();
        }
        if (faceX < 0) { faceWidth += faceX; faceX = 0; }
        if (faceY < 0) { faceHeight += faceY; faceY = 0; }

        int finalWidth = faceX + faceWidth >= b.getWidth() ? faceWidth - (faceX + faceWidth - b.getWidth())
                : faceWidth;
        int finalHeight = faceY + faceHeight >= b.getHeight() ? faceHeight - (faceY + faceHeight - b.getHeight())
                : faceHeight;

        // If clamping leaves a width or height of 0 or less, Bitmap.createBitmap throws.
        Bitmap finalRect = Bitmap.createBitmap(b, faceX, faceY, finalWidth, finalHeight);
        return finalRect;
    }

    /**
     * Returns this frame's absolute position when present. Otherwise it rebuilds the position from
     * the stored relative point and the current box: stored (0.25,0.5) with left 120, top 100,
     * width 200 and height 160 gives (170,180). It returns null if the landmark type was never
     * seen.
     */
    public final PointF getLandmark(Face face, int type) {

        for (FaceLandmark landmark : face.getAllLandmarks()) {
            if (landmark.getLandmarkType() == type) {
                PointF pos = landmark.getPosition();
                return pos;
            }
        }

        // Fall back to the last known position, relative to the face box
        PointF pos = landmarkPoints.get(type);
        if (pos == null)
            return null;

        float scaledX = face.getBoundingBox().left + pos.x * face.getBoundingBox().width();
        float scaledY = face.getBoundingBox().top + pos.y * face.getBoundingBox().height();

        pos = new PointF(scaledX, scaledY);

        return pos;
    }

    /**
     * Only releases processing, so the next frame is accepted; no message or frame code is
     * recorded.
     */
    public final OnFailureListener failureListener = new OnFailureListener() {
        @Override
        public void onFailure(Exception e) {
            e.getMessage();
            processing = false;
        }
    };
}
