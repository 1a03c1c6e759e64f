/*
 * Wires views from a CartItemsActivity layout into that activity's fields and routes clicks on six
 * views to its handler methods. The constructor looks up each required view by id under a source
 * view, casts it into the matching activity field, keeps its own reference, and attaches a
 * debouncing click listener that calls the activity method. unbind reverses this and may run only
 * once: it clears the activity fields, detaches every listener and drops the held views.
 */
package com.elnelin.sheikhsoukstore.Views;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elnelin.sheikhssouk.R;

public class CartItemsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings are already
     * cleared.
     */
    private CartItemsActivity target;

    /**
     * These six references exist so unbind can detach the listeners, including the cancel view,
     * which has no activity field.
     */
    private View cartCheckOutView;
    private View checkCouponView;
    private View selectAddressView;
    private View shippingAddress1View;
    private View shippingAddress2View;
    private View cancelView;

    public CartItemsActivity_ViewBinding(CartItemsActivity target) {
        // Searches under the window's decor view, so the layout holding these ids must already be
        // attached, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public CartItemsActivity_ViewBinding(final CartItemsActivity target, View source) {
        this.target = target;

        // Required lookups throw when the id is absent or the view has the wrong type; the
        // description string names the field in that error.
        target.bsCheckOut = Utils.findRequiredViewAsType(source, R.id.bsCheckOut, "field 'bsCheckOut'", CardView.class);
        View view = Utils.findRequiredView(source, R.id.tvCartCheckOut, "field 'tvCartCheckOut' and method 'toggleBottomSheet'");
        target.tvCartCheckOut = Utils.castView(view, R.id.tvCartCheckOut, "field 'tvCartCheckOut'", TextView.class);
        cartCheckOutView = view;
        // The debouncing listener drops a repeat click that arrives before the main thread
        // re-enables it, so a quick double tap calls toggleBottomSheet once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toggleBottomSheet();
            }
        });
        // view is reassigned for each lookup, so each earlier view must be copied into its own
        // field before this line.
        view = Utils.findRequiredView(source, R.id.tvCheckoutCheckCoupon, "field 'tvCheckoutCheckCoupon' and method 'tvCheckoutCheckCouponOnClick'");
        target.tvCheckoutCheckCoupon = Utils.castView(view, R.id.tvCheckoutCheckCoupon, "field 'tvCheckoutCheckCoupon'", TextView.class);
        checkCouponView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvCheckoutCheckCouponOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.bCheckoutSelectAddress, "field 'bCheckoutSelectAddress' and method 'bCheckoutSelectAddressOnClick'");
        target.bCheckoutSelectAddress = Utils.castView(view, R.id.bCheckoutSelectAddress, "field 'bCheckoutSelectAddress'", Button.class);
        selectAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bCheckoutSelectAddressOnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheckoutShippingAddress1, "field 'tvCheckoutShippingAddress1' and method 'tvCheckoutShippingAddress1OnClick'");
        target.tvCheckoutShippingAddress1 = Utils.castView(view, R.id.tvCheckoutShippingAddress1, "field 'tvCheckoutShippingAddress1'", TextView.class);
        shippingAddress1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvCheckoutShippingAddress1OnClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCheckoutShippingAddress2, "field 'tvCheckoutShippingAddress2' and method 'tvCheckoutShippingAddress2OnClick'");
        target.tvCheckoutShippingAddress2 = Utils.castView(view, R.id.tvCheckoutShippingAddress2, "field 'tvCheckoutShippingAddress2'", TextView.class);
        shippingAddress2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tvCheckoutShippingAddress2OnClick();
            }
        });
        // The cancel button is bound only for its click handler; the activity gets no field for
        // it.
        view = Utils.findRequiredView(source, R.id.bCheckoutCancel, "method 'bCheckoutCancelOnClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bCheckoutCancelOnClick();
            }
        });
    }

    @Override
    public void unbind() {
        CartItemsActivity target = this.target;
        // A second unbind fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the other steps makes any later unbind call hit the check above.
        this.target = null;

        target.bsCheckOut = null;
        target.tvCartCheckOut = null;
        target.tvCheckoutCheckCoupon = null;
        target.bCheckoutSelectAddress = null;
        target.tvCheckoutShippingAddress1 = null;
        target.tvCheckoutShippingAddress2 = null;

        // Each listener captures the activity, so removing it stops the view from keeping that
        // activity reachable after unbinding.
        cartCheckOutView.setOnClickListener(null);
        cartCheckOutView = null;
        checkCouponView.setOnClickListener(null);
        checkCouponView = null;
        selectAddressView.setOnClickListener(null);
        selectAddressView = null;
        shippingAddress1View.setOnClickListener(null);
        shippingAddress1View = null;
        shippingAddress2View.setOnClickListener(null);
        shippingAddress2View = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
