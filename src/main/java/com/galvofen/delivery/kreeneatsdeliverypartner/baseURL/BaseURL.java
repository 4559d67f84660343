/*
 * Server addresses used as Retrofit base URLs; all five endpoint constants resolve to one string.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.baseURL;

public interface BaseURL {

    /**
     * Read once when the interface initializes, so the system property must be set before first
     * use.
     */
    String DOMAIN_NAME = System.getProperty("delivery.domain", "http://food-partner.example");
    String BASE_URL = "/service/delivery_executive/";
    String DE_LOGIN = DOMAIN_NAME+BASE_URL;
    String LOAD_ORDERED_LIST = DOMAIN_NAME+BASE_URL;
    String PRODCUT_DETAILS = DOMAIN_NAME+BASE_URL;
    String CHANGE_DELIVERY_STATUS = DOMAIN_NAME+BASE_URL;
    String LOAD_PAST_ORDERED_LIST = DOMAIN_NAME+BASE_URL;
}
