/*
 * Stand-in for the smarteist autoimageslider's SliderView (library not served), written from the
 * app's calls: it shows the pages of a SliderViewAdapter in a served ViewPager2 (swiped by hand)
 * and, once startAutoCycle is called, moves to the next page every few seconds, wrapping around.
 * The indicator and transformation settings are kept; pages slide in the ViewPager2 way.
 */
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType;

public class SliderView extends FrameLayout {

    private static final long CYCLE_DELAY_MS = 4000;

    private final ViewPager2 pager;
    private SliderViewAdapter<?> sliderAdapter;
    /**
     * The indicator and transformation settings are only stored here and nothing reads them, so no
     * page indicator is drawn and pages move with ViewPager2's default slide, whereas the
     * library's SliderView shows an indicator that animates in the chosen style and applies the
     * chosen page transformation.
     */
    private IndicatorAnimationType indicatorAnimation;
    private SliderAnimations transformAnimation;
    private boolean autoCycling;

    private final Runnable cycle = new Runnable() {
        @Override
        public void run() {
            int count = sliderAdapter == null ? 0 : sliderAdapter.getCount();
            if (count > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % count, true);
            }
            postDelayed(this, CYCLE_DELAY_MS);
        }
    };

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setSliderAdapter(@NonNull final SliderViewAdapter<?> adapter) {
        sliderAdapter = adapter;
        final Pages pages = new Pages(adapter);
        adapter.setObserver(new Runnable() {
            @Override
            public void run() {
                pages.notifyDataSetChanged();
            }
        });
        pager.setAdapter(pages);
    }

    public void startAutoCycle() {
        removeCallbacks(cycle);
        autoCycling = true;
        postDelayed(cycle, CYCLE_DELAY_MS);
    }

    public void setIndicatorAnimation(IndicatorAnimationType animation) {
        indicatorAnimation = animation;
    }

    public void setSliderTransformAnimation(SliderAnimations animation) {
        transformAnimation = animation;
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(cycle);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoCycling) startAutoCycle();
    }

    /** Hands the ViewPager2's pages to the slider adapter. */
    private static final class Pages extends RecyclerView.Adapter<Pages.Holder> {

        static final class Holder extends RecyclerView.ViewHolder {
            final SliderViewAdapter.ViewHolder sliderHolder;

            Holder(SliderViewAdapter.ViewHolder sliderHolder) {
                super(sliderHolder.itemView);
                this.sliderHolder = sliderHolder;
            }
        }

        private final SliderViewAdapter<?> adapter;

        Pages(SliderViewAdapter<?> adapter) {
            this.adapter = adapter;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            SliderViewAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent);
            // ViewPager2 needs pages that fill it.
            holder.itemView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new Holder(holder);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            ((SliderViewAdapter) adapter).onBindViewHolder(holder.sliderHolder, position);
        }

        @Override
        public int getItemCount() {
            return adapter.getCount();
        }
    }
}
