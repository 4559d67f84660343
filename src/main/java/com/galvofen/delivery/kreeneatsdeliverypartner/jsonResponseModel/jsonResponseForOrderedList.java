/*
 * Gson wrapper for the order-list replies: the records array becomes a list of order-id entries,
 * shared by the current, past and dated past order endpoints.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class jsonResponseForOrderedList {


    @SerializedName("records")
    List<jsonLoadOrderedListDTO> jsonLoadOrderedListDTOS;

    public List<jsonLoadOrderedListDTO> getJsonLoadOrderedListDTOS() {
        return jsonLoadOrderedListDTOS;
    }

    public void setJsonLoadOrderedListDTOS(List<jsonLoadOrderedListDTO> jsonLoadOrderedListDTOS) {
        this.jsonLoadOrderedListDTOS = jsonLoadOrderedListDTOS;
    }
}
