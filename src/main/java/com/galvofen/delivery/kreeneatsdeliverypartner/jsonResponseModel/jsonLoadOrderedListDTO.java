/*
 * Gson target for one entry of an order list, holding only the order_id string, which the setter
 * can also replace.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel;

import com.google.gson.annotations.SerializedName;

public class jsonLoadOrderedListDTO {

    @SerializedName("order_id")
    String orderedID;

    public String getOrderedID() {
        return orderedID;
    }

    public void setOrderedID(String orderedID) {
        this.orderedID = orderedID;
    }
}
