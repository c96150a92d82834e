/*
 * Prepares the capture's dependencies and reports progress through the context, which must
 * implement InitCallback. With the antispoof engine enabled, two encrypted models are decrypted on
 * the given executor if their files are missing. After that, isNfiq2Config decides whether the ML
 * Kit module is prepared or onComplete is called. Asset failures surface as onFailure code 314,
 * and ML Kit failures as code 315.
 */
package com.zennetia.android.sdk.facesdk.capture;

import android.content.Context;

import com.zennetia.android.sdk.forus.corefaceunbundled.CoreFaceUnbundledSdk;
import com.zennetia.android.sdk.forus.corefaceunbundled.MlKitModuleStatusListener;
import com.zennetia.android.sdk.forus.ext.settings.ForusConfig;

import java.util.concurrent.ExecutorService;

public class ModelInitializer {

    public final InitCallback callback;
    public final Context context;

    public ModelInitializer (Context context) {
        this.context = context;
        // The cast throws ClassCastException at construction if the context does not implement
        // InitCallback.
        callback = (InitCallback) this.context;
    }

    /**
     * isNfiq2Config is unboxed in every branch that reads it, so it must not be null.
     */
    public void initialize(ForusConfig forusConfig, ExecutorService executor, Boolean isNfiq2Config) {
        if (forusConfig.getForusFaceConfig().getForusAntispoofEngine().enabled) {
            callback.onProgress(9);
            // Only this path leaves the caller's thread, so callbacks from prepareAssets arrive on
            // the executor's thread.
            executor.execute(() -> prepareAssets(forusConfig, isNfiq2Config));
        } else if (isNfiq2Config){
            downloadMlKitModule();
        } else {
            callback.onComplete();
        }
    }


    public final void prepareAssets(ForusConfig forusConfig, Boolean isNfiq2Config) {
        System.currentTimeMillis();
        boolean failed = false;

        try {
            boolean cleanTemp = false;
            boolean antispoofEnabled =
                    forusConfig.getForusFaceConfig().getForusAntispoofEngine().enabled;

            if (antispoofEnabled) {
                // Each model is decrypted only when its file is missing. Both hashes are in
                // AssetModelExtractor.expectedFileNames, so the cleanup below keeps them.
                if (!AssetModelExtractor.isModelPresent(context.getFilesDir(), 305434043)) {
                    AssetModelExtractor.decryptModel(
                            context.getFilesDir(),
                            context.getAssets(),
                            305434043
                    );
                    cleanTemp = true;
                }
                if (!AssetModelExtractor.isModelPresent(context.getFilesDir(), -1238344183)) {
                    AssetModelExtractor.decryptModel(
                            context.getFilesDir(),
                            context.getAssets(),
                            -1238344183
                    );
                    cleanTemp = true;
                }
            }

            // Cleanup runs only after a decryption in this call.
            if (cleanTemp) {
                AssetModelExtractor.cleanTempFiles(context.getFilesDir());
            }
        } catch (Exception e) {
            // A failure ends the preparation: the finally block then starts nothing.
            failed = true;
            callback.onFailure(314, "Error accessing asset files. Refer https://sdk-docs.example/android");
            e.printStackTrace();
        } finally {
            if (failed) {
                // onFailure has already ended the capture
            } else if (isNfiq2Config){
                downloadMlKitModule();
            } else {
                callback.onComplete();
            }
        }

        System.currentTimeMillis();
    }



    /**
     * Neither onProgress nor onComplete is called here, and the listener ignores both outcomes.
     * Only an exception thrown while creating the SDK or calling prepareMlKit reaches the
     * InitCallback, as error 315.
     */
    public final void downloadMlKitModule() {
        try {
            MlKitModuleStatusListener callback = new MlKitModuleStatusListener() {
                @Override
                public void onSuccess(String code, String message) {
                }

                @Override
                public void onFailure(String code, String message) {
                }
            };
            CoreFaceUnbundledSdk coreFaceUnbundledSdk = new CoreFaceUnbundledSdk(context, callback);
            coreFaceUnbundledSdk.prepareMlKit();
        } catch (Exception e) {
            e.printStackTrace();
            // The "this." prefix is needed because the local listener named callback shadows the
            // field.
            this.callback.onFailure(315, "Error downloading MLKit module dependency");
        }
    }
}
