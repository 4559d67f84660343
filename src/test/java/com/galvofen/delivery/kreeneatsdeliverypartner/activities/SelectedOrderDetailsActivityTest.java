/*
 * Runs the order screen against the mock web service. Each test queues the details reply before
 * setup, because onCreate sends the fetch at once, and then checks that the request named the
 * order. The tests cover the customer fields and product rows, the deliver round trip for a
 * failing and then a succeeding status code, and the hidden button for a delivered order.
 */
package com.galvofen.delivery.kreeneatsdeliverypartner.activities;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SelectedOrderDetailsActivityTest extends WebServiceTest {

    /**
     * One product row plus every customer field, so each view on the screen and in the row has a
     * value to compare.
     */
    private static final String DETAILS = "{\"records\":[{\"brand_name\":\"Amul\",\"product_name\":\"Butter\","
            + "\"count\":\"2\",\"product_price\":\"50\",\"product_quantity\":\"500 g\",\"total_price\":\"100\"}],"
            + "\"total_amount\":\"100\",\"name\":\"Asha\",\"flat_no\":\"4B\",\"street_name\":\"Lake Road\","
            + "\"city\":\"Pune\",\"area\":\"Baner\",\"primary_number\":\"9800000001\","
            + "\"alternative_mobile_no\":\"9800000002\",\"landmark\":\"Temple\",\"pincode\":\"411045\"}";

    @Before
    public void signIn() {
        // Stores user id 7, which the deliver test expects as de_id in the status request.
        new SessionManager(RuntimeEnvironment.getApplication()).createLoginSession("7", "Ravi");
    }

    private SelectedOrderDetailsActivity open(int mode) throws Exception {
        // MockWebServer answers in queue order, and the fetch fires during setup, so this reply
        // has to be queued before the activity is built.
        answer(DETAILS);
        SelectedOrderDetailsActivity activity = Robolectric.buildActivity(SelectedOrderDetailsActivity.class,
                new Intent().putExtra("ORDERNUMBER", "101").putExtra("CHECK_ACTIVITY", mode)).setup().get();
        expectRequest("fetch_order_details.php", "\"order_id\":\"101\"");
        return activity;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheCustomerAndOneRowPerProduct() throws Exception {
        SelectedOrderDetailsActivity activity = open(1);
        final RecyclerView products = activity.findViewById(R.id.productDetails);
        // Rows appear only after the callback runs and the RecyclerView lays out, so the test
        // idles until one child exists.
        idleUntil(() -> products.getChildCount() == 1);
        View row = products.getChildAt(0);
        assertEquals("Butter", text(row, R.id.productName));
        assertEquals("2", text(row, R.id.count));
        assertEquals("100", text(row, R.id.productTotalPrice));
        View screen = activity.getWindow().getDecorView();
        assertEquals("Asha", text(screen, R.id.customerName));
        assertTrue(text(screen, R.id.customerAddress).contains("Lake Road"));
        assertTrue(text(screen, R.id.customerNumbers).contains("9800000002"));
        assertTrue(text(screen, R.id.grandTotal).contains("100"));
    }

    @Test
    public void deliverMarksTheOrderAndReturnsOnlyOn200() throws Exception {
        final SelectedOrderDetailsActivity activity = open(1);
        // Code 500 must show the failure toast and leave the screen open, and then code 200 must
        // finish it, so both branches of the status check run on one activity.
        answer("{\"responsecode\":500}");
        activity.findViewById(R.id.btnDeliver).performClick();
        expectRequest("update_delivery_status.php", "\"order_id\":\"101\"", "\"de_id\":\"7\"");
        // Waiting for the toast text makes sure the callback has run before isFinishing is
        // checked.
        idleUntil(() -> "Delivery Status Not Updated".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        answer("{\"responsecode\":200,\"status\":1}");
        activity.findViewById(R.id.btnDeliver).performClick();
        expectRequest("update_delivery_status.php", "\"order_id\":\"101\"", "\"de_id\":\"7\"");
        idleUntil(activity::isFinishing);
    }

    @Test
    public void deliveredOrderOffersNoDeliver() throws Exception {
        SelectedOrderDetailsActivity activity = open(2);
        assertEquals(View.GONE, activity.findViewById(R.id.btnDeliver).getVisibility());
    }
}
