/*
 * Holds nineteen String values that Gson binds from the lower-case, mostly hyphenated keys in the
 * SerializedName annotations, such as "reg-id" and "invoice-number". No value is parsed or
 * checked, so dates, codes and numbers arrive as raw text, and any key absent from the JSON leaves
 * its field null. The accessors are plain reference reads and writes, and toString lists the
 * fields for display.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class MerchantDetails {

    @SerializedName("reg-id")
    private String regId;

    @SerializedName("tier")
    private String tier;

    @SerializedName("mid")
    private String mid;

    /**
     * pin-code is kept as text, so leading zeros in the JSON string survive unchanged.
     */
    @SerializedName("pin-code")
    private String pinCode;

    @SerializedName("location")
    private String location;

    @SerializedName("type")
    private String type;

    /**
     * The key and the field are both spelled "genere"; renaming the field leaves the JSON key
     * unchanged as long as this annotation stays.
     */
    @SerializedName("genere")
    private String genere;

    @SerializedName("tid")
    private String tid;

    @SerializedName("inst-code")
    private String instCode;

    /**
     * invoice-date stays a String with no date parsing, so malformed values are accepted here and
     * only surface where a caller parses them.
     */
    @SerializedName("invoice-date")
    private String invoiceDate;

    @SerializedName("invoice-number")
    private String invoiceNumber;

    @SerializedName("invoice-name")
    private String invoiceName;

    @SerializedName("brand")
    private String brand;

    /**
     * "name" and "invoice-name" are separate keys bound to separate fields, so a payload carrying
     * only one of them leaves the other null.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("vpa")
    private String vpa;

    @SerializedName("ownership-type")
    private String ownershipType;

    @SerializedName("franchise")
    private String franchise;

    @SerializedName("legal")
    private String legal;

    @SerializedName("sid")
    private String sid;

    /**
     * The getters return whatever Gson or a setter stored, including null for keys missing from
     * the payload; no default is substituted.
     */
    public final String getBrand() {
        return this.brand;
    }

    public final String getFranchise() {
        return this.franchise;
    }

    public final String getGenere() {
        return this.genere;
    }

    public final String getInstCode() {
        return this.instCode;
    }

    public final String getInvoiceDate() {
        return this.invoiceDate;
    }

    public final String getInvoiceName() {
        return this.invoiceName;
    }

    public final String getInvoiceNumber() {
        return this.invoiceNumber;
    }

    public final String getLegal() {
        return this.legal;
    }

    public final String getLocation() {
        return this.location;
    }

    public final String getMid() {
        return this.mid;
    }

    public final String getName() {
        return this.name;
    }

    public final String getOwnershipType() {
        return this.ownershipType;
    }

    public final String getPinCode() {
        return this.pinCode;
    }

    public final String getRegId() {
        return this.regId;
    }

    public final String getSid() {
        return this.sid;
    }

    public final String getTid() {
        return this.tid;
    }

    public final String getTier() {
        return this.tier;
    }

    public final String getType() {
        return this.type;
    }

    public final String getVpa() {
        return this.vpa;
    }

    public final void setBrand(String brand) {
        this.brand = brand;
    }

    public final void setFranchise(String franchise) {
        this.franchise = franchise;
    }

    public final void setGenere(String genere) {
        this.genere = genere;
    }

    public final void setInstCode(String instCode) {
        this.instCode = instCode;
    }

    public final void setInvoiceDate(String invoiceDate) {
        this.invoiceDate = invoiceDate;
    }

    public final void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public final void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public final void setLegal(String legal) {
        this.legal = legal;
    }

    public final void setLocation(String location) {
        this.location = location;
    }

    public final void setMid(String mid) {
        this.mid = mid;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final void setOwnershipType(String ownershipType) {
        this.ownershipType = ownershipType;
    }

    public final void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }

    public final void setRegId(String regId) {
        this.regId = regId;
    }

    public final void setSid(String sid) {
        this.sid = sid;
    }

    public final void setTid(String tid) {
        this.tid = tid;
    }

    public final void setTier(String tier) {
        this.tier = tier;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setVpa(String vpa) {
        this.vpa = vpa;
    }


    /**
     * Lists eighteen of the nineteen fields in declaration order. sid is not in the text, so a
     * value set with setSid can be checked only through getSid.
     */
    public String toString() {
        return "MerchantDetails{regId='" + this.regId + "', tier='" + this.tier + "', mid='" + this.mid + "', pinCode='" + this.pinCode + "', location='" + this.location + "', type='" + this.type + "', genere='" + this.genere + "', tid='" + this.tid + "', instCode='" + this.instCode + "', invoiceDate='" + this.invoiceDate + "', invoiceNumber='" + this.invoiceNumber + "', invoiceName='" + this.invoiceName + "', brand='" + this.brand + "', name='" + this.name + "', vpa='" + this.vpa + "', ownershipType='" + this.ownershipType + "', franchise='" + this.franchise + "', legal='" + this.legal + "'}";
    }
}
