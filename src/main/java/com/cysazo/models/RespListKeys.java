/*
 * Groups a head, key list, response, signature and txn parsed by Gson. Only head and keyList have
 * accessors. Gson fills resp, signature and txn through the fields directly, so outside code sees
 * them only in toString output.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class RespListKeys {
    private Head head;
    @SerializedName(value = "keyList")
    private KeyList keyList;
    private Resp resp;
    private Signature signature;
    private Txn txn;

    public final Head getHead() {
        return this.head;
    }

    public final KeyList getKeyList() {
        return this.keyList;
    }

    public final void setHead(Head head) {
        this.head = head;
    }

    public final void setKeyList(KeyList keyList) {
        this.keyList = keyList;
    }

    @Override
    public String toString() {
        return "{head=" + this.head + ", keyList=" + this.keyList + ", resp=" + this.resp + ", signature=" + this.signature + ", Txn=" + this.txn + "}";
    }
}
