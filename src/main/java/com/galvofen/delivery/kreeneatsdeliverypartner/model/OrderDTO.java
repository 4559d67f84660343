/*
 * Request body naming an order by order_id, with an optional de_id, for the details and
 * status-update endpoints.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.model;

import com.google.gson.annotations.SerializedName;

public class OrderDTO {

    @SerializedName("order_id")
    String orderNumber;
    @SerializedName("de_id")
    String deliveryExecutiveID;

    public OrderDTO(String orderNumber, String deliveryExecutiveID){
        this.orderNumber = orderNumber;
        this.deliveryExecutiveID = deliveryExecutiveID;
    }
    /**
     * de_id stays null, and Gson omits it from the JSON.
     */
    public OrderDTO(String orderNumber){
        this.orderNumber = orderNumber;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getDeliveryExecutiveID() {
        return deliveryExecutiveID;
    }
}
