/*
 * A FrameLayout that hosts a CameraX preview and binds preview, still capture and optional frame
 * analysis to a lifecycle owner supplied by the caller. Construction empties the capture cache
 * directory and reads XML attributes that pick the lens and decide whether analysis is on. Callers
 * set the lifecycle owner, plus an optional screen size and callbacks, before startCamera.
 * startCamera checks the activity and permission, creates the executor and inflates the layout,
 * and binds the use cases once layout has run. Saved photos reach the capture callback as a Uri,
 * analysed bitmaps reach the frame callback, and detaching from the window shuts down the executor
 * and unbinds everything.
 */
package com.zennetia.android.sdk.facesdk.capture

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Rational
import android.util.Size
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraInfo
import androidx.camera.core.CameraSelector
import androidx.camera.core.CameraState
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.core.UseCaseGroup
import androidx.camera.core.ViewPort
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.lifecycle.LifecycleOwner

import com.zennetia.android.sdk.forus.R
import com.google.common.util.concurrent.ListenableFuture

import java.io.File
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

open class ProteusCameraView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private var activity: Activity? = null
    private lateinit var cameraView: PreviewView
    /**
     * Created in initialize and used for capture callbacks and frame analysis, so both run off the
     * main thread; detachCamera shuts it down.
     */
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Exists only when enableImageAnalyser is true, and imageAnalysisUseCase reads it.
     */
    private lateinit var imageDetectionAnalyser: ImageDetectionAnalyser

    private var camera: Camera? = null
    private var preview: Preview? = null
    private var imageCapture: ImageCapture? = null
    private var imageAnalyzer: ImageAnalysis? = null

    private var cropRect: Rect? = null

    /* Flags */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Set only from the XML attribute; it controls analyser creation, the analysis use case, its
     * membership in the group, and removeAnalyser.
     */
    private var enableImageAnalyser = false

    private var proteusCameraCaptureCallback: ProteusCameraCaptureCallback? = null
    private var proteusCameraFrameCallback: ProteusCameraFrameCallback? = null

    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * When non-null, preview and analysis request this resolution instead of an aspect ratio, and
     * no viewport is applied.
     */
    private var screenSize: Size? = null

    private val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = ProcessCameraProvider.getInstance(context)
    /**
     * get() blocks the calling thread until the provider is ready; the first access can come from
     * the constructor through setupCameraFacing.
     */
    private val cameraProvider: ProcessCameraProvider by lazy {
        cameraProviderFuture.get()
    }

    init {
        activity = getActivity()

        /* Clear previous captured files */
        val dir = File(
            context.filesDir,
            "/proteusCameraCache/"
        )
        // Deletes each entry directly under the cache directory; delete fails on a non-empty
        // subdirectory, which then stays.
        if (dir.exists() && dir.listFiles() != null) {
            for (file in dir.listFiles()!!) file.delete()
        }

        // Runs after clearing the cache; a facing error thrown here is caught inside
        // initializeUIAttrs.
        initializeUIAttrs(attrs)
    }

    fun startCamera() {
        initialize()
    }

    fun removeAnalyser() {
        // Stops frame delivery but leaves the analysis use case bound.
        if (enableImageAnalyser) imageAnalyzer?.clearAnalyzer()
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    fun setProteusCameraCaptureCallback(proteusCameraCaptureCallback: ProteusCameraCaptureCallback) {
        this.proteusCameraCaptureCallback = proteusCameraCaptureCallback
    }

    fun setProteusFrameCallbackListener(
        proteusCameraFrameCallback: ProteusCameraFrameCallback
    ) {
        this.proteusCameraFrameCallback = proteusCameraFrameCallback
    }

    fun turnOnFlashLight() {
        camera?.let {
            // Does nothing before binding, since camera is still null, and does nothing on a
            // camera without a flash unit.
            if (it.cameraInfo.hasFlashUnit()) it.cameraControl.enableTorch(true)
        }
    }

    fun turnOffFlashLight() {
        camera?.let {
            if (it.cameraInfo.hasFlashUnit()) it.cameraControl.enableTorch(false)
        }
    }

    fun captureImage() {
        /* Create directory if not available*/
        val dir = File(
            context.filesDir,
            "/proteusCameraCache/"
        )
        // mkdir creates only the last level, which is enough because filesDir already exists.
        if (!dir.exists()) dir.mkdir()

        val filePath = context.filesDir.toString() + "/proteusCameraCache/"
        // A random UUID per capture keeps new files from overwriting earlier ones in the shared
        // cache directory.
        val filename = String.format("%s_PROTEUS.png", UUID.randomUUID().toString())

        val file = File(filePath, filename)
        val outputFileOptions = ImageCapture.OutputFileOptions.Builder(file).build()

        // No-op until setUpCamera has bound a capture use case; both callbacks run on
        // cameraExecutor, not the main thread.
        imageCapture?.takePicture(outputFileOptions, cameraExecutor, object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                val savedUri = outputFileResults.savedUri
                proteusCameraCaptureCallback?.handlePhotoCaptured(savedUri)
            }

            override fun onError(exception: ImageCaptureException) {
                exception.printStackTrace()
                // A null Uri is how the capture callback learns that saving failed.
                proteusCameraCaptureCallback?.handlePhotoCaptured(null)
            }
        })
    }

    fun getCameraRotation(): Float {
        // Returns the preview view's rotation in degrees, or 0 before startCamera has inflated it.
        return if (this::cameraView.isInitialized) cameraView.rotation else 0f
    }

    /**
     * Must be called before the posted setUpCamera runs, or it has no effect on that bind.
     */
    fun setScreenSize(size: Size) { this.screenSize = size }

    /**
     * Only changes lensFacing without rebinding; it can throw IllegalStateException when the
     * requested camera is missing.
     */
    fun updateCameraFacing(cameraFacing: Int) { setupCameraFacing(cameraFacing) }

    private fun setUpImageDetectionAnalyser() {
        imageDetectionAnalyser = ImageDetectionAnalyser()
        // Forwards each bitmap the analyser reports to the frame callback, on the analyser's
        // executor thread.
        imageDetectionAnalyser.listener = object : ImageDetectionAnalyser.ImageDetectionListener {
            override fun onImageAnalysed(bitmap: Bitmap) {
                proteusCameraFrameCallback?.onFrameAvailable(bitmap)
            }
        }
    }

    private fun initialize() {
        if (activity == null) {
            throw RuntimeException("Activity is not initialize")
        } else if (!hasPermission()) {
            throw RuntimeException("Required camera access")
        }
        // The executor must exist before setUpCamera, because imageAnalysisUseCase attaches the
        // analyser to it.
        cameraExecutor = Executors.newSingleThreadExecutor()
        if (enableImageAnalyser) setUpImageDetectionAnalyser()
        initializeUI()
    }

    private fun hasPermission(): Boolean {
        return (activity?.checkSelfPermission(
            PERMISSION_CAMERA
        ) == PackageManager.PERMISSION_GRANTED)
    }

    private fun initializeUI() {
        // Inflated with attachToRoot false, then added explicitly as a child of this view.
        val view = LayoutInflater.from(context).inflate(
            R.layout.activity_proteus_workflow, this, false
        ) as ViewGroup
        addView(view)

        cameraView = view.findViewById(R.id.preview_view)
        // Posting defers binding until after layout, when width, height and the display are
        // available.
        cameraView.post { setUpCamera() }
    }

    private fun setupCameraFacing(cameraFacing: Int) {
        // Codes 0, 1 and 2 come from the cameraFacing attribute; any other value leaves lensFacing
        // unchanged.
        when (cameraFacing) {
            // front camera only
            0 -> {
                if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                    lensFacing = CameraSelector.LENS_FACING_FRONT
                } else {
                    throw IllegalStateException("Front camera is unavailable")
                }
            }

            // back camera only
            1 -> {
                if (cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                    lensFacing = CameraSelector.LENS_FACING_BACK
                } else {
                    throw IllegalStateException("Back camera is unavailable")
                }
            }

            // either camera, back preferred
            2 -> {
                // For example, on a device with only a front camera, code 2 selects
                // LENS_FACING_FRONT.
                lensFacing = if (cameraProvider.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)) {
                    CameraSelector.LENS_FACING_BACK
                } else if (cameraProvider.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)) {
                    CameraSelector.LENS_FACING_FRONT
                } else {
                    throw IllegalStateException("Back and front camera are unavailable")
                }
            }
        }
    }

    private fun setUpCamera() {
        // A 1080×1920 view gives 16:9 and a 1080×1440 view gives 4:3, per aspectRatio.
        val screenAspectRatio = aspectRatio(this.width, this.height)
        val rotation = cameraView.display.rotation
        val cameraSelector = CameraSelector.Builder()
            .requireLensFacing(lensFacing)
            .build()

        preview = previewUseCase(screenAspectRatio, rotation, screenSize)
        imageCapture = imageCaptureUseCase(rotation, screenAspectRatio)

        if (enableImageAnalyser)
            imageAnalyzer = imageAnalysisUseCase(rotation, screenAspectRatio, screenSize)


        // Unbinds before rebinding and drops the old camera's state observers so repeated setups
        // do not stack them.
        cameraProvider.unbindAll()
        camera?.let {
            removeCameraStateObservers(it.cameraInfo)
        }

        try {
            // A missing owner throws inside the try, so the error is only printed and nothing is
            // bound.
            val lifeCycleOwner = lifecycleOwner ?: throw RuntimeException("Lifecycle observer is null")

            val useCaseGroupBuilder = UseCaseGroup.Builder()
            // With no screen size, a FILL_START viewport crops all use cases to the view's
            // width:height, aligned to the start.
            if (screenSize == null) {
                val viewPort = ViewPort.Builder(
                    Rational(this.width, this.height),
                    cameraView.display.rotation
                ).setScaleType(ViewPort.FILL_START).build()

                useCaseGroupBuilder.setViewPort(viewPort)
            }
            // The !! cannot fail here, because preview and imageCapture were assigned just above.
            useCaseGroupBuilder.addUseCase(preview!!)
            useCaseGroupBuilder.addUseCase(imageCapture!!)
            if (enableImageAnalyser) useCaseGroupBuilder.addUseCase(imageAnalyzer!!)
            val useCaseGroup = useCaseGroupBuilder.build()

            // The returned camera feeds the torch controls and state observation.
            camera = cameraProvider.bindToLifecycle(
                lifeCycleOwner,
                cameraSelector,
                useCaseGroup
            )

            // The surface provider is attached after binding so frames go to cameraView.
            preview?.setSurfaceProvider(cameraView.surfaceProvider)

            // Keeps the crop rectangle the preview resolved to, or null if none is reported yet.
            preview?.let { cropRect = it.resolutionInfo?.cropRect }

            observeCameraState(camera?.cameraInfo)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun observeCameraState(cameraInfo: CameraInfo?) {
        (lifecycleOwner)?.let { lifecycleOwner ->
            cameraInfo?.let {
                // The observer is tied to the lifecycle owner; every state branch is currently
                // empty.
                it.cameraState?.observe(lifecycleOwner) { cameraState ->
                    when (cameraState.type) {
                        CameraState.Type.PENDING_OPEN -> {}
                        CameraState.Type.OPENING -> {}
                        CameraState.Type.OPEN -> {}
                        CameraState.Type.CLOSING -> {}
                        CameraState.Type.CLOSED -> {}
                    }
                    cameraState.error?.let { it.code }
                }
            }
        }
    }

    private fun removeCameraStateObservers(cameraInfo: CameraInfo) {
        (lifecycleOwner)?.let {
            cameraInfo.cameraState.removeObservers(it)
        }
    }

    /**
     * CameraX rejects a builder given both a target aspect ratio and a target resolution, so each
     * branch sets only one.
     */
    private fun previewUseCase(
        screenAspectRatio: Int,
        rotation: Int,
        screenSize: Size?
    ): Preview =
        if (screenSize == null)
            Preview.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setTargetRotation(rotation)
                .build()
        else
            Preview.Builder()
                .setTargetRotation(rotation)
                .setTargetResolution(screenSize)
                .build()

    /**
     * Capture always targets the aspect ratio, even when screenSize is set, and favours latency
     * over quality.
     */
    private fun imageCaptureUseCase(rotation: Int, screenAspectRatio: Int): ImageCapture =
        ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetAspectRatio(screenAspectRatio)
            .setTargetRotation(rotation)
            .build()

    private fun imageAnalysisUseCase(
        rotation: Int,
        screenAspectRatio: Int,
        screenSize: Size?
    ): ImageAnalysis {
        if (screenSize == null) {
            val temp = ImageAnalysis.Builder()
                .setTargetAspectRatio(screenAspectRatio)
                .setOutputImageFormat(2)
                .setTargetRotation(rotation)
                .build()
            // Attaching the analyser at build time means frames start arriving as soon as the use
            // case is bound.
            temp.setAnalyzer(cameraExecutor, imageDetectionAnalyser)
            return temp
        } else {
            val temp = ImageAnalysis.Builder()
                .setOutputImageFormat(2)
                .setTargetRotation(rotation)
                .setTargetResolution(screenSize)
                .build()
            temp.setAnalyzer(cameraExecutor, imageDetectionAnalyser)
            return temp
        }
    }

    private fun detachCamera() {
        if (this::cameraExecutor.isInitialized) {
            // Only shut down if initialize created it; detaching before startCamera skips this
            // step.
            cameraExecutor.shutdown()
        }
        // unbindAll releases every use case bound to the process-wide provider, not only this
        // view's.
        cameraProvider.unbindAll()
        removeAnalyser()
        camera?.let { removeCameraStateObservers(it.cameraInfo) }
    }

    private fun initializeUIAttrs(attrs: AttributeSet?) {
        attrs?.let {
            val ta = context.theme
                .obtainStyledAttributes(it, R.styleable.ProteusCameraView, 0, 0)
            try {
                val cameraFacing =
                    ta.getInteger(R.styleable.ProteusCameraView_cameraFacing, 1)
                enableImageAnalyser =
                    ta.getBoolean(R.styleable.ProteusCameraView_enableFrameAnalyser,false)

                // enableImageAnalyser is already assigned, so a missing camera still leaves the
                // analyser flag intact.
                setupCameraFacing(cameraFacing)
            } catch (exception: Exception) {
                exception.printStackTrace()
            } finally {
                // recycle in finally releases the TypedArray even when facing setup throws.
                ta.recycle()
            }
        }
    }

    private fun getActivity(): Activity? {
        var context = context
        // Walks the ContextWrapper chain until it reaches an Activity; returns null if none is
        // found.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.baseContext
        }
        return null
    }

    private fun aspectRatio(width: Int, height: Int): Int {
        // Long side over short side, e.g. 1920/1080 ≈ 1.78, which is nearer 16/9 than 4/3; ties go
        // to 4:3, and a zero side yields infinity, which also picks 4:3.
        val previewRatio = max(width, height).toDouble() / min(width, height)
        return if (abs(previewRatio - RATIO_4_3_VALUE) <= abs(previewRatio - RATIO_16_9_VALUE)) {
            AspectRatio.RATIO_4_3
        } else {
            AspectRatio.RATIO_16_9
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the camera and executor when the view leaves the window.
        detachCamera()
    }

    companion object {
        private const val PERMISSION_CAMERA = Manifest.permission.CAMERA
        private const val RATIO_4_3_VALUE = 4.0 / 3.0
        private const val RATIO_16_9_VALUE = 16.0 / 9.0
    }
}
