/*
 * Holds immutable settings for the liveness library: a licence key, whether to show instructions,
 * whether to disable back press, and nested camera and face configs. Callers build it with
 * Builder, since the field constructor is private. Forus.start places it in the launch bundle as a
 * Parcelable, and it is later rebuilt through CREATOR. writeToParcel and the Parcel constructor
 * share one order: key, two flag bytes, camera config, face config.
 */
package com.zennetia.android.sdk.forus.ext.settings;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import com.zennetia.android.sdk.forus.ext.settings.camera.ForusCameraConfig;
import com.zennetia.android.sdk.forus.ext.settings.face.ForusFaceConfig;

/**
 * This class provides settings to run the liveness lib.
 * Use the Builder class to set these variables.
 * It is also used to provide the following information:
 * 1) Creation of Forus Config object.
 */

@Keep
public class ForusConfig implements Parcelable {

    /**
     * No argument is validated, so a null key or null nested configs are stored as given.
     */
    private ForusConfig(String licenceKey, boolean showInstructions, boolean disableBackButton, ForusCameraConfig forusCameraConfig, ForusFaceConfig forusFaceConfig) {
        this.licenceKey = licenceKey;
        this.showInstructions = showInstructions;
        this.disableBackButton = disableBackButton;
        this.forusCameraConfig = forusCameraConfig;
        this.forusFaceConfig = forusFaceConfig;
    }


    private final String licenceKey;
    private final boolean showInstructions;
    private final boolean disableBackButton;
    private final ForusCameraConfig forusCameraConfig;
    private final ForusFaceConfig forusFaceConfig;

    public String getLicenceKey() {
        return licenceKey;
    }

    public boolean isShowInstructions() {
        return showInstructions;
    }

    /**
     * Returns disableBackButton, which is true only if Builder.disableBackPress was called.
     */
    public boolean isDisableBackPress() {
        return disableBackButton;
    }

    public ForusCameraConfig getForusCameraConfig() {
        return forusCameraConfig;
    }

    public ForusFaceConfig getForusFaceConfig() {
        return forusFaceConfig;
    }

    /**
     * Reads in the order writeToParcel writes. Nested configs use their own class loaders so
     * readParcelable can resolve their classes, and each comes back null if null was written.
     */
    public ForusConfig(Parcel in) {
        super();
        licenceKey = in.readString();
        showInstructions = in.readByte() != 0;
        disableBackButton = in.readByte() != 0;
        forusCameraConfig = in.readParcelable(ForusCameraConfig.class.getClassLoader());
        forusFaceConfig = in.readParcelable(ForusFaceConfig.class.getClassLoader());
    }

    public static final Creator<ForusConfig> CREATOR = new Creator<ForusConfig>() {
        @Override
        public ForusConfig createFromParcel(Parcel in) {
            return new ForusConfig(in);
        }

        @Override
        public ForusConfig[] newArray(int size) {
            return new ForusConfig[size];
        }
    };

    /**
     * Nested configs appear through their own toString output, or as null.
     */
    @Override
    public String toString() {
        return "ForusConfig{" +
                "licenceKey='" + licenceKey + '\'' +
                ", showInstructions=" + showInstructions +
                ", disableBackButton=" + disableBackButton +
                ", forusCameraConfig=" + forusCameraConfig +
                ", forusFaceConfig=" + forusFaceConfig +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(licenceKey);
        dest.writeByte((byte) (showInstructions ? 1 : 0));
        dest.writeByte((byte) (disableBackButton ? 1 : 0));
        // The flags are passed through to the nested configs, which are written after the two
        // bytes so the reader finds them in the same position.
        dest.writeParcelable(forusCameraConfig, flags);
        dest.writeParcelable(forusFaceConfig, flags);
    }


    /**
     * Defaults are showInstructions true, disableBackButton false, and null for the key and both
     * nested configs.
     */
    @Keep
    public static class Builder {
        private String licenceKey;
        private boolean showInstructions = true;
        private boolean disableBackButton = false;
        private ForusCameraConfig forusCameraConfig;
        private ForusFaceConfig forusFaceConfig;


        public Builder setLicenceKey(String licenceKey) {
            this.licenceKey = licenceKey;
            return this;
        }

        public Builder setShowInstructions(boolean showInstructions) {
            this.showInstructions = showInstructions;
            return this;
        }

        /**
         * This change is one-way, because the builder offers no method to turn back-press handling
         * on again.
         */
        public Builder disableBackPress() {
            this.disableBackButton = true;
            return this;
        }

        public Builder setForusCameraConfig(ForusCameraConfig forusCameraConfig) {
            this.forusCameraConfig = forusCameraConfig;
            return this;
        }

        public Builder setForusFaceConfig(ForusFaceConfig forusFaceConfig) {
            this.forusFaceConfig = forusFaceConfig;
            return this;
        }


        /**
         * Each call returns a new ForusConfig holding the builder's current values. It checks no
         * required field, so an unset licence key reaches the config as null.
         */
        public ForusConfig build() {
            return new ForusConfig(licenceKey, showInstructions, disableBackButton, forusCameraConfig, forusFaceConfig);
        }
    }
}
