/*
 * Holds one static, parameterless method and no state.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.util;

public class DeliverOrderConfirm {
    public static void is_Delivery_Confirmed(){
    }
}
