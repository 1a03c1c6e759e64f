package com.elnelin.sheikhsouklearn;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.Online;
import com.elnelin.sheikhssouk.utils.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;

import io.paperdb.Paper;

/** What the app has done before a learn screen opens, and waits for its background work. */
final class LearnStart {

    /** The learner device of stubs/data/learn.json (registered in "البرمجة", so its lectures are served). */
    static final String LEARNER_TOKEN = "pub-learn-demo";

    private LearnStart() { }

    /** As MainActivityLayout leaves it for business cardId, with the token home/initiate_app gave. */
    static void businessOpened(String cardId, String token) {
        Paper.init(RuntimeEnvironment.getApplication());
        // not synced yet: the home screen downloads the whole content
        Paper.book().delete("last_sync_business_card_" + cardId);
        Paper.book().write("current_business_card_id", cardId);
        Paper.book().write("current_business_card_theme_id", "3");
        Constants.publicUserToken = token;
        Online.wifi();
    }

    /** The device loses its network (the networks stay, disconnected). */
    static void offline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        for (NetworkInfo info : cm.getAllNetworkInfo()) shadowOf(info).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
    }

    /** A new device's token, as home/initiate_app gives it to the shell at start. */
    static String newLearnerToken() throws Exception {
        return post("https://api.market.example/public/home/initiate_app/android/",
                "DeviceID", "learn-test-" + UUID.randomUUID()).get("response").getAsString();
    }

    /** Posts the form fields (name, value, ...) to the stand-in server; returns the reply's data. */
    static JsonObject post(String url, String... fields) throws Exception {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < fields.length; i += 2) {
            if (i > 0) form.append('&');
            form.append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            return reply.getAsJsonObject("data");
        }
    }

    /** Runs the main looper for the given time, letting background threads work. */
    static void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    /** Runs the main looper until done holds (20 s at most), letting background threads work. */
    static void settle(BooleanSupplier done) {
        Online.until(done);
    }

    /** The texts of every row of a list, laid out tall enough to bind them all. */
    static List<String> rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20_000);
        return texts(list);
    }

    /** The texts of the visible text views under v, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** The first view under v whose text is the given one. */
    static View withText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
