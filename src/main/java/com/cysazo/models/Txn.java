/*
 * Maps a short transaction record from JSON through Gson, keeping id, note, reference id and URL,
 * timestamp and type as strings behind plain getters and setters.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public class Txn {

    @SerializedName("id")
    private String id;

    @SerializedName("note")
    private String note;

    /**
     * Unlike TrnHistory, which reads "ref_id" and "ref_url", this class expects camelCase "refId"
     * and "refUrl", so the same JSON will not fill both classes.
     */
    @SerializedName("refId")
    private String refId;

    @SerializedName("refUrl")
    private String refUrl;

    /**
     * The timestamp stays as the raw string, and no format is assumed or parsed here.
     */
    @SerializedName("ts")
    private String ts;

    @SerializedName("type")
    private String type;

    public String getId() {
        return id;
    }

    public String getNote() {
        return note;
    }

    public String getRefId() {
        return refId;
    }

    public String getRefUrl() {
        return refUrl;
    }

    public String getTs() {
        return ts;
    }

    public String getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public void setRefUrl(String refUrl) {
        this.refUrl = refUrl;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public void setType(String type) {
        this.type = type;
    }

}
