/*
 * Manages the current user's orders both in a local Room table and on the shop server. Local
 * writes and the download run on AsyncTasks, and download POSTs a form body carrying the user id
 * to an orders script, then inserts each returned order. upload builds a JSON order from the
 * TheOrder, the current user's stored address fields, the passed contact data and cart items. It
 * POSTs that with OkHttp under Basic authorization, and on HTTP 201 it empties and saves the cart,
 * refreshes the cart count and downloads the orders again. MainActivity.theCurrentUser must be set
 * first.
 */
package com.elnelin.sheikhsoukstore.Repositories;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.CartItem;
import com.elnelin.sheikhsoukstore.Models.Dao.TheOrdersDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.TheOrder;
import com.elnelin.sheikhsoukstore.Views.MainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import io.paperdb.Paper;

public class RepositoryTheOrders {
    private static Context context;
    private TheOrdersDao theOrdersDao;
    private LiveData<List<TheOrder>> theOrdersList;

    public RepositoryTheOrders(Application application) {
        context = application.getApplicationContext();
        SheikhSoukStoreDB sheikhSoukStoreDB = SheikhSoukStoreDB.getDatabaseInstance(application);
        theOrdersDao = sheikhSoukStoreDB.getTheOrdersDao();
    }

    public void insert(TheOrder theOrder) {
        new TaskInsert(theOrdersDao).execute(theOrder);
    }

    /**
     * The values passed here replace the stored profile only for billing email, billing phone and
     * shipping address_1; every other address field is read from MainActivity.theCurrentUser on
     * the worker thread.
     */
    public void upload(TheOrder theOrder, String billingEmail, String billingPhone, String shippingAddress1, String couponCode, List<CartItem> cartItems) {
        new TaskUpload(theOrdersDao, billingEmail, billingPhone, shippingAddress1, couponCode, cartItems).execute(theOrder);
    }

    public void delete(TheOrder theOrder) {
        new TaskDelete(theOrdersDao).execute(theOrder);
    }

    public void truncate() {
        new TaskTruncate(theOrdersDao).execute();
    }

    /**
     * Adds rows for whatever the server returns without clearing the table first.
     */
    public void download(int userId) {
        new TaskDownload(theOrdersDao, userId).execute();
    }

    public LiveData<List<TheOrder>> getTheOrdersList() {
        // The user id is read at call time, so the returned LiveData stays bound to that id even
        // if theCurrentUser later changes; a null theCurrentUser throws here on the caller's
        // thread.
        theOrdersList = theOrdersDao.getTheOrdersList(MainActivity.theCurrentUser.getUserId());
        return theOrdersList;
    }

    private static class TaskInsert extends AsyncTask<TheOrder, Void, Void> {
        private TheOrdersDao theOrdersDao;

        TaskInsert(TheOrdersDao theOrdersDao) {
            this.theOrdersDao = theOrdersDao;
        }

        @Override
        protected Void doInBackground(TheOrder... theOrderss) {
            // Only the first vararg is written; each caller passes one order.
            theOrdersDao.insert(theOrderss[0]);
            return null;
        }
    }

    private static class TaskDelete extends AsyncTask<TheOrder, Void, Void> {
        private TheOrdersDao theOrdersDao;

        TaskDelete(TheOrdersDao theOrdersDao) {
            this.theOrdersDao = theOrdersDao;
        }

        @Override
        protected Void doInBackground(TheOrder... theOrderss) {
            theOrdersDao.delete(theOrderss[0]);
            return null;
        }
    }

    private static class TaskTruncate extends AsyncTask<Void, Void, Void> {
        private TheOrdersDao theOrdersDao;

        TaskTruncate(TheOrdersDao theOrdersDao) {
            this.theOrdersDao = theOrdersDao;
        }

        @Override
        protected Void doInBackground(Void... voids) {
            theOrdersDao.truncate();
            return null;
        }
    }

    /**
     * Follows the same request flow as the category download, but the body carries the user id and
     * the target is the orders script; the result is the raw body or null.
     */
    private static class TaskDownload extends AsyncTask<Void, Void, String> {
        TheOrdersDao theOrderDao;
        String post_data;
        int userId;

