/*
 * Holds a key entry made of four Gson-bound String fields plus a nested KEYValue object. The
 * fields are filled by deserialization or by setters and default to null.
 */
package com.cysazo.models;

import com.google.gson.annotations.SerializedName;

public final class Key {

    @SerializedName("owner")
    private String owner;

    /**
     * ki has no SerializedName, so under Gson's default naming it binds to a JSON key spelled
     * exactly ki.
     */
    private String ki;

    @SerializedName("code")
    private String code;

    @SerializedName("keyValue")
    private KEYValue keyValue;

    @SerializedName("type")
    private String type;

    public final String getCode() {
        return this.code;
    }

    public final KEYValue getKeyValue() {
        return this.keyValue;
    }

    public final String getKi() {
        return this.ki;
    }

    public final String getOwner() {
        return this.owner;
    }

    public final String getType() {
        return this.type;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setKeyValue(KEYValue keyValue) {
        this.keyValue = keyValue;
    }

    public final void setKi(String ki) {
        this.ki = ki;
    }

    public final void setOwner(String owner) {
        this.owner = owner;
    }

    public final void setType(String type) {
        this.type = type;
    }


    /**
     * The nested keyValue prints through its own toString inside single quotes, and as null when
     * absent. ki is printed first, not in declaration order.
     */
    public String toString() {
        return "{ki='" + this.ki + "', owner='" + this.owner + "', code='" + this.code + "', type='" + this.type + "', keyValue='" + this.keyValue + "'}";
    }
}
