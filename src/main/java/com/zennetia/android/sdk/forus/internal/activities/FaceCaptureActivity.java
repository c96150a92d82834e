/*
 * Runs one face capture session and returns its outcome to the caller through a ResultReceiver.
 * onCreate checks the parcelled settings, decrypts the licence key and matches it against the host
 * app or calling package and the expiry day, then finds the views and starts model initialisation.
 * onComplete or onResume opens the camera once the models are ready; preview frames then pass
 * through bindFrameCallback into the analyser from createAnalyser, which reports back through
 * onFrameAnalysed, showTrackingMessage and the shared flags faceDetected and captureFinished.
 * startCaptureLoop ticks once a second on the executor, driving the progress bar and the timeout,
 * and ends in finishCapture or, for manual capture, in the review screen. finishCapture builds the
 * optional watermarked image, the result and a log string; finishWithError and finishWithResult
 * share resultSent, so at most one of them sends.
 */
package com.zennetia.android.sdk.forus.internal.activities;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.renderscript.RenderScript;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Size;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnticipateOvershootInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.zennetia.android.sdk.corefacemask.CoreFaceMask;
import com.zennetia.android.sdk.facesdk.capture.BitmapCallback;
import com.zennetia.android.sdk.facesdk.capture.CameraImageUtils;
import com.zennetia.android.sdk.facesdk.capture.DisplayUtils;
import com.zennetia.android.sdk.facesdk.capture.FaceFrameAnalyzer;
import com.zennetia.android.sdk.facesdk.capture.FaceFrameProcessor;
import com.zennetia.android.sdk.facesdk.capture.FaceSdkResult;
import com.zennetia.android.sdk.facesdk.capture.InitCallback;
import com.zennetia.android.sdk.facesdk.capture.LicenceCheckHolder;
import com.zennetia.android.sdk.facesdk.capture.LocationUpdateTask;
import com.zennetia.android.sdk.facesdk.capture.ModelInitializer;
import com.zennetia.android.sdk.facesdk.capture.OverlayRenderer;
import com.zennetia.android.sdk.facesdk.capture.ProteusCameraCaptureCallback;
import com.zennetia.android.sdk.facesdk.capture.ProteusCameraView;
import com.zennetia.android.sdk.facesdk.capture.ResultAnimationListener;
import com.zennetia.android.sdk.facesdk.capture.TransactionCallback;
import com.zennetia.android.sdk.forus.LayoutIds;
import com.zennetia.android.sdk.forus.RawResources;
import com.zennetia.android.sdk.forus.StringResources;
import com.zennetia.android.sdk.forus.ViewIds;
import com.zennetia.android.sdk.forus.ext.response.ForusResult;
import com.zennetia.android.sdk.forus.ext.settings.ForusConfig;
import com.zennetia.android.sdk.forus.ext.settings.camera.ForusCameraConfig;
import com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceEngine;
import com.zennetia.android.sdk.forus.internal.proteus.tracking.OverlayView;
import com.zennetia.android.sdk.forus.internal.support.ForusLicenceCheck;
import com.zennetia.android.sdk.forus.internal.support.ForusProteusCameraView;
import com.zennetia.android.sdk.transactionsdk.SDKTransactionManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.Key;
import java.security.KeyFactory;
import java.security.spec.X509EncodedKeySpec;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

/**
 * The activity is its own InitCallback: onProgress, onComplete and onFailure receive model
 * initialisation events, and onComplete is what first lets the camera open.
 */
public class FaceCaptureActivity extends AppCompatActivity implements  InitCallback  {
    // threshold in [0, 1] above which a frame's confidence counts as a real face; default = 0.91f
    public float threshold = 0.91f;

    /**
     * Cached pool used by model initialisation and by the capture loop. The manual capture path
     * shuts it down and sets it to null, so recapture and startCaptureLoop recreate it when they
     * find it null.
     */
    public ExecutorService mExecutor;

