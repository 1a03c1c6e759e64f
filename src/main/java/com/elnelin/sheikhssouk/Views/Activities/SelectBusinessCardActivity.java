/*
 * Looks up a business card by its public name and opens MainActivityLayout for it, clearing the
 * task. The name comes from a "ScannedPublicNameQr" extra, from the path of an ACTION_VIEW link,
 * or from text typed into tvPublicNameQr and submitted with the button. Extras and typed text go
 * through TaskDownloadBusinessCardId, which posts the name over HTTPS and stores the returned card
 * settings in Constants and Paper. Links go through ViewModelBusinessCard instead. Both paths
 * share Constants.publicNameQr and hide the button behind the progress bar while a lookup runs.
 * Other buttons open Facebook, WhatsApp and Telegram contact pages.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.elnelin.sheikhsouklayouts.views.MainActivityLayout;
import com.elnelin.sheikhssouk.Models.BusinessCardNetwork;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelBusinessCard;
import com.elnelin.sheikhssouk.utils.Constants;

import io.paperdb.Paper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

public class SelectBusinessCardActivity extends AppCompatActivity {

    TextView tvPublicNameQr;
    Button btnPublicNameQr;
    private String businessFunctionality;
    ProgressBar pbPublicNameQr;
    private ViewModelBusinessCard viewModelBusinessCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_business_card);
        tvPublicNameQr = findViewById(R.id.tvPublicNameQr);
        btnPublicNameQr = findViewById(R.id.bPublicNameQr);
        pbPublicNameQr = findViewById(R.id.pbPublicNameQr);
        // Paper must be initialised before onPostExecute writes with Paper.book().
        Paper.init(this);
        Constants.isLoadingNewContent = true;
        setListeners();
        viewModelBusinessCard = new ViewModelProvider(this).get(ViewModelBusinessCard.class);

        try {
            Intent intent = getIntent();
            String scannedPublicNameQr = intent.getStringExtra("ScannedPublicNameQr");
            // A null or empty extra skips the download, leaving the screen open for typing or a
            // link.
            if (scannedPublicNameQr != null && !scannedPublicNameQr.equals("")) {
                // The task reads the name from this shared field, not from its execute arguments.
                Constants.publicNameQr = scannedPublicNameQr;
                new TaskDownloadBusinessCardId(SelectBusinessCardActivity.this).execute();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both result paths forward this value as "functionality". It is null when the extra is
        // absent.
        businessFunctionality = getIntent().getStringExtra("BusinessFunctionality");

        Intent intent = getIntent();
        Uri appLinkData = intent.getData();

        if (Intent.ACTION_VIEW.equals(intent.getAction()) && appLinkData != null) {
            // The path starts with "/", which substring(1) drops. For example, the path "/acme"
            // gives the name "acme".
            Constants.publicNameQr = appLinkData.getPath().substring(1);
            btnPublicNameQr.setVisibility(View.INVISIBLE);
            pbPublicNameQr.setVisibility(View.VISIBLE);

            // The button is hidden while the card is looked up; a card ends the activity, and a
            // failed lookup gives the button back.
            viewModelBusinessCard.getBusinessCardByQr(Constants.publicNameQr,  helper -> {

                // Only a response of exactly "true" counts as success. The visibility changes go
                // through runOnUiThread so they happen on the main thread whichever thread calls
                // back.
                if (!"true".equals(helper.getResponse())) {
                    runOnUiThread(() -> {
                        btnPublicNameQr.setVisibility(View.VISIBLE);
                        pbPublicNameQr.setVisibility(View.INVISIBLE);
                    });
                    return;
                }

                Log.d("SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS", new Gson().toJson(helper.getData().response));

                Log.d("SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS", helper.getMessage());

                Log.d("SSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSSS", helper.getResponse());

                // The cast requires the payload of a successful response to be a
                // BusinessCardNetwork.
                BusinessCardNetwork businessCardNetwork = (BusinessCardNetwork) helper.getData().response;

                Intent intent1 = new Intent(SelectBusinessCardActivity.this, MainActivityLayout.class);
                Bundle bundle = new Bundle();
                // Unlike the task path, this bundle also carries themeId and appLayoutId.
                bundle.putInt("businessCard", businessCardNetwork.businessCardId);
                bundle.putInt("themeId", businessCardNetwork.businessAppThemeId);
                bundle.putInt("appLayoutId", businessCardNetwork.appLayoutId);
                bundle.putString("functionality", businessFunctionality);
                bundle.putString("businessBlogUrl", businessCardNetwork.businessBlogUrl);
                intent1.putExtras(bundle);
                startActivity(intent1);
                // finishAffinity also closes the activities below this one that share its
                // affinity, so Back does not return to the selection or scanner screens.
                finishAffinity();
            });
        }
    }

    private void setListeners() {
        Button bFacebookAbout = findViewById(R.id.bFacebookAbout);
        Button bWhatsappAbout = findViewById(R.id.bWhatsappAbout);
        Button bTelegramAbout = findViewById(R.id.bTelegramAbout);

        bFacebookAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000")));
                } catch (Exception e) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/CardHubPage")));
                }
            }
        });

        bWhatsappAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    whatsApp("963900000000");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bTelegramAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent telegramIntent = new Intent(Intent.ACTION_VIEW);
                    telegramIntent.setData(Uri.parse("http://telegram.me/CardHubPage"));
                    // If this fails, the exception is swallowed and nothing is shown.
                    startActivity(telegramIntent);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * If the package is found, opens a chat with the number directly. Otherwise it opens the
     * api.whatsapp.com send link with any handler for VIEW. An ActivityNotFoundException from
     * startActivity reaches the caller, and both callers catch and log it.
     */
    public void whatsApp(final String _smsNumber) {
        if (whatsappInstalledOrNot("com.whatsapp")){
            Intent sendIntent = new Intent("android.intent.action.MAIN");
            sendIntent.setComponent(new ComponentName("com.whatsapp","com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(_smsNumber)+"@s.whatsapp.net");
            startActivity(sendIntent);
        }
        else{
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone="+ _smsNumber);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(goToMarket);
        }
    }

    /**
     * Returns true when getPackageInfo finds the package. NameNotFoundException means it was not
     * found.
     */
    private boolean whatsappInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed;
        try{
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e){
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Opens the same WhatsApp contact as the about button. Failures are only logged.
     */
    public void fabOnClick(View view) {
        try {
            whatsApp("963900000000");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * As an AsyncTask, onPreExecute and onPostExecute run on the main thread and doInBackground
     * runs on a worker thread. Each execute call needs a new instance.
     */
    private class TaskDownloadBusinessCardId extends AsyncTask<String, Void, String> {

        Context context;
        public TaskDownloadBusinessCardId(Context context) {
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            btnPublicNameQr.setVisibility(View.INVISIBLE);
            pbPublicNameQr.setVisibility(View.VISIBLE);
        }

        @Override
        protected String doInBackground(String... strings) {

            HttpsURLConnection conn = null;
            try {
                Log.d("scannedPublicNameQr", "doInBackground: "+ Constants.publicNameQr);

                final URL url = new URL("https://api.cardhub.example/public/.androidd/loadIconsDaBa.php");
                conn = (HttpsURLConnection) url.openConnection();
                // 15000 ms limits only the time to connect.
                conn.setConnectTimeout(15000);

                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setDoInput(true);

                OutputStream outputStream = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(outputStream, StandardCharsets.UTF_8));

                // The body is form-urlencoded key=value pairs joined by "&". Encoding each part
                // keeps spaces or "&" in a name from breaking the pairs. For example, "my card" is
                // sent as PublicNameQr=my+card.
                String data = URLEncoder.encode("logger", "UTF-8") + "=" + URLEncoder.encode("CardHub", "UTF-8");
                // If Constants.deviceID or publicNameQr is null, encode throws
                // NullPointerException. The catch below logs it and the method returns null.
                data += "&" + URLEncoder.encode("DeviceID", "UTF-8") + "=" + URLEncoder.encode(Constants.deviceID, "UTF-8");
                data += "&" + URLEncoder.encode("VersionCode", "UTF-8") + "=" + URLEncoder.encode(String.valueOf(19), "UTF-8");
                data += "&" + URLEncoder.encode("VersionName", "UTF-8") + "=" + URLEncoder.encode("1.19.5411117118", "UTF-8");
                data += "&" + URLEncoder.encode("PublicNameQr", "UTF-8") + "=" + URLEncoder.encode(Constants.publicNameQr, "UTF-8");
                data += "&" + URLEncoder.encode("request", "UTF-8") + "=" + URLEncoder.encode("GetBusinessCardId", "UTF-8");

                writer.write(data);
                writer.flush();
                writer.close();
                outputStream.close();

                // For an HTTP error status, getInputStream throws IOException, so the method
                // returns null.
                InputStream inputStream = conn.getInputStream();

                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(
                                inputStream, StandardCharsets.UTF_8));

                StringBuilder result = new StringBuilder();

                String line = null;
                // readLine strips line breaks, so the result is the body's lines joined with
                // nothing between them.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }

                reader.close();
                inputStream.close();
                conn.disconnect();
                return result.toString();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (NullPointerException e){
                e.printStackTrace();
                Log.d("error",e.toString());
            } finally {
                // Runs on every exit path, including after an exception has been logged.
                if (conn != null) {
                    conn.disconnect();
                }
            }
            // Any IO failure returns null. onPostExecute still runs but does not navigate.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            try {
                // Any exception in this block, such as a failed parse or a missing key, restores
                // the button and returns before navigating.
                ResponseMessage unParsedJsonMessage = new ResponseMessage(result);

                // The "response" field holds JSON inside a string, parsed a second time here. It
                // must contain BusinessCardId, BusinessShopUrl, BusinessShopCk and
                // BusinessBlogUrl, or getInt and getString throw JSONException.
                JSONObject businessCardIdObject = new JSONObject(unParsedJsonMessage.getData().getString("response"));
                Constants.businessCardId = businessCardIdObject.getInt("BusinessCardId");
                Constants.businessShopDomainName = businessCardIdObject.getString("BusinessShopUrl");
                Constants.businessShopBasicAuthorization = businessCardIdObject.getString("BusinessShopCk");
                Constants.businessBlogDomainName = businessCardIdObject.getString("BusinessBlogUrl");
                // The store's shared cart list is emptied each time a card id loads.
                com.elnelin.sheikhsoukstore.Views.MainActivity.cartItemsList.clear();
                // Stored under the key "BusinessCardId" in Paper's default book.
                Paper.book().write("BusinessCardId", Constants.businessCardId);

            } catch (NullPointerException e) {
                e.printStackTrace();
                btnPublicNameQr.setVisibility(View.VISIBLE);
                pbPublicNameQr.setVisibility(View.INVISIBLE);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                btnPublicNameQr.setVisibility(View.VISIBLE);
                pbPublicNameQr.setVisibility(View.INVISIBLE);
                return;
            }

            // Runs only when parsing succeeded, so the public name is stored and navigation
            // happens only then.
            Intent intent = new Intent(SelectBusinessCardActivity.this, MainActivityLayout.class);
            // The name is saved only after the card data parsed successfully.
            Paper.book().write("PublicNameQr", Constants.publicNameQr);

            btnPublicNameQr.setVisibility(View.VISIBLE);
            pbPublicNameQr.setVisibility(View.INVISIBLE);
            Log.d("businessFunctionality", "onPostExecute: "+ businessFunctionality);
            // Unlike the link path, no themeId or appLayoutId extras are added here.
            intent.putExtra("businessCard", Constants.businessCardId);
            intent.putExtra("functionality", businessFunctionality);
            intent.putExtra("businessBlogUrl", Constants.businessBlogDomainName);
            startActivity(intent);
            finishAffinity();
        }
    }

    public void bPublicNameQrOnClick(View view) {
        try {
            // The typed text becomes the shared name. Empty text is sent unchanged.
            Constants.publicNameQr = tvPublicNameQr.getText().toString();
        } catch (Exception e) {
            e.printStackTrace();
            // This fallback name is used only if reading the text throws.
            Constants.publicNameQr = "Card.Hub";
        }

        new TaskDownloadBusinessCardId(this).execute();
    }

    public void bScanQrCodeOnClick(View view) {
        // Opens the BarcodeReader-based scan screen, whose camera scans are not forwarded back
        // here.
        startActivity(new Intent(this, ScanBusinessCardActivity.class));
    }

}
