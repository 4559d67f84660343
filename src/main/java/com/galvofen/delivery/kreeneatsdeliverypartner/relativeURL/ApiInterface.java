/*
 * Retrofit service declaring six POST calls; each sends its argument as a JSON body and parses the
 * reply into the named response class. Paths are relative, so they append to whichever base URL
 * built the proxy.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.relativeURL;

import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.JsonChangeDeliveryStatus;
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.JsonResponseOrderedDetailsDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.jsonLoginDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.jsonResponseForOrderedList;
import com.galvofen.delivery.kreeneatsdeliverypartner.model.CurrentOrderDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.model.LoginDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.model.OrderDTO;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ApiInterface {

    @POST("login.php")
    Call<jsonLoginDTO> getLoginDTO(@Body LoginDTO loginDTO);
    /**
     * Current and past order lists share the same request and reply types; only the path differs.
     */
    @POST("current_order.php")
    Call<jsonResponseForOrderedList> jsonLoadOrderedListDto(@Body CurrentOrderDTO currentOrderDTO);
    @POST("past_order.php ")
    Call<jsonResponseForOrderedList> jsonLoadPastOrderedListDto(@Body CurrentOrderDTO currentOrderDTO);
    @POST("past_order_with_date.php ")
    Call<jsonResponseForOrderedList> jsonLoadPastOrderedListDtoWithDate(@Body CurrentOrderDTO currentOrderDTO);
  /**
   * A returned Call does nothing until execute or enqueue is invoked, and each Call instance runs
   * only once.
   */
  @POST("fetch_order_details.php")
    Call<JsonResponseOrderedDetailsDTO> fetchOrderedDetails(@Body OrderDTO orderDTO);
    @POST("update_delivery_status.php ")
    Call<JsonChangeDeliveryStatus> changeDeliveryStatus(@Body OrderDTO orderDTO);
}
