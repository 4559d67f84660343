/*
 * Gson target for the login reply, carrying two numeric codes and the delivery executive's id,
 * name and mobile.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel;

import com.google.gson.annotations.SerializedName;

public class jsonLoginDTO {

    /**
     * Absent numeric keys leave these at 0.
     */
    @SerializedName("responsecode")
    int responseCode;
    @SerializedName("status")
    int statusCode;
    @SerializedName("de_id")
    String de_UserId;
    @SerializedName("name")
    String de_name;
    @SerializedName("mobile")
    String de_Mobile;

    /**
     * Gson fills fields reflectively and does not run this constructor, so parsed objects skip it;
     * it only runs when code calls new directly.
     */
    public jsonLoginDTO(int responseCode, int statusCode, String de_UserId, String de_name, String de_Mobile) {
        this.responseCode = responseCode;
        this.statusCode = statusCode;
        this.de_UserId = de_UserId;
        this.de_name = de_name;
        this.de_Mobile = de_Mobile;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getDe_UserId() {
        return de_UserId;
    }

    public String getDe_name() {
        return de_name;
    }

    public String getDe_Mobile() {
        return de_Mobile;
    }

}
