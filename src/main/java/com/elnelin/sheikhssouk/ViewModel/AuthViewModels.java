/*
 * Drives the admin sign-in and account-creation flows for a view. Each call sets progress to true
 * and hands the input to the shared RepositoryAuth instance. The callback then clears progress and
 * posts a ResponseMessage and successLogin. On success, both paths save the returned token,
 * business card id, feature switches and optional remember-me flag to Paper storage. They also
 * copy the business id into a static field of AdminLoginActivity.
 */
package com.elnelin.sheikhssouk.ViewModel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.elnelin.sheikhssouk.Models.AdminBusinessCard;
import com.elnelin.sheikhssouk.Models.BusinessAccountResult;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.Repositories.RepositoryAuth;
import com.elnelin.sheikhssouk.Views.Activities.AdminLoginActivity;

import io.paperdb.Paper;

public class AuthViewModels extends ViewModel {
    /**
     * Observed by the screen to show a loading state; it is set true before each repository call
     * and false in both callbacks.
     */
    public MutableLiveData<Boolean> progress = new MutableLiveData<>();
    /**
     * Posted true once the success-path writes are done and false on error; observers use it to
     * learn whether the login went through.
     */
    public MutableLiveData<Boolean> successLogin = new MutableLiveData<>();
    public MutableLiveData<ResponseMessage> message = new MutableLiveData<>();

    private final RepositoryAuth repositoryAuth;

    public AuthViewModels() {
        this.repositoryAuth = RepositoryAuth.getInstance();
    }


    /**
     * The user name and adminSsap go straight to the repository; rememberMe only affects the Paper
     * flag written on success.
     */
    public void signIn(String adminUserName, String adminSsap, boolean rememberMe) {
        progress.setValue(true);
        repositoryAuth.signIn(adminUserName, adminSsap, new BusinessAccountResult<AdminBusinessCard>() {
            @Override
            public void onSuccess(AdminBusinessCard data) {
                progress.setValue(false);
                message.postValue(new ResponseMessage("true", "تم تسجيل الدخول بنجاح"));
                //save user token
                Paper.book().write("UserToken", data.getUserToken());
                //save the owner's business id, read again for a remembered sign-in
                Paper.book().write("adminPanelBusinessId", data.getBusinessCardId());
                // The id is also held in a static field, so code reading
                // AdminLoginActivity.adminPanelBusinessId sees it without a Paper read.
                AdminLoginActivity.adminPanelBusinessId = data.getBusinessCardId();
                //save functionality

                if (data.getFunctionalities() != null) {
                    // These writes run only when the response carries functionalities; otherwise
                    // the feature keys keep whatever an earlier success wrote. Each flag has its
                    // own key, and createAccount writes the same keys.
                    Paper.book().write("blog", data.getFunctionalities().blog);
                    Paper.book().write("learn", data.getFunctionalities().learn);
                    Paper.book().write("normal", data.getFunctionalities().normal);
                    Paper.book().write("curriculumVitae", data.getFunctionalities().curriculumVitae);
                    Paper.book().write("delivery", data.getFunctionalities().delivery);
                    Paper.book().write("gallery", data.getFunctionalities().gallery);
                    Paper.book().write("webApp", data.getFunctionalities().webApp);
                    Paper.book().write("news_feed", data.getFunctionalities().news_feed);
                    Paper.book().write("shopping", data.getFunctionalities().shopping);
                }

                // Written on every success, whatever getPublicNameQR returns.
                Paper.book().write("PublicNameQr", data.getPublicNameQR());
                // Posted before the remember-me flag is written; createAccount does these two
                // steps in the opposite order.
                successLogin.postValue(true);
                // The flag is only ever set to true here, so a false rememberMe leaves any earlier
                // true value in storage.
                if (rememberMe)
                    Paper.book().write("RememberAdminLogin", true);
            }

            @Override
            public void onError(String errorMessage) {
                progress.setValue(false);
                // The repository's error text is shown as is, tagged with response "false".
                message.postValue(new ResponseMessage("false", errorMessage));
                successLogin.postValue(false);
            }
        });
    }

    /**
     * The repository call takes the parameters in a different order: credentials and owner details
     * first, then business name, category, contact phone and logo.
     */
    public void createAccount(String businessName, String ownerName, String adminUserName, String adminSsap, String privatePhoneNumber, boolean rememberMe, int categoryId, String contactPhoneNumber, String businessLogo) {
        progress.setValue(true);
        repositoryAuth.createAccount(adminUserName, adminSsap, ownerName, privatePhoneNumber, businessName, categoryId, contactPhoneNumber, businessLogo, new BusinessAccountResult<AdminBusinessCard>() {
            @Override
            public void onSuccess(AdminBusinessCard data) {
                progress.setValue(false);
                message.postValue(new ResponseMessage("true", "تم إنشاء الحساب بنجاح"));
                //save user token
                Paper.book().write("UserToken", data.getUserToken());
                //save the owner's business id, read again for a remembered sign-in
                Paper.book().write("adminPanelBusinessId", data.getBusinessCardId());
                AdminLoginActivity.adminPanelBusinessId = data.getBusinessCardId();
                //save functionality

                if (data.getFunctionalities() != null) {
                    Paper.book().write("blog", data.getFunctionalities().blog);
                    Paper.book().write("learn", data.getFunctionalities().learn);
                    Paper.book().write("normal", data.getFunctionalities().normal);
                    Paper.book().write("curriculumVitae", data.getFunctionalities().curriculumVitae);
                    Paper.book().write("delivery", data.getFunctionalities().delivery);
                    Paper.book().write("gallery", data.getFunctionalities().gallery);
                    Paper.book().write("webApp", data.getFunctionalities().webApp);
                    Paper.book().write("news_feed", data.getFunctionalities().news_feed);
                    Paper.book().write("shopping", data.getFunctionalities().shopping);
                }

                if (rememberMe)
                    Paper.book().write("RememberAdminLogin", true);


                successLogin.postValue(true);
            }

            @Override
            public void onError(String errorMessage) {
                progress.setValue(false);
                // Unlike signIn, successLogin is posted before the error message here.
                successLogin.postValue(false);
                message.postValue(new ResponseMessage("false", errorMessage));
            }
        });
    }
}
