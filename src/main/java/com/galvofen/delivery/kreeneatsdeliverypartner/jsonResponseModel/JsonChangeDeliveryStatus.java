/*
 * Gson target for the delivery-status update reply, mapping the JSON keys responsecode and status;
 * an absent key leaves its int at 0.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel;

import com.google.gson.annotations.SerializedName;

public class JsonChangeDeliveryStatus {

    @SerializedName("responsecode")
    int responseCode;
    @SerializedName("status")
    int status;

    public int getResponseCode() {
        return responseCode;
    }

    public int getStatus() {
        return status;
    }
}
