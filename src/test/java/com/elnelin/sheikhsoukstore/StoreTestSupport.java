package com.elnelin.sheikhsoukstore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.repositories.RepositoryLayout;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhsoukstore.Models.Database.SheikhSoukStoreDB;
import com.elnelin.sheikhsoukstore.Views.MainActivity;
import com.elnelin.sheikhsoukstore.Views.ProductActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

import io.paperdb.Paper;

/**
 * Shared steps of the store tests: the business card of the seed shop "alwaha" (card 2, theme 2,
 * a shopping icon, shop alwaha-shop.example on the stand-in server) is first downloaded into the
 * layouts cache as the business's own app does, then the store is started as the shopping icon
 * starts it.
 */
final class StoreTestSupport {

    static final int CARD = 2;
    static final int THEME = 2;

    private StoreTestSupport() {
    }

    /** Runs the main looper (and waits for background work) until the condition holds; 30 s at most. */
    static void waitFor(BooleanSupplier condition) {
        waitFor(condition, () -> "");
    }

    /** Same, naming what was seen last when the condition is not reached. */
    static void waitFor(BooleanSupplier condition, java.util.function.Supplier<String> seen) {
        long end = System.currentTimeMillis() + 30_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("condition not reached in 30 s " + seen.get());
    }

    /** Lets the main looper's clock run on (animations, delayed posts). */
    static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
    }

    /**
     * Logs the seed customer "sara" in, as the login dialog and account page do (a login opens
     * the profile; that start is taken off the queue here).
     */
    static void logInSara() {
        MainActivity.viewModelTheUser.download("sara", "sara2026");
        waitFor(() -> MainActivity.theCurrentUser.getUserId() == 1);
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (profile == null || !profile.getComponent().getClassName().endsWith("ProfileActivity")) {
            throw new AssertionError("a login opens the profile, got " + profile);
        }
    }

    /** Runs the main looper for a while, for work whose end shows no sign. */
    static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Downloads the business card's content (card, theme, icons) into the layouts cache, as the
     * business's app does when it opens.
     */
    static void downloadCard() {
        RepositoryLayout repository = RepositoryLayout.getInstance(RuntimeEnvironment.getApplication());
        repository.downloadBusinessCardContent(CARD, THEME, percent -> { }, response -> null);
        LiveData<?> card = repository.getBusinessCard(CARD);
        Object[] seen = new Object[1];
        Observer<Object> observer = value -> seen[0] = value;
        card.observeForever(observer);
        waitFor(() -> seen[0] != null);
        card.removeObserver(observer);
    }

    /**
     * The store as the shopping icon opens it, on a fresh device. Statics outlive a test in this
     * JVM: the view-model factory keeps the first test's Application (and with it that test's
     * files), the store keeps its open database, Paper its books; they are dropped first, as a
     * new process would.
     */
    static ActivityController<MainActivity> startStore() {
        try {
            java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            java.lang.reflect.Field instance = SheikhSoukStoreDB.class.getDeclaredField("dbInstance");
            instance.setAccessible(true);
            instance.set(null, null);
            java.lang.reflect.Field books = Paper.class.getDeclaredField("mBookMap");
            books.setAccessible(true);
            ((java.util.Map<?, ?>) books.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        Paper.init(RuntimeEnvironment.getApplication());
        RuntimeEnvironment.getApplication().deleteDatabase("SheikhSoukStoreDB" + CARD);
        downloadCard();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("businessId", CARD)
                .putExtra("businessAppThemeId", THEME);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /** Observes the LiveData for the rest of the test; the array's only slot holds its latest value. */
    static <T> Object[] latest(LiveData<T> liveData) {
        Object[] slot = {"(none yet)"};
        liveData.observeForever(v -> slot[0] = v);
        return slot;
    }

    /** The first value the LiveData gives (null allowed once the looper ran). */
    static <T> T value(LiveData<T> liveData, boolean allowNull) {
        Object[] seen = {null, false};
        Observer<T> observer = v -> {
            seen[0] = v;
            seen[1] = true;
        };
        liveData.observeForever(observer);
        waitFor(() -> (Boolean) seen[1] && (allowNull || seen[0] != null));
        liveData.removeObserver(observer);
        @SuppressWarnings("unchecked") T result = (T) seen[0];
        return result;
    }

    /** The store front with its first page shown, then the page of the product with that name. */
    static ProductActivity openProduct(MainActivity store, String name) {
        RecyclerView products = store.findViewById(R.id.rvTheProducts);
        waitFor(() -> products.getAdapter().getItemCount() >= 14);
        layout(store);
        row(products, name).performClick();
        return next(store, ProductActivity.class);
    }

    /** Measures and lays out the window again, as the next frame would. */
    static void layout(Activity activity) {
        relayout(activity.getWindow().getDecorView());
    }

    private static void relayout(View decor) {
        shadowOf(Looper.getMainLooper()).idle();
        decor.measure(View.MeasureSpec.makeMeasureSpec(decor.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(decor.getHeight(), View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, decor.getWidth(), decor.getHeight());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that the given one asked for last (as the system would). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to be started, got " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The row of a list whose texts contain the given text, scrolling the list to it. */
    static View row(RecyclerView list, String text) {
        for (int position = -1; position < list.getAdapter().getItemCount(); position++) {
            if (position >= 0) {
                list.scrollToPosition(position);
                relayout(list.getRootView());
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row with \"" + text + "\" in " + texts(list));
    }

    /** The visible texts under a view, joined by " | ". */
    static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append(" | ");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), sb);
        }
    }
}
