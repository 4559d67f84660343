/*
 * Gson target for one product line inside the order-details reply, read through getters only; each
 * field maps the snake_case JSON key named in its annotation.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel;

import com.google.gson.annotations.SerializedName;

public class JsonOrderedDetailsDTO {



    @SerializedName("brand_name")
    String brandName;
    @SerializedName("product_name")
    String productName;
    /**
     * Count, prices and quantity stay strings as sent, so any arithmetic needs parsing by the
     * caller; a missing key leaves null.
     */
    @SerializedName("count")
    String count;
    @SerializedName("product_price")
    String price;
    @SerializedName("product_quantity")
    String productQuantity;
    @SerializedName("total_price")
    String productTotalPrice;

    public String getProductName() {
        return productName;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getCount() {
        return count;
    }

    public String getPrice() {
        return price;
    }

    public String getProductQuantity() {
        return productQuantity;
    }

    public String getProductTotalPrice() {
        return productTotalPrice;
    }
}
