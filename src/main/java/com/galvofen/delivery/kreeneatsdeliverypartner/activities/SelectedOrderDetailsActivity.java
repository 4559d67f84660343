/*
 * Builds one order screen from two network calls. onCreate reads the extras, attaches an empty
 * product adapter and, when online, fetches the order details; that callback fills the customer
 * fields and swaps in the product list. The Deliver path posts the order number with the session's
 * user id and closes the screen on success. Both calls share the dialog-based connectivity check
 * and a blocking progress dialog, which each callback dismisses whether the request succeeded or
 * failed.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.galvofen.delivery.kreeneatsdeliverypartner.R;
import com.galvofen.delivery.kreeneatsdeliverypartner.adapter.ViewProductDetailsAdapter;
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.JsonChangeDeliveryStatus;
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.JsonOrderedDetailsDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.JsonResponseOrderedDetailsDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.model.OrderDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.retrofitclient.ApiClientToChangeDeliveryStatus;
import com.galvofen.delivery.kreeneatsdeliverypartner.retrofitclient.ApiClientToLoadOrderedListDetails;
import com.galvofen.delivery.kreeneatsdeliverypartner.util.Network_config;
import com.galvofen.delivery.kreeneatsdeliverypartner.util.SessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one order, given by the "ORDERNUMBER" extra: its customer, products and grand total. With
 * "CHECK_ACTIVITY" 1 (an order to deliver) the Deliver button marks it delivered and returns to the
 * list; with 2 (a delivered order) the button is hidden.
 */
