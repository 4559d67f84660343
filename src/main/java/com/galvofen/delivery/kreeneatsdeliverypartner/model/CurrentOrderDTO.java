/*
 * Request body for the order-list endpoints, serialized as de_id and, when set, created_on.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.model;

import com.google.gson.annotations.SerializedName;

public class CurrentOrderDTO {

    @SerializedName("de_id")
    String d_e_UserID;
    @SerializedName("created_on")
    String date;

    /**
     * Leaves date null; Gson drops null fields by default, so only de_id is sent.
     */
    public CurrentOrderDTO(String d_e_UserID){
        this.d_e_UserID = d_e_UserID;
    }
    public CurrentOrderDTO(String d_e_UserID, String date){
        this.d_e_UserID = d_e_UserID;
        this.date = date;
    }
    public String getD_e_UserID() {
        return d_e_UserID;
    }
}
