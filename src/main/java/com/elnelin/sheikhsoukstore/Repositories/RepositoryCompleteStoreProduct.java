/*
 * Mirrors shop products between a local table, reached through CompleteStoreProductDao, and a shop
 * server reached by HTTPS POST. Callers read through LiveData or plain-list DAO queries, while the
 * download methods start one of two AsyncTask subclasses that send form-encoded fields, read back
 * a JSON array and turn each element into a CompleteStoreProduct. TaskDownload hands products to
 * its listener in onPostExecute; TaskDownloadPagination also sends the id and modification date of
 * every stored product and hands products over from its background thread. Neither task writes to
 * the table itself, so storing a product is up to the RepositoryProductListener, which for
 * featured and single-product downloads calls insert. The two task fields keep the latest task of
 * each kind so that cancelDownload can stop them.
 */
package com.elnelin.sheikhsoukstore.Repositories;

import android.app.Application;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Dao.CompleteStoreProductDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.CompleteStoreProduct;
import com.elnelin.sheikhsoukstore.Models.Entities.TheCategory;
import com.elnelin.sheikhsoukstore.Views.MainActivity;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps the local product table and the shop server in step. Database writes go through the
 * shared write executor (truncate through the downloads' executor), and every download runs as an
 * AsyncTask. Reads hand back the DAO's own results.
 */
public class RepositoryCompleteStoreProduct {
    /**
     * Shared by every read and write in this repository and passed into each task, so tasks can
     * read the table without holding the repository.
     */
    private CompleteStoreProductDao completeStoreProductDao;
    /**
     * Holds only the most recent task started by download or downloadFeatured; starting another
     * overwrites it, so cancelDownload can reach only the latest one.
     */
    private TaskDownload task;
    /**
     * Holds the most recent paginated download, whether filtered by category or not; a new call
     * overwrites it the same way as the task field.
     */
    private TaskDownloadPagination taskDownloadPagination;

    /**
     * Uses the application context rather than the caller's context, so the database lookup does
     * not keep an Activity alive.
     */
    public RepositoryCompleteStoreProduct(Application application) {
        SheikhSoukStoreDB db = SheikhSoukStoreDB.getDatabaseInstance(application.getApplicationContext());
        completeStoreProductDao = db.getCompleteStoreProductDao();

    }

    /**
     * Returns at once and the row is written later on the write executor, so a read made straight
     * after this call may not see it yet.
     */
    public void insert(CompleteStoreProduct completeStoreProduct) {
        SheikhSoukStoreDB.databaseWriteExecutor.execute(new Runnable() {
            @Override
            public void run() {
                completeStoreProductDao.insert(completeStoreProduct);
            }
        });
    }

    /**
     * Queued on the same executor as insert, so the order of inserts and deletes made from one
     * thread is kept.
     */
    public void delete(CompleteStoreProduct completeStoreProduct) {
        SheikhSoukStoreDB.databaseWriteExecutor.execute(new Runnable() {
            @Override
            public void run() {
                completeStoreProductDao.delete(completeStoreProduct);
            }
        });
    }

    /**
     * idsList is URL-encoded in the TaskDownload constructor, which catches only
     * UnsupportedEncodingException, so a null idsList ends in a NullPointerException thrown from
     * this call rather than a failed-download callback.
     */
    public void download(int numberOfRecords, int pageNumber, String idsList, RepositoryProductListener listener) {
        task = new TaskDownload(completeStoreProductDao, numberOfRecords, pageNumber, idsList, listener);
        task.execute();
    }

    /**
     * cancel(true) interrupts the worker thread, and doInBackground also checks isCancelled
     * between response lines; once cancelled, AsyncTask skips onPostExecute, so no products reach
     * the listener after this call.
     */
    public void cancelDownload() {
        if (task != null) {
            task.cancel();
            task = null;
        }
        if (taskDownloadPagination != null) {
            taskDownloadPagination.cancel();
            taskDownloadPagination = null;
        }
    }

    /**
     * Uses the constructor without a category, so categoryId stays 0 and the request carries no
     * CategoryId field. For example, downloadPagination(12, 1, l) asks for page 1 of 12 records
     * across all categories.
     */
    public void downloadPagination(int numberOfRecords, int pageNumber, RepositoryProductListener listener) {
        taskDownloadPagination = new TaskDownloadPagination(numberOfRecords, pageNumber, completeStoreProductDao, listener);
        taskDownloadPagination.execute();
    }

    /**
     * A categoryId of 0 is sent the same way as downloadPagination, because TaskDownloadPagination
     * treats 0 as no category.
     */
    public void downloadPaginationByCategory(int numberOfRecords, int pageNumber, int category, RepositoryProductListener listener) {
        taskDownloadPagination = new TaskDownloadPagination(numberOfRecords, pageNumber, category, completeStoreProductDao, listener);
        taskDownloadPagination.execute();
    }

    /**
     * The string passed here only chooses the featured constructor and is not sent; that
     * constructor targets the featured-products endpoint with just NumberOfRecords. Each parsed
     * product is queued for insert, and the boolean result is ignored.
     */
    public void downloadFeatured(int numberOfRecords) {
        task = new TaskDownload(completeStoreProductDao, numberOfRecords, "featured", new RepositoryProductListener() {
            @Override
            public void onDownLoadSuccess(Object object) {
                if (object instanceof CompleteStoreProduct)
                    insert((CompleteStoreProduct) object);
            }

            @Override
            public void onDownLoadSuccessResult(boolean success) {

            }
        });
        task.execute();
    }

    /**
     * The task lives only in a local variable, so cancelDownload does not reach it. Each product
     * the server returns is queued for insert through the write executor.
     */
    public void downloadProductById(int id) {
        TaskDownload task = new TaskDownload(completeStoreProductDao, id, new RepositoryProductListener() {
            @Override
            public void onDownLoadSuccess(Object object) {
                if (object instanceof CompleteStoreProduct)
                    insert((CompleteStoreProduct) object);
            }

            @Override
            public void onDownLoadSuccessResult(boolean success) {

            }
        });
        task.execute();
    }

    /**
     * The returned LiveData comes straight from the DAO; this method adds no caching or threading
     * of its own.
     */
    public LiveData<List<CompleteStoreProduct>> getCompleteStoreProductsList() {
        return completeStoreProductDao.getCompleteStoreProductsList();
    }

    /**
     * Runs the query on the calling thread and returns the list directly; TaskDownloadPagination
     * reaches the same DAO query from its background thread to build its id list.
     */
    public List<CompleteStoreProduct> getCompleteStoreProductsListWithoutLiveData() {
        return completeStoreProductDao.getCompleteStoreProductsListWithoutLiveData();
    }

    public LiveData<CompleteStoreProduct> getCompleteStoreProductById(int id) {
        return completeStoreProductDao.getCompleteStoreProductById(id);
    }

    public LiveData<List<CompleteStoreProduct>> getTheProductFilteredList(String categoryName) {
        return completeStoreProductDao.getTheProductFilteredList(categoryName);
    }

    /**
     * Always returns the local filtered LiveData at once, and may also start a download in the
     * background to fill that category. A category name of "%" skips the check and the download
     * entirely.
     */
    public LiveData<List<CompleteStoreProduct>> getProductsFilteredByCategory(TheCategory category, RepositoryProductListener repositoryProductListener) {
        if (!category.getCategoryName().equals("%"))
            SheikhSoukStoreDB.databaseWriteExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    // Counts rows on the write executor thread, because the count is a blocking
                    // query whose result is needed before deciding whether to download.
                    int count = completeStoreProductDao.getProductsCountByCategory(category.getCategoryName());
                    // Fewer than 12 stored rows triggers a fetch of page 1 with 12 records. For
                    // example, a count of 7 gives 7 < 12, so the listener is first told false from
                    // this executor thread and then the download starts.
                    if (count < 12) {
                        repositoryProductListener.onDownLoadSuccessResult(false);
                        // The download is posted to the main looper because AsyncTask.execute has
                        // to be called on the main thread, not on the executor thread running this
                        // block.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                downloadPaginationByCategory(12, 1, category.getCategoryId(), repositoryProductListener);
                            }
                        });
                    }
                }
            });
        return completeStoreProductDao.getTheProductFilteredList(category.getCategoryName());
    }

    public LiveData<List<CompleteStoreProduct>> getFeaturedProductsList(int numberOfRecords) {
        return completeStoreProductDao.getFeaturedProductsList(numberOfRecords);
    }

    public LiveData<List<CompleteStoreProduct>> getCompleteStoreProductsByIds(Integer[] list) {
        return completeStoreProductDao.getCompleteStoreProductsByIds(list);
    }

    /**
     * Runs on the downloads' serial executor, so a download started after this call (pull to
     * refresh) sees the emptied table.
     */
    public void truncate() {
        AsyncTask.SERIAL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                completeStoreProductDao.truncate();
            }
        });
    }

    /**
     * Accepts null so it can be called from finally blocks before the reader or writer exists; a
     * close failure is only logged, so the original result or exception is kept.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null)
            return;
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Callbacks can arrive on the main thread or on a background thread depending on the task, and
     * one download may report its boolean result several times.
     */
    public interface RepositoryProductListener {
        /**
         * Receives each CompleteStoreProduct built from the server's JSON, one call per array
         * element; receivers check the type before casting.
         */
        void onDownLoadSuccess(Object object);

        /**
         * false is reported for an empty response, a network or parse failure, or a short category
         * count; true is reported per product in TaskDownload and once at the end in
         * TaskDownloadPagination.
         */
        void onDownLoadSuccessResult(boolean success);
    }

    /**
     * The whole request body is built in the constructor, so a task is set up for one request and
     * does one POST when executed; the constructor chosen sets both the endpoint and the fields.
     */
    private static class TaskDownload extends AsyncTask<Void, Void, String> {

        CompleteStoreProductDao completeStoreProductDao;
        /**
         * Appended to MainActivity.shopDomainName to form the request URL; constructors other than
         * the first replace it.
         */
        String urlSubPath = ".androidStore/Actions/ActionGetCompleteStoreProducts.php";
        /**
         * Form-encoded key=value pairs joined with "&"; each key and value is URL-encoded on its
         * own so that "&" or "=" inside a value cannot split a pair.
         */
        String post_data;
        String category = "";
        RepositoryProductListener listener;

        /**
         * Sends the fixed login pair and version fields plus the page size, page number and the
         * caller's id list, to the default listing endpoint.
         */
        TaskDownload(CompleteStoreProductDao completeStoreProductDao, int numberOfRecords, int pageNumber, String existingIdsWithUpdateDate, RepositoryProductListener listener) {
            this.completeStoreProductDao = completeStoreProductDao;
            this.listener = listener;
            try {
                String login = "logger";
                String value = "SheikhSouk";
                String VersionCode = "VersionCode";
                String VersionCodeValue = String.valueOf(19);
                String VersionName = "VersionName";
                String VersionNameValue = "1.19.5411117118";
                String NumberOfRecords = "NumberOfRecords";
                String NumberOfRecordsValue = String.valueOf(numberOfRecords);
                String PageNumber = "PageNumber";
                String PageNumberValue = String.valueOf(pageNumber);
                String ExistingIdsWithUpdateDate = "ExistingIdsWithUpdateDate";
                String ExistingIdsWithUpdateDateValue = existingIdsWithUpdateDate;
                // UTF-8 is always supported, so the catch below is not expected to run; if it did,
                // post_data would stay null.
                post_data = URLEncoder.encode(login, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&" +
                        URLEncoder.encode(VersionCode, "UTF-8") + "=" + URLEncoder.encode(VersionCodeValue, "UTF-8") + "&" +
                        URLEncoder.encode(VersionName, "UTF-8") + "=" + URLEncoder.encode(VersionNameValue, "UTF-8") + "&" +
                        URLEncoder.encode(NumberOfRecords, "UTF-8") + "=" + URLEncoder.encode(NumberOfRecordsValue, "UTF-8") + "&" +
                        URLEncoder.encode(PageNumber, "UTF-8") + "=" + URLEncoder.encode(PageNumberValue, "UTF-8") + "&" +
                        URLEncoder.encode(ExistingIdsWithUpdateDate, "UTF-8") + "=" + URLEncoder.encode(ExistingIdsWithUpdateDateValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        /**
         * Asks a separate endpoint for one product, sending its id along with the fixed login and
         * version fields.
         */
        TaskDownload(CompleteStoreProductDao completeStoreProductDao, int id, RepositoryProductListener listener) {
            this.listener = listener;
            this.urlSubPath = ".androidStore/Actions/ActionGetCompleteStoreProductById.php";
            this.completeStoreProductDao = completeStoreProductDao;
            try {
                String login = "logger";
                String value = "SheikhSouk";
                String VersionCode = "VersionCode";
                String VersionCodeValue = String.valueOf(19);
                String VersionName = "VersionName";
                String VersionNameValue = "1.19.5411117118";
                String ProductId = "ProductId";
                String ProductIdValue = String.valueOf(id);
                post_data = URLEncoder.encode(login, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&" +
                        URLEncoder.encode(VersionCode, "UTF-8") + "=" + URLEncoder.encode(VersionCodeValue, "UTF-8") + "&" +
                        URLEncoder.encode(VersionName, "UTF-8") + "=" + URLEncoder.encode(VersionNameValue, "UTF-8") + "&" +
                        URLEncoder.encode(ProductId, "UTF-8") + "=" + URLEncoder.encode(ProductIdValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        /**
         * Sends only NumberOfRecords beyond the fixed fields, to the featured endpoint.
         */
        TaskDownload(CompleteStoreProductDao completeStoreProductDao, int numberOfRecords, String featured, RepositoryProductListener listener) {
            this.listener = listener;
            this.urlSubPath = ".androidStore/Actions/ActionGetFeaturedCompleteStoreProducts.php";
            this.completeStoreProductDao = completeStoreProductDao;
            try {
                String login = "logger";
                String value = "SheikhSouk";
                String VersionCode = "VersionCode";
                String VersionCodeValue = String.valueOf(19);
                String VersionName = "VersionName";
                String VersionNameValue = "1.19.5411117118";
                String NumberOfRecords = "NumberOfRecords";
                String NumberOfRecordsValue = String.valueOf(numberOfRecords);
                post_data = URLEncoder.encode(login, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&" +
                        URLEncoder.encode(VersionCode, "UTF-8") + "=" + URLEncoder.encode(VersionCodeValue, "UTF-8") + "&" +
                        URLEncoder.encode(VersionName, "UTF-8") + "=" + URLEncoder.encode(VersionNameValue, "UTF-8") + "&" +
                        URLEncoder.encode(NumberOfRecords, "UTF-8") + "=" + URLEncoder.encode(NumberOfRecordsValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        /**
         * Uses the listing endpoint but sends a Category field with the given text in place of the
         * id list; the category is also kept in the category field.
         */
        TaskDownload(CompleteStoreProductDao completeStoreProductDao, String category, int numberOfRecords, int pageNumber, RepositoryProductListener listener) {
            this.listener = listener;
            this.urlSubPath = ".androidStore/Actions/ActionGetCompleteStoreProducts.php";
            this.completeStoreProductDao = completeStoreProductDao;
            this.category = category;
            try {
                String login = "logger";
                String value = "SheikhSouk";
                String VersionCode = "VersionCode";
                String VersionCodeValue = String.valueOf(19);
                String VersionName = "VersionName";
                String VersionNameValue = "1.19.5411117118";
                String Category = "Category";
                String CategoryValue = category;
                String NumberOfRecords = "NumberOfRecords";
                String NumberOfRecordsValue = String.valueOf(numberOfRecords);
                String PageNumber = "PageNumber";
                String PageNumberValue = String.valueOf(pageNumber);
                post_data = URLEncoder.encode(login, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&" +
                        URLEncoder.encode(VersionCode, "UTF-8") + "=" + URLEncoder.encode(VersionCodeValue, "UTF-8") + "&" +
                        URLEncoder.encode(VersionName, "UTF-8") + "=" + URLEncoder.encode(VersionNameValue, "UTF-8") + "&" +
                        URLEncoder.encode(Category, "UTF-8") + "=" + URLEncoder.encode(CategoryValue, "UTF-8") + "&" +
                        URLEncoder.encode(NumberOfRecords, "UTF-8") + "=" + URLEncoder.encode(NumberOfRecordsValue, "UTF-8") + "&" +
                        URLEncoder.encode(PageNumber, "UTF-8") + "=" + URLEncoder.encode(PageNumberValue, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        /**
         * Returns the whole response body as one string, or null if the task was cancelled or the
         * request failed; on failure the listener is told false from this background thread.
         */
        @Override
        protected String doInBackground(Void... voids) {
            HttpsURLConnection httpURLConnection = null;
            BufferedWriter bufferedWriter = null;
            BufferedReader bufferedReader = null;
            try {
                // The scheme must be https, since the connection is cast to HttpsURLConnection;
                // another scheme would throw ClassCastException, which neither catch below
                // handles.
                URL url = new URL(MainActivity.shopDomainName + urlSubPath);
                httpURLConnection = (HttpsURLConnection) url.openConnection();
                // The connect phase and each read have a 15 000 ms limit.
                httpURLConnection.setConnectTimeout(15000);
                httpURLConnection.setReadTimeout(15000);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                // Asking for the output stream opens the connection, so the timeouts and method
                // must be set before this line.
                OutputStream outputStream = httpURLConnection.getOutputStream();
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                // The body is finished and closed before getInputStream, which sends the request
                // and waits for the reply.
                bufferedWriter.close();
                outputStream.close();
                // A non-success HTTP status makes getInputStream throw IOException, which ends in
                // the failure callback below.
                InputStream inputStream = httpURLConnection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuilder line = new StringBuilder();
                String response;
                // Lines are appended with no separator, which is harmless for JSON because line
                // breaks between tokens carry no meaning.
                while ((response = bufferedReader.readLine()) != null) {
                    // Checked once per line, so cancel takes effect between lines; a read that is
                    // blocked waits until it gets data or hits the read timeout.
                    if (isCancelled()) {
                        bufferedReader.close();
                        inputStream.close();
                        httpURLConnection.disconnect();
                        return null;
                    }
                    line.append(response);
                }
                // Closing here and again in finally is harmless, because closing an already-closed
                // reader, writer or connection again does nothing.
                bufferedReader.close();
                inputStream.close();
                httpURLConnection.disconnect();
                return line.toString();
            } catch (IOException e) {
                listener.onDownLoadSuccessResult(false);
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
                listener.onDownLoadSuccessResult(false);
            } finally {
                // Runs on every path, including the early return on cancel, so streams and the
                // connection are released even after an exception.
                closeQuietly(bufferedWriter);
                closeQuietly(bufferedReader);
                if (httpURLConnection != null)
                    httpURLConnection.disconnect();
            }
            return null;
        }

        /**
         * Runs on the main thread and only if the task was not cancelled; it receives null when
         * doInBackground failed.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // A null or non-array body throws here and goes to the catch, so the listener gets
                // false; after a network failure that is its second false.
                JSONArray jArray = new JSONArray(s);
                // An empty array is reported as false, unlike TaskDownloadPagination, which
                // reports an empty page as true.
                if (jArray.length() == 0) {
                    listener.onDownLoadSuccessResult(false);
                    return;
                }
                // Products are handed over in server order; if element i fails to parse, products
                // 0 to i-1 have already been delivered before the listener gets false.
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject tmp = jArray.getJSONObject(i);
                    subInsertCompleteStoreProduct(tmp);
                }
            } catch (Exception e) {
                listener.onDownLoadSuccessResult(false);
                e.printStackTrace();
            }

        }

        /**
         * Interrupts the running thread; see cancelDownload for what the listener sees afterwards.
         */
        public void cancel() {
            cancel(true);
        }

        private void insertLocalImages(JSONArray images) throws JSONException {
            for (int i = 0; i < images.length(); i++) {
                JSONObject img = images.getJSONObject(i);
                lowImageResolutionSrc(img.getString("src"));
            }
        }

        // Inserts the "-150x150" thumbnail suffix before the file extension
        private String lowImageResolutionSrc(String src) {
            String[] twoStrings = src.split("\\.");
            twoStrings[twoStrings.length - 2] = twoStrings[twoStrings.length - 2] + "-150x150";
            StringBuilder sb = new StringBuilder();
            for (String s : twoStrings) {
                sb.append(s);
                sb.append(".");
            }
            return sb.substring(0, sb.length() - 1);
        }

        /**
         * Every key below is required; a missing key throws JSONException and aborts the whole
         * remaining array in onPostExecute.
         */
        private void subInsertCompleteStoreProduct(JSONObject tmp) throws JSONException {
            // Reading menu_order and price here means a product without them fails before the
            // object is built.
            Log.d("datamenu_order", "subInsertCompleteStoreProduct: menu order " + tmp.getString("menu_order"));
            Log.d("datamenu_order", "subInsertCompleteStoreProduct: price " + tmp.getString("price"));
            // Android's getString turns numbers, booleans and nested arrays or objects into text,
            // so fields such as images, categories and dimensions are stored as their JSON text
            // and parsed later by whoever reads them.
            CompleteStoreProduct completeStoreProduct = new CompleteStoreProduct(tmp.getInt("id"),
                    tmp.getString("name"), tmp.getString("slug"), tmp.getString("permalink"), tmp.getString("date_created"),
                    tmp.getString("date_created_gmt"), tmp.getString("date_modified"), tmp.getString("date_modified_gmt"),
                    tmp.getString("type"), tmp.getString("status"), tmp.getString("featured"), tmp.getString("catalog_visibility"),
                    tmp.getString("description"), tmp.getString("short_description"), tmp.getString("sku"), tmp.getString("price"),
                    tmp.getString("regular_price"), tmp.getString("sale_price"), tmp.getString("date_on_sale_from"),
                    tmp.getString("date_on_sale_from_gmt"), tmp.getString("date_on_sale_to"), tmp.getString("date_on_sale_to_gmt"),
                    tmp.getString("price_html"), tmp.getString("on_sale"), tmp.getString("purchasable"), tmp.getString("total_sales"),
                    tmp.getString("virtual"), tmp.getString("downloadable"), tmp.getString("downloads"), tmp.getString("download_limit"),
                    tmp.getString("download_expiry"), tmp.getString("external_url"), tmp.getString("button_text"), tmp.getString("tax_status"),
                    tmp.getString("tax_class"), tmp.getString("manage_stock"), tmp.getString("stock_quantity"), tmp.getString("stock_status"),
                    tmp.getString("backorders"), tmp.getString("backorders_allowed"), tmp.getString("backordered"), tmp.getString("sold_individually"),
                    tmp.getString("weight"), tmp.getString("dimensions"), tmp.getString("shipping_required"), tmp.getString("shipping_taxable"),
                    tmp.getString("shipping_class"), tmp.getString("shipping_class_id"), tmp.getString("reviews_allowed"), tmp.getString("average_rating"),
                    tmp.getString("rating_count"), tmp.getString("related_ids"), tmp.getString("upsell_ids"), tmp.getString("cross_sell_ids"),
                    tmp.getString("parent_id"), tmp.getString("purchase_note"), tmp.getString("categories"), tmp.getString("tags"),
                    tmp.getString("images"), tmp.getString("attributes"), tmp.getString("default_attributes"), tmp.getString("variations"),
                    tmp.getString("grouped_products"), tmp.getString("menu_order"), tmp.getString("meta_data"), tmp.getString("_links")
            );
            // Success is reported before each product is delivered, so one response of n products
            // calls onDownLoadSuccessResult(true) n times.
            listener.onDownLoadSuccessResult(true);
            listener.onDownLoadSuccess(completeStoreProduct);
        }

    }

    /**
     * Builds its request inside doInBackground rather than in the constructor, because it first
     * reads every stored product to tell the server which ids and dates the device already has.
     */
    private static class TaskDownloadPagination extends AsyncTask<Void, Void, Void> {

        private CompleteStoreProductDao completeStoreProductDao;
        private final String urlSubPath;
        private String post_data;
        private int numberOfRecords;
        private int pageNumber;
        /**
         * 0 means no category filter; the constructor without a category leaves it at its default
         * of 0.
         */
        private int categoryId;
        private RepositoryProductListener listener;

        TaskDownloadPagination(int numberOfRecords, int pageNumber, CompleteStoreProductDao completeStoreProductDao, RepositoryProductListener listener) {
            this.numberOfRecords = numberOfRecords;
            this.completeStoreProductDao = completeStoreProductDao;
            this.listener = listener;
            this.pageNumber = pageNumber;
            urlSubPath = ".androidStore/Actions/ActionGetCompleteStoreProducts.php";
        }

        /**
         * A categoryId of 0 here behaves exactly like the constructor without a category.
         */
        TaskDownloadPagination(int numberOfRecords, int pageNumber, int categoryId, CompleteStoreProductDao completeStoreProductDao, RepositoryProductListener listener) {
            this.numberOfRecords = numberOfRecords;
            this.completeStoreProductDao = completeStoreProductDao;
            this.listener = listener;
            this.pageNumber = pageNumber;
            this.categoryId = categoryId;
            urlSubPath = ".androidStore/Actions/ActionGetCompleteStoreProducts.php";

        }

        /**
         * Everything, including listener callbacks, runs on this background thread, so a listener
         * that touches views has to post to the main thread itself.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            // Reads the full table on each page request, so the request body grows with the number
            // of stored products.
            List<CompleteStoreProduct> all = completeStoreProductDao.getCompleteStoreProductsListWithoutLiveData();
            JSONArray jsonArray = new JSONArray();
            // Each stored product becomes {"id": ..., "date_updated": ...} using its date_modified
            // value; two stored products give a two-element array, and an empty table sends "[]".
            for (CompleteStoreProduct p : all) {
                JSONObject product = new JSONObject();
                try {
                    product.put("id", p.getId());
                    product.put("date_updated", p.getDate_modified());
                    jsonArray.put(product);
                } catch (JSONException e) {
                    listener.onDownLoadSuccessResult(false);
                    e.printStackTrace();
                }
            }
            // The array is sent as JSON text inside one form field, URL-encoded like the other
            // values.
            String jsonDataString = jsonArray.toString();
            try {
                String login = "logger";
                String value = "SheikhSouk";
                String VersionCode = "VersionCode";
                String VersionCodeValue = String.valueOf(19);
                String VersionName = "VersionName";
                String VersionNameValue = "1.19.5411117118";
                String NumberOfRecords = "NumberOfRecords";
                String NumberOfRecordsValue = String.valueOf(numberOfRecords);
                String PageNumber = "PageNumber";
                String PageNumberValue = String.valueOf(pageNumber);
                String ExistingIdsWithUpdateDate = "ExistingIdsWithUpdateDate";
                String ExistingIdsValue = jsonDataString;

                // Chooses the field set by categoryId: 0 sends six pairs with no CategoryId; any
                // other value inserts CategoryId before the id list.
                if (categoryId == 0)
                    post_data = URLEncoder.encode(login, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&" +
                            URLEncoder.encode(VersionCode, "UTF-8") + "=" + URLEncoder.encode(VersionCodeValue, "UTF-8") + "&" +
                            URLEncoder.encode(VersionName, "UTF-8") + "=" + URLEncoder.encode(VersionNameValue, "UTF-8") + "&" +
                            URLEncoder.encode(NumberOfRecords, "UTF-8") + "=" + URLEncoder.encode(NumberOfRecordsValue, "UTF-8") + "&" +
                            URLEncoder.encode(PageNumber, "UTF-8") + "=" + URLEncoder.encode(PageNumberValue, "UTF-8") + "&" +
                            URLEncoder.encode(ExistingIdsWithUpdateDate, "UTF-8") + "=" + URLEncoder.encode(ExistingIdsValue, "UTF-8");
                else {
                    String CategoryId = "CategoryId";
                    String CategoryIdValue = String.valueOf(categoryId);
                    post_data = URLEncoder.encode(login, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8") + "&" +
                            URLEncoder.encode(VersionCode, "UTF-8") + "=" + URLEncoder.encode(VersionCodeValue, "UTF-8") + "&" +
                            URLEncoder.encode(VersionName, "UTF-8") + "=" + URLEncoder.encode(VersionNameValue, "UTF-8") + "&" +
                            URLEncoder.encode(NumberOfRecords, "UTF-8") + "=" + URLEncoder.encode(NumberOfRecordsValue, "UTF-8") + "&" +
                            URLEncoder.encode(PageNumber, "UTF-8") + "=" + URLEncoder.encode(PageNumberValue, "UTF-8") + "&" +
                            URLEncoder.encode(CategoryId, "UTF-8") + "=" + URLEncoder.encode(CategoryIdValue, "UTF-8") + "&" +
                            URLEncoder.encode(ExistingIdsWithUpdateDate, "UTF-8") + "=" + URLEncoder.encode(ExistingIdsValue, "UTF-8");
                }
            } catch (UnsupportedEncodingException e) {
                listener.onDownLoadSuccessResult(false);
                e.printStackTrace();
            }

            HttpsURLConnection httpURLConnection = null;
            BufferedWriter bufferedWriter = null;
            BufferedReader bufferedReader = null;
            try {
                // Same request and read sequence as TaskDownload, but the JSON is parsed here in
                // the background rather than in onPostExecute.
                URL url = new URL(MainActivity.shopDomainName + urlSubPath);
                httpURLConnection = (HttpsURLConnection) url.openConnection();
                httpURLConnection.setConnectTimeout(15000);
                httpURLConnection.setReadTimeout(15000);
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setDoInput(true);
                OutputStream outputStream = httpURLConnection.getOutputStream();
                bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));
                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();
                InputStream inputStream = httpURLConnection.getInputStream();
                bufferedReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuilder line = new StringBuilder();
                String response;
                while ((response = bufferedReader.readLine()) != null) {
                    if (isCancelled()) {
                        bufferedReader.close();
                        inputStream.close();
                        httpURLConnection.disconnect();
                        return null;
                    }
                    line.append(response);
                }
                bufferedReader.close();
                inputStream.close();
                httpURLConnection.disconnect();
                // The body must be a JSON array; anything else throws and goes to the catch, which
                // reports false.
                JSONArray jArray = new JSONArray(line.toString());
                // An empty page counts as success: the request worked and there is simply nothing
                // more to fetch.
                if (jArray.length() == 0) {
                    listener.onDownLoadSuccessResult(true);
                    return null;
                }
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject tmp = jArray.getJSONObject(i);
                    CompleteStoreProduct product = subInsertCompleteStoreProduct(tmp);
                    // Delivered one at a time as each element parses; a bad element stops the
                    // loop, and the products already delivered stay delivered.
                    listener.onDownLoadSuccess(product);
                }

                // Reported once after every element has been delivered, so a caller can treat it
                // as the end of the page.
                listener.onDownLoadSuccessResult(true);
                return null;
            } catch (Exception e) {
                listener.onDownLoadSuccessResult(false);
                e.printStackTrace();
                return null;
            } finally {
                // Runs on every return path, including the early return on cancel and the one for
                // an empty page.
                closeQuietly(bufferedWriter);
                closeQuietly(bufferedReader);
                if (httpURLConnection != null)
                    httpURLConnection.disconnect();
            }

        }

        /**
         * Uses the same key set as TaskDownload's method, but returns the product so the loop
         * above can deliver it and report the result once.
         */
        private CompleteStoreProduct subInsertCompleteStoreProduct(JSONObject tmp) throws JSONException {
            return new CompleteStoreProduct(tmp.getInt("id"),
                    tmp.getString("name"), tmp.getString("slug"), tmp.getString("permalink"), tmp.getString("date_created"),
                    tmp.getString("date_created_gmt"), tmp.getString("date_modified"), tmp.getString("date_modified_gmt"),
                    tmp.getString("type"), tmp.getString("status"), tmp.getString("featured"), tmp.getString("catalog_visibility"),
                    tmp.getString("description"), tmp.getString("short_description"), tmp.getString("sku"), tmp.getString("price"),
                    tmp.getString("regular_price"), tmp.getString("sale_price"), tmp.getString("date_on_sale_from"),
                    tmp.getString("date_on_sale_from_gmt"), tmp.getString("date_on_sale_to"), tmp.getString("date_on_sale_to_gmt"),
                    tmp.getString("price_html"), tmp.getString("on_sale"), tmp.getString("purchasable"), tmp.getString("total_sales"),
                    tmp.getString("virtual"), tmp.getString("downloadable"), tmp.getString("downloads"), tmp.getString("download_limit"),
                    tmp.getString("download_expiry"), tmp.getString("external_url"), tmp.getString("button_text"), tmp.getString("tax_status"),
                    tmp.getString("tax_class"), tmp.getString("manage_stock"), tmp.getString("stock_quantity"), tmp.getString("stock_status"),
                    tmp.getString("backorders"), tmp.getString("backorders_allowed"), tmp.getString("backordered"), tmp.getString("sold_individually"),
                    tmp.getString("weight"), tmp.getString("dimensions"), tmp.getString("shipping_required"), tmp.getString("shipping_taxable"),
                    tmp.getString("shipping_class"), tmp.getString("shipping_class_id"), tmp.getString("reviews_allowed"), tmp.getString("average_rating"),
                    tmp.getString("rating_count"), tmp.getString("related_ids"), tmp.getString("upsell_ids"), tmp.getString("cross_sell_ids"),
                    tmp.getString("parent_id"), tmp.getString("purchase_note"), tmp.getString("categories"), tmp.getString("tags"),
                    tmp.getString("images"), tmp.getString("attributes"), tmp.getString("default_attributes"), tmp.getString("variations"),
                    tmp.getString("grouped_products"), tmp.getString("menu_order"), tmp.getString("meta_data"), tmp.getString("_links")
            );
        }

        /**
         * Same behaviour as TaskDownload.cancel; the read loop above checks isCancelled once per
         * line.
         */
        public void cancel() {
            cancel(true);
        }
    }
}
