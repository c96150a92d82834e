package com.zennetia.android.sdk.facesdk.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Size;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Image utilities for transforming and display camera images.
 */
public class CameraImageUtils {

    /** Max width of the camera preview. */
    public static final int MAX_DEFAULT_CAMERA_PREVIEW_WIDTH = 960;

    /** Max height of the camera preview. */
    public static final int MAX_DEFAULT_CAMERA_PREVIEW_HEIGHT = 720;

    /** Exclusive upper bound for the width and height of a chosen size. */
    public static final int MAX_DIMEN_VALUE_FOR_CAPTURE = 2500;

    /** Image quality value for captured image. */
    public static final int JPEG_CAPTURE_QUALITY = 90;

    /**
     * Given {@code choices} of {@code Size}s supported by a camera, chooses the smallest one whose
     * width and height are at least as large as the respective requested values, and whose aspect
     * ratio matches with the specified value.
     *
     * @param choices The list of sizes that the camera supports for the intended output class
     * @param width The minimum desired width
     * @param height The minimum desired height
     * @param maxWidth The max desired width
     * @param maxHeight The max desired height
     * @param aspectRatio The aspect ratio
     * @return The optimal {@code Size}; if none is big enough the largest matching one, and if
     *     none matches at all the first choice
     */
    public static Size chooseBestSize(
            Size[] choices, int width, int height, int maxWidth, int maxHeight, Size aspectRatio) {
        List<Size> bigEnough = new ArrayList<>();
        List<Size> tooSmall = new ArrayList<>();
        int w = aspectRatio.getWidth();
        int h = aspectRatio.getHeight();

        aspectRatio.toString();
        aspectRatio.getWidth();
        aspectRatio.getHeight();

        // The ratio test uses integer division: for 4:3, 960x720 passes since 960*3/4 = 720, but
        // 1001x750 also passes because 3003/4 truncates to 750. A zero aspect width throws
        // ArithmeticException. Both dimensions must also stay strictly under 2500.
        for (Size option : choices) {

            // only sizes within the bounds, with the requested aspect ratio and below
            // MAX_DIMEN_VALUE_FOR_CAPTURE
            if ((option.getWidth() <= maxWidth) && (option.getHeight() <= maxHeight)
                    && (option.getHeight() == option.getWidth() * h / w)
                    && (option.getWidth() < MAX_DIMEN_VALUE_FOR_CAPTURE)
                    && (option.getHeight() < MAX_DIMEN_VALUE_FOR_CAPTURE)) {
                if (option.getWidth() >= width && option.getHeight() >= height) {
                    bigEnough.add(option);
}
else {
                    tooSmall.add(option);
                }
            }
        }

        // Pick the smallest of those, assuming we found any
        if (bigEnough.size() > 0) {
            // choose smallest
            return Collections.min(bigEnough, new SizeAreaComparator());
        }
        else if (tooSmall.size() > 0){
            return Collections.max(tooSmall, new SizeAreaComparator());
        }
        else {
            // This fallback ignores bounds and ratio; an empty choices array throws
            // ArrayIndexOutOfBoundsException here.
            return choices[0];
        }
    }

