/*
 * Shows items in a RecyclerView using one of three item layouts, fixed at construction and shared
 * by every row. For BusinessData items it binds the holder, then observes local-image LiveData for
 * the title and background links. A stored file path is displayed; otherwise a download is
 * requested. Observers are recorded per holder and removed before each rebind and on recycle, so a
 * reused holder stops receiving images meant for its previous item. Clicks go to the listener, and
 * in layout 2 they also move a grey selection highlight. Layout 1 arranges views from per-item
 * margins, while layouts 2 and 3 size cards from screen dimensions.
 */
package com.elnelin.sheikhsouklayouts.views.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhsouklayouts.views.viewholders.AdapterIconViewHolder;
import com.elnelin.sheikhsouklayouts.views.viewholders.ViewHolderLayout1;
import com.elnelin.sheikhsouklayouts.views.viewholders.ViewHolderLayout2Content;
import com.elnelin.sheikhsouklayouts.views.viewholders.ViewHolderLayout3Main;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.ViewModelLocalImage;
import com.elnelin.sheikhssouk.utils.Parameters;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterRecyclerIcons<T> extends ListAdapter<T, AdapterIconViewHolder> {


    /**
     * View-type codes. The constructor's layout should be one of these; any other value falls back
     * to LAYOUT_1 in getItemViewType.
     */
    public static final int LAYOUT_1 = 1;
    public static final int LAYOUT_2 = 2;
    public static final int LAYOUT_3 = 3;


    private final int layout;

    private final ViewModelLocalImage viewModelLocalImage;
    private final LifecycleOwner lifecycleOwner;
    /**
     * Adapter position of the highlighted layout-2 item; -1 means nothing is selected yet.
     */
    private int currentSelected = -1;

    private final OnClickAdapterIconListener<T> listener;

    /**
     * For each holder, actions that each detach one LiveData observer registered during its
     * current binding.
     */
    private final Map<AdapterIconViewHolder, List<Runnable>> imageObservers = new HashMap<>();



    public AdapterRecyclerIcons(int layout,
                                ViewModelLocalImage viewModelLocalImage,
                                LifecycleOwner lifecycleOwner,
                                OnClickAdapterIconListener<T> listener) {
        // The diff callback lets submitList detect moved and changed items by id and updated_at.
        super(new IconDiffCallback<>());
        this.layout = layout;
        this.viewModelLocalImage = viewModelLocalImage;
        this.lifecycleOwner = lifecycleOwner;
        this.listener = listener;
    }

    /**
     * Every position gets the same type, derived only from the constructor's layout; for example,
     * a layout of 7 yields LAYOUT_1.
     */
    @Override
    public int getItemViewType(int position) {
            switch (layout){
                case LAYOUT_1:
                    return LAYOUT_1;
                case LAYOUT_2:
                    return LAYOUT_2;
                case LAYOUT_3:
                    return LAYOUT_3;
                default:
                    return LAYOUT_1;
            }
    }

    /**
     * Any view type other than 2 or 3 gets the layout-1 view and holder, matching the fallback in
     * getItemViewType.
     */
    @NonNull
    @Override
    public AdapterIconViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        switch (viewType) {
            case LAYOUT_3:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layouts_3_item_main,
                        parent, false);
                return new ViewHolderLayout3Main(view);
            case LAYOUT_2:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layouts_2_content_recycler_item,
                        parent, false);
                return new ViewHolderLayout2Content(view);
            default:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layouts_1_icon_item, parent, false);
                return new ViewHolderLayout1(view);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }





    /**
     * Items that are not BusinessData get no binding or images. Layouts 2 and 3 still size the
     * card, and layout 2 still sets the highlight.
     */
    @Override
    public void onBindViewHolder(@NonNull AdapterIconViewHolder holder, int position) {
        // Must run before new observers are added; otherwise LiveData from the holder's old item
        // would keep writing into this reused holder.
        clearImageObservers(holder);

        switch (getItemViewType(position)){
            case LAYOUT_1:
                ViewHolderLayout1 holderLayout1 = (ViewHolderLayout1) holder;

                if (getItem(position) instanceof BusinessData) {

                    BusinessData icon = (BusinessData) getItem(position);
                    holderLayout1.bind(icon);


                    // When no local image exists yet, the observer requests a download. It stays
                    // attached until rebind or recycle, so a later emission that carries a stored
                    // image can still set it.
                    if (icon.getLink_title() != null) {
                        observeImage(holder, viewModelLocalImage.getLocalImageByLink(icon.getLink_title()),
                                localImage -> {
                                    if (localImage != null) {
                                        holderLayout1.setTitleImage(localImage.getLocal_storage_file_path());
                                    } else {
                                        viewModelLocalImage.download(icon.getLink_title());
                                    }
                                });
                    }

                    // The background is loaded only for media type "image". The media type is
                    // dereferenced whenever the link is non-null, so it must be set in that case.
                    if (icon.getIconBackgroundMediaLink() != null && icon.getIconBackgroundMediaType().equals("image")) {
                        observeImage(holder, viewModelLocalImage.getLocalImageByLink(icon.getIconBackgroundMediaLink()),
                                localImage -> {
                                    if (localImage != null) {
                                        holderLayout1.setIconBackgroundImage(localImage.getLocal_storage_file_path());
                                    } else {
                                        viewModelLocalImage.download(icon.getIconBackgroundMediaLink());
                                    }
                                });
                    }
                    // Runs after binding and rearranges the holder's views and sizes from the
                    // item's margins.
                    reorderItemViewHolder1(holderLayout1, icon);
                }
                break;
            case LAYOUT_2:
                ViewHolderLayout2Content holderLayout2 = (ViewHolderLayout2Content) holder;
                if (getItem(position) instanceof BusinessData) {
                    BusinessData icon = (BusinessData) getItem(position);
                    holderLayout2.bind(icon);


                    if (icon.getLink_title() != null) {
                        observeImage(holder, viewModelLocalImage.getLocalImageByLink(icon.getLink_title()),
                                localImage -> {
                                    if (localImage != null) {
                                        holderLayout2.setTitleImage(localImage.getLocal_storage_file_path());
                                    } else {
                                        viewModelLocalImage.download(icon.getLink_title());
                                    }
                                });
                    }

                    if (icon.getIconBackgroundMediaLink() != null && icon.getIconBackgroundMediaType().equals("image")) {
                        observeImage(holder, viewModelLocalImage.getLocalImageByLink(icon.getIconBackgroundMediaLink()),
                                localImage -> {
                                    if (localImage != null) {
                                        holderLayout2.setIconBackgroundImage(localImage.getLocal_storage_file_path());
                                    } else {
                                        viewModelLocalImage.download(icon.getIconBackgroundMediaLink());
                                    }
                                });
                    }

                }

                // Every binding sets either grey or white, so a recycled holder drops a highlight
                // left from another position.
                if(currentSelected == position){
                    setChangeBackgroundSelected(holder.itemView);
                }else{
                    setChangeBackgroundUnSelected(holder.itemView);
                }

                adjustCardWidthViewHolderLayout2(holderLayout2);

                break;
            case LAYOUT_3:

                ViewHolderLayout3Main holderLayout3 = (ViewHolderLayout3Main) holder;
                if (getItem(position) instanceof BusinessData) {
                    BusinessData icon = (BusinessData) getItem(position);
                    holderLayout3.bind(icon);

                    if (icon.getLink_title() != null) {
                        observeImage(holder, viewModelLocalImage.getLocalImageByLink(icon.getLink_title()),
                                localImage -> {
                                    if (localImage != null) {
                                        holderLayout3.setTitleImage(localImage.getLocal_storage_file_path());
                                    } else {
                                        viewModelLocalImage.download(icon.getLink_title());
                                    }
                                });
                    }

                    if (icon.getIconBackgroundMediaLink() != null && icon.getIconBackgroundMediaType().equals("image")) {
                        observeImage(holder, viewModelLocalImage.getLocalImageByLink(icon.getIconBackgroundMediaLink()),
                                localImage -> {
                                    if (localImage != null) {
                                        holderLayout3.setIconBackgroundImage(localImage.getLocal_storage_file_path());
                                    } else {
                                        viewModelLocalImage.download(icon.getIconBackgroundMediaLink());
                                    }
                                });
                    }

                }
                // The position is passed so the last row gets extra bottom space.
                adjustCardWidthViewHolderLayout3(holderLayout3,position);
                break;
        }


        // The position is read at click time rather than captured at bind, because inserts or
        // removals can shift it without a rebind; NO_POSITION means the item is being removed.
        holder.itemView.setOnClickListener(view -> {
            int clickedPosition = holder.getAdapterPosition();
            if (clickedPosition == RecyclerView.NO_POSITION) {
                return;
            }
            listener.onClickListener(getItem(clickedPosition));
            // Only layout 2 tracks selection: the old position is redrawn white, then the clicked
            // one grey, through the check in onBindViewHolder.
            if (getItemViewType(clickedPosition) == LAYOUT_2) {
                notifyItemChanged(currentSelected);
                currentSelected = holder.getAdapterPosition();
                notifyItemChanged(currentSelected);
            }
        });

    }

    /**
     * Rebinds every visible item, which also detaches and reattaches each one's image observers.
     */
    public void refresh(){
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(@NonNull AdapterIconViewHolder holder) {
        super.onViewRecycled(holder);
        // Detaching here stops a holder that is waiting in the recycle pool from receiving image
        // updates while unbound.
        clearImageObservers(holder);
    }

    /**
     * Observes with the adapter's lifecycle owner, so LiveData also drops the observer when that
     * owner is destroyed. The recorded remover lets an earlier rebind detach it.
     */
    private <V> void observeImage(AdapterIconViewHolder holder, LiveData<V> data, Observer<V> observer) {
        data.observe(lifecycleOwner, observer);
        List<Runnable> removers = imageObservers.get(holder);
        if (removers == null) {
            removers = new ArrayList<>();
            imageObservers.put(holder, removers);
        }
        removers.add(() -> data.removeObserver(observer));
    }

    /**
     * Runs and discards every remover stored for the holder; a holder with none is left as it is.
     */
    private void clearImageObservers(AdapterIconViewHolder holder) {
        List<Runnable> removers = imageObservers.remove(holder);
        if (removers != null) {
            for (Runnable remover : removers) {
                remover.run();
            }
        }
    }


    private void setChangeBackgroundSelected(View view){
        view.setBackgroundColor(view.getContext().getResources().getColor(R.color.colorGrey));
    }

    private void setChangeBackgroundUnSelected(View view){
        view.setBackgroundColor(view.getContext().getResources().getColor(R.color.colorWhite));
    }

    public interface OnClickAdapterIconListener<T> {
        void onClickListener(T icon);
    }



    /**
     * Makes the title image a square one fifth of the screen width, for example 216 px on a 1080
     * px-wide screen, and gives the card that same height.
     */
    public void reorderItemViewHolder1(ViewHolderLayout1 holder, BusinessData icon) {
        int imageMarginStart;
        int textMarginStart;
        int cardParentMarginTop;

        // Margins arrive in dp and are converted to pixels. When a margin is null, its default is
        // used as-is, without dp conversion.
        if (icon.getImage_margin_start() != null) {
            imageMarginStart = Parameters.convertDpToPixel(icon.getImage_margin_start());
        } else {
            imageMarginStart = Parameters.defaultImageMarginStart;
        }
        if (icon.getText_margin_start() != null) {
            textMarginStart = Parameters.convertDpToPixel(icon.getText_margin_start());
        } else {
            textMarginStart = Parameters.defaultTextMarginStart;
        }
        if (icon.getCard_view_parent_margin_top() != null) {
            cardParentMarginTop = Parameters.convertDpToPixel(icon.getCard_view_parent_margin_top());
        } else {
            cardParentMarginTop = Parameters.defaultCardMarginTop;
        }

        // Uses the system display metrics, so the size follows the full screen width rather than
        // this view's parent.
        int iconSize = Resources.getSystem().getDisplayMetrics().widthPixels / 5;
        // A negative text margin rebuilds the row as text first, then image, and passes the margin
        // negated as a positive value. Zero or above keeps the existing view order and applies the
        // image margin to the image's start.
        if (textMarginStart < 0) {
            holder.getLinearLayout1IconParent().removeAllViews();
            holder.getLinearLayout1IconParent().addView(holder.getTextView());
            holder.getLinearLayout1IconParent().addView(holder.getTitleImage());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
            holder.getTitleImage().setLayoutParams(params);
            holder.setTextViewMargin(imageMarginStart, (-1 * textMarginStart));
        } else {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSize, iconSize);
            params.setMarginStart(imageMarginStart);
            holder.getTitleImage().setLayoutParams(params);
            holder.setTextViewMargin(textMarginStart);
        }

        holder.getCardViewLayout1IconItemParent().setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, iconSize));
        holder.setCardViewLayout1IconItemParentMargin(cardParentMarginTop);
    }


    /**
     * Makes a square card half the screen width after a 6 dp gap. A 100 dp bottom margin goes on
     * the last item, and also on the second-to-last when the count is even. With 6 items,
     * positions 4 and 5 get it; with 5 items, only position 4 does.
     */
    public void adjustCardWidthViewHolderLayout3(ViewHolderLayout3Main holder, int position) {
        Context context = holder.getView().getContext();
        // The division is on ints before the float conversion. For example, 1080 px with 6 dp
        // converting to 18 px gives (1080 - 18) / 2 = 531.
        float widthIcon = (context.getResources().getDisplayMetrics().widthPixels -
                Parameters.convertDpToPixel(6)) / 2;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                (int) widthIcon, (int) (widthIcon * 1f)
        );
        if (getItemCount() % 2 == 0) {
            if (position == getItemCount() - 2) {
                layoutParams.bottomMargin = Parameters.convertDpToPixel(100);
            }
        }
        if (position == getItemCount() - 1) {
            layoutParams.bottomMargin = Parameters.convertDpToPixel(100);
        }
        holder.getRelativeLayout3ItemMainParent().setLayoutParams(layoutParams);
    }

    /**
     * Sets the item's height to one fifth of the screen height and its width to two thirds of that
     * height. For example, 2000 px gives 400 px tall and 266 px wide after truncation.
     */
    public void adjustCardWidthViewHolderLayout2(ViewHolderLayout2Content holder) {
        Context context = holder.getView().getContext();
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        Parameters.convertDpToPixel(6);
        float heightIcon = heightPixels / 5f;
        // The cast relies on the item view already holding RecyclerView params, which it does
        // after being inflated with the RecyclerView as parent.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.getView().getLayoutParams();
        layoutParams.height = (int) heightIcon;
        layoutParams.width = (int) (heightIcon / 1.5f);
        holder.getView().setLayoutParams(layoutParams);
    }

    /**
     * BusinessData items count as the same item when their ids match, and as unchanged when their
     * updated_at strings are equal. Other item types match only by reference and always count as
     * changed, so they are rebound on every submitted list.
     */
    private static class IconDiffCallback<T> extends DiffUtil.ItemCallback<T>{

        @Override
        public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            if (oldItem instanceof BusinessData && newItem instanceof BusinessData) {
                int oldId = ((BusinessData) oldItem).getId();
                return oldId == ((BusinessData) newItem).getId();
            } else {
                return oldItem == newItem;
            }
        }

        @Override
        public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            if (oldItem instanceof BusinessData && newItem instanceof BusinessData) {
                String updatedAt = ((BusinessData) oldItem).getUpdated_at();
                return updatedAt.equals(((BusinessData) newItem).getUpdated_at());
            } else {
                return false;
            }
        }
    }


}
