package com.elnelin.sheikhssouk.Repositories;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.elnelin.sheikhsouklayouts.models.JsonBusinessLogoPicture;
import com.elnelin.sheikhsouklayouts.models.ResponseHelper;
import com.elnelin.sheikhssouk.Models.BusinessCard;
import com.elnelin.sheikhssouk.Models.BusinessCardNetwork;
import com.elnelin.sheikhssouk.Models.Dao.CashBusinessCardDao;
import com.elnelin.sheikhssouk.Models.Database.SheikhSoukDB;
import com.elnelin.sheikhssouk.Models.Entities.CashBusinessCard;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.utils.Constants;
import com.elnelin.sheikhssouk.utils.RetroInstance;

import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Single access point for business cards. It reads and writes the local table through
 * CashBusinessCardDao and fetches from the server through Retrofit. Requests in flight are tracked
 * in compositeDisposable so clearDownload can cancel them.
 */
public class RepositoryBusinessCard {
    private final Context context;
    private final CashBusinessCardDao cashBusinessCardDao;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    private static RepositoryBusinessCard INSTANCE;

    /**
     * Uses the application context for both the field and the database, so no Activity is kept by
     * the singleton.
     */
    private RepositoryBusinessCard(Context context){
        this.context = context.getApplicationContext();
        SheikhSoukDB db = SheikhSoukDB.getDatabaseInstance(context.getApplicationContext());
        cashBusinessCardDao = db.getCashBusinessCardDao();
    }
    /**
     * GET Instance of this class to work with
     * */
    public static RepositoryBusinessCard getInstance(Context context){
        // The first caller's context decides which database is opened. Later arguments are
        // ignored.
        if(INSTANCE == null){
            INSTANCE = new RepositoryBusinessCard(context);
        }
        return INSTANCE;
    }
    /**
     * This Function will insert cashBusinessCard
     * into local database and don't return any
     * val because it's using another task than
     * the UI thread
     * */
    public void insert(final CashBusinessCard cashBusinessCard){
        // The write is queued on SheikhSoukDB.executorService. This method returns before the row
        // is written, so a read right after may not see it.
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                cashBusinessCardDao.insert(cashBusinessCard);
            }
        });
    }
    /**
     * this function responsible to updated business card
     * */
    public void update(final CashBusinessCard cashBusinessCard){
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                cashBusinessCardDao.update(cashBusinessCard);
            }
        });
    }
    /**
     * this function responsible to delete a business card
     * */
    public void delete(final CashBusinessCard cashBusinessCard){
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                cashBusinessCardDao.delete(cashBusinessCard);
            }
        });
    }
    /**
     * this function responsible to delete all data in businessCard table
     * */
    public void truncate(){
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                cashBusinessCardDao.truncate();
            }
        });
    }
    /**
     * truncate the table but except the given
     * business card
     * */
    public void truncateExceptThis(final int businessCardId){
        SheikhSoukDB.executorService.execute(new Runnable() {
            @Override
            public void run() {
                cashBusinessCardDao.truncateExceptThis(businessCardId);
            }
        });
    }
    /**
     * this function take public_name_qr as parameter
     * from QR code, and passes the business card data
     * according to this name to the listener
     * */
    public void getBusinessCardByQr(String publicNameQr, RepositoryResultListener<ResponseHelper> onDownLoadResultListener){

        // Both subscribeOn and observeOn use io, so the listener is called on a background thread,
        // not the main thread.
        Single<ResponseHelper<BusinessCardNetwork>> businessCards = RetroInstance.getClient(null)
                .getBusinessCardByQr(publicNameQr)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());

        compositeDisposable.add(businessCards.subscribe((businessCardResponse) -> {
            onDownLoadResultListener.onDownLoadResult(businessCardResponse);
        }, (e)->{
            // A transport or parsing failure reaches the listener as a reply without a "true"
            // response, so the caller can tell it from a card.
            onDownLoadResultListener.onDownLoadResult(new ResponseHelper<BusinessCardNetwork>());
            e.printStackTrace();
        }));
    }
    /**
     *
     * Description
     * This function:
     * 1. downloads the business cards and inserts them into the Database
     * 2. downloads the business card Logo and logo pictures if needed
     * */
    public void downloadBusinessCards(int offset, int limit, int businessCategoryID, String searchKey, String businessFunctionality, RepositoryResultListener<ResponseMessage> onDownLoadResultListener){

        // A category of 0 means no category filter and is sent as an empty string. For example, 0
        // sends "" and 12 sends "12".
        String businessCategoryIdStr = businessCategoryID == 0 ? "" : String.valueOf(businessCategoryID);

        Single<ResponseHelper<List<BusinessCardNetwork>>> businessCardsSingle = RetroInstance.getClient(null).
                getBusinessCards(
                        offset,
                        limit,
                        businessCategoryIdStr,
                        searchKey,
                        businessFunctionality
                ).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());

        // Observed on io, so the listener and the inserts below run on a background thread. That
        // is why the DAO is called directly here rather than through the executor.
        compositeDisposable.add(businessCardsSingle.subscribe((businessCardsResponse) -> {

            if(businessCardsResponse.getResponse().equals("true")){
                if(businessCardsResponse.getData().response != null){

                    // The listener is told of success before any card is inserted or image
                    // checked. Readers should follow the LiveData queries rather than query right
                    // after this callback.
                    onDownLoadResultListener.onDownLoadResult(new ResponseMessage(
                            businessCardsResponse.getResponse(),businessCardsResponse.getMessage()
                    ));

                    List<BusinessCardNetwork> businessCards = businessCardsResponse.getData().response;
                    final RepositoryLocalImages repositoryLocalImages = RepositoryLocalImages.getInstance(context);
                    // loop in array of business cards.
                    for(BusinessCardNetwork businessCard: businessCards){
                        // insert the business card into the local database
                        cashBusinessCardDao.insert(businessCard.toCash());

                        // download the logo if needed
                        repositoryLocalImages.checkAndDownload(businessCard.businessLogo);
                        // check and download business card logo pictures
                        for (JsonBusinessLogoPicture jsonBusinessLogoPicture : businessCard.jsonBusinessLogoPictures){
                            repositoryLocalImages.checkAndDownload(jsonBusinessLogoPicture.src);
                        }
                    }

                }else{
                    // A "true" response with null data is reported as "false", with the server's
                    // message passed along.
                    onDownLoadResultListener.onDownLoadResult(new ResponseMessage(
                            "false", businessCardsResponse.getMessage()
                    ));
                }
            }else{
                onDownLoadResultListener.onDownLoadResult(new ResponseMessage(
                        businessCardsResponse.getResponse(),businessCardsResponse.getMessage()
                ));
            }
        },(e)->{
            // Transport or parsing errors reach the listener as "false" with a fixed Arabic
            // message. The exception is only printed.
            onDownLoadResultListener.onDownLoadResult(new ResponseMessage("false", "حصل خطأ ما"));
            e.printStackTrace();
        }));
    }
    /**
     * this method gets the public user token for the current device
     * */
    public void initApp(String deviceID){
        // Also observed on io, so the token is written to the static Constants.publicUserToken
        // from a background thread.
        Single<ResponseHelper<String>> stringSingle = RetroInstance.getClient(null).initApp(deviceID).subscribeOn(Schedulers.io()).observeOn(Schedulers.io());
        // A failed request is only printed, and the token keeps its previous value.
        compositeDisposable.add(stringSingle.subscribe(stringResponse -> {
            Constants.publicUserToken = stringResponse.getData().response;
            Log.d("TOKEN_GENERATED", deviceID);
        }, (e) -> {
            e.printStackTrace();
        }));
    }
    /**
     * this function return the business card
     * by business card Id
     * */
    public LiveData<BusinessCard> getBusinessCard(int businessCardId){
        // Returns the DAO's LiveData directly. Observers are updated as the rows written by
        // insert, update or downloadBusinessCards change.
        return cashBusinessCardDao.getBusinessCard(businessCardId);
    }
    /**
     *  getBusinessCards: get all business card
     */
    public LiveData<List<BusinessCard>> getBusinessCards(){
        return cashBusinessCardDao.getBusinessCards();
    }

    public LiveData<CashBusinessCard> getBusinessCardByPublicNameQr(String publicNameQr){
        return cashBusinessCardDao.getBusinessCardByPublicNameQr(publicNameQr);
    }

    /**
     * getBusinessCardsByCategoryAndKey(int , String): by category and key to search business cards
     */
    public LiveData<List<BusinessCard>> getBusinessCardsByCategoryAndKey(int businessCategoryId, String searchKey){
        return cashBusinessCardDao.getBusinessCardsByCategoryAndKey(businessCategoryId,searchKey);
    }
    /**
     * getBusinessCardsByKey(String): by key to search business cards
     */
    public LiveData<List<BusinessCard>> getBusinessCardsByKey(String key){
        return cashBusinessCardDao.getBusinessCardsByKey(key);
    }
    /**
     * getBusinessCardsByCategory(int): by category to search business cards
     */
    public LiveData<List<BusinessCard>> getBusinessCardsByCategory(int id){
        return cashBusinessCardDao.getBusinessCardsByCategory(id);
    }
    /**
     * clearDownload()
     * clear any request which work on background
     * */
    public void clearDownload(){
        // clear() disposes the current requests but leaves the container usable, so later
        // downloads can still be added. Listeners of disposed requests are not called.
        compositeDisposable.clear();
    }

}
