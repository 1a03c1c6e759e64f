/*
 * Keeps product variations in Room and fetches them from the shop's server. insert and delete run
 * single-row background tasks, and the getters return DAO LiveData directly. download posts
 * form-encoded fields for one parent product over HTTPS and reads the whole response as a string.
 * Back on the main thread it parses the response as a JSON array, queuing one insert task per
 * element and asking the static image repository to cache each variation's full image and its
 * 150x150 thumbnail link. Network failures return null and parsing failures are only printed, so
 * either ends a download silently.
 */
package com.elnelin.sheikhsoukstore.Repositories;

import android.app.Application;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsoukstore.Models.Dao.ProductVariationDao;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Models.Entities.ProductVariation;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepositoryProductVariation {
    private ProductVariationDao productVariationDao;
    /**
     * Static because the static TaskDownload reaches it in insertLocalImages; every constructor
     * replaces it, and it must be set before a download finishes.
     */
    private static RepositoryLocalImagesStore repositoryLocalImagesStore;
    public RepositoryProductVariation(Application application) {
        productVariationDao = SheikhSoukStoreDB.getDatabaseInstance(application).getProductVariationDao();
        repositoryLocalImagesStore = new RepositoryLocalImagesStore(application);
    }

    /**
     * Each call starts its own AsyncTask; execute runs them serially on the default executor, off
     * the main thread.
     */
    public void insert(ProductVariation productVariation){ new TaskInsert(productVariationDao).execute(productVariation); }
    public void delete(ProductVariation productVariation){new TaskDelete(productVariationDao).execute(productVariation);}
    public void download(int parentProductId){new TaskDownload(productVariationDao , parentProductId).execute(); }
    /**
     * Pass-through queries; Room runs them off the main thread and re-emits when the table
     * changes.
     */
    public LiveData<List<ProductVariation>> getProductVariationsByIds(Integer[] productsIds){return productVariationDao.getProductVariationsByIds(productsIds);}
    public LiveData<List<ProductVariation>> getProductVariationsFilteredByAttributeName(String attributeName , Integer[] productsIds){return productVariationDao.getProductVariationsFilteredByAttributeName(attributeName , productsIds);}
    public LiveData<List<ProductVariation>> getProductVariationsFilteredByAttributeOption(String attributeName , String attributeOption , Integer[] productsIds){return productVariationDao.getProductVariationsFilteredByAttributeOption(attributeName , attributeOption, productsIds);}


    private static class TaskInsert extends AsyncTask<ProductVariation, Void, Void> {
        private ProductVariationDao productVariationDao;
        TaskInsert(ProductVariationDao productVariationDao) {
            this.productVariationDao = productVariationDao;
        }
        @Override
        protected Void doInBackground(ProductVariation... productVariationsArray) {
            // Only the first varargs element is written.
            productVariationDao.insert(productVariationsArray[0]);
            return null;
        }
    }
    private static class TaskDelete extends AsyncTask<ProductVariation, Void, Void> {
        private ProductVariationDao productVariationDao;
        TaskDelete(ProductVariationDao productVariationDao) {
            this.productVariationDao = productVariationDao;
        }
        @Override
        protected Void doInBackground(ProductVariation... productVariationsArray) {
            productVariationDao.delete(productVariationsArray[0]);
            return null;
        }
    }
    private static class TaskDownload extends AsyncTask<Void, Void, String> {
        /**
         * Joined to MainActivity.shopDomainName by plain concatenation, with no separator added.
         */
        String urlPath = ".androidStore/Actions/ActionGetProductVariation.php";
        String post_data ;
        ProductVariationDao productVariationDao;
        TaskDownload(ProductVariationDao productVariationDao , int parentProductId) {
            this.productVariationDao = productVariationDao;
            try {
                // Body of four URL-encoded key=value pairs joined by &, ending in
                // ParentProductId=42 for a parent id of 42; UTF-8 is a charset every Java platform
                // must support, so the catch does not fire.
                post_data = URLEncoder.encode("logger", "UTF-8")+"="+URLEncoder.encode("SampleShop", "UTF-8")+"&"+
                        URLEncoder.encode("VersionCode", "UTF-8")+"="+URLEncoder.encode(String.valueOf(19), "UTF-8")+"&"+
                        URLEncoder.encode("VersionName", "UTF-8")+"="+URLEncoder.encode("1.19.5411117118", "UTF-8")+"&"+
                        URLEncoder.encode("ParentProductId", "UTF-8")+"="+URLEncoder.encode(String.valueOf(parentProductId), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        @Override
        protected String doInBackground(Void... params) {
            HttpsURLConnection httpsURLConnection = null;
            try {

                URL url = new URL(MainActivity.shopDomainName+ urlPath);

                httpsURLConnection = (HttpsURLConnection) url.openConnection();
                // Only the connect timeout is bounded, at 15 seconds; the read timeout stays at
                // the URLConnection default of zero, which waits indefinitely.
                httpsURLConnection.setConnectTimeout(15000);
                httpsURLConnection.setRequestMethod("POST");
                httpsURLConnection.setDoOutput(true);
                httpsURLConnection.setDoInput(true);

                // The body must be fully written and closed before getInputStream, which completes
                // the request and throws an IOException for HTTP error status codes.
                OutputStream outputStream = httpsURLConnection.getOutputStream();
                BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));

                bufferedWriter.write(post_data);
                bufferedWriter.flush();
                bufferedWriter.close();
                outputStream.close();

                InputStream inputStream = httpsURLConnection.getInputStream();
                BufferedReader streamReader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuilder responseStrBuilder = new StringBuilder();

                String inputStr;
                // readLine strips line terminators, so a multi-line body is joined without
                // newlines, which JSON parsing tolerates.
                while ((inputStr = streamReader.readLine()) != null)
                    responseStrBuilder.append(inputStr);

                streamReader.close();
                inputStream.close();
                httpsURLConnection.disconnect();
                return responseStrBuilder.toString();

            } catch (IOException ioException) {
                ioException.printStackTrace();
            }catch (NullPointerException nullPointerException){
                nullPointerException.printStackTrace();
                Log.d("error" , nullPointerException.toString());
            } finally {
                if (httpsURLConnection != null) {
                    httpsURLConnection.disconnect();
                }
            }
            // Reached only after an IOException or NullPointerException; the null result makes new
            // JSONArray throw in onPostExecute, where the catch-all swallows it.
            return null;

        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                JSONArray productVariationJsonArray = new JSONArray(s);
                for (int i = 0; i < productVariationJsonArray.length(); i++) {
                    JSONObject productVariationJsonObject = productVariationJsonArray.getJSONObject(i);
                    subInsertProductVariation(productVariationJsonObject);
                    // The image field arrives as a nested object; getString returns its JSON text,
                    // which is parsed again to read src.
                    insertLocalImages(new JSONObject(productVariationJsonObject.getString("image")));
                }

            }catch (Exception e){
                e.printStackTrace();
            }
        }

        private void insertLocalImages(JSONObject jsonAllImagesObject) throws JSONException {
            String imageLink = jsonAllImagesObject.getString("src");
            String imageLinkLowRes = lowImageResolutionSrc(imageLink);
            // Both the full-size link and the thumbnail link go through the image cache, each
            // skipped if a row already holds it.
            repositoryLocalImagesStore.download(imageLink);
            repositoryLocalImagesStore.download(imageLinkLowRes);
        }

        // Inserts the "-150x150" thumbnail suffix just before the file extension
        private String lowImageResolutionSrc(String src){
            String[] srcSeparatedParts = src.split("\\.");
            int variableFormatIndex = srcSeparatedParts.length -2;
            srcSeparatedParts[variableFormatIndex] = srcSeparatedParts[variableFormatIndex] +"-150x150";
            StringBuilder updatedURLFormatBuilder = new StringBuilder();
            for (String srcSeparatedPart : srcSeparatedParts) {
                updatedURLFormatBuilder.append(srcSeparatedPart).append(".");
            }
            // Drops the dot appended after the last part.
            return updatedURLFormatBuilder.substring(0 , updatedURLFormatBuilder.length()-1);
        }
        private void subInsertProductVariation(JSONObject productVariationJsonObject) throws JSONException {
            // Every listed key must be present, or getString throws JSONException and this element
            // is not inserted; non-string values such as numbers, booleans or nested objects are
            // stored as their JSON text, while id must parse as an int.
            new TaskInsert(productVariationDao).execute(new ProductVariation( productVariationJsonObject.getInt("id") ,  productVariationJsonObject.getString("date_created") ,  productVariationJsonObject.getString("date_created_gmt") , productVariationJsonObject.getString("date_modified"), productVariationJsonObject.getString("date_modified_gmt"),  productVariationJsonObject.getString("description") , productVariationJsonObject.getString("permalink") , productVariationJsonObject.getString("sku") ,productVariationJsonObject.getString("price") , productVariationJsonObject.getString("regular_price") ,  productVariationJsonObject.getString("sale_price") , productVariationJsonObject.getString("date_on_sale_from") , productVariationJsonObject.getString("date_on_sale_from_gmt"),
                    productVariationJsonObject.getString("date_on_sale_to") , productVariationJsonObject.getString("date_on_sale_to_gmt") ,  productVariationJsonObject.getString("on_sale") ,  productVariationJsonObject.getString("status"), productVariationJsonObject.getString("purchasable") ,  productVariationJsonObject.getString("virtual") , productVariationJsonObject.getString("downloadable") , productVariationJsonObject.getString("downloads") , productVariationJsonObject.getString("download_limit"), productVariationJsonObject.getString("download_expiry") , productVariationJsonObject.getString("tax_status") , productVariationJsonObject.getString("tax_class") , productVariationJsonObject.getString("manage_stock") , productVariationJsonObject.getString("stock_quantity") , productVariationJsonObject.getString("stock_status") , productVariationJsonObject.getString("backorders"), productVariationJsonObject.getString("backorders_allowed"),  productVariationJsonObject.getString("backordered"),  productVariationJsonObject.getString("weight"),
                    productVariationJsonObject.getString("dimensions") , productVariationJsonObject.getString("shipping_class") , productVariationJsonObject.getString("shipping_class_id"),  productVariationJsonObject.getString("image") , productVariationJsonObject.getString("attributes"), productVariationJsonObject.getString("menu_order"),
                    productVariationJsonObject.getString("meta_data") , productVariationJsonObject.getString("_links")));

        }

    }

}
