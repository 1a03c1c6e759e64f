/*
 * Singleton repository that syncs one business card's content from the server into two Room
 * databases and serves the cached data back as LiveData. downloadBusinessCardContent first reads
 * the card's stored last-sync stamp on the database executor and sends it with the request. It
 * then writes the theme, both card copies and the icon set inside the reply callback on an io
 * thread. Single-item inserts are queued on DatabaseLayout.databaseWriteExecutor, while reads hand
 * back DAO LiveData directly. All download subscriptions share one CompositeDisposable, which
 * cancelDownload clears.
 */
package com.elnelin.sheikhsouklayouts.repositories;

import android.content.Context;

import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklayouts.models.BusinessCardContent;
import com.elnelin.sheikhsouklayouts.models.BusinessData;
import com.elnelin.sheikhsouklayouts.models.ProgressListener;
import com.elnelin.sheikhsouklayouts.models.ResponseData;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhsouklayouts.models.TheIcon;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.AppThemeDao;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.BusinessCardDao;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.daos.IconDao;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.database.DatabaseLayout;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashAppTheme;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.CashIcon;
import com.elnelin.sheikhsouklayouts.repositories.cashDatabase.entities.TestBusinessCard;
import com.elnelin.sheikhssouk.Models.BusinessCardNetwork;
import com.elnelin.sheikhssouk.Models.Dao.CashBusinessCardDao;
import com.elnelin.sheikhssouk.Models.Database.SheikhSoukDB;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.utils.RetroInstance;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class RepositoryLayout {
    /**
     * Holds every download subscription; clear() disposes them while leaving the container usable
     * for later downloads.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Built on the first getInstance call from the context passed then; contexts passed in later
     * calls are ignored.
     */
    private static RepositoryLayout Instance;
    /**
     * Card DAO of the SheikhSoukDB database, updated field by field during a sync.
     */
    private final CashBusinessCardDao businessCardDao;
    /**
     * Card DAO of the DatabaseLayout database; supplies the last-sync stamp and stores the
     * TestBusinessCard rows.
     */
    private final BusinessCardDao cardDao;
    private final AppThemeDao appThemeDao;
    private final IconDao iconDao;

    private RepositoryLayout(Context context){
        SheikhSoukDB dataBase = SheikhSoukDB.getDatabaseInstance(context);
        this.businessCardDao = dataBase.getCashBusinessCardDao();
        DatabaseLayout databaseLayout = DatabaseLayout.getDataBase(context);
        this.cardDao = databaseLayout.getBusinessCardDao();
        this.appThemeDao = databaseLayout.getAppThemeDao();
        this.iconDao = databaseLayout.getIconDao();
    }

    public static RepositoryLayout getInstance(Context context){
        if (Instance == null){
            Instance = new RepositoryLayout(context);
        }
        return Instance;
    }

    public LiveData<CashAppTheme> getAppTheme(int themeID){return appThemeDao.getAppTheme(themeID);}

    public LiveData<List<CashIcon>> getIcons(int businessCardId){return iconDao.getIcons(businessCardId);}

    public LiveData<List<BusinessData>> getBusinessData(int businessId){return iconDao.getBusinessData(businessId);}

    @WorkerThread
    public void insertAppTheme(CashAppTheme theme){DatabaseLayout.databaseWriteExecutor.execute(()->appThemeDao.insert(theme));}

    @WorkerThread
    public void updateAppTheme(CashAppTheme theme){DatabaseLayout.databaseWriteExecutor.execute(()->appThemeDao.update(theme));}

    @WorkerThread
    public void insertIcon(CashIcon icon){DatabaseLayout.databaseWriteExecutor.execute(()->iconDao.insert(icon));}

    /**
     * Runs the stamp lookup on the write executor and then calls the listener on that same
     * executor thread, not the caller's. The stamp may be null, and the caller handles that.
     */
    private void findStoredCard(int idBusiness, RepositoryLayoutListener<String, Void> listener){
        DatabaseLayout.databaseWriteExecutor.execute(()->{
            String lastSync = cardDao.getBusinessCardLastSync(idBusiness);
            listener.result(lastSync);
        });
    }

    /**
     * Works in three hops: the stamp lookup on the database executor, the request subscribed and
     * observed on Schedulers.io, and every write inside the success callback on that io thread,
     * which is why the DAO calls below run synchronously. Success is reported to the listener
     * before any write, so the caller cannot assume the tables are updated when it hears "true".
     */
    public void downloadBusinessCardContent(int idBusinessCard, int idAppTheme, ProgressListener progressListener,
                                            RepositoryLayoutListener<ResponseMessage, Void> responseMessageListener) {

        findStoredCard(idBusinessCard, storedLastSync -> {
            // A null stamp is sent as an empty string, for example for a card never synced, so the
            // request always carries a value.
            Single<ResponseHelper<BusinessCardContent>> call = RetroInstance.getClient(progressListener).getBusinessCardContent(idBusinessCard,storedLastSync == null ? "" : storedLastSync)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io());

            // Registered in the composite so cancelDownload can dispose it.
            compositeDisposable.add(call.
                    subscribe(response -> {
                        // Only the exact string "true" counts as success; any other value reports
                        // failure with the fixed message and writes nothing.
                        if (response.getResponse().equals("true")) {
                            responseMessageListener.result(new ResponseMessage("true",null));

                            ResponseData<BusinessCardContent> data = response.getData();
                            // Looks up the stored theme by the caller's idAppTheme, while the row
                            // written below takes its id from the downloaded content.
                            CashAppTheme storedTheme = appThemeDao.getAppThemeObj(idAppTheme);

                            // A success reply with a null payload ends the sync with no writes.
                            if (data.response != null) {
                                BusinessCardContent businessCardContent = data.response;
                                CashAppTheme newTheme = businessCardContent.toCash();

                                String serverLastSync = data.response.getUpdated_at();

                                // The theme is written when none is stored or the stored stamp
                                // is null or differs from the server's. An equal stamp skips the write.
                                if (storedTheme == null) {
                                    appThemeDao.insert(newTheme);
                                } else {
                                    if (storedTheme.getUpdatedAt() == null || !storedTheme.getUpdatedAt().equals(serverLastSync)) {
                                        appThemeDao.insert(newTheme);
                                    }
                                }

                                BusinessCardNetwork networkCard = response.getData().response.getBusinessCard();

                                if (networkCard != null) {
                                    // Updates the SheikhSoukDB copy keyed by businessCardId,
                                    // passing the current local time from getDateNow as the final
                                    // argument.
                                    businessCardDao.update(networkCard.businessCardId,
                                            networkCard.publicNameQr,
                                            networkCard.businessName,
                                            networkCard.categoryId,
                                            networkCard.getJsonBusinessLogoPictures(),
                                            networkCard.businessLogo,
                                            networkCard.welcomeSoundMediaLink,
                                            networkCard.welcomePhrase,
                                            networkCard.contactPhoneNumber,
                                            networkCard.businessShopUrl,
                                            networkCard.businessShopPriceMultiplier,
                                            networkCard.visibility_order,
                                            networkCard.appLayoutId,
                                            networkCard.businessAppThemeId,getDateNow());

                                    // The row's own id is never set, so an insert alone adds
                                    // another row for the card; the stored copy is replaced.
                                    cardDao.deleteCardById(networkCard.businessCardId);
                                    cardDao.insert(networkCard.testConvert(getDateNow()));
                                }

                                // A null or empty icon list skips the icon sync entirely, so no
                                // icon is inserted or deleted on such a reply.
                                if (businessCardContent.icons != null && businessCardContent.icons.size() > 0){
                                    // saveIconsLocally removes matched entries from this list.
                                    List<CashIcon> localIcons = iconDao.getIconsList(idBusinessCard);

                                    ArrayList<TheIcon> serverIcons = data.response.icons;
                                    saveIconsLocally(serverIcons, localIcons, idBusinessCard);
                                }

                            }
                        } else {
                            // The same fixed error text is used here and in the error callback.
                            responseMessageListener.result(new ResponseMessage("false","حصل خطأ ما!"));
                        }
                    }, throwable -> {
                        // A failed call, such as a network or parse error, reports the same
                        // message as a reply that is not "true".
                        responseMessageListener.result(new ResponseMessage("false","حصل خطأ ما!"));
                        throwable.printStackTrace();
                    }));

            // The listener's type is Void, and null is the only value that type can return.
            return null;
        });



    }

    /**
     * Formats the device's current local time with zero padding and a 24-hour clock; for example,
     * 9:05:07 pm gives a time part of 21:05:07.
     */
    private String getDateNow(){
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(calendar.getTime());
    }

    // Inserts new or changed icons, and deletes icons the server marks as deleted.
    private void saveIconsLocally(ArrayList<TheIcon> serverIcons, List<CashIcon> localIcons, int idBusinessCard) {
        // Checked again here, so a call with a null or empty list does nothing.
        if (serverIcons != null && serverIcons.size() > 0){
            ArrayList<Integer> idsToDelete = new ArrayList<>();

            // Each server icon scans the local list linearly, so n server icons and m local icons
            // cost up to n×m id comparisons.
            for (TheIcon server : serverIcons){
                CashIcon localIcon = null;
                for (CashIcon candidate : localIcons){
                    if (server.id == candidate.getId()){
                        localIcon = candidate;
                        break;
                    }
                }

                // An icon not cached yet is inserted only if it is live. For example, a new id 7
                // with deletedAt null is inserted, and the same id with deletedAt set is ignored.
                if (localIcon == null){
                    if (server.deletedAt == null) {
                        iconDao.insert(server.toCashIcon(idBusinessCard));
                    }
                } else {
                    // Deletions are collected here and applied after the loop.
                    if (server.deletedAt != null){
                        idsToDelete.add(server.id);
                    } else {
                        // A null server or local stamp always forces a rewrite. Otherwise the stamps are
                        // compared after trimming surrounding whitespace.
                        if (server.updatedAt == null || localIcon.getUpdatedAt() == null || !server.updatedAt.trim().equals(localIcon.getUpdatedAt().trim())){
                            // For example, server " x" and local "x" are equal after trimming, so
                            // this write is skipped, while "x" against "y" rewrites the icon.
                            iconDao.insert(server.toCashIcon(idBusinessCard));
                        }
                    }
                }

                // Matched live icons leave the local list so later scans check fewer entries. The
                // list is not read after the loop, so cached icons missing from the reply are
                // kept.
                if (localIcon != null && server.deletedAt == null){
                    localIcons.remove(localIcon);
                }

            }

            // Only ids that were found locally reach this list, so each delete targets an existing
            // cached icon.
            for (int deleteId : idsToDelete){
                iconDao.delete(deleteId);
            }

        }
    }

    /**
     * Unlike the queued inserts, the two delete methods below call the DAO synchronously on the
     * calling thread and return its count.
     */
    public LiveData<TestBusinessCard> getBusinessCard(int id){return cardDao.getBusinessCard(id);}

    public int deleteCardById(int id){return cardDao.deleteCardById(id);}

    public int deleteAppThemeById(int id){return appThemeDao.deleteAppThemeById(id);}

    public int deleteIconsByBusinessCardId(int idBusinessCard){return iconDao.deleteIconsByBusinessCardId(idBusinessCard);}

    public LiveData<List<BusinessData>> getSubIcons(int idParent, int themeId){
        return iconDao.getSubIcons(idParent,themeId);
    }

    /**
     * Disposes every download subscription registered so far; later downloads can still be added.
     */
    public void cancelDownload(){compositeDisposable.clear();}

    public LiveData<Integer> getBusinessFunctionality(String functionality, int idBusiness){return iconDao.getBusinessFunctionality(functionality,idBusiness);}
}
