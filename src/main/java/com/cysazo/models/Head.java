/*
 * Holds four plain Strings, msgId, orgId, ts and ver, with getters and setters. There are no
 * annotations, checks or toString, so all four start null and keep whatever text a caller sets.
 */
package com.cysazo.models;

public final class Head {

    private String msgId;

    private String orgId;

    private String ts;

    private String ver;

    public final String getMsgId() {
        return this.msgId;
    }

    public final String getOrgId() {
        return this.orgId;
    }

    public final String getTs() {
        return this.ts;
    }

    public final String getVer() {
        return this.ver;
    }

    public final void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public final void setOrgId(String orgId) {
        this.orgId = orgId;
    }

    public final void setTs(String ts) {
        this.ts = ts;
    }

    public final void setVer(String ver) {
        this.ver = ver;
    }

}