public class SelectedOrderDetailsActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    ViewProductDetailsAdapter viewProductDetailsAdapter;
    Dialog dialog;
    SessionManager sessionManager;
    TextView orderId, customerName, customerAddress, customerNumbers, grandTotal;
    Button deliverButton;
    String orderNumber;
    int checkingActivity = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selected_order_details);

        // If the extra is missing this is null, and string concatenation then shows "Order No:
        // null".
        orderNumber = getIntent().getStringExtra("ORDERNUMBER");
        // A missing CHECK_ACTIVITY extra yields 0, which takes the else branch below and hides
        // Deliver, just as 2 does.
        checkingActivity = getIntent().getIntExtra("CHECK_ACTIVITY",0);
        // One Dialog per activity, reused by every failed connectivity check; customAlert resets
        // its content each time.
        dialog = new Dialog(this);
        sessionManager = new SessionManager(getApplicationContext());
        orderId = findViewById(R.id.orderId);
        customerName = findViewById(R.id.customerName);
        customerAddress = findViewById(R.id.customerAddress);
        customerNumbers = findViewById(R.id.customerNumbers);
        grandTotal = findViewById(R.id.grandTotal);
        deliverButton = findViewById(R.id.btnDeliver);
        recyclerView = findViewById(R.id.productDetails);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the RecyclerView has an adapter before the fetch returns;
        // the callback replaces the data later.
        viewProductDetailsAdapter = new ViewProductDetailsAdapter(this, new ArrayList<JsonOrderedDetailsDTO>());
        recyclerView.setAdapter(viewProductDetailsAdapter);
        orderId.setText("Order No: "+orderNumber);

        // Only mode 1 gets a click listener; in every other mode the button is taken out of the
        // layout with GONE.
        if(checkingActivity == 1)
        {
            deliverButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap checks the network again, so going offline after the screen opened
                    // shows the alert instead of sending.
                    if(isNetworkConnected())
                    {
                        changeDeliveryStatus();
                    }
                }
            });
        }
        else {
            deliverButton.setVisibility(View.GONE);
        }
        // When offline at start nothing is fetched, and this class makes no other call to
        // loadOrderedDetails, so the screen keeps only the order number.
        if(isNetworkConnected())
        {
            loadOrderedDetails();
        }
    }

    /**
     * When online returns true; otherwise shows the shared alert, titled with the app name, and
     * returns false so callers skip their request.
     */
    private boolean isNetworkConnected() {
        if(Network_config.is_Network_Connected_flag(this))
        {
            return true;
        }
        Network_config.customAlert(dialog,this,getResources().getString(R.string.app_name),
                getResources().getString(R.string.connection_message));
        return false;
    }

    /**
     * Back and outside touches cannot cancel it, so the screen is blocked until a callback
     * dismisses it; each request creates its own instance.
     */
    private ProgressDialog showProgress() {
        ProgressDialog csprogress = new ProgressDialog(this);
        csprogress.setMessage("Loading...");
        csprogress.setCancelable(false);
        csprogress.setCanceledOnTouchOutside(false);
        csprogress.show();
        return csprogress;
    }

    private void loadOrderedDetails() {
        final ProgressDialog csprogress = showProgress();
        // Only the order number is sent. enqueue runs the call off the main thread, and Retrofit
        // on Android delivers the callbacks on the main thread, so they can touch views directly.
        ApiClientToLoadOrderedListDetails.getApiInterfaceToLoadOrderedListDetails().fetchOrderedDetails(
                new OrderDTO(orderNumber)).enqueue(new Callback<JsonResponseOrderedDetailsDTO>() {
            @Override
            public void onResponse(Call<JsonResponseOrderedDetailsDTO> call, Response<JsonResponseOrderedDetailsDTO> response) {
                JsonResponseOrderedDetailsDTO details = response.body();
                // With no body the screen keeps only the order number.
                if(details != null)
                {
                    customerName.setText(details.getCustomerName());
                    // Concatenation prints any null part as the word null; a missing landmark, for
                    // example, shows "Landmark: null".
                    customerAddress.setText(details.getCustomerFlatNo()+", "+details.getCustomerStreetName()+", "
                            +details.getCustomerArea()+", "+details.getCustomerCity()+"\nLandmark: "
                            +details.getCustomerlandMark()+"\nPincode: "+details.getPincode());
                    customerNumbers.setText(details.getPrimaryNumber()+" / "+details.getAlternativeMobileNumber());
                    grandTotal.setText("Grand Total: "+details.getGrandTotal());
                    // A null product list leaves the empty adapter untouched.
                    if(details.getJsonResponseOrderedDetailsDTO() != null)
                    {
                        viewProductDetailsAdapter.setDataSetChanged(details.getJsonResponseOrderedDetailsDTO());
                    }
                }
                // The dialog is dismissed whether or not a body arrived; isShowing avoids
                // dismissing one that is already gone.
                if(csprogress.isShowing())
                {
                    csprogress.dismiss();
                }
            }

            @Override
            public void onFailure(Call<JsonResponseOrderedDetailsDTO> call, Throwable t) {
                if(csprogress.isShowing())
                {
                    csprogress.dismiss();
                }
            }
        });
    }

    /**
     * Marks the order delivered by the partner in the session. Only responsecode 200 finishes this
     * screen, and the list reloads when it resumes.
     */
    private void changeDeliveryStatus() {
        final ProgressDialog csprogress = showProgress();
        // The id that login stored in the session; it is sent with the order number as the
        // delivering partner.
        String userId = sessionManager.getUserDetails().get(SessionManager.KEY_DE_USERID);
        ApiClientToChangeDeliveryStatus.getApiInterfaceToChangeDeliveryStatus().changeDeliveryStatus(
                new OrderDTO(orderNumber, userId)).enqueue(new Callback<JsonChangeDeliveryStatus>() {
            @Override
            public void onResponse(Call<JsonChangeDeliveryStatus> call, Response<JsonChangeDeliveryStatus> response) {
                JsonChangeDeliveryStatus status = response.body();
                // Dismissing before the branch makes sure the dialog closes on both the success
                // and the failure path.
                if(csprogress.isShowing())
                {
                    csprogress.dismiss();
                }
                // Retrofit gives a null body for a non-2xx HTTP reply. That case and any code
                // other than 200, such as 500, take the failure branch.
                if(status != null && status.getResponseCode() == 200)
                {
                    Toast.makeText(SelectedOrderDetailsActivity.this, "Order Delivered", Toast.LENGTH_LONG).show();
                    finish();
                }
                else {
                    Toast.makeText(SelectedOrderDetailsActivity.this, "Delivery Status Not Updated", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<JsonChangeDeliveryStatus> call, Throwable t) {
                if(csprogress.isShowing())
                {
                    csprogress.dismiss();
                }
                // Network errors show the same text as a rejected update, and the screen stays
                // open so Deliver can be tapped again.
                Toast.makeText(SelectedOrderDetailsActivity.this, "Delivery Status Not Updated", Toast.LENGTH_LONG).show();
            }
        });
    }
}
