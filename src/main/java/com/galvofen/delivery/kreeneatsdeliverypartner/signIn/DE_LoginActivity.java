/*
 * Signs a delivery partner in and opens the home screen. OnlickLogin checks that the mobile and
 * password fields are non-empty and that a network connection exists, and only then calls
 * getLoginUser. getLoginUser posts both values as a LoginDTO through the login Retrofit client.
 * Its asynchronous callback closes a blocking progress dialog. When the body carries response code
 * 200, it stores the user id and name through SessionManager before starting HomeActivity; every
 * other outcome shows the same wrong-credentials toast. onCreate must bind the views before any
 * handler runs.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.signIn;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.galvofen.delivery.kreeneatsdeliverypartner.R;
import com.galvofen.delivery.kreeneatsdeliverypartner.activities.HomeActivity;
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.jsonLoginDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.model.LoginDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.retrofitclient.ApiClientToLogin;
import com.galvofen.delivery.kreeneatsdeliverypartner.util.Network_config;
import com.galvofen.delivery.kreeneatsdeliverypartner.util.SessionManager;

import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DE_LoginActivity extends AppCompatActivity {
    /**
     * Shared dialog that Network_config.customAlert fills with the no-connection message.
     */
    Dialog dialog;
    SessionManager sessionManager;
     TextInputEditText editTextM;
     TextInputEditText editTextP;
    private TextInputLayout mobileNumber,password;
    private Button loginButton;
    private String loginMobile = "";
    private String loginPassword = "";
    /**
     * Filled with the trimmed input only when validateMobileNumber or validatePassword succeeds.
     */
    private String logMMobile = "";
    private String logMPassword = "";

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_de__login );
       // Created once here; the login callback writes the session through this instance.
       sessionManager = new SessionManager( getApplicationContext() );
        dialog = new Dialog( this );

        mobileNumber  =findViewById( R.id.loginMobileNo );
        password     =findViewById( R.id.loginPassword );
        loginButton  =findViewById( R.id.btnLogin );

        // These inputs feed OnlickLogin, while the mobileNumber and password layouts receive
        // validation errors.
        editTextM = findViewById( R.id.editTextLM );
        editTextP = findViewById( R.id.editTextLP );

    }

    /**
     * Checks run in order: mobile, then password, then connectivity, and a request goes out only
     * when all three pass. Input is not trimmed, so a lone space counts as non-empty for
     * TextUtils.isEmpty.
     */
    public void OnlickLogin( View view ) {
        String mobile = editTextM.getText().toString();
        String pass = editTextP.getText().toString();
        if (!TextUtils.isEmpty( mobile )) {
            if (!TextUtils.isEmpty( pass )) {
                if (Network_config.is_Network_Connected_flag( this )) {
                    getLoginUser( mobile, pass );
                } else {
                    Network_config.customAlert( dialog, DE_LoginActivity.this, getResources().getString( R.string.app_name ),
                            getResources().getString( R.string.connection_message ) );
                }
            } else {
                Toast.makeText( this, "Enter Password", Toast.LENGTH_LONG ).show();
            }
        } else {
            Toast.makeText( this, "Enter Mobile number", Toast.LENGTH_LONG ).show();
        }

    }

    private void getLoginUser( String phoneNumber, String password ) {
        final ProgressDialog csprogress = new ProgressDialog( this );
        csprogress.setMessage( "Loading..." );
        // Back presses and outside touches cannot close the dialog, so it stays up until a
        // callback branch dismisses it.
        csprogress.setCancelable( false );
        csprogress.setCanceledOnTouchOutside( false );
        csprogress.show();
        // enqueue returns at once, and Retrofit delivers onResponse or onFailure on the main
        // thread, so toasts and startActivity can run there.
        ApiClientToLogin.getApiInterfaceToLogin().getLoginDTO( new LoginDTO( phoneNumber, password ) ).enqueue( new Callback<jsonLoginDTO>() {
            @Override
            public void onResponse( Call<jsonLoginDTO> call, Response<jsonLoginDTO> response ) {
                jsonLoginDTO jsonLoginDTO = response.body();
                // An unsuccessful HTTP response carries no body
                if (jsonLoginDTO == null) {
                    // Guard so dismiss is only called while the dialog is still showing.
                    if (csprogress.isShowing()) {
                        csprogress.dismiss();
                    }
                    Toast.makeText( DE_LoginActivity.this, "You have entered wrong username or password", Toast.LENGTH_LONG ).show();
                } else if (jsonLoginDTO.getResponseCode() == 200) {
                    if (csprogress.isShowing()) {
                        csprogress.dismiss();
                    }
                    // The session is committed before HomeActivity starts, so the home screen can
                    // read the stored id.
                    sessionManager.createLoginSession( jsonLoginDTO.getDe_UserId(), jsonLoginDTO.getDe_name());
                    startActivity( new Intent( DE_LoginActivity.this, HomeActivity.class) );

                } else {
                    // 500 and any other code refuse the sign-in.
                    if (csprogress.isShowing()) {
                        csprogress.dismiss();
                    }
                    Toast.makeText( DE_LoginActivity.this, "You have entered wrong username or password", Toast.LENGTH_LONG ).show();
                }
            }

            @Override
            public void onFailure( Call<jsonLoginDTO> call, Throwable t ) {
                if (csprogress.isShowing()) {
                    csprogress.dismiss();
                }
                // Timeouts, lost connections and body conversion errors all reach this branch and
                // show the same message as a refused sign-in.
                Toast.makeText( DE_LoginActivity.this, "You have entered wrong username or password", Toast.LENGTH_LONG ).show();
            }
        } );
    }
    /**
     * Validation for mobile
     * */
    private boolean validateMobileNumber() {
        String MobileNumb = mobileNumber.getEditText().getText().toString().trim();
        boolean isValid = false;
        // Checks run in order. For example, "" fails as empty, "12345" fails the length check,
        // "abcdefghij" fails because the whole string is letters, and "98765abcde" passes because
        // it is not letters only.
        if (MobileNumb.isEmpty()) {
            mobileNumber.setError( "Mobile Field Can't be Empty" );
        } else if (MobileNumb.length() != 10) {
            mobileNumber.setError( "Pls Enter 10 digit Mobile Number" );
        } else if (Pattern.matches( "[a-zA-Z]+", MobileNumb )) {
            mobileNumber.setError( "Please Enter Valid Mobile Number" );
        } else if (!Pattern.matches( "[a-zA-Z]+", MobileNumb ) && (MobileNumb.length() == 10)) {
            mobileNumber.setError( "" );
            logMMobile = MobileNumb;
            isValid = true;
        }
        return isValid;
    }

    private boolean validatePassword() {
        String pass = editTextP.getText().toString().trim();
        boolean isValid = false;
        if (pass.isEmpty()) {
            password.setError( "Password Field Cant be Empty" );
        } else if ((pass.length() <= 4)) {
            password.setError( "Please Enter More than 4 character" );
        } else if (!pass.isEmpty() && pass.length() >= 5) {
            password.setError( "" );
            logMPassword = pass;
            isValid = true;
        }
        return isValid;
    }
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this screen, then the HOME-category intent brings up the
        // launcher.
        super.onBackPressed();
        Intent i = new Intent( Intent.ACTION_MAIN );
        i.addCategory( Intent.CATEGORY_HOME );
        i.setFlags( Intent.FLAG_ACTIVITY_NEW_TASK );
        startActivity( i );
    }
}
