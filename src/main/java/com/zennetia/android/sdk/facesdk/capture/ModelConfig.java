package com.zennetia.android.sdk.facesdk.capture;

/** Defines a set of configurable options for a particular model/input size configuration. */
public final class ModelConfig {

  /**
   * Argument order: two model ids, class count, input size, as in defaultConfig.
   */
  public ModelConfig(
      int model1Id,
      int model2Id,
      int numClasses,
      int inputSize
  ) {
  }
}
