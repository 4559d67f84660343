/*
 * Request body for login, serialized by Gson as mobile and password from the constructor's two
 * values; with no setters, each attempt needs a new instance.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.model;

import com.google.gson.annotations.SerializedName;

public class LoginDTO {

    @SerializedName("mobile")
    String loginMobile;
    @SerializedName("password")
    String loginPassword;


    public LoginDTO(String loginMobile, String loginPassword){
        this.loginMobile = loginMobile;
        this.loginPassword = loginPassword;

    }

    public String getLoginMobile() {
        return loginMobile;
    }

    public String getLoginPassword() {
        return loginPassword;
    }
}
