/*
 * Runs two TensorFlow Lite models on differently sized crops around one face and merges their
 * outputs into a label and a score. create memory-maps both model files from the app path and
 * allocates the native-order buffers. classify crops the face at 2.7x and at 4x, shrinks each crop
 * to 80x80, packs its pixels as planar float channels, runs the matching interpreter and averages
 * the two softmax outputs. All buffers and the score array are fields reused by every call, so
 * concurrent calls on one instance would share them.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Pair;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Objects;

/** Classifies an image using a pair of models. */
public final class DualModelClassifier {
    /** Model configuration with the built-in model ids, class count and input size. */
    public static final ModelConfig defaultConfig =
            new ModelConfig(
                    305434043, -1238344183, 3, 80);

    /** This is the "small crop" model. */
    public org.tensorflow.lite.Interpreter interpreter1;

    /** This is the "large crop" model. */
    public org.tensorflow.lite.Interpreter interpreter2;

    /** Helper buffers for de-interleaving model input data. */
    public ByteBuffer redBuffer = ByteBuffer.allocateDirect(80 * 80 * 3 * 4);
    /**
     * Each channel buffer receives 6400 floats (25,600 bytes) per crop; its capacity is three
     * times that, and flip limits reads to what was written.
     */
    public ByteBuffer blueBuffer = ByteBuffer.allocateDirect(80 * 80 * 3 * 4);
    public ByteBuffer greenBuffer = ByteBuffer.allocateDirect(80 * 80 * 3 * 4);

    /** Local helper buffers for polling inference. */
    public ByteBuffer input1;
    /**
     * Each input buffer holds one crop as three 80x80 float planes, which is 76,800 bytes when
     * sized for 80x80.
     */
    public ByteBuffer input2;
    /**
     * Each output buffer holds the three raw float scores of one model, 12 bytes.
     */
    public ByteBuffer output1;
    public ByteBuffer output2;
    /**
     * Holds one model's raw scores at a time; softmax returns a new array, so refilling this for
     * the second model leaves the first result intact.
     */
    public float[] scores;

    /** Model config. */
    public ModelConfig config;

  /** Debugging config. */
  public boolean saveDebugImages;

    public DualModelClassifier() {}

    /** Creates a new classifier object and initializes it with the given parameters. */
    public static DualModelClassifier create(
            File appPath, int modelInputWidth, int modelInputHeight, ModelConfig config, boolean saveDebugImages) {
        DualModelClassifier classifier = new DualModelClassifier();
        classifier.saveDebugImages = saveDebugImages;
        classifier.config = config;
        try {
            org.tensorflow.lite.Interpreter.Options tfliteOptions = new org.tensorflow.lite.Interpreter.Options();
            // Both interpreters share this options object, so each runs with four threads.
            tfliteOptions.setNumThreads(4);
            // Model files are named by the decimal form of each id; any load or interpreter
            // failure is rethrown unchecked, so no half-built classifier is returned.
            ByteBuffer buffer = loadModelBuffer(305434043, appPath);
            classifier.interpreter1 = new org.tensorflow.lite.Interpreter(buffer, tfliteOptions);
            buffer = loadModelBuffer(-1238344183, appPath);
            classifier.interpreter2 = new org.tensorflow.lite.Interpreter(buffer, tfliteOptions);
        } catch (Exception ex) {
            throw new RuntimeException(ex);
        }

        // If modelInputWidth times modelInputHeight is below 6400, the three channel puts in
        // classify would throw BufferOverflowException.
        classifier.input1 =
                ByteBuffer.allocateDirect(
                        modelInputWidth * 3 * modelInputHeight * 4);
        // Native byte order keeps putFloat and getFloat in the same byte layout the interpreter
        // reads and writes in place.
        classifier.input1.order(ByteOrder.nativeOrder());
        classifier.input2 =
                ByteBuffer.allocateDirect(
                        modelInputWidth * 3 * modelInputHeight * 4);
        classifier.redBuffer.order(ByteOrder.nativeOrder());
        classifier.blueBuffer.order(ByteOrder.nativeOrder());
        classifier.greenBuffer.order(ByteOrder.nativeOrder());
        classifier.input2.order(ByteOrder.nativeOrder());
        classifier.output1 = ByteBuffer.allocateDirect(3 * 4);
        classifier.output1.order(ByteOrder.nativeOrder());
        classifier.output2 = ByteBuffer.allocateDirect(3 * 4);
        classifier.output2.order(ByteOrder.nativeOrder());
        classifier.scores = new float[3];

        int of1 = classifier.input1.array().length;
        Arrays.toString(classifier.interpreter1.getInputTensor(0).shape());
        int of3 = classifier.output1.array().length;
        Arrays.toString(classifier.interpreter1.getOutputTensor(0).shape());
        Objects.toString(classifier.interpreter1.getOutputTensor(0).dataType());
        Objects.toString(classifier.interpreter2.getOutputTensor(0).dataType());
        Objects.toString(classifier.interpreter1.getInputTensor(0).dataType());
        Objects.toString(classifier.interpreter2.getInputTensor(0).dataType());
        Objects.toString(ByteOrder.nativeOrder());
        return classifier;
    }