    /**
     * Counters kept by onFrameAnalysed: realFrameCount counts frames judged REAL, totalFrameCount
     * counts every analysed frame, and confidenceSum adds every frame's confidence so the running
     * average can be taken.
     */
    public int realFrameCount = 0;
    public int totalFrameCount = 0;
    public float confidenceSum;
    /**
     * Tick of the capture loop at which the session times out if no face has been seen; it is the
     * configured limit for automatic capture and 120 for manual capture.
     */
    public int timeLimit;
    public String frameVerdict;
    public String debugInfo;
    /**
     * Locale.ROOT keeps the decimal separator a dot, because onFrameAnalysed parses the formatted
     * text back with Float.parseFloat, which would fail on a comma.
     */
    public DecimalFormat decimalFormat = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.ROOT));

    public Typeface st;
    public static final int DEFAULT_INDEX = 0;


    public OverlayRenderer overlayDrawer;
    /**
     * Set by onComplete once the models are ready; onResume reads it to open the camera when
     * initialisation finished before the activity was resumed.
     */
    public boolean isReadyForAnalysing = false;
    /**
     * True only when the RenderScript context could be created; onResume uses it to choose between
     * restarting with a camera facing and calling startCamera directly.
     */
    public boolean isRsReady = false;

    public ModelInitializer modelInitializerClass;

    public RenderScript mRenderScript;

    /**
     * paused is set by onPause and cleared by the permission result; resumed is set by the first
     * onResume, so onComplete knows whether it may open the camera straight away.
     */
    public boolean paused = false;
    public boolean resumed = false;

    public int displayRotation;
    /**
     * backCamera is set to false by startBackCamera and to true by startFrontCamera, and
     * createAnalyser passes it to the analyser, so it must be set before startCamera runs.
     * frontCamera records which start method onResume should call again.
     */
    public boolean backCamera;
    public boolean frontCamera;


    public TextView debugTextView;

    /**
     * Both names refer to the same settings object read from the intent; the code reads hc.
     */
    public ForusConfig hc;
    public ForusConfig forusConfig;
    /**
     * Receiver handed over by the caller; every result or error is sent through it, and when it is
     * null nothing is sent and the activity is not finished by the finish methods.
     */
    public ResultReceiver sr;
    public boolean resultSent;

    /**
     * Number of one-second ticks the capture loop may run: the time limit plus 20 or 30 extra
     * seconds, or 120 for manual capture. It also scales the progress bar maximum.
     */
    public int maxSeconds;
    public String frameVerdSeperator = ",";
    /**
     * Frame code log, appended from the capture loop thread; StringBuffer's methods are
     * synchronized. Its text becomes one section of the log built in finishCapture.
     */
    public StringBuffer ffcb;
    public int beepSoundId;

    public SoundPool soundPool;
    /**
     * Raw resource id of the beep; -1 would mean no sound is loaded.
     */
    public int beepSound = -1;


    /**
     * When set, the start camera methods do not start the capture loop themselves.
     */
    public boolean noTimeout;
    /**
     * Location text drawn into the watermark by finishCapture and stored in the result; an empty
     * value leaves the location out of the first watermark line.
     */
    public String geoLocation = "25.645353, 80.675464";
    public boolean disableBackPress = false;



    /**
     * The single progress bar animation; animateProgress cancels it before starting the next one,
     * so two animations never fight over the bar.
     */
    public ObjectAnimator animator;
    /**
     * Both names point to one result object that collects camera availability, face, smile, blink,
     * mask, liveliness, image path and log data across the session.
     */
    public FaceSdkResult fsdr;
    public FaceSdkResult sessionData;

    public TextView infoText;

    public ConstraintLayout rootLayout, cl_capture;

    public View view_preview, view_init_progress_screen;
    public CardView btnSave, btn_recapture;
    public ImageButton manualCaptureButton;

    public ImageView iv_capture_image;

    /**
     * Analyser that receives every preview bitmap. startCamera replaces it each time, the manual
     * capture path clears it, and onResume treats null as meaning the camera has not been opened
     * yet.
     */
    public BitmapCallback frCallback1;

    /**
     * Read by the capture loop each tick: seen before the time limit it skips the timeout check,
     * and still false at the limit it ends the session as a timeout.
     */
    public boolean faceDetected;

    /**
     * Set to true while the instruction screen shows and whenever the loop finishes or times out.
     */
    public boolean captureActive;

    /**
     * When true the capture loop takes its finishing branch on its next tick; the timeout branch
     * and onDestroy set it, and recapture clears it.
     */
    public boolean captureFinished;

    public ProgressBar progressBar;

    public ConstraintLayout instructionLayout;
    public View backgroundView;

    public OverlayView trackingOverlay;
    public TextView trackingMessageView, livelinessResultView;
    public TextView instructionMessageView;
    public ForusProteusCameraView previewView;

    /**
     * Licence data kept only after the licence passed every check; finishCapture later reads its
     * transactional flag and API settings.
     */
    public ForusLicenceCheck fl;

    @Override
    public void onCreate(final Bundle icicle) {
        super.onCreate(icicle);
        // The title feature must be requested before setContentView, which follows below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The screen stays on so it does not sleep during the timed capture.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        );
        setContentView(LayoutIds.forus_activity_face_capture);

        // Created before ModelInitializer and the buttons that use it.
        mExecutor = Executors.newCachedThreadPool();
        modelInitializerClass = new ModelInitializer(this);


        //================TextViewItems============================//
        st = Typeface.createFromAsset(getAssets(), "fonts/opensans_light_new.ttf");
        ImageView image = (ImageView) findViewById(ViewIds.front_anim_image1);
        rootLayout = (ConstraintLayout) findViewById(ViewIds.activity_face_capture_main_layout);
        manualCaptureButton = findViewById(ViewIds.forus_manual_capture);

        resultSent = false;

        if (animator != null) {
            animator.cancel();
            animator = null;
        }

        beepSound = RawResources.beep;

        if (soundPool != null) {
            soundPool.release();
        }

        AudioAttributes audioAttributes = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build();

        // With a single stream at most one beep plays at a time.
        soundPool = new SoundPool.Builder()
                .setMaxStreams(1)
                .setAudioAttributes(audioAttributes)
                .build();

        // Load the sounds
        if (beepSound != -1)
        {
            // Loading happens in the background, so the id is stored now and used later by
            // playBeep.
            beepSoundId = soundPool.load(this, beepSound, 1);
            // Volume keys now adjust the music stream, matching the media attributes the pool
            // plays on.
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
        }


        // Passed to the automatic analyser so it can account for how the display is turned.
        displayRotation = getWindowManager().getDefaultDisplay().getRotation();

        DisplayMetrics metrics = getResources().getDisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int screenWidth = metrics.widthPixels;
        sessionData = fsdr = new FaceSdkResult();


        // The extras carry the settings under FORUS_S, the result receiver under FORUS_CB and,
        // when the activity was not started for a result, the caller's class name under FORUS_CN.
        Bundle b = getIntent().getExtras();
        forusConfig = hc = b.getParcelable("FORUS_S");
        sr = b.getParcelable("FORUS_CB");

        // Missing settings or any value out of range falls through to error 301 at the end: camera
        // 1 to 3, quality threshold 1 to 3, time limit 8 to 60 seconds and eye blink message 1 to
        // 4. For example a time limit of 5 gives 301.
        if (hc != null && hc.getForusCameraConfig() != null && hc.getForusFaceConfig() != null) {
            disableBackPress = hc.isDisableBackPress();
            if (hc.getForusCameraConfig().getCamera() > 0 &&
                    hc.getForusCameraConfig().getCamera() <= 3 &&
                    hc.getForusCameraConfig().getImageQualityThreshold() > 0 &&
                    hc.getForusCameraConfig().getImageQualityThreshold() <= 3 &&
                    hc.getForusFaceConfig().getFaceCaptureTimeLimit() >= 8 &&
                    hc.getForusFaceConfig().getFaceCaptureTimeLimit() <= 60 &&
                    hc.getForusFaceConfig().getForusFaceEngine().getEyeBlinkMessage() >= 1 &&
                    hc.getForusFaceConfig().getForusFaceEngine().getEyeBlinkMessage() <= 4) {

                // The face mask module is looked up by class name first, so a missing module ends
                // the session with 317 before the licence is even read.
                if(hc.getForusFaceConfig().getFaceMaskEnabled()) {
                    try {
                        Class.forName("com.zennetia.android.sdk.corefacemask.CoreFaceMask");

                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                        finishWithError(317, "Missing dependency of Core Face Mask Module. Refer to https://sdk-docs.example/face-capture-android");
                        return;
                    }
                }

                boolean antispoof = false;

                if(hc.getForusFaceConfig().getForusAntispoofEngine().enabled) {
                    antispoof = true;
                }

                String licKey = hc.getLicenceKey();
                // Package of the host application, which an APP licence must name as its appId.
                String callerAPI = getApplication().getPackageName();


                boolean isLicenseValid = false;
                boolean isLicenseExpired = false;
                String lastActivityName = "";
                String modifiedString = "";
                // The caller's package is its class name with the last dotted part cut off, so a
                // caller "a.b.MainActivity" gives "a.b"; an SDK licence must name this as its
                // appId.
                if (getCallingActivity() != null) {
                    lastActivityName = getCallingActivity().getClassName();
                    int lastIndex = getCallingActivity().getClassName().lastIndexOf(".");
                    modifiedString = lastActivityName.substring(0, lastIndex);
                }
                else
                {
                    // Fallback when the activity was not started for a result, so
                    // getCallingActivity gives null; without this extra the derived package stays
                    // empty.
                    String forusPkg = b.getString("FORUS_CN");
                    if(forusPkg != null)
                    {
                        lastActivityName = forusPkg;
                        int lastIndex = forusPkg.lastIndexOf(".");
                        modifiedString = lastActivityName.substring(0, lastIndex);
                    }
                }

                LicenceCheckHolder lich = new LicenceCheckHolder();
                String ivResult = null;
                boolean isLicenceDecoded = false;
                // the licence key is base64 of "AES-GCM data|RSA-encrypted AES key|RSA-encrypted IV"
                try{
                    // Base64 text of an X.509-encoded RSA public key, turned into a key object
                    // below and used for both RSA steps.
                    String xled = new String("MFwwDQYJKoZIhvcNAQEBBQADSwAwSAJBAK9rGiYMOwlbnY7tLP/Ouq1STQPcIdaCcdU4gnX9e282riPEnT5lJLa7Zwrb4n83R/329xCJM4MIUn4j8aU6d0UCAwEAAQ==");

                    String publicKeyString = xled;
                    KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                    X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(Base64.decode(publicKeyString.getBytes("UTF-8"), Base64.DEFAULT));
                    Key publicKey = keyFactory.generatePublic(publicKeySpec);

                    // The whole licence key is Base64 text; its decoded bytes are the
                    // pipe-separated string described above.
                    byte[] byteData = Base64.decode(licKey, Base64.DEFAULT);

                    String decryptedString = new String(byteData);

                    // The pipe is escaped because split takes a regular expression, in which a
                    // bare pipe means alternation.
                    String[] rsaVal = decryptedString.split("\\|");


                    String encData = rsaVal[0];
                    // First part: Base64 of the AES-GCM ciphertext that holds the licence JSON.
                    byte[] edk = Base64.decode(encData.getBytes("UTF-8"), Base64.DEFAULT);

                    String keyData = rsaVal[1];

                    String algo = publicKey.getFormat();
                    String realAlgo = publicKey.getAlgorithm();
                    String encodedString = new String(publicKey.getEncoded());

                    byte[] decryptedData = null;
                    byte[] base64EncodedAESKey = Base64.decode(keyData.getBytes("UTF-8"), Base64.DEFAULT);

                    // Second part is RSA-decrypted with the public key; the plaintext is itself
                    // Base64 text of the AES key, decoded on the next line.
                    try {
                        Cipher cipher = Cipher.getInstance("RSA");
                        cipher.init(Cipher.DECRYPT_MODE, publicKey);
                        decryptedData = cipher.doFinal(base64EncodedAESKey);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    byte[] base64 = Base64.decode(decryptedData, Base64.DEFAULT);
                    int keyLen = base64EncodedAESKey.length;
                    String aesKey = new String(base64EncodedAESKey);
                    int len = base64.length;


                    // With fewer than three parts nothing is decrypted and ivResult stays null, so
                    // the JSON step below fails and the licence counts as invalid.
                    boolean hasIV = rsaVal.length >= 3;

                    if (hasIV) {

                        String encryptedIvHexString = rsaVal[2];

                        // Third part is RSA-decrypted the same way; its plaintext is Base64 text
                        // of the GCM nonce.
                        byte[] dIv = Base64.decode(encryptedIvHexString, Base64.DEFAULT);
                        String decIV = "";


                        try {
                            Cipher cipher = Cipher.getInstance("RSA");
                            cipher.init(Cipher.DECRYPT_MODE, publicKey);
                            decryptedData = cipher.doFinal(dIv);
                        } catch (Exception e) {
                            e.printStackTrace();
                            decryptedData = null;
                        }


                        byte[] ivBase64 = Base64.decode(decryptedData, Base64.DEFAULT);
                        int ivLen = ivBase64.length;
                        decIV = new String(decryptedData);
                        SecretKeySpec skey = new SecretKeySpec(base64, "AES");

                        // GCM with a 128-bit tag checks the ciphertext while decrypting; a wrong
                        // key, nonce or altered data throws, which the outer catch turns into an
                        // undecoded licence and error 302.
                        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
                        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(skey.getEncoded(), "AES"), new GCMParameterSpec(128, ivBase64));
                        decryptedData = cipher.doFinal(edk);
                        // Plain licence JSON text, parsed below.
                        ivResult = new String(decryptedData);
                    }
                    // Reached only when every step above completed without an exception.
                    isLicenceDecoded = true;
                }
                catch(Exception e){
                    e.printStackTrace();
                }

                if (isLicenceDecoded) {
                    // a licence that cannot be parsed counts as invalid
                    try {
                        // All eight fields are required; a missing key or a non-integer
                        // transactional value throws and the licence is rejected with 302.
                        JSONObject json = new JSONObject(ivResult);
                        String sdkname = json.getString("sdkName");
                        String licencetype = json.getString("type");
                        String allowedbundleid = json.getString("appId");
                        String expirydate = json.getString("expiryDate");
                        int transactional = json.getInt("transactional");
                        String baseUrl = json.getString("apiBaseURL");
                        String ak = json.getString("apiKey");
                        String as = json.getString("apiSec");

                        // The parsed licence is kept in the holder now but only copied to fl once
                        // it also passes the type and expiry checks.
                        lich.licenceCheck = new ForusLicenceCheck(sdkname, licencetype, allowedbundleid, expirydate, transactional, baseUrl, ak, as);



                        // && binds tighter than ||: an APP licence must name the host package, an
                        // SDK licence the caller's derived package. Any other type never matches
                        // and gives 302.
                        boolean isTypesMatched = licencetype.equals("APP") && allowedbundleid.equals(callerAPI) ||
                                licencetype.equals("SDK") && modifiedString != null && allowedbundleid.equals(modifiedString);
                        if (isTypesMatched) {
                            //check app id and bundle id
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            Date expiryDate = format.parse(expirydate);
                            Date today = new Date();
                            if (today.before(expiryDate)) {

                                isLicenseValid = true;
                            } else
                                isLicenseExpired = true;
                        }
                    } catch (Exception ex) {
                    }
                }

                // Only a valid licence continues to set up the screen; an expired one ends with
                // 303 and anything else with 302.
                if(isLicenseValid) {
                    fl = lich.licenceCheck;


                    // A transactional licence reports each session online at the end, so a missing
                    // network ends the session at once with 310.
                    if ((fl.getTransactional() == 1 && !CameraImageUtils
                            .isNetworkAvailable(getApplicationContext()))) {
                        finishWithError(
                                310,
                                "No internet connection");
                        fsdr.setDependenciesAvailable(false);
                        return;
                    }

                    fsdr.setDependenciesAvailable(true);

                    // RenderScript creation can fail on some devices; isRsReady below records
                    // whether a context exists.
                    if (mRenderScript == null) {
                        try{
                            mRenderScript = RenderScript.create(this);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }

                    isRsReady = true;
                    if (mRenderScript == null) {
                        isRsReady = false;
                    }
                    // A fresh frame code log for this session.
                    ffcb = new StringBuffer();

                    faceDetected = false;

                    captureActive = false;

                    captureFinished = false;

                    timeLimit = hc.getForusFaceConfig().getFaceCaptureTimeLimit();

                    // Extra seconds the loop may keep running after the time limit once a face is
                    // found: 30 when both smile and eye blink are detected, else 20. A 20-second
                    // limit with both gives maxSeconds 50.
                    int addTime = 0;
                    if(hc.getForusFaceConfig()
                            .getForusFaceEngine().isDetectSmile() && hc.getForusFaceConfig()
                            .getForusFaceEngine().isDetectEyeBlink())
                        addTime = 30;
                    else
                        addTime = 20;

                    maxSeconds = hc.getForusFaceConfig().getFaceCaptureTimeLimit() + addTime;

                    noTimeout = hc.getForusFaceConfig().isNoTimeout();

                    // Automatic capture hides the shutter button; any other capture type shows it
                    // and allows 120 seconds for both the time limit and the loop.
                    if(hc.getForusCameraConfig().getForusCaptureType() == ForusCameraConfig.ForusCaptureType.AUTO) {
                        manualCaptureButton.setVisibility(View.GONE);
                    }
                    else
                    {
                        //long manual capture
                        maxSeconds = 120;
                        timeLimit = 120;
                        manualCaptureButton.setVisibility(View.VISIBLE);
                    }

                    progressBar = findViewById(ViewIds.progressBar2);
                    progressBar.setProgress(0);


                    previewView = findViewById(ViewIds.preview2);
                    instructionLayout = findViewById(ViewIds.capture_instruction_layout);
                    backgroundView = findViewById(ViewIds.bkg_layout);

                    trackingOverlay = (OverlayView) findViewById(ViewIds.tracking_overlay);
                    trackingMessageView = (TextView) findViewById(ViewIds.tracking_msg_view);
                    livelinessResultView = (TextView) findViewById(ViewIds.liveliness_result_view);
                    debugTextView = findViewById(ViewIds.debug_text_view);

                    trackingMessageView.setTypeface(st);

                    instructionMessageView = (TextView) findViewById(ViewIds.instruction_msg_view);
                    instructionMessageView.setTypeface(st);

                    view_init_progress_screen = findViewById(ViewIds.view_init_progress_screen);
                    infoText = findViewById(ViewIds.tv_info);
                    cl_capture = findViewById(ViewIds.cl_capture);
                    view_preview = findViewById(ViewIds.view_preview);
                    iv_capture_image = findViewById(ViewIds.iv_capture_image);
                    btnSave = findViewById(ViewIds.btn_save);
                    btn_recapture = findViewById(ViewIds.btn_recapture);


                    // The preview view is tied to this activity's lifecycle, then every preview
                    // frame is routed to analyseBitmap before the camera is ever started.
                    previewView.setLifecycleOwner(this);
                    bindFrameCallback(previewView);

                    previewView.setProteusCameraCaptureCallback(new ProteusCameraCaptureCallback() {
                        // the manual photo goes to the analyser, which now captures it
                        @Override
                        public void handlePhotoCaptured(Uri uri) {
                            // A failed capture gives no picture, so the user may capture again.
                            if (uri == null) {
                                runOnUiThread(() -> {
                                    backgroundView.setVisibility(View.GONE);
                                    manualCaptureButton.setEnabled(true);
                                });
                                return;
                            }
                            // The analyser is told capture is complete, then handed the decoded
                            // still; a file that fails to decode gives null, which analyseBitmap
                            // ignores.
                            frCallback1.onComplete();
                            analyseBitmap(BitmapFactory.decodeFile(uri.getPath()));
                        }
                    });

                    manualCaptureButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The live analyser is removed before the photo is taken so only the
                            // still reaches the analyser, and the button is disabled until a
                            // failed capture or recapture turns it back on.
                            previewView.removeAnalyser();
                            previewView.captureImage();
                            playBeep();
                            runOnUiThread(new MessageRunnable(FaceCaptureActivity.this, "Please wait"));
                            showBackground();
                            manualCaptureButton.setEnabled(false);
                        }
                    });

                    btnSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // This runs on the UI thread, where runOnUiThread runs the location
                            // task at once, so finishCapture's wait for it returns without
                            // blocking.
                            finishCapture();
                        }
                    });

                    btn_recapture.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Recapture resets the capture flags and recreates the executor,
                            // because the manual finish shut it down and set it to null, then
                            // rebinds frames, reopens the camera and hides the review screen.
                            faceDetected = false;
                            captureActive = false;
                            captureFinished = false;
                            manualCaptureButton.setEnabled(true);
                            if(mExecutor == null)
                                mExecutor = Executors.newCachedThreadPool();
                            bindFrameCallback(previewView);
                            openCameraWithPermission(FaceCaptureActivity.this);

                            view_preview.setVisibility(View.GONE);
                            cl_capture.setVisibility(View.VISIBLE);
                        }
                    });


                    boolean firstTime = false;

                    // With instructions, models initialise while the animated instruction screen
                    // shows; captureActive is already true so the session counts as busy until the
                    // user moves on.
                    if (hc.isShowInstructions()) {
                        captureActive = true;
                        instructionLayout.setVisibility(View.VISIBLE);
                        modelInitializerClass.initialize(hc, mExecutor, firstTime);

                        //================Animation Start============================//
                        DisplayUtils displayUtils = new DisplayUtils();

                        //get main layout from current activity
                        View activityLayout = rootLayout;
                        // The no-timeout setting and a handle back to this activity are given to
                        // the listener that handles the next buttons of the instruction screen.
                        boolean timeoutCase = noTimeout;

                        DisplayUtils.ActivityHolder activityRef = new DisplayUtils.ActivityHolder() {
                            @Override
                            public FaceCaptureActivity get() {
                                return FaceCaptureActivity.this;
                            }
                        };
                        // These locals shadow the fields of the same names; this rootLayout is the
                        // instruction layout, not the main layout.
                        Typeface st = Typeface.createFromAsset(getAssets(), "fonts/opensans_light_new.ttf");
                        ConstraintLayout rootLayout = (ConstraintLayout) activityLayout.findViewById(ViewIds.capture_instruction_layout);
                        ImageView image1 = (ImageView) activityLayout.findViewById(ViewIds.front_anim_image1);
                        TextView text0 = (TextView) activityLayout.findViewById(ViewIds.front_anim_text0);
                        text0.setTypeface(st);
                        TextView text1 = (TextView) activityLayout.findViewById(ViewIds.front_anim_text1);
                        text1.setTypeface(st);
                        TextView text2 = (TextView) activityLayout.findViewById(ViewIds.front_anim_text2);
                        text2.setTypeface(st);
                        TextView text3 = (TextView) activityLayout.findViewById(ViewIds.front_anim_text3);
                        text3.setTypeface(st);

                        Button preSteptext1 = (Button) activityLayout.findViewById(ViewIds.front_anim_text1pre);
                        preSteptext1.setTypeface(st);
                        Button preSteptext2 = (Button) activityLayout.findViewById(ViewIds.front_anim_text2pre);
                        preSteptext2.setTypeface(st);
                        Button preSteptext3 = (Button) activityLayout.findViewById(ViewIds.front_anim_text3pre);
                        preSteptext3.setTypeface(st);

                        ImageButton nextButton = (ImageButton) activityLayout.findViewById(ViewIds.front_anim_next_btn);
                        TextView nextTextBtn = (TextView) activityLayout.findViewById(ViewIds.front_anim_next_txt);
                        nextTextBtn.setTypeface(st);

                        AnticipateOvershootInterpolator inter = new AnticipateOvershootInterpolator();

                        // Each instruction view fades in and slides by a fixed distance in dp,
                        // converted to pixels; the picture and header move down, the step texts
                        // and buttons move up, and start delays of 300 to 450 ms stagger them.
                        image1.animate()
                                .alpha(1.0f)
                                .translationYBy(displayUtils.dpToPx(110.0f, this))
                                .setDuration(600)
                                .setStartDelay(350)
                                .setInterpolator(inter);

                        text0.animate()
                                .alpha(1.0f)
                                .translationYBy(displayUtils.dpToPx(100.0f, this))
                                .setDuration(600)
                                .setStartDelay(300)
                                .setInterpolator(inter);

                        preSteptext1.animate()
                                .alpha(1.0f)
                                .translationYBy(displayUtils.dpToPx(-100.0f, this))
                                .setDuration(600)
                                .setStartDelay(350)
                                .setInterpolator(inter);

                        preSteptext2.animate()
                                .alpha(1.0f)
                                .translationYBy(displayUtils.dpToPx(-100.0f, this))
                                .setDuration(600)
                                .setStartDelay(400)
                                .setInterpolator(inter);

                        preSteptext3.animate()
                                .alpha(1.0f)
                                .translationYBy(displayUtils.dpToPx(-100.0f, this))
                                .setDuration(600)
                                .setStartDelay(450)
                                .setInterpolator(inter);

                        text1.animate()
                                .alpha(1.0f)
                                .translationYBy(displayUtils.dpToPx(-100.0f, this))
                                .setDuration(600)
                                .setStartDelay(350)
                                .setInterpolator(inter);

                        text2.animate()
                                .alpha(1.0f)
                                .translationYBy(displayUtils.dpToPx(-100.0f, this))
                                .setDuration(600)
                                .setStartDelay(400)
                                .setInterpolator(inter);

                        text3.animate()
                                .alpha(1.0f)
                                .translationYBy(displayUtils.dpToPx(-100.0f, this))
                                .setDuration(600)
                                .setStartDelay(450)
                                .setInterpolator(inter);

                        nextButton.animate()
                                .alpha(1.0f)
                                .translationYBy(displayUtils.dpToPx(-200, this))
                                .setDuration(700)
                                .setStartDelay(450)
                                .setInterpolator(inter);
                        //================Animation End============================//


                        ResultAnimationListener ral = new ResultAnimationListener(displayUtils, image1, this, inter, text0, preSteptext1, preSteptext2, preSteptext3, text1, text2, nextButton, text3, rootLayout, timeoutCase, activityRef);

                        // Both the arrow button and its text label get the same listener, so
                        // tapping either moves the instruction screen on.
                        ImageButton nextButton1 = (ImageButton) activityLayout.findViewById(ViewIds.front_anim_next_btn);
                        TextView nextTextBtn1 = (TextView) activityLayout.findViewById(ViewIds.front_anim_next_txt);

                        nextButton1.setOnClickListener(ral);
                        nextTextBtn1.setOnClickListener(ral);
                    } else {
                        // Without instructions the models still initialise, and the capture loop
                        // is started later by the start camera methods.
                        modelInitializerClass.initialize(hc, mExecutor, firstTime);
                    }


                    // Returning here skips the "Invalid settings" error below, which is reached
                    // only when validation failed.
                    return;
                }
                else
                {
                    if (isLicenseExpired)
                        finishWithError(303, "Licence expired");
                    else
                        finishWithError(302, "Invalid licence");
                    return;
                }
            }
        }
        // Reached when the settings are missing or any value is out of range.
        finishWithError(301, "Invalid settings");
    }

    @Override
    public void onComplete() {
        // Initialisation may report from a background thread, hence the switch to the UI thread.
        // If the activity has not been resumed yet, onResume opens the camera instead, using
        // isReadyForAnalysing.
        isReadyForAnalysing = true;
        if (resumed) {
            runOnUiThread(new Runnable() {
                public void run() {
                    view_init_progress_screen.setVisibility(View.GONE);
                    openCameraWithPermission(FaceCaptureActivity.this);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // When allowed, the back press finishes the activity and reports 306 unless another result
        // was already sent.
        if (!disableBackPress) {
            super.onBackPressed();
            finishWithError(306, "User canceled");
        }
    }

    @Override
    public void onFailure(int code, String message) {
        finishWithError(code, message);
    }

    @Override
    public void onProgress(int progress) {
        // Only codes 9, 2 and 6 change the screen; any other progress value is ignored.
        switch (progress) {
            case 9:
                view_init_progress_screen.setVisibility(View.VISIBLE);
                break;
            case 2:
                infoText.setText("Initialising");
                break;
            case 6:
                infoText.setText("Almost Done");
                break;
        }
    }

    @Override
    public void onPause() {
        paused = true;
        super.onPause();
    }

    /**
     * Static so it can be called with the activity from callbacks. Camera setting 1 needs a
     * front-facing lens and calls startBackCamera, 2 needs a back-facing lens and calls
     * startFrontCamera, 3 tries the first case and falls back to the second. A required lens that
     * is missing ends with 305.
     */
    public static void openCameraWithPermission(FaceCaptureActivity activity) {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            boolean useFCam = false, useBCam = false;

            int frontCameraId = activity.getFrontCameraId(), backCameraId = activity.getBackCameraId();

            useFCam = frontCameraId != -1;
            useBCam = backCameraId != -1;

            switch (activity.hc.getForusCameraConfig().getCamera()) {
                case 1:
                    if (useFCam) {
                        activity.frontCamera = true;
                        activity.fsdr.setCameraAvailable(true);
                        activity.startBackCamera(1);
                        return;
                    }
                    break;
                case 2:
                    if (useBCam) {
                        activity.frontCamera = false;
                        activity.fsdr.setCameraAvailable(true);
                        activity.startFrontCamera();
                        return;
                    }
                    break;
                case 3:
                    if (useFCam) {
                        activity.frontCamera = true;
                        activity.fsdr.setCameraAvailable(true);
                        activity.startBackCamera(7);
                        return;
                    } else if (useBCam) {
                        activity.frontCamera = false;
                        activity.fsdr.setCameraAvailable(true);
                        activity.startFrontCamera();
                        return;
                    }
                    break;
                // Any other setting returns without an error; onCreate already rejected values
                // outside 1 to 3.
                default:
                    return;
            }
            activity.showCameraUnavailable();
        } else {
            ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CAMERA);
            // Request code 2 is the one onRequestPermissionsResult handles; the camera then opens
            // from there.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    2);
        }
    }

    public final void showCameraUnavailable() {
        fsdr.setCameraAvailable(false);
        finishWithError(305, "Camera not available");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        if (requestCode == 2) {
            // Same lens choice as openCameraWithPermission. Clearing paused, which onPause set
            // while the permission dialog was showing, stops the following onResume from starting
            // the camera a second time.
            if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                paused = false;

                boolean useFCam = false, useBCam = false;


                int frontCameraId = getFrontCameraId(), backCameraId = getBackCameraId();

                useFCam = frontCameraId != -1;
                useBCam = backCameraId != -1;

                switch (hc.getForusCameraConfig().getCamera()) {
                    case 1:
                        if (useFCam) {
                            frontCamera = true;
                            fsdr.setCameraAvailable(true);
                            startBackCamera(4);
                            return;
                        }
                        break;
                    case 2:
                        if (useBCam) {
                            frontCamera = false;
                            fsdr.setCameraAvailable(true);
                            startFrontCamera();
                            return;
                        }
                        break;
                    case 3:
                        if (useFCam) {
                            frontCamera = true;
                            fsdr.setCameraAvailable(true);
                            startBackCamera(3);
                            return;
                        } else if (useBCam) {
                            frontCamera = false;
                            fsdr.setCameraAvailable(true);
                            startFrontCamera();
                            return;
                        }
                        break;
                    default:
                        return;
                }
                showCameraUnavailable();
            } else {
                String permissionViolated = "(empty)";
                if (grantResults.length > 0) {
                    permissionViolated = Integer.valueOf(grantResults[0])
                            .toString();
                }
                // The dialog cannot be cancelled, so the user must press OK, which ends the
                // session with 311.
                DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int id) {
                        finishWithError(311, "Required permission denied");
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(StringResources.app_name)
                        .setMessage(StringResources.no_camera_permission)
                        .setPositiveButton(StringResources.ok, listener)
                        .setCancelable(false).show();
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // After a pause the camera restarts only if permission is still granted; with RenderScript
        // the previous facing is restored through frontCamera, otherwise startCamera runs with the
        // current facing and no capture loop.
        if (paused) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                if (isRsReady) {
                    if (frontCamera)
                        startBackCamera(2);
                    else
                        startFrontCamera();
                } else {
                    startCamera();
                }
            }
        } else {
            // On the first resume the camera opens here only when the models finished first and no
            // analyser exists yet; otherwise onComplete opens it later.
            if (isReadyForAnalysing && frCallback1 == null)
                runOnUiThread(new Runnable() {
                    public void run() {
                        view_init_progress_screen.setVisibility(View.GONE);
                        openCameraWithPermission(FaceCaptureActivity.this);
                    }
                });
        }
    }


    /**
     * Facing 0 and backCamera false must be set before startCamera, which builds the analyser from
     * backCamera. The loop starts here only without instructions and with timeouts; after
     * instructions startPreviewing starts it.
     */
    public final void startBackCamera(int action) {
        previewView.updateCameraFacing(0);
        backCamera = false;
        startCamera();

        if (!hc.isShowInstructions()) {
            if(!noTimeout)
                startCaptureLoop();
        }
    }

    /**
     * Same as startBackCamera with facing 1 and backCamera true.
     */
    public final void startFrontCamera() {
        previewView.updateCameraFacing(1);
        backCamera = true;
        startCamera();


        if (!hc.isShowInstructions()) {
            if(!noTimeout)
                startCaptureLoop();
        }

    }

    public final void startCamera()
    {
        try{

            // A new analyser is built on every start, so its state begins fresh each time.
            frCallback1 = createAnalyser();
            Point size = new Point();
            getWindowManager().getDefaultDisplay().getSize(size);
            Point size2 = new Point();
            getWindowManager().getDefaultDisplay().getSize(size2);
            int lensFacing = 0;


            // Only camera setting 2 asks for lens facing 0 when looking up the preview size;
            // settings 1 and 3 ask for 1.
            if(hc.getForusCameraConfig().getCamera() == 2)
            {
                lensFacing = 0;
            }
            else
            {

                lensFacing = 1;
            }

            Size s = CameraImageUtils.findPreviewSize(this,
                    new Size(960, 720), lensFacing, 720, 960);

            // A size that matches neither 960 nor 720 is replaced by 640 by 480; because of && a
            // size that matches one of them is kept, so 1280 by 720 stays while 800 by 600 becomes
            // 640 by 480. Width and height are then swapped for portrait, so 960 by 720 becomes
            // 720 by 960.
            if (s != null) {
                if (s.getWidth() != 960 && s.getHeight() != 720) {
                    s = new Size(640, 480);
                }
                previewView.setScreenSize(new Size(s.getHeight(), s.getWidth()));
            }

            previewView.startCamera();
        }
        catch (Exception ex)
        {
            // a camera that fails to start is left as it is
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRenderScript != null) {
            mRenderScript.destroy();
        }

        // The capture loop reads captureFinished on each tick, and shutdownNow interrupts its
        // sleep; the pool is shut down only if it still exists.
        captureFinished = true;
        if(mExecutor!=null && !mExecutor.isTerminated())
            mExecutor.shutdownNow();

    }

    public void finishWithError(int errorCode, String errorMsg) {
        // Error outcome: result code 2002 with ERROR_CODE and ERROR_MSG. Setting resultSent first
        // means any later finish call sends nothing.
        if (sr != null && !resultSent)
        {
            resultSent = true;
            Bundle b = new Bundle();
            b.putInt("ERROR_CODE", errorCode);
            b.putString("ERROR_MSG", errorMsg);
            sr.send(2002, b);
            finish();
        }
    }

    public final void finishWithResult(ForusResult result)
    {
        // Success outcome: result code 2001 with the result under SCANNED_DATA, under the same
        // single-send rule.
        if (sr != null && !resultSent) {
            resultSent = true;
            Bundle b = new Bundle();
            b.putParcelable("SCANNED_DATA", result);
            sr.send(2001, b);
            finish();
        }
    }



    public void onFrameAnalysed(final String res1, final Rect bounds)
    {
        // postInvalidate may be called from a non-UI thread, so the overlay redraws from here.
        trackingOverlay.postInvalidate();
        String[] arrOfStr = res1.split("@");
        int index = Integer.parseInt(arrOfStr[0]);
        float res2 = Float.parseFloat(arrOfStr[1]);
        int timeInMs = Integer.parseInt(arrOfStr[2]);

        // Every frame adds its confidence to the sum, real or not.
        confidenceSum += res2;

        if(index == 1){
            if(res2 > threshold){
                frameVerdict = "REAL";
                ++realFrameCount;
            }
            else
                frameVerdict = "FAKE";
        }
        else{
            frameVerdict = "FAKE";
        }



        ++totalFrameCount;
        float cc = (confidenceSum / totalFrameCount);

        // The average is rounded to two decimals: confidences 0.96, 0.80 and 0.70 sum to 2.46,
        // divided by 3 give 0.82.
        float overallConfidence = Float.parseFloat(decimalFormat.format(cc));
        String debugTextAppend = "Threshold: " + "%s%%\n" + "Frame Confidence: " + "%s%%\n" + "Softmax Index : " + "%s\n" + "Real Frame Count: " + "%s/%s\n" + "Overall Confidence: " + "%s%%\n" + "Time In Ms:" + "%s";
        debugInfo = String.format(debugTextAppend, threshold, res2, index,realFrameCount, totalFrameCount, overallConfidence,timeInMs);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });

        // The stored liveliness confidence is this running average, so it changes with every
        // analysed frame until capture ends.
        fsdr.setLivelinessConfidence(overallConfidence);
    }

    public void showTrackingMessage(final String message)
    {
        // Text views may only be changed on the UI thread, so the update is posted there.
        runOnUiThread(new MessageRunnable(FaceCaptureActivity.this, message));
    }

    public void appendFrameCode(int code)
    {
        // A separator goes only between codes, so three ticks with a timeout give "18,18,18,19".
        if(ffcb.length() != 0)
            ffcb.append(frameVerdSeperator);

        ffcb.append(code);
    }

    public void finishCapture()
    {
        // This local shadows the activity field and reads the result object's face flag, which
        // decides the beep, the watermark and the outcome below.
        final boolean faceDetected = fsdr.isFaceDetected();
        if (faceDetected) {
            // Only automatic capture beeps here; manual capture already beeped when the shutter
            // was pressed.
            if (hc.getForusCameraConfig().getForusCaptureType() == ForusCameraConfig.ForusCaptureType.AUTO)
                playBeep();
        }

        // One-element arrays let the location task write values back into this method.
        String[] gpsLatitude = {""};
        String[] gpsLongitude = {""};
        // the location is needed below, so wait for it when called off the UI thread
        FutureTask<Void> locationTask = new FutureTask<>(new LocationUpdateTask(this, gpsLatitude, gpsLongitude), null);
        runOnUiThread(locationTask);
        try {
            // A failed or interrupted wait is only logged, and the capture carries on with
            // whatever location text is present.
            locationTask.get();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ForusResult dr = new ForusResult();
        String faceImagePath = "";
        // The watermark is drawn only when it is enabled and a face was detected; otherwise the
        // saved face image path is returned as it is.
        if (hc.getForusFaceConfig().isWatermarkFaceNeeded() && fsdr.isFaceDetected()) {
            byte[] bitmapdata = null;

            faceImagePath = fsdr.getFaceImagePath();

            //watermark style
            int color = hc.getForusFaceConfig().getWatermarkColor();

            float font = hc.getForusFaceConfig().getWatermarkFontSize();
            // A configured size below 20 is kept, anything from 20 up is replaced by 13, so 16
            // stays 16 and 24 becomes 13.
            if (font < 20.0f)
                font = hc.getForusFaceConfig().getWatermarkFontSize();
            else
                font = 13.0f;

            String dateFormat = hc.getForusFaceConfig().getTimestampFormat();

            String line2 = hc.getForusFaceConfig().getWatermarkLine2();

            String line3 = hc.getForusFaceConfig().getWatermarkLine3();

            String line5 = hc.getForusFaceConfig().getWatermarkLine5();
            //end watermark style

            Bitmap.CompressFormat mFormat = Bitmap.CompressFormat.JPEG;
            BitmapFactory.Options imgPT = new BitmapFactory.Options();
            if (faceImagePath != null) {

                try {
                    Bitmap bitmap = BitmapFactory.decodeFile(faceImagePath, imgPT);

                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // The saved face image is re-encoded as JPEG at quality 90 into memory and
                    // decoded again just below as the base of the watermark.
                    bitmap.compress(mFormat, 90, out);
                    bitmapdata = out.toByteArray();

                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmapdata = null;
                }


            }


            FaceSdkResult fsr = fsdr;
            String geoLoc = geoLocation;
            byte[] finImagePath;
            // This local shadows the field; the field's value was copied into geoLoc first and is
            // written back here before being stored.
            String geoLocation = "";
            String dateandTime = "";

//-----------------Water Mark--------------//

            Bitmap bitmap = Bitmap.createBitmap(BitmapFactory.decodeByteArray(bitmapdata, 0, bitmapdata.length));
            // A blank bitmap of the same size and pixel format gets the photo drawn first, so the
            // text is painted over it.
            Bitmap icon = Bitmap.createBitmap(bitmap.getWidth(),bitmap.getHeight(),bitmap.getConfig());

            Canvas c = new Canvas(icon);
            c.drawBitmap(bitmap, 0,0,null);

            int pW = bitmap.getWidth();
            int pH = bitmap.getHeight();
            Point textPost = new Point(pW / 2, pH-40);

            Paint pT = new Paint();
            pT.setColor(color);
            // setColor also sets the alpha, so setting alpha after it forces the text fully opaque
            // whatever alpha the configured colour had.
            pT.setAlpha(255);	//0-255 transprentness.
            pT.setTextSize(font);
            pT.setTextAlign(Paint.Align.CENTER);	//set the alignment of the text
            pT.setAntiAlias(true);
            pT.setXfermode(
                    new PorterDuffXfermode(
                            PorterDuff.Mode.SRC_OVER));


            // The current time is formatted and parsed back with the same pattern, then formatted
            // with the configured pattern, or "yyyy-MM-dd hh:mm:ss" when it is empty. A pattern
            // that fails to build or format is caught and leaves the date empty.
            String sdate1 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").format(new Date());
            String date1 = "";
            try {
                Date d = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parse(sdate1);
                SimpleDateFormat format;
                if (!dateFormat.isEmpty()) {
                    format = new SimpleDateFormat(dateFormat);
                } else {
                    format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
                }
                date1 = format.format(d);
            } catch (Exception ex) {

                ex.printStackTrace();
            }

            String STmp = "";
            // The first line joins the date and the location, or shows the date alone when the
            // location is empty.
            if (!geoLoc.isEmpty()) {

                STmp = "1. " + date1 + " 2. " + geoLoc;
            } else {

                STmp = "1. " + date1;
            }

            c.drawText(STmp, textPost.x, textPost.y, pT);
            dateandTime = date1;
            geoLocation = geoLoc;

            String line4 = line3;


            if (!line2.isEmpty() && !line4.isEmpty()) {
                STmp = "3. " + line2 + " 4. " + line4;
                c.drawText(STmp, textPost.x, textPost.y + 15, pT);
            } else if (line2.isEmpty() && !line4.isEmpty()) {
                STmp = " 4. " + line4;
                c.drawText(STmp, textPost.x, textPost.y + 15, pT);
            } else if (!line2.isEmpty() && line4.isEmpty()) {
                STmp = "3. " + line2;
                c.drawText(STmp, textPost.x, textPost.y + 15, pT);
            }

            if (!line5.isEmpty()) {
                STmp = "5. " + line5;
                c.drawText(STmp, textPost.x, textPost.y + 30, pT);
            }
            //watermark ends


            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The finished image is encoded at full quality and the drawing bitmap released once
            // its bytes are taken.
            icon.compress(Bitmap.CompressFormat.JPEG, 100, out);
            finImagePath = out.toByteArray();
            icon.recycle();


            // Location and time go into the session result, from which they are copied to the
            // returned result further down.
            fsdr.setGeoLocation(geoLocation);
            fsdr.setDateAndTime(dateandTime);


            FileOutputStream outputStream = null;

            try {
                // Each call writes a new file with a random UUID name under the app's private
                // "facesdk_images" directory; any failure leaves the returned image path empty.
                File dir = new File(getFilesDir()
                        + File.separator
                        + "facesdk_images");

                if (!dir.exists()) {
                    dir.mkdir();
                }
                String filename = UUID.randomUUID().toString();
                File outFile = new File(dir.getAbsolutePath(), String.format("/%s.%s", filename, "jpeg"));
                outputStream = new FileOutputStream(outFile);
                outputStream.write(finImagePath);
                outputStream.flush();
                faceImagePath = outFile.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
                faceImagePath = "";
            } finally {
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        } else {
            faceImagePath = fsdr.getFaceImagePath();
        }
        dr.setFaceImagePath(faceImagePath);


        // Eye blink and smile support are always reported as true; mask and liveliness support
        // depend on the settings.
        dr.setEyeBlinkDetectionSupported(true);
        dr.setSmileDetectionSupported(true);
        dr.setEyeBlinkDetected(fsdr.isEyeBlinkDetected());
        dr.setSmileDetected(fsdr.isSmileDetected());

        if(hc.getForusFaceConfig().getFaceMaskEnabled())
        {
            dr.setFaceMaskDetectionSupported(true);
            dr.setFaceMask(fsdr.isFaceMask());
        }

        // Without the antispoof engine the confidence is reported as unsupported and zero,
        // whatever the frames produced.
        if(hc.getForusFaceConfig().getForusAntispoofEngine().enabled)
        {
            dr.setLivelinessConfidenceSupported(true);
            dr.setLivelinessConfidence(fsdr.getLivelinessConfidence());
        }
        else{
            dr.setLivelinessConfidenceSupported(false);
            dr.setLivelinessConfidence(0.00f);
        }


        // Date and location are returned only when the watermark, which produced them, is enabled.
        if (hc.getForusFaceConfig().isWatermarkFaceNeeded()) {
            dr.setDateAndTime(fsdr.getDateAndTime());
            dr.setGeoLocation(fsdr.getGeoLocation());
        }

        ArrayList<String> librariesInUse = new ArrayList<>();
        String sdk_version = getString(StringResources.forus_sdk_version);
        librariesInUse.add(sdk_version);


        if (hc.getForusFaceConfig().getForusAntispoofEngine().enabled) {
            String widename = getString(StringResources.forus_proteus_antispoof_sdk_version);
            librariesInUse.add(widename);
        }
        String[] librariesAsArray = librariesInUse.toArray(new String[0]);
        StringBuilder versionBuilder = new StringBuilder();
        // Library versions are joined with "::", so two entries give "first::second" and a single
        // entry has no separator.
        for (int i = 0; i < librariesAsArray.length; i++) {
            versionBuilder.append(librariesAsArray[i]);
            if (i < librariesAsArray.length - 1)
                versionBuilder.append("::");
        }

        String libVers = versionBuilder.toString();

        ForusConfig hsc2 = hc;
        String frameCodeVals = ffcb.toString();
        StringBuilder sb = new StringBuilder();



        // The log reads "v5,libraries|settings|results|frame codes|face flag|"; each section is
        // comma-separated, which is why the bare section separators are pipes.
        sb.append("v5").append(",");
        sb.append(libVers);
        sb.append("|");

        // Settings section: instructions, camera, a fixed 0, quality check, quality threshold,
        // time limit, no-timeout and watermark, booleans written as 1 or 0.
        sb.append(hsc2.isShowInstructions() ? "1" : "0").append(",")
                .append(hsc2.getForusCameraConfig().getCamera()).append(",")
                .append("0").append(",")
                .append(hsc2.getForusCameraConfig().isCheckImageQuailty() ? "1" : "0").append(",")
                .append(hsc2.getForusCameraConfig().getImageQualityThreshold()).append(",")
                .append(hsc2.getForusFaceConfig().getFaceCaptureTimeLimit()).append(",")
                .append(hsc2.getForusFaceConfig().isNoTimeout() ? "1" : "0").append(",")
                .append(hsc2.getForusFaceConfig().isWatermarkFaceNeeded() ? "1" : "0").append(",");


        // The DEFAULT engine type adds one extra "1" field, so the number of settings fields
        // depends on the engine type.
        if(hsc2.getForusFaceConfig().getForusFaceEngine().getForusFaceEngineType() == ForusFaceEngine.ForusFaceEngineType.DEFAULT)
            sb.append("1").append(",");

        sb.append(hsc2.getForusFaceConfig().getForusFaceEngine().isDetectEyeBlink() ? "1" : "0").append(",")
                .append(hsc2.getForusFaceConfig().getForusFaceEngine().getEyeBlinkMessage()).append(",")
                .append(hsc2.getForusFaceConfig().getForusFaceEngine().isDetectSmile() ? "1" : "0").append(",")
                .append(hsc2.getForusFaceConfig().getForusAntispoofEngine().enabled ? "1" : "0").append(",")
                .append(hsc2.isDisableBackPress() ? "1" : "0").append(",")
                .append(hsc2.getForusFaceConfig().getFaceMaskEnabled() ? "1" : "0").append(",")
                .append(hsc2.getForusCameraConfig().getForusCaptureType() == ForusCameraConfig.ForusCaptureType.AUTO ? "0" : "1");



        // Results section: three support flags, blink, smile and mask detected, then the
        // confidence, so a typical result part reads "1,1,1,0,1,0,0.82|18,18,19|0|".
        sb.append("|")
                .append(dr.isEyeBlinkDetectionSupported() ? "1" : "0").append(",")
                .append(dr.isSmileDetectionSupported() ? "1" : "0").append(",")
                .append(dr.isLivelinessConfidenceSupported() ? "1" : "0").append(",")
                .append(dr.isEyeBlinkDetected() ? "1" : "0").append(",")
                .append(dr.isSmileDetected() ? "1" : "0").append(",")
                .append(dr.isFaceMask() ? "1" : "0").append(",")
                .append(dr.getLivelinessConfidence()).append("|")
                .append(frameCodeVals).append("|")
                .append(faceDetected ? "1" : "0").append("|");




        String logOutput = sb.toString();

        // The log is also kept on the session result before the outcome is sent.
        fsdr.setLog(logOutput);

        runOnUiThread(new MessageRunnable(FaceCaptureActivity.this, "Processing..."));

        // A transactional licence sends the log to the configured API first; the face flag and
        // result travel with the callback object. Otherwise the result is returned directly, or
        // error 307 when no face was found.
        if (fl.getTransactional() == 1 && !resultSent) {
            SDKTransactionManager api = new SDKTransactionManager(fl.getApiBaseURL(), fl.getApiKey(), fl.getApiSec());
            api.sendTransactionInfo(fl.getAppId(),"FORUS-ANDROID", logOutput, new TransactionCallback(this, faceDetected, dr));
        } else {
            if (faceDetected)
                finishWithResult(dr);
            else
                finishWithError(307, "No face detected");
        }
    }

    public final void playBeep() {
        if (soundPool != null && beepSoundId != -1) {
            soundPool.play(beepSoundId, 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }

    /**
     * Callable from any thread; the view change is posted to the UI thread.
     */
    public void showBackground() {
        runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        backgroundView.setVisibility(View.VISIBLE);
                    }
                }
        );
    }

    public ForusConfig getForusConfig()
    {
        return hc;
    }

    /** After the instruction screen: the timed capture starts. */
    public void startPreviewing() {
        startCaptureLoop();
    }

    public final void startCaptureLoop() {
        // Each call builds a new renderer and registers its draw callback on the overlay, then
        // runs the one-second ticks on the executor thread.
        overlayDrawer = new OverlayRenderer(this);

        if (mExecutor == null)
            mExecutor = Executors.newCachedThreadPool();
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {

                OverlayRenderer renderer = overlayDrawer;
                // The frame size is written here on the executor thread and read by the draw
                // callback on the UI thread, so both lock the renderer.
                synchronized (renderer) {
                    renderer.frameWidth = 480;
                    renderer.frameHeight = 640;
                }
                trackingOverlay.callbacks.add(new OverlayView.OverlayDrawer() {
                    @Override
                    public void drawCallback(Canvas c) {
                        OverlayRenderer renderer = overlayDrawer;
                        synchronized (renderer) {
                            int frameWidth = renderer.frameWidth;
                            int frameHeight = renderer.frameHeight;
                            int width = c.getWidth();
                            int height = c.getHeight();

                            // scale the frame to fill the canvas, keeping it centred
                            Matrix matrix = new Matrix();
                            matrix.postTranslate(-frameWidth / 2.0f, -frameHeight / 2.0f);
                            if (frameWidth != width || frameHeight != height) {
                                // The larger of the two ratios is used so the frame covers the
                                // whole canvas and is cropped instead of letterboxed: a 480 by 640
                                // frame on a 1080 by 1920 canvas scales by max(2.25, 3.0) = 3.0,
                                // giving 1440 by 1920 with 180 px cut off each side.
                                float scale = Math.max((float) width / frameWidth, (float) height / frameHeight);
                                matrix.postScale(scale, scale);
                            }
                            matrix.postTranslate(width / 2.0f, height / 2.0f);
                            renderer.frameToCanvasMatrix = matrix;

                            for (OverlayRenderer.TrackedFace face : renderer.trackedObjects) {
                                Rect location = face.location;
                                // The box keeps its size but its centre moves from x to frameWidth
                                // minus x, mirroring its position across the frame; in a 480-wide
                                // frame a box centred at 100 is drawn centred at 380.
                                int mirrorWidth = renderer.frameWidth;
                                RectF box = new RectF(location);
                                Matrix mirror = new Matrix();
                                mirror.postTranslate(-box.centerX(), -box.centerY());
                                mirror.postScale(1.0f, 1.0f, 0.0f, 0.0f);
                                mirror.postTranslate(mirrorWidth - box.centerX(), box.centerY());
                                mirror.mapRect(box);
                                Rect rect = new Rect((int) box.left, (int) box.top, (int) box.right, (int) box.bottom);
                                RectF source = new RectF(rect);
                                RectF target = new RectF();
                                renderer.frameToCanvasMatrix.mapRect(target, source);

                                OverlayRenderer.TrackedFace.Verdict verdict = face.verdict;
                                // Green means real, red fake and blue no data; any other verdict
                                // keeps the colour of the previous box.
                                if (verdict == OverlayRenderer.TrackedFace.Verdict.REAL) {
                                    renderer.boxPaint.setColor(Color.GREEN);
                                } else if (verdict == OverlayRenderer.TrackedFace.Verdict.FAKE) {
                                    renderer.boxPaint.setColor(Color.RED);
                                } else if (verdict == OverlayRenderer.TrackedFace.Verdict.NO_DATA) {
                                    renderer.boxPaint.setColor(Color.BLUE);
                                }
                                c.drawRect(target, renderer.boxPaint);
                            }
                        }
                    }
                });

                // Each tick sleeps a second and logs code 18. A face seen before timeLimit moves i
                // to timeLimit, so the next tick is past the timeout check and the loop runs on
                // until capture finishes or maxSeconds is reached: with limit 20 and 50 ticks, a
                // face at tick 5 lets ticks 21 to 49 continue.
                for(int i = 0; i<maxSeconds; ++i) {
                    try {
                        Thread.sleep(1000);
                        appendFrameCode(18);

                        if (i == timeLimit) {
                            // No face by the time limit is a timeout: code 19 is logged, the
                            // timeout flag is set, and captureFinished makes the finishing branch
                            // below run on this same tick.
                            if (!faceDetected) {
                                captureActive = true;
                                captureFinished = true;

                                appendFrameCode(19);
                                Thread.sleep(100);
                                fsdr.setTimeout(true);

                                showBackground();
                                animateProgress(1 * 1000, 0, maxSeconds, true);
                                //timeout
                                i = maxSeconds;
                            }
                        } else if (i < timeLimit) {
                            if (faceDetected) {
                                i = timeLimit;
                            }
                        }

                        // Whichever way captureFinished became true, the loop ends here; the face
                        // mask check runs before the result is built so a detected mask can clear
                        // the smile flag.
                        if (captureFinished) {
                            i = maxSeconds;
                            captureActive = true;
                            showBackground();
                            animateProgress(500, 0, maxSeconds, true);
                            runFaceMask(FaceCaptureActivity.this);

                            // Manual capture stops analysing and shuts the executor down, which
                            // interrupts this very thread, so the loop breaks straight away and
                            // shows the saved image for save or recapture.
                            if(hc.getForusCameraConfig().getForusCaptureType() == ForusCameraConfig.ForusCaptureType.MANUAL)
                            {
                                frCallback1 = null;
                                if(mExecutor!=null && !mExecutor.isTerminated()) {
                                    mExecutor.shutdownNow();
                                    mExecutor = null;
                                }


                                animateProgress(1 * 1000, 0, 0, true);
                                showCapturedImageOnUi();
                                break;
                            }
                            else {
                                // Automatic capture builds and sends the result from this
                                // background thread.
                                finishCapture();
                                break;
                            }
                        } else {
                            // The bar follows the ticks: at i = 4 it animates over one second to
                            // 4000 of maxSeconds times 1000.
                            animateProgress(1 * 1000, 0, i, true);
                        }


                    } catch (InterruptedException ex) {

                        ex.printStackTrace();
                    }


                }


                // Reached only when every tick ran without finishing, which happens after a face
                // was seen in time; the session then ends without a timeout.
                if (!captureFinished)
                {

                    fsdr.setTimeout(false);

                    captureActive = true;
                    showBackground();
                    runFaceMask(FaceCaptureActivity.this);
                    animateProgress(500, 0, maxSeconds, true);
                    finishCapture();

                }



            }
        });
    }


    /**
     * When the mask feature is on and a face image exists, the mask model classifies it; a
     * detected mask clears any smile result. Any exception ends the session with 317.
     */
    public static void runFaceMask(FaceCaptureActivity activity) {
        try {
            if(activity.hc.getForusFaceConfig().getFaceMaskEnabled()) {
                CoreFaceMask  mcr = new CoreFaceMask(activity);

                String faceImagePath = activity.fsdr.getFaceImagePath();
                if (faceImagePath != null && !faceImagePath.isEmpty()) {
                    boolean res = mcr.result(BitmapFactory.decodeFile(faceImagePath));
                    activity.fsdr.setFaceMask(res);

                    if (res) {
                        if (activity.fsdr.isSmileDetected()) {
                            activity.fsdr.setSmileDetected(false);
                        }
                    }
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
            activity.finishWithError(317, "Missing dependency of Core Face Mask Module. Refer to https://sdk-docs.example/face-capture-android");
        }
    }


    public final void showCapturedImageOnUi() {
        // The loop thread cannot touch views, so the review screen is shown on the UI thread.
        runOnUiThread(() -> showCapturedImage());
    }

    /**
     * Hides the busy background and live preview and shows the saved face image for review; a path
     * that cannot be decoded leaves the image empty.
     */
    private void showCapturedImage() {

        backgroundView.setVisibility(View.GONE);
        view_preview.setVisibility(View.VISIBLE);
        cl_capture.setVisibility(View.GONE);
        Bitmap bitmap = BitmapFactory.decodeFile(fsdr.getFaceImagePath());






        iv_capture_image.setImageBitmap(bitmap);


    }

    /**
     * Targets are in seconds and the bar in milliseconds: the maximum is maxSeconds times 1000 and
     * the target is to times 1000. With fromCurrent the bar starts from its present value,
     * ignoring from, and any running animation is cancelled first.
     */
    public void animateProgress(final int animTime, final int from, final int to, final boolean fromCurrent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                progressBar.setMax(maxSeconds * 1000);
                int animFrom = from;
                if (fromCurrent)
                    animFrom = progressBar.getProgress();
                if (animator != null) {
                    animator.cancel();
                    animator = null;
                }
                animator = ObjectAnimator.ofInt(progressBar, "progress", animFrom, to * 1000);
                animator.setDuration(animTime);

                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatMode(ValueAnimator.RESTART);
                animator.start();
            }
        });
    }

    /**
     * Returns the first back-facing camera id as an integer, or -1 when there is none or the
     * lookup throws, for example on an id that is not a number.
     */
    public int getBackCameraId()
    {
        try
        {
            CameraManager manager = (CameraManager)getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics cTemp = manager.getCameraCharacteristics(id);
                if (cTemp.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_BACK)
                    return Integer.parseInt(id);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Same lookup as getBackCameraId for the first front-facing camera.
     */
    public int getFrontCameraId()
    {
        try
        {
            CameraManager manager = (CameraManager)getApplicationContext().getSystemService(Context.CAMERA_SERVICE);
            for (String id : manager.getCameraIdList()) {
                CameraCharacteristics cTemp = manager.getCameraCharacteristics(id);
                if (cTemp.get(CameraCharacteristics.LENS_FACING) == CameraCharacteristics.LENS_FACING_FRONT)
                    return Integer.parseInt(id);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return -1;
    }

    public RenderScript getRenderScript() {
        return mRenderScript;
    }

    /**
     * Automatic capture gets the frame processor with the configured blink, smile, quality and
     * alignment options; any other type gets the plain analyser. Both read backCamera, so the
     * start camera methods set it before calling startCamera.
     */
    public final BitmapCallback createAnalyser()
    {

        BitmapCallback analyser = null;
            if (hc.getForusCameraConfig().getForusCaptureType() == ForusCameraConfig.ForusCaptureType.AUTO) {
                analyser = new FaceFrameProcessor(this, hc.getForusFaceConfig().getForusFaceEngine().isDetectEyeBlink(), backCamera, displayRotation,hc.getForusCameraConfig().isCheckImageQuailty(),hc.getForusCameraConfig().getImageQualityThreshold(),hc.getForusFaceConfig().getForusFaceEngine().getEyeBlinkMessage(),hc.getForusFaceConfig().getForusFaceEngine().isDetectSmile(), hc.getForusFaceConfig().getDisableFaceAlignmentCheck());
            } else {

                analyser = new FaceFrameAnalyzer(this, backCamera);
            }


        return analyser;
    }

    /**
     * Every preview bitmap the camera delivers goes to analyseBitmap.
     */
    public final void bindFrameCallback(ProteusCameraView cameraSource) {
        cameraSource.setProteusFrameCallbackListener(bitmap -> analyseBitmap(bitmap));
    }

    /**
     * Null bitmaps are dropped; a real one goes to the current analyser, which startCamera must
     * have created first.
     */
    private void analyseBitmap(Bitmap bitmap) {
        if (bitmap != null) {
            frCallback1.onBitmapReady(bitmap);
        }
    }

    /** MessageRunnable under the name the analysers use. */
    public static class MessageRunnable extends com.zennetia.android.sdk.forus.internal.activities.MessageRunnable {
        public MessageRunnable(FaceCaptureActivity activity, String message) {
            super(activity, message);
        }
    }

}
