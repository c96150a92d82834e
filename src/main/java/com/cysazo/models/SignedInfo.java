/*
 * Bundles the canonicalization method, the signature method and one Reference that a signature
 * covers. The field named referenceURI holds the whole Reference object, not its uri string. That
 * string is reached through getReferenceURI().getUri(), which needs a null check when no reference
 * was set.
 */
package com.cysazo.models;

public final class SignedInfo {
    private CanonicalizationMethod canonicalizationMethod;
    private Reference referenceURI;
    private SignatureMethod signatureMethod;

    public final CanonicalizationMethod getCanonicalizationMethod() {
        return this.canonicalizationMethod;
    }

    public final Reference getReferenceURI() {
        return this.referenceURI;
    }

    public final SignatureMethod getSignatureMethod() {
        return this.signatureMethod;
    }

    public final void setCanonicalizationMethod(CanonicalizationMethod canonicalizationMethod) {
        this.canonicalizationMethod = canonicalizationMethod;
    }

    public final void setReferenceURI(Reference reference) {
        this.referenceURI = reference;
    }

    public final void setSignatureMethod(SignatureMethod signatureMethod) {
        this.signatureMethod = signatureMethod;
    }
}
