/*
 * Holds a request message id and a result string in unannotated fields, so a mapper binds them by
 * their field names.
 */
package com.cysazo.models;

public class Resp {
    private String reqMsgId;
    private String result;

    public String getReqMsgId() {
        return this.reqMsgId;
    }

    public String getResult() {
        return this.result;
    }

    public void setReqMsgId(String reqMsgId) {
        this.reqMsgId = reqMsgId;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
