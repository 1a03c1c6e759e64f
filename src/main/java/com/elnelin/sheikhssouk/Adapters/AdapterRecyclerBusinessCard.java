/*
 * Binds BusinessCard rows in a RecyclerView: text fields, download and favourite controls, three
 * click routes and an image slider fed by LiveData. onBindViewHolder fills the row, wires the
 * listeners and then calls mainGetBusinessCardImages. That method detaches any image observer left
 * on the holder before observeImages attaches one for the new card, and imageObserverRemovers
 * holds one remover per holder for this. setData updates the list through DiffUtil with
 * RecyclerBusinessCardCallback, and checkFavorite and the favourite checkbox both work on the list
 * kept by Favourite. The context must be a FragmentActivity because it is cast to one and to
 * LifecycleOwner.
 */
package com.elnelin.sheikhssouk.Adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhssouk.Models.BusinessCard;
import com.elnelin.sheikhssouk.Models.Entities.LocalImage;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewHolders.ViewHolderBusinessCard;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.utils.Favourite;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterRecyclerBusinessCard extends RecyclerView.Adapter<ViewHolderBusinessCard> {
    /**
     * Final, so bind and the diff callback always read one list object; setData replaces its
     * contents instead of the reference.
     */
    private final List<BusinessCard> businessCardList = new ArrayList<>();
    private final RecyclerViewBusinessListener<BusinessCard, Void> listener;
    private final RecyclerViewBusinessListener<BusinessCard, Void> listenerAddShortcut;
    private final RecyclerViewBusinessListener<BusinessCard, Void> longClickListener;
    private final Context context;
    /**
     * Maps each holder to a task that removes the image observer last attached for it, so a
     * recycled holder can stop listening to the images of the card it showed before.
     */
    private final Map<ViewHolderBusinessCard, Runnable> imageObserverRemovers = new HashMap<>();

    public AdapterRecyclerBusinessCard(Context context, RecyclerViewBusinessListener<BusinessCard, Void> listener, RecyclerViewBusinessListener<BusinessCard, Void> listenerAddShortcut, RecyclerViewBusinessListener<BusinessCard, Void> longClicklistener) {
        this.context = context;
        this.listener = listener;
        this.listenerAddShortcut = listenerAddShortcut;
        this.longClickListener = longClicklistener;
    }

    @NonNull
    @Override
    public ViewHolderBusinessCard onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_business_card, parent, false);
        return new ViewHolderBusinessCard(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBusinessCard holder, int position) {
        BusinessCard businessCard = businessCardList.get(position);

        // set card details
        holder.getTvBusinessCardItemCategoryName().setText(businessCard.getCategory());
        holder.getTvBusinessCardName().setText(businessCard.getCompanyName());
        holder.getTvBusinessCardIntroduction().setText(businessCard.getWelcomePhrase());
        // With a subcategory the category line joins both, e.g. "Food" and "Bakery" give "Food -
        // Bakery"; otherwise it shows the category alone.
        if (businessCard.getSubCategory() != null) {
            String categoryAndSub = businessCard.getCategory() + " - " + businessCard.getSubCategory();
            holder.getTvBusinessCardCategory().setText(categoryAndSub);
        } else {
            holder.getTvBusinessCardCategory().setText(businessCard.getCategory());
        }
        holder.getTvBusinessCardCategory().setSelected(true);

        // Any non-zero hasApk value shows the download row. Zero hides it with GONE, so it takes
        // no space.
        if (businessCard.getHasApk() != 0) {
            holder.getLinearLayoutBusinessCardDownload().setVisibility(View.VISIBLE);
        } else {
            holder.getLinearLayoutBusinessCardDownload().setVisibility(View.GONE);
        }

        // Pulses the loading image from opaque to invisible and back, 600 ms each way, with no
        // end. It keeps running until images arrive and the observer clears it.
        Animation loadingPulse = new AlphaAnimation(1.00f, 0.00f);
        loadingPulse.setDuration(600);
        loadingPulse.setInterpolator(new LinearInterpolator());
        loadingPulse.setRepeatCount(Animation.INFINITE);
        loadingPulse.setRepeatMode(Animation.REVERSE);
        holder.getIvCardLoading().startAnimation(loadingPulse);

        holder.getImgLayoutBusinessCardDownload().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The download address is a fixed base followed by the card's public QR name,
                // opened by whichever app handles ACTION_VIEW for it.
                String downloadLink = "https://apps.shop.example/public/home/download/" + businessCard.getPublicNameQr();
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink));
                context.startActivity(intent);
            }
        });

        holder.getTvBusinessCardName().setSelected(true);

        // Returning false leaves the long press unconsumed, so the click listener below may also
        // run when the touch ends.
        holder.getItemView().setOnLongClickListener(v -> {
            longClickListener.onClickListener(businessCard);
            return false;
        });

        holder.getShortcutPin().setOnClickListener(v -> {
            listenerAddShortcut.onClickListener(businessCard);
        });

        holder.getItemView().setOnClickListener(v -> {
            listener.onClickListener(businessCard);
        });

        // Set on every bind because holders are reused: the box is checked when the card's id is
        // in the Favourite list.
        holder.getChkLayoutBusinessCardFavorite().setChecked(checkFavorite(businessCard));
        holder.getChkLayoutBusinessCardFavorite().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A CheckBox toggles before its click listener runs, so isChecked is the new
                // state. Checked appends this card to the stored list, creating the list when none
                // exists, with no check for a card already present. Unchecked removes entries with
                // this card's id and writes the list back.
                if (holder.getChkLayoutBusinessCardFavorite().isChecked()) {
                    if (Favourite.getBusinessCardList() == null) {
                        List<BusinessCard> newBusinessCardList = new ArrayList<>();
                        newBusinessCardList.add(businessCard);
                        Favourite.setBusinessCardList(newBusinessCardList);
                    } else {
                        List<BusinessCard> newBusinessCardList = Favourite.getBusinessCardList();
                        newBusinessCardList.add(businessCard);
                        Favourite.setBusinessCardList(newBusinessCardList);
                    }
                } else {
                    if (Favourite.getBusinessCardList() != null) {
                        List<BusinessCard> businessCards = Favourite.getBusinessCardList();
                        for (int i = 0; i < businessCards.size(); i++) {
                            if (businessCards.get(i).getId() == businessCard.getId()) {
                                businessCards.remove(i);
                            }
                        }
                        Favourite.setBusinessCardList(businessCards);
                    }
                }

            }
        });

        // Each bind fades the row in over 300 ms.
        AlphaAnimation showFade = new AlphaAnimation(0.0f, 1.0f);
        showFade.setDuration(300);
        holder.getItemView().startAnimation(showFade);

        mainGetBusinessCardImages(context, holder, businessCard, listener);
    }

    @Override
    public int getItemCount() {
        return businessCardList.size();
    }

    /**
     * Diffs the current list against the new one without move detection, so a reordered card is
     * dispatched as a removal plus an insertion. It then copies the new cards into the adapter's
     * own list, and the caller's list object is not kept.
     */
    public void setData(List<BusinessCard> newBusinessCardList) {
        DiffUtil.Callback callback = new RecyclerBusinessCardCallback(this.businessCardList, newBusinessCardList);
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(callback, false);
        result.dispatchUpdatesTo(this);

        this.businessCardList.clear();
        this.businessCardList.addAll(newBusinessCardList);
    }

    /**
     * Each bind builds a fresh slider with an empty image list. Clicks inside it are forwarded to
     * the row's click listener, so tapping an image acts like tapping the card.
     */
    private void mainGetBusinessCardImages(Context context, ViewHolderBusinessCard holder, BusinessCard businessCard, RecyclerViewBusinessListener<BusinessCard, Void> listener) {
        ArrayList<LocalImage> newImageList = new ArrayList<>();
        AdapterViewPagerBusinessCardImageSlider slider = new AdapterViewPagerBusinessCardImageSlider(context, newImageList, businessCard, new RecyclerViewBusinessListener<BusinessCard, Void>() {
            @Override
            public Void onClickListener(BusinessCard businessCard) {
                listener.onClickListener(businessCard);
                return null;
            }
        });
        holder.getVpBusinessCardImageHeader().setAdapter(slider);

        // Turns the card's logo picture links into an array for the local image lookup; an empty
        // link list gives an empty array.
        String[] bannerLinksArray = new String[businessCard.getJsonBusinessLogoPicturesAsList().size()];
        bannerLinksArray = businessCard.getJsonBusinessLogoPicturesAsList().toArray(bannerLinksArray);

        // Runs and drops this holder's previous remover first, so images arriving for the card the
        // holder showed before cannot overwrite this card's slider.
        Runnable previousRemover = imageObserverRemovers.remove(holder);
        if (previousRemover != null) previousRemover.run();
        observeImages(holder, new ViewModelProvider((FragmentActivity) context)
                .get(ViewModelLocalImage.class)
                .getLocalImagesByLinks(bannerLinksArray), localImages -> {
                    // A null result is ignored and an empty one leaves the pulse running. Only a
                    // non-empty list stops the pulse, hides the loading image and fills the
                    // slider.
                    if (localImages == null) return;
                    if (localImages.size() > 0) {
                        holder.getIvCardLoading().clearAnimation();
                        holder.getIvCardLoading().setVisibility(View.GONE);
                        slider.setData(localImages);
                    }
                });

    }

    /**
     * Observes with the context as lifecycle owner, so the observer also ends when that activity
     * is destroyed, and records under the holder how to remove it.
     */
    private <T> void observeImages(ViewHolderBusinessCard holder, LiveData<T> liveData, Observer<T> observer) {
        liveData.observe((LifecycleOwner) context, observer);
        imageObserverRemovers.put(holder, () -> liveData.removeObserver(observer));
    }

    private static class RecyclerBusinessCardCallback extends DiffUtil.Callback {
        private final List<BusinessCard> oldBusinessCardList;
        private final List<BusinessCard> newBusinessCardList;

        public RecyclerBusinessCardCallback(List<BusinessCard> oldBusinessCardList, List<BusinessCard> newBusinessCardList) {
            this.oldBusinessCardList = oldBusinessCardList;
            this.newBusinessCardList = newBusinessCardList;
        }

        @Override
        public int getOldListSize() {
            return oldBusinessCardList.size();
        }

        @Override
        public int getNewListSize() {
            return newBusinessCardList.size();
        }

        /**
         * Two cards are the same item when their ids match.
         */
        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            return oldBusinessCardList.get(oldItemPosition).getId() == newBusinessCardList.get(newItemPosition).getId();
        }

        /**
         * Cards with equal lastSync values count as unchanged, and when both lack lastSync the ids
         * decide. When only one has it the row is redrawn, e.g. an old null and a new set value
         * give false and a rebind.
         */
        @SuppressLint("DiffUtilEquals")
        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            BusinessCard oldBusinessCard = oldBusinessCardList.get(oldItemPosition);
            BusinessCard newBusinessCard = newBusinessCardList.get(newItemPosition);
            if (oldBusinessCard.getLastSync() != null && newBusinessCard.getLastSync() != null) {
                return oldBusinessCard.getLastSync().equals(newBusinessCard.getLastSync());
            } else if (oldBusinessCard.getLastSync() == null && newBusinessCard.getLastSync() == null) {
                return oldBusinessCard.getId() == newBusinessCard.getId();
            }
            return false;
        }
    }

    /**
     * Scans the stored favourites for a card with the same id. No stored list, or no match, gives
     * false.
     */
    public boolean checkFavorite(BusinessCard businessCard) {
        if (Favourite.getBusinessCardList() != null) {
            for (BusinessCard card : Favourite.getBusinessCardList()) {
                if (card.getId() == businessCard.getId()) {
                    return true;
                }
            }
        }
        return false;
    }
}
