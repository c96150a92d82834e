/*
 * Holds a single Transform rather than a list, so only one transform per reference can be
 * represented.
 */
package com.cysazo.models;

public final class Transforms {
    private Transform transform;

    public final Transform getTransform() {
        return this.transform;
    }

    public final void setTransform(Transform transform) {
        this.transform = transform;
    }
}
