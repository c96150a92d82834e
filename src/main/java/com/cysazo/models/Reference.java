/*
 * Describes one signed reference: its digest method, digest value, transforms and uri, each
 * settable on its own. SignedInfo holds one instance. Unlike most models here, the class and its
 * accessors are not final, so it can be subclassed.
 */
package com.cysazo.models;

public class Reference {
    private DigestMethod digestMethod;
    private String digestValue;
    private Transforms transforms;
    private String uri;

    public DigestMethod getDigestMethod() {
        return this.digestMethod;
    }

    public String getDigestValue() {
        return this.digestValue;
    }

    public Transforms getTransforms() {
        return this.transforms;
    }

    public String getUri() {
        return this.uri;
    }

    public void setDigestMethod(DigestMethod digestMethod) {
        this.digestMethod = digestMethod;
    }

    public void setDigestValue(String digestValue) {
        this.digestValue = digestValue;
    }

    public void setTransforms(Transforms transforms) {
        this.transforms = transforms;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