    /**
     * Save images for purpose debugging.
     *
     * @param bitmap which is to be saved.
     * @param context context
     * @param bitmapPostFixName post fix name to be added in bitmap file name.
     *
     */
    public static void saveDebugBitmap(Bitmap bitmap, Context context, String bitmapPostFixName) {
        // A file with the same name under filesDir/imagesegmenter is replaced on each call.
        String fileName = bitmapPostFixName + ".png";
        String path = context.getFilesDir().getAbsolutePath() + File.separator +
                "imagesegmenter";
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value is ignored. Write failures are printed and
            // swallowed.
            bitmap.compress(Bitmap.CompressFormat.PNG, 99, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Crops the input {@link Rect} about its center based on the given scale and image dimensions.
     *
     * <p>The crop strategy is as follows:
     *
     * <ul>
     *   <li>If required crop scale < max possible scale, we crop the input rectangle
     *   <li>If required crop scale > max possible scale (rectangle covers image completely), crop
     *       so that the entire image is within the bounds and is still centered about the original
     *       rectangle.
     * </ul>
     *
     * @param rect the original input rect
     * @param imageWidth image width
     * @param imageHeight image height
     * @param scale required crop scale
     * @return the rect cropped around its center based on input parameters
     */
    public static Rect cropAroundCenter(int imageWidth, int imageHeight, Rect rect, float scale) {
        // scale rect left and top
        int rectLeft = rect.left;
        int rectTop = rect.top;
        // finalScale caps the result at imageWidth-1 by imageHeight-1. Example: 640x480 image,
        // 100x100 rect at (270,190), scale 2.7: the cap is min(6.39, 4.79), so 2.7 stays. A
        // zero-sized rect divides to Infinity and keeps the requested scale.
        int rectWidth = rect.width();
        int rectHeight = rect.height();

        // can re-do this math with max scale to reduce number of operations
        float finalScale = Math.min(scale, (Math.min((imageWidth - 1) / (float) rectWidth,
                (imageHeight - 1) / (float) rectHeight)));
        // the center doesn't change with scaling
        int centerX = (rectLeft + (rectWidth / 2));
        int centerY = (rectTop + (rectHeight / 2));
        // work out new left and right
        int newLeft = (centerX - ((int) (finalScale * rectWidth) / 2));
        // Each half is truncated and doubled, so sizes come out even: the example gives
        // (185,105)-(455,375), while a 101-wide rect at 2.7 gives 272, not 273.
        int newTop = (centerY - ((int) (finalScale * rectHeight) / 2));
        int newRight = (centerX + ((int) (finalScale * rectWidth) / 2));
        int newBottom = (centerY + ((int) (finalScale * rectHeight) / 2));

        // Out-of-range edges are fixed by shifting, not shrinking, so the size is kept. Since the
        // size is at most imageWidth-1, at most one shift applies per axis and the rect ends
        // inside the image, with right and bottom stopping one short of the image size.
        if (newLeft < 0) {
            newRight -= newLeft;
            newLeft = 0;
        }

        if (newTop < 0) {
            newBottom -= newTop;
            newTop = 0;
        }

        if (newRight >= imageWidth) {
            int deltaRightX = newRight - imageWidth + 1;
            newRight -= deltaRightX;
            newLeft -= deltaRightX;
        }
        if (newBottom >= imageHeight) {
            int deltaBottomY = newBottom - imageHeight + 1;
            newBottom -= deltaBottomY;
            newTop -= deltaBottomY;
        }
        return new Rect(newLeft, newTop, newRight, newBottom);
    }

    /** Naive calculation of softmax. */
    public static double[] softmax(float[] scores) {
        double[] softmax = new double[scores.length];
        double sum = 0;
        for (int i = 0; i < scores.length; i++) {
            // Scores above about 709 overflow exp to Infinity and make the result NaN. Example:
            // {0, ln 3} gives {0.25, 0.75}. An empty array returns an empty array.
            softmax[i] = Math.exp(scores[i]);
            sum += softmax[i];
        }
        for (int i = 0; i < scores.length; i++) {
            softmax[i] /= sum;
        }
        return softmax;
    }

    /**
     * Find the relevant preview size.
     *
     * @param width Given width to find relevant preview size.
     * @param height Given height to find relevant preview size.
     * @param cameraId Selected cameraId for preview.
     * @return Relevant preview size.
     */
    public static Size findPreviewSize(final Context context, Size sizePrevious,
                                       int cameraId, int width, int height) {

        try {
            CameraManager cameraManager =
                    (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
            // cameraId is an index into getCameraIdList, not an id string; an out-of-range index
            // is caught below and yields null.
            String cameraIdString = cameraManager.getCameraIdList()[cameraId];
            CameraCharacteristics cameraCharacteristics =
                    cameraManager.getCameraCharacteristics(cameraIdString);

            StreamConfigurationMap map = cameraCharacteristics.get(
                    CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                return null;
            }

            // work out the preview bounds from the display size and the sensor orientation
            int deviceRotation = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay()
                    .getRotation();

            Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay();

            Point displaySize = new Point();
            display.getSize(displaySize);

            displaySize = new Point(displaySize.x, displaySize.y);

            // displayRotation holds the max width and displaySizeDynamic the max height passed to
            // chooseBestSize.
            int displayRotation = displaySize.x;
            int displaySizeDynamic = displaySize.y;

            int mTotalRotation = 0;
            Integer mSensorOrientation =
                    cameraCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);

            if (mSensorOrientation != null) {
                // Axes swap when the sensor is perpendicular to the display: a 90 or 270 degree
                // sensor at rotation 0 or 180, or a 0 or 180 degree sensor at rotation 90 or 270.
                // A missing orientation means no swap.
                switch (deviceRotation) {
                    case Surface.ROTATION_0:
                    case Surface.ROTATION_180:
                        mTotalRotation = (mSensorOrientation == 90
                                || mSensorOrientation == 270) ? 1 : 0;
                        break;
                    case Surface.ROTATION_90:
                    case Surface.ROTATION_270:
                        mTotalRotation = (mSensorOrientation == 0
                                || mSensorOrientation == 180) ? 1 : 0;
                        break;
                    default:
                }
            }

            boolean flipXY = (mTotalRotation == 1);

            // when the sensor is rotated against the display, swap the requested
            // width and height as well as the display width and height
            int minWidth = width;
            int minHeight = height;
            if (flipXY) {
                displayRotation = displaySize.y;
                displaySizeDynamic = displaySize.x;
                minWidth = height;
                minHeight = width;
            }

            // Bounds are capped at 960x720. Example: a 1080x2340 display with a 90 degree sensor
            // at rotation 0 swaps to 2340x1080 and caps to 960x720, while a 480x640 request
            // becomes a 640x480 minimum.
            displayRotation = displayRotation > MAX_DEFAULT_CAMERA_PREVIEW_WIDTH
                    ? MAX_DEFAULT_CAMERA_PREVIEW_WIDTH : displayRotation;
            displaySizeDynamic = displaySizeDynamic > MAX_DEFAULT_CAMERA_PREVIEW_HEIGHT
                    ? MAX_DEFAULT_CAMERA_PREVIEW_HEIGHT : displaySizeDynamic;

            Size[] choices = map.getOutputSizes(SurfaceTexture.class);
            Size[] sizeChoices = new Size[choices.length];

            for (int i = 0; i < choices.length; i++) {
                sizeChoices[i] = new Size(choices[i].getWidth(), choices[i].getHeight());
            }

            // sizePrevious is used only as the aspect ratio; a null one throws inside and is
            // caught, returning null.
            return chooseBestSize(sizeChoices, minWidth, minHeight, displayRotation,
                                  displaySizeDynamic, sizePrevious);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
    public static String saveJpeg(Bitmap bmp, File path){
        path.mkdirs();
        // Names start from one of 10000 random values and count up past any existing image.
        int randomInt = new Random().nextInt( 10000);
        File file = new File(path, "Image-" + randomInt + ".jpg");
        while (file.exists()) {
            randomInt++;
            file = new File(path, "Image-" + randomInt + ".jpg");
        }
        file.toString();
        if (file.exists()) file.delete();
        try {
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, JPEG_CAPTURE_QUALITY, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The path is returned even when the write failed.
        return file.getAbsolutePath();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if(connectivityManager != null) {
            NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Connecting counts as available; a missing ConnectivityManager yields false.
            return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
        }

        return false;
    }
}