        TaskDownload(TheOrdersDao theOrdersDao, int userId) {
            this.theOrderDao = theOrdersDao;
            this.userId = userId;

            try {
                // Example: userId 42 appends &UserId=42 after the three identification pairs.
                post_data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("SheikhSouk", "UTF-8")
                        + "&" + URLEncoder.encode("VersionCode", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(19), "UTF-8")
                        + "&" + URLEncoder.encode("VersionName", "UTF-8") + "=" + URLEncoder.encode("1.19.5411117118","UTF-8")
                        + "&" + URLEncoder.encode("UserId","UTF-8") + "=" + URLEncoder.encode(String.valueOf(userId),"UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        @Override
        protected String doInBackground(Void... voids) {
            HttpsURLConnection httpsURLConnection = null;
            try {
                // Plain concatenation, so shopDomainName needs its trailing slash before the
                // script path.
                URL url = new URL(MainActivity.shopDomainName+".androidStore/Actions/ActionOrdersGet.php");
                httpsURLConnection = (HttpsURLConnection) url.openConnection();
                httpsURLConnection.setConnectTimeout(15000);
                httpsURLConnection.setRequestMethod("POST");
                httpsURLConnection.setDoOutput(true);
                httpsURLConnection.setDoInput(true);
                OutputStream outputStream = httpsURLConnection.getOutputStream();
                // try-with-resources closes the writer, and the output stream beneath it, even
                // when write throws.
                try (BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8))) {
                    bufferedWriter.write(post_data);
                    bufferedWriter.flush();
                    bufferedWriter.close();
                }
                outputStream.close();
                // getInputStream sends the request and blocks for the reply; an HTTP error status
                // makes it throw an IOException, which ends in a null result.
                InputStream inputStream = httpsURLConnection.getInputStream();
                String line = "";
                StringBuilder stringBuilder = new StringBuilder();
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
                    while ((line = bufferedReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    bufferedReader.close();
                }
                inputStream.close();
                httpsURLConnection.disconnect();

                return String.valueOf(stringBuilder);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            } finally {
                if (httpsURLConnection != null) {
                    httpsURLConnection.disconnect();
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(String value) {
            super.onPostExecute(value);
            try {
                // A null or non-array reply, or an object lacking any key below, throws and is
                // printed by the catch; orders queued before the failure are still inserted.
                JSONArray jsonArray = new JSONArray(value);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObjectTheOrder = jsonArray.getJSONObject(i);

                    // Nested values such as billing, shipping, meta_data and line_items are kept
                    // as JSON text, because getString returns an object's string form; a numeric
                    // customer_id of 5 is stored as "5".
                    TheOrder theOrder = new TheOrder(jsonObjectTheOrder.getInt("id"),
                            jsonObjectTheOrder.getInt("number"),
                            jsonObjectTheOrder.getString("order_key"),
                            jsonObjectTheOrder.getString("status"),
                            jsonObjectTheOrder.getString("currency"),
                            jsonObjectTheOrder.getString("date_created"),
                            jsonObjectTheOrder.getString("date_created_gmt"),
                            jsonObjectTheOrder.getString("total"),
                            jsonObjectTheOrder.getString("customer_id"),
                            jsonObjectTheOrder.getString("customer_note"),
                            jsonObjectTheOrder.getString("billing"),
                            jsonObjectTheOrder.getString("shipping"),
                            jsonObjectTheOrder.getString("payment_method_title"),
                            jsonObjectTheOrder.getString("date_paid"),
                            jsonObjectTheOrder.getString("date_paid_gmt"),
                            jsonObjectTheOrder.getString("date_completed"),
                            jsonObjectTheOrder.getString("date_completed_gmt"),
                            jsonObjectTheOrder.getString("meta_data"),
                            jsonObjectTheOrder.getString("line_items"));

                    new TaskInsert(theOrderDao).execute(theOrder);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The result is the HTTP status code as text, or null when the body could not be built or the
     * request failed.
     */
    private static class TaskUpload extends AsyncTask<TheOrder, Void, String> {
        private TheOrdersDao theOrdersDao;
        private String billingEmail;
        private String billingPhone;
        private String shippingAddress1;
        private String couponCode;
        private List<CartItem> cartItemsList;

        TaskUpload(TheOrdersDao theOrdersDao, String billingEmail, String billingPhone, String shippingAddress1, String couponCode, List<CartItem> cartItemsList) {
            this.theOrdersDao = theOrdersDao;
            this.billingEmail = billingEmail;
            this.billingPhone = billingPhone;
            this.shippingAddress1 = shippingAddress1;
            this.couponCode = couponCode;
            this.cartItemsList = cartItemsList;
        }

        // Escapes a value for use inside a JSON string literal; null is written as null text.
        private static String escapeJson(Object value) {
            // quote wraps the text in quotes and escapes it; dropping the first and last character
            // keeps only the escaped body, so a tab in the value comes out as backslash-t.
            String quoted = JSONObject.quote(String.valueOf(value));
            return quoted.substring(1, quoted.length() - 1);
        }

        @Override

        protected String doInBackground(TheOrder... theOrders) {
            // Only the first order in the varargs is uploaded.
            TheOrder theOrder = theOrders[0];

            try {
                // A new client is built for each upload; the execute call below blocks this worker
                // thread until the response arrives.
                OkHttpClient okHttpClient = new OkHttpClient().newBuilder().build();
                MediaType mediaType = MediaType.parse("application/json");
                // A customer id of -1 is sent as 0
                String customerId = "0";

                // A null customer id throws here and is caught as a NullPointerException, so the
                // task returns null.
                if (!theOrder.getCustomer_id().equals("-1")) {
                    customerId = theOrder.getCustomer_id();
                }

                // The body is assembled as text. Each string value goes through escapeJson, so a
                // double quote or backslash in user data is written escaped and cannot end the
                // literal early.
                String bodyText  = "{\n";
                bodyText  += "  \"currency\": \""+escapeJson(theOrder.getCurrency())+"\",\n";
                bodyText  += "  \"customer_id\": \""+escapeJson(customerId)+"\",\n";
                bodyText  += "  \"customer_note\": \""+escapeJson(theOrder.getCustomer_note())+"\",\n";
                bodyText  += "  \"payment_method_title\": \""+escapeJson(theOrder.getPayment_method_title())+"\",\n";
                bodyText  += "  \"billing\": {\n";
                bodyText  += "    \"first_name\": \""+escapeJson(MainActivity.theCurrentUser.getBillingFirstName())+"\",\n";
                bodyText  += "    \"last_name\": \""+escapeJson(MainActivity.theCurrentUser.getBillingLastName())+"\",\n";
                bodyText  += "    \"address_1\": \""+escapeJson(MainActivity.theCurrentUser.getBillingAddress1())+"\",\n";
                bodyText  += "    \"address_2\": \""+escapeJson(MainActivity.theCurrentUser.getBillingAddress2())+"\",\n";
                bodyText  += "    \"city\": \""+escapeJson(MainActivity.theCurrentUser.getBillingCity())+"\",\n";
                bodyText  += "    \"state\": \""+escapeJson(MainActivity.theCurrentUser.getBillingState())+"\",\n";
                bodyText  += "    \"postcode\": \""+escapeJson(MainActivity.theCurrentUser.getBillingPostcode())+"\",\n";
                bodyText  += "    \"country\": \""+escapeJson(MainActivity.theCurrentUser.getBillingCountry())+"\",\n";
                bodyText  += "    \"email\": \""+escapeJson(billingEmail)+"\",\n";
                bodyText  += "    \"phone\": \""+escapeJson(billingPhone)+"\"\n";
                bodyText  += "  },\n";
                bodyText  += "  \"shipping\": {\n";
                bodyText  += "    \"first_name\": \""+escapeJson(MainActivity.theCurrentUser.getShippingFirstName())+"\",\n";
                bodyText  += "    \"last_name\": \""+escapeJson(MainActivity.theCurrentUser.getShippingLastName())+"\",\n";
                bodyText  += "    \"address_1\": \""+escapeJson(shippingAddress1)+"\",\n";
                bodyText  += "    \"address_2\": \""+escapeJson(MainActivity.theCurrentUser.getShippingAddress2())+"\",\n";
                bodyText  += "    \"city\": \""+escapeJson(MainActivity.theCurrentUser.getShippingCity())+"\",\n";
                bodyText  += "    \"state\": \""+escapeJson(MainActivity.theCurrentUser.getShippingState())+"\",\n";
                bodyText  += "    \"postcode\": \""+escapeJson(MainActivity.theCurrentUser.getShippingPostcode())+"\",\n";
                bodyText  += "    \"country\": \""+escapeJson(MainActivity.theCurrentUser.getShippingCountry())+"\"\n";
                bodyText  += "  },\n";

                // A null couponCode throws here and the upload returns null; an empty code leaves
                // coupon_lines out entirely.
                if (!couponCode.equals("")) {
                    bodyText += "  \"coupon_lines\": [{\"code\":\""+escapeJson(couponCode)+"\"}],\n";
                }

                bodyText  += "  \"line_items\": [\n";

                // product_id, variation_id and quantity are written unquoted as numbers. Every
                // item object closes with "}," except the last, so two items give one "}," then
                // one "}", and an empty cart gives an empty line_items array.
                for (int i=0; i<cartItemsList.size(); i++) {
                    bodyText += "    {\n";
                    bodyText += "      \"product_id\": " + cartItemsList.get(i).getTheProduct().getId() + ",\n";

                    // When reading the variation id throws, for example for an item with no
                    // variation, the trace is printed and variation_id is left out; the item stays
                    // valid JSON because quantity always follows.
                    try {
                        bodyText += "      \"variation_id\": " + cartItemsList.get(i).getTheProductVariation().getId() + ",\n";
                    }
                    catch (Exception e) {
                        e.printStackTrace();
                    }
                    bodyText += "      \"quantity\": " + cartItemsList.get(i).getItemCount() + "\n";

                    if (i != cartItemsList.size() - 1) {
                        bodyText += "    },\n";
                    }
                    else {
                        bodyText  += "    }\n";
                    }
                }

                bodyText  += "  ]\n";
                bodyText  += "}";

                RequestBody requestBodyText = RequestBody.create(bodyText, mediaType);
                // Posts to the shop's orders REST path with a Basic Authorization header built
                // from MainActivity.shopBasicAuthorization.
                Request request = new Request.Builder()
                        .url(MainActivity.shopDomainName+"wp-json/wc/v3/orders/")
                        .method("POST", requestBodyText)
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Authorization", "Basic "+MainActivity.shopBasicAuthorization)
                        .build();
                // try-with-resources closes the response; only the status code is kept, and the
                // body is never read.
                try (Response response = okHttpClient.newCall(request).execute()) {
                    Log.d("Response", "doInBackground: "+response.message());
                    return String.valueOf(response.code());
                }
            }
            catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                Log.d("error", e.toString());
            }
            return null;
        }

        @Override
        protected void onPostExecute(String value) {
            super.onPostExecute(value);

            // 201 Created is the only status treated as success; any other code, or a null result,
            // leaves the cart untouched.
            if ("201".equals(value)) {
                // cartItemsList is the same list object the caller passed to upload, so clearing
                // it also empties the caller's list before the empty list is saved under
                // "cartList" plus MainActivity.idBusinessCard.
                cartItemsList.clear();
                Paper.book().write("cartList" + MainActivity.idBusinessCard, cartItemsList);
                MainActivity.refreshCartCount();
                // Downloads the user's orders again so the order just created on the server
                // reaches the local table and the observers of getTheOrdersList.
                new TaskDownload(theOrdersDao, MainActivity.theCurrentUser.getUserId()).execute();
            }
        }
    }
}
