/*
 * Drives the order list screen in both modes against the mock web service, with a session for user
 * id 7. Mode 1 is expected to load on every resume and on pull-to-refresh. Mode 2 is expected to
 * load nothing until a date is picked, then reload that date on refresh. Each tapped row must open
 * the details screen with its order number and pass the mode on as CHECK_ACTIVITY.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.activities;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.galvofen.delivery.kreeneatsdeliverypartner.R;
import com.galvofen.delivery.kreeneatsdeliverypartner.WebServiceTest;
import com.galvofen.delivery.kreeneatsdeliverypartner.util.SessionManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ViewCurrentOrdersActivityTest extends WebServiceTest {

    @Before
    public void signIn() {
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("7", "Ravi");
    }

    private ActivityController<ViewCurrentOrdersActivity> open(int mode) {
        // setup runs create, start and resume, so a mode 1 screen has already started its first
        // request when this returns.
        return Robolectric.buildActivity(ViewCurrentOrdersActivity.class,
                new Intent().putExtra("ONE", mode)).setup();
    }

    /** Waits for the rows, then taps the first and returns what it opened. */
    private Intent tapFirstRow(final ViewCurrentOrdersActivity activity, final int rows) throws Exception {
        final RecyclerView list = activity.findViewById(R.id.viewCurrentOrders);
        // Both counts are needed: the adapter can hold the new data before the RecyclerView has
        // laid out the child views the tap needs.
        idleUntil(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        list.getChildAt(0).findViewById(R.id.orderNumber).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SelectedOrderDetailsActivity.class.getName(), details.getComponent().getClassName());
        return details;
    }

    @Test
    public void ordersToDeliverLoadOnEveryResumeAndRefresh() throws Exception {
        // Queued before open because the first load starts during setup; two records should give
        // two rows.
        answer("{\"records\":[{\"order_id\":\"101\"},{\"order_id\":\"102\"}]}");
        ActivityController<ViewCurrentOrdersActivity> controller = open(1);
        expectRequest("current_order.php", "\"de_id\":\"7\"");
        Intent details = tapFirstRow(controller.get(), 2);
        assertEquals("101", details.getStringExtra("ORDERNUMBER"));
        assertEquals(1, details.getIntExtra("CHECK_ACTIVITY", 0));

        answer("{\"records\":[{\"order_id\":\"102\"}]}");
        // Pausing and resuming must send a new request, and a reply holding only 102 proves the
        // list was replaced rather than appended.
        controller.pause().resume();
        expectRequest("current_order.php", "\"de_id\":\"7\"");
        assertEquals("102", tapFirstRow(controller.get(), 1).getStringExtra("ORDERNUMBER"));

        // An empty object has no records, and the list must then empty out.
        answer("{}");
        controller.get().onRefresh();
        expectRequest("current_order.php", "\"de_id\":\"7\"");
        final RecyclerView list = controller.get().findViewById(R.id.viewCurrentOrders);
        idleUntil(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void deliveredOrdersLoadForThePickedDate() throws Exception {
        ViewCurrentOrdersActivity activity = open(2).get();
        activity.findViewById(R.id.selectDate).performClick();
        // Opening the picker alone must send nothing.
        assertEquals(0, server.getRequestCount());

        // A reply without records must lead to the no-orders toast.
        answer("{\"responsecode\":200}");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month index 2 must appear as 3 both in created_on
        // and in the label, which puts the day first and the year last.
        picker.updateDate(2026, 2, 7);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        expectRequest("past_order_with_date.php", "\"de_id\":\"7\"", "\"created_on\":\"2026-3-7\"");
        idleUntil(() -> "No Orders For This Date".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("7-3/2026", ((TextView) activity.findViewById(R.id.selectDate)).getText().toString());

        answer("{\"records\":[{\"order_id\":\"55\"}]}");
        activity.onRefresh();
        expectRequest("past_order_with_date.php", "\"created_on\":\"2026-3-7\"");
        Intent details = tapFirstRow(activity, 1);
        assertEquals("55", details.getStringExtra("ORDERNUMBER"));
        assertEquals(2, details.getIntExtra("CHECK_ACTIVITY", 0));
    }
}