    /** Runs inference on the given bitmap. */
    public Pair<Integer, Float> classify(Bitmap image, Rect face, Context context) {
        boolean isImageReadAvailable =
                image.getHeight() > 0 && image.getWidth() > 0 ? true : false;
        // An empty bitmap yields label -1 and score -1.0 without running either model.
        if (!isImageReadAvailable) return Pair.create(-1, -1.0f);

        // The scale is capped so the box fits the image, and the box is then shifted back inside
        // the edges; e.g. a 100x100 face at (200,200) in a 640x480 image allows up to 4.79x, so
        // 2.7x gives a 270x270 box centred at (250,250), spanning 115 to 385.
        Rect face1 = CameraImageUtils.cropAroundCenter(image.getWidth(), image.getHeight(), face, 2.7f);
        face1.toShortString();
        face1.width();
        face1.height();
        Bitmap cropped = Bitmap.createBitmap(image, face1.left, face1.top, face1.width(), face1.height());
        // Scaled to 80x80 without filtering, whatever the crop's aspect ratio.
        cropped = Bitmap.createScaledBitmap(cropped,
                80, 80, false);

        if (saveDebugImages)
          CameraImageUtils.saveDebugBitmap(cropped, context, "scaledResizedBitmap_2_7");

        int[] pixels = new int[80 * 80];
        cropped.getPixels(pixels, 0, cropped.getWidth(), 0, 0, cropped.getWidth(), cropped.getHeight());

        // rewind puts the write position back at 0, so this call's planes overwrite the previous
        // ones; clear does the same for the channel buffers.
        input1.rewind();
        redBuffer.clear();
        blueBuffer.clear();
        greenBuffer.clear();
        // Pixels are ARGB ints: bits 16-23 red, 8-15 green, 0-7 blue; values go in as raw 0-255
        // floats and alpha is dropped.
        for (int p = 0; p < pixels.length; ++p) {
            redBuffer.putFloat((pixels[p] >> 16) & 0xFF);
            blueBuffer.putFloat((pixels[p]) & 0xFF);
            greenBuffer.putFloat((pixels[p] >> 8) & 0xFF);
        }
        redBuffer.flip();
        blueBuffer.flip();
        greenBuffer.flip();

        // Planes go in blue, green, red order, so the model sees planar BGR; flip then sets the
        // limit to the bytes written and the position to 0.
        this.input1.put(blueBuffer);
        this.input1.put(greenBuffer);
        this.input1.put(redBuffer);
        this.input1.flip();

        long t2 = System.currentTimeMillis();
        this.interpreter1.run(this.input1, this.output1.rewind());


        // Same face at 4x: the 100x100 box from the example above becomes 400x400, spanning 50 to
        // 450 on both axes.
        face1 = CameraImageUtils.cropAroundCenter(image.getWidth(), image.getHeight(), face, 4f);
        face1.toShortString();
        face1.width();
        face1.height();
        cropped = Bitmap.createBitmap(image, face1.left, face1.top, face1.width(), face1.height());
        cropped = Bitmap.createScaledBitmap(cropped,
                80, 80, false);

        if (saveDebugImages)
          CameraImageUtils.saveDebugBitmap(cropped, context, "scaledResizedBitmap_4_0");

        pixels = new int[80 * 80];
        cropped.getPixels(pixels, 0, cropped.getWidth(), 0, 0, cropped.getWidth(), cropped.getHeight());
        this.input2.rewind();
        redBuffer.clear();
        blueBuffer.clear();
        greenBuffer.clear();
        for (int p = 0; p < pixels.length; ++p) {
            redBuffer.putFloat((pixels[p] >> 16) & 0xFF);
            blueBuffer.putFloat((pixels[p]) & 0xFF);
            greenBuffer.putFloat((pixels[p] >> 8) & 0xFF);
        }
        redBuffer.flip();
        blueBuffer.flip();
        greenBuffer.flip();
        this.input2.put(blueBuffer);
        this.input2.put(greenBuffer);
        this.input2.put(redBuffer);
        this.input2.flip();

        long t3 = System.currentTimeMillis();
        this.interpreter2.run(this.input2, this.output2.rewind());
        long t4 = System.currentTimeMillis();
 
        this.output1.flip();
        for (int i = 0; i < this.scores.length; ++i) {
            this.scores[i] = this.output1.getFloat();
        }
        // Each model's three scores are turned into probabilities separately before the two
        // results are combined.
        double[] probs1 = CameraImageUtils.softmax(this.scores);
        this.output2.flip();
        for (int i = 0; i < this.scores.length; ++i) {
            this.scores[i] = this.output2.getFloat();
        }
        double[] probs2 = CameraImageUtils.softmax(this.scores);

        // Averages the two distributions; e.g. [0.2,0.7,0.1] and [0.4,0.4,0.2] give
        // [0.3,0.55,0.15].
        double[] probs = new double[probs1.length];
        for (int i = 0; i < probs.length; ++i) {
            probs[i] = (probs1[i] + probs2[i]) / 2.0;
        }

        Arrays.toString(probs);

        double maxProb = probs[0];
        int maxLabel = 0;
        // The comparison is strict, so on a tie the lower index wins.
        for (int i = 0; i < probs.length; ++i) {
            if (probs[i] > maxProb) {
                maxLabel = i;
                maxProb = probs[i];
            }
        }

        // The score is the averaged probability of class 1, not of the winning label, so label 0
        // can come with a score such as 0.3.
        return Pair.create(maxLabel, (float) probs[1]);
    }

    /** Loads model into a direct byte buffer. */
    public static ByteBuffer loadModelBuffer(int res, File fpath) throws IOException {
        // Files live in a forus_tmp directory directly under the given app path.
        fpath = new File(fpath + File.separator + "forus_tmp", String.valueOf(res));

        FileInputStream inputStream = new FileInputStream(fpath);
        FileChannel fileChannel = inputStream.getChannel();

        // Maps the whole file read-only, and the interpreter reads the model from this mapping.
        return fileChannel.map(FileChannel.MapMode.READ_ONLY, 0, fpath.length());
    }
}
