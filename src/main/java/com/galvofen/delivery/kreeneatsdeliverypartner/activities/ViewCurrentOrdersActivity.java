/*
 * Shows a delivery partner's orders in a swipe-to-refresh list, in a mode chosen by the integer
 * extra "ONE": mode 1 lists orders still to deliver, and mode 2 lists delivered orders for a date
 * picked in a date dialog. onResume and onRefresh branch on that mode, check connectivity, then
 * call loadCurrentOrderList or loadPastOrderList. Each loader sends a Retrofit request with the
 * session's user id and passes the returned list to the adapter. todayDate is written only by the
 * date listener and read by loadPastOrderList, so in mode 2 nothing is fetched from the server
 * until a date is chosen. Tapping an order opens SelectedOrderDetailsActivity with the order
 * number and the same mode.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.galvofen.delivery.kreeneatsdeliverypartner.R;
import com.galvofen.delivery.kreeneatsdeliverypartner.adapter.ViewCurrentOrderAdapter;
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.jsonLoadOrderedListDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.jsonResponseModel.jsonResponseForOrderedList;
import com.galvofen.delivery.kreeneatsdeliverypartner.model.CurrentOrderDTO;
import com.galvofen.delivery.kreeneatsdeliverypartner.relativeURL.ApiInterface;
import com.galvofen.delivery.kreeneatsdeliverypartner.retrofitclient.ApiClientToLoadOrderedList;
import com.galvofen.delivery.kreeneatsdeliverypartner.retrofitclient.ApiClientToLoadPastOrderList;
import com.galvofen.delivery.kreeneatsdeliverypartner.util.Network_config;
import com.galvofen.delivery.kreeneatsdeliverypartner.util.SessionManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViewCurrentOrdersActivity extends AppCompatActivity implements  ViewCurrentOrderAdapter.CurrentOrderListener,
        SwipeRefreshLayout.OnRefreshListener{

    RecyclerView recyclerView;
    ViewCurrentOrderAdapter viewCurrentOrderAdapter;
    /**
     * Empty list handed to the adapter in onCreate; responses replace the adapter's data through
     * dataSetChanged, and the callbacks use same-named locals rather than this field.
     */
    List<jsonLoadOrderedListDTO> jsonResponseOrderedListDTO;
    SwipeRefreshLayout swipeRefreshLayout;
    Dialog dialog;
    SessionManager sessionManager;
    TextView selectDate;
    /**
     * Year-month-day string built in onDateSet and sent as the query date; it stays null until a
     * date is picked.
     */
    String todayDate;
    DatePickerDialog.OnDateSetListener dateSetListener;
    TextView ordersTodeliver;
    /**
     * Screen mode from the intent: 1 or 2; a missing extra leaves 0, for which neither onResume
     * nor onRefresh loads anything.
     */
    int checkingActivity = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_current_orders);

        checkingActivity = getIntent().getIntExtra("ONE",0);
         // Single dialog reused for every no-connection alert from Network_config.customAlert.
         dialog = new Dialog(this);
        swipeRefreshLayout = findViewById(R.id.swipteRefresh);
        selectDate = findViewById(R.id.selectDate);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.viewCurrentOrders);
        // Tells RecyclerView that content changes do not resize the view itself, so it can skip
        // relayout on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        ordersTodeliver = findViewById(R.id.ordersToDeliver);
        jsonResponseOrderedListDTO = new ArrayList<>();
        viewCurrentOrderAdapter = new ViewCurrentOrderAdapter(this,jsonResponseOrderedListDTO,
                this);
        recyclerView.setAdapter(viewCurrentOrderAdapter);
        sessionManager = new SessionManager(getApplicationContext());

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the foreground, so mode 1 reloads the list each time,
        // for example after coming back from the details screen.
        if(checkingActivity == 1)
        {
            ordersTodeliver.setText("Orders To Deliver");
            selectDate.setVisibility(View.GONE);
            if(Network_config.is_Network_Connected_flag(this))
            {

                loadCurrentOrderList();
            }
            else {
                Network_config.customAlert(dialog,this,this.getResources().getString(R.string.app_name),
                        this.getResources().getString(R.string.connection_message));
            }
        }
        else if(checkingActivity == 2)
        {
            ordersTodeliver.setText("Your Delivered Order");
            selectDate.setVisibility(View.VISIBLE);
            // The click handler reads dateSetListener when the user taps, which is after onResume
            // has assigned it below, so the later assignment is in place in time.
            selectDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Calendar cal = Calendar.getInstance();
                    int year = cal.get(Calendar.YEAR);
                    int month = cal.get(Calendar.MONTH);
                    int day = cal.get(Calendar.DAY_OF_MONTH);

                    // This local shadows the activity's dialog field; the picker opens on the
                    // current date.
                    DatePickerDialog dialog = new DatePickerDialog(ViewCurrentOrdersActivity.this,
                            android.R.style.Theme_Holo_Light_Dialog_MinWidth,
                            dateSetListener,year,month,day);
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();



                }
            });

            // Recreated on every resume; it formats the picked date twice, once for display and
            // once for the request.
            dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
                    // DatePicker months are zero-based, so index 0 becomes 1.
                    int month = i1+1;
                    // For day 7 of month index 0 in year Y this shows "7-1/Y", while the request
                    // string below becomes "Y-1-7".
                    String date = i2+"-"+month+"/"+i;
                    selectDate.setText(date);
                    todayDate = i+"-"+month+"-"+i2;
                    if(Network_config.is_Network_Connected_flag(ViewCurrentOrdersActivity.this))
                    {
                        loadPastOrderList();
                    }
                    else {
                        // Here dialog is the activity field, because the picker's local is out of
                        // scope in this listener.
                        Network_config.customAlert(dialog,ViewCurrentOrdersActivity.this,
                                ViewCurrentOrdersActivity.this.getResources().getString(R.string.app_name),
                                ViewCurrentOrdersActivity.this.getResources().getString(R.string.connection_message));
                    }

                }
            };


        }
    }

    /**
     * Blocks the screen with a non-cancelable progress dialog until the callback runs; every
     * callback path dismisses it. The swipe spinner is not touched here.
     */
    private void loadPastOrderList() {
        final ProgressDialog csprogress = new ProgressDialog(this);
        csprogress.setMessage("Loading...");
        csprogress.setCancelable(false);
        csprogress.setCanceledOnTouchOutside(false);
        csprogress.show();
        ApiInterface apiInterface = ApiClientToLoadPastOrderList.getApiInterfaceToLoadPastOrderedList();
        // User id from the stored session details, paired with todayDate in the request body.
        String userId = sessionManager.getUserDetails().get(SessionManager.KEY_DE_USERID);
        Call<jsonResponseForOrderedList> call = apiInterface.jsonLoadPastOrderedListDtoWithDate(new
                CurrentOrderDTO(userId,todayDate));
        call.enqueue(new Callback<jsonResponseForOrderedList>() {
            @Override
            public void onResponse(Call<jsonResponseForOrderedList> call, Response<jsonResponseForOrderedList> response) {
                jsonResponseForOrderedList currentOrderResponseDTO = response.body();
                // A null body, as Retrofit returns for unsuccessful responses, and a body with no
                // list are both treated as having no orders.
                List<jsonLoadOrderedListDTO> jsonResponseOrderedListDTO = currentOrderResponseDTO != null
                        ? currentOrderResponseDTO.getJsonLoadOrderedListDTOS() : null;
                if(jsonResponseOrderedListDTO != null)
                {
                    // The list is replaced only when records arrive; on the no-orders path below,
                    // the previous date's rows stay visible behind the toast.
                    viewCurrentOrderAdapter.dataSetChanged(jsonResponseOrderedListDTO);
                    if(csprogress.isShowing())
                    {
                        csprogress.dismiss();
                    }
                }
                else if(jsonResponseOrderedListDTO == null) {
                    if(csprogress.isShowing())
                    {
                        csprogress.dismiss();
                    }
                    Toast.makeText(ViewCurrentOrdersActivity.this, "No Orders For This Date",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<jsonResponseForOrderedList> call, Throwable t) {
                // A failed call only closes the progress dialog, with no message to the user.
                if(csprogress.isShowing())
                {
                    csprogress.dismiss();
                }
            }
        });

    }

    /**
     * Shows both the progress dialog and the swipe spinner; each callback path clears both, so
     * neither stays stuck after the call completes.
     */
    private void loadCurrentOrderList() {
        final ProgressDialog csprogress = new ProgressDialog(this);
        csprogress.setMessage("Loading...");
        csprogress.setCancelable(false);
        csprogress.setCanceledOnTouchOutside(false);
        csprogress.show();
        swipeRefreshLayout.setRefreshing(true);
        ApiInterface apiInterface = ApiClientToLoadOrderedList.getApiInterfaceToLoadOrderedList();
        String userId = sessionManager.getUserDetails().get(SessionManager.KEY_DE_USERID);
        Call<jsonResponseForOrderedList> call = apiInterface.jsonLoadOrderedListDto(new CurrentOrderDTO(userId));
        call.enqueue(new Callback<jsonResponseForOrderedList>() {
            @Override
            public void onResponse(Call<jsonResponseForOrderedList> call, Response<jsonResponseForOrderedList> response) {
                jsonResponseForOrderedList currentOrderResponseDTO = response.body();
                // With a null body the old list remains, and only the progress dialog is closed.
                if(currentOrderResponseDTO != null)
                {
                    if(csprogress.isShowing())
                    {
                        csprogress.dismiss();
                    }
                    List<jsonLoadOrderedListDTO> jsonResponseOrderedListDTO = currentOrderResponseDTO.getJsonLoadOrderedListDTOS();
                    // A body without records means nothing to deliver; the adapter needs a list.
                    viewCurrentOrderAdapter.dataSetChanged(jsonResponseOrderedListDTO != null
                            ? jsonResponseOrderedListDTO : new ArrayList<jsonLoadOrderedListDTO>());
                }
                else if(csprogress.isShowing())
                {
                    csprogress.dismiss();
                }
                // Runs after either branch, so the spinner stops whether or not a body arrived.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onFailure(Call<jsonResponseForOrderedList> call, Throwable t) {
                swipeRefreshLayout.setRefreshing(false);
                if(csprogress.isShowing())
                {
                    csprogress.dismiss();
                }
            }
        });
    }

    /**
     * startActivity returns at once, so the progress dialog is dismissed before this method ends
     * and is at most briefly visible.
     */
    @Override
    public void onOrderNumberSelected(String orderNumber) {
        final ProgressDialog csprogress = new ProgressDialog(ViewCurrentOrdersActivity.this);
        csprogress.setMessage("Loading...");
        csprogress.setCancelable(false);
        csprogress.setCanceledOnTouchOutside(false);
        csprogress.show();
        Intent intent = new Intent(this,SelectedOrderDetailsActivity.class);
        intent.putExtra("ORDERNUMBER",orderNumber);
        // The details screen receives the mode so it can tell a pending order from a delivered
        // one.
        intent.putExtra("CHECK_ACTIVITY",checkingActivity); // orders to deliver or past order
        startActivity(intent);
        if(csprogress.isShowing())
        {
            csprogress.dismiss();
        }
    }

    /**
     * Pull-to-refresh entry point; it repeats the mode branching from onResume.
     */
    @Override
    public void onRefresh() {
        if(checkingActivity == 1)
        {
            if(Network_config.is_Network_Connected_flag(this))
            {
                loadCurrentOrderList();
            }
            else {
                Network_config.customAlert(dialog,this,this.getResources().getString(R.string.app_name),
                        this.getResources().getString(R.string.connection_message));
            }
        }
        else if (checkingActivity == 2)
        {
            // Stopped immediately because loadPastOrderList shows only its own progress dialog and
            // never clears the swipe spinner.
            swipeRefreshLayout.setRefreshing(false);
            if(Network_config.is_Network_Connected_flag(this))
            {
                // If no date has been picked yet, todayDate is still null when this request is
                // built.
                loadPastOrderList();
            }
            else {
                Network_config.customAlert(dialog,this,this.getResources().getString(R.string.app_name),
                        this.getResources().getString(R.string.connection_message));
            }
        }

    }

    /**
     * After the default back handling, HomeActivity is started explicitly and this activity
     * finished, so back always leads to the home screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this,HomeActivity.class));
        finish();
    }
}
