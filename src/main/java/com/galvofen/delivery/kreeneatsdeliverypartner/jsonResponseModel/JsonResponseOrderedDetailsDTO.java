/*
 * Gson target for the order-details reply: the product lines under records plus the order total
 * and the customer's name, address and phone numbers. ApiInterface.fetchOrderedDetails returns it,
 * and code here only reads its fields through getters, never sets them.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JsonResponseOrderedDetailsDTO {

    /**
     * Each array element is parsed as a JsonOrderedDetailsDTO; the list is null if the reply has
     * no records key and empty for an empty array.
     */
    @SerializedName("records")
    List<JsonOrderedDetailsDTO> jsonResponseOrderedDetailsDTO;
    /**
     * Kept as the string the server sends, not summed from the lines; any key missing from the
     * reply leaves its field null.
     */
    @SerializedName("total_amount")
    String grandTotal;
    @SerializedName("name")
    String customerName;
    @SerializedName("flat_no")
    String customerFlatNo;
    @SerializedName("street_name")
    String customerStreetName;
    @SerializedName("city")
    String customerCity;
    @SerializedName("area")
    String customerArea;
    @SerializedName("primary_number")
    String primaryNumber;
    @SerializedName("alternative_mobile_no")
    String alternativeMobileNumber;
    @SerializedName("landmark")
    String customerlandMark;
    @SerializedName("pincode")
    String pincode;

    public List<JsonOrderedDetailsDTO> getJsonResponseOrderedDetailsDTO() {
        return jsonResponseOrderedDetailsDTO;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerFlatNo() {
        return customerFlatNo;
    }

    public String getCustomerStreetName() {
        return customerStreetName;
    }

    public String getCustomerCity() {
        return customerCity;
    }

    public String getCustomerArea() {
        return customerArea;
    }

    public String getPrimaryNumber() {
        return primaryNumber;
    }

    public String getAlternativeMobileNumber() {
        return alternativeMobileNumber;
    }

    public String getCustomerlandMark() {
        return customerlandMark;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public String getPincode() {
        return pincode;
    }
}
