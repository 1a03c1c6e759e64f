/*
 * Admin sign-in screen: it checks a user name and password, then passes them with the remember-me
 * flag to the auth view model and reacts to three LiveData streams from it. The progress stream
 * swaps the form for a spinner. The message stream shows a toast whose level depends on the
 * response flag. A true login result posts to the session parameter, opens the admin functionality
 * screen and closes this one, while the other buttons leave the app for social pages or a
 * messaging chat, and the eye button toggles password masking.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elnelin.sheikhsoukadmin.view.activity.FunctionalityAdmin;
import com.elnelin.sheikhssouk.Models.ResponseMessage;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.ViewModel.AuthViewModels;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;
import com.elnelin.sheikhssouk.utils.Parameters;

import io.paperdb.Paper;

public class AdminLoginActivity extends AppCompatActivity {

    private static final String TAG = "Admin_Login_Activity";
    /**
     * Public and static, and replaced by a new provider-scoped instance each time onCreate runs,
     * so it always points at the view model of the most recently created instance of this screen.
     */
    public static AuthViewModels viewModels;
    EditText etLoginUserName, etLoginAdminSsap;
    ImageButton btnShowPassword;
    /**
     * False means the password field is masked; each tap of the show-password button flips it.
     */
    public boolean showPassword = false;
    Button bAdminLogin, bFacebook, bWhatsapp, bTelegram;
    LinearLayout llLogin;
    ProgressBar pbLogin;
    private TextView tvForgotPassword;
    private CheckBox cbAdminLoginRememberMe;

    public static int adminPanelBusinessId = 0;

    public static String ownerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_login);

        // Paper storage is initialized with this context first, before the view model is obtained
        // or any listener is set.
        Paper.init(this);

        viewModels = new ViewModelProvider(this).get(AuthViewModels.class);

        // These observers touch llLogin and pbLogin, which are only assigned further down; that
        // works because LiveData delivers values only once the activity reaches the started state,
        // after onCreate has returned.
        viewModels.progress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean) {
                    llLogin.setVisibility(View.GONE);
                    pbLogin.setVisibility(View.VISIBLE);
                } else {
                    llLogin.setVisibility(View.VISIBLE);
                    pbLogin.setVisibility(View.GONE);
                }
            }
        });

        viewModels.message.observe(this, new Observer<ResponseMessage>() {
            @Override
            public void onChanged(ResponseMessage result) {
                // The response flag is compared as the string "true"; a match shows the message at
                // level 1, and anything else at level 0.
                ToastGenerate toastGenerate= ToastGenerate.getInstance(getBaseContext());

                if(result.getResponse().equals("true")) {
                    toastGenerate.createToastMessage(result.getMessage(),1);
                } else {
                    toastGenerate.createToastMessage(result.getMessage(),0);
                }

            }
        });

        viewModels.successLogin.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A false value is ignored, so only a true result navigates; tokenSessionEnd is
                // posted before the admin screen starts, and finish removes this screen from the
                // back stack.
                if (aBoolean) {
                    Parameters.tokenSessionEnd.postValue(true);
                    startActivity(new Intent(getBaseContext(), FunctionalityAdmin.class));
                    finish();
                }
            }
        });

        etLoginUserName=findViewById(R.id.etLoginUserName);
        etLoginAdminSsap=findViewById(R.id.etLoginAdminSsap);
        btnShowPassword = findViewById(R.id.admin_login_show_password);
        bAdminLogin=findViewById(R.id.bAdminLogin);
        llLogin=findViewById(R.id.llLogin);
        pbLogin=findViewById(R.id.pbLogin);
        bFacebook=findViewById(R.id.bFacebook);
        bWhatsapp=findViewById(R.id.bWhatsapp);
        bTelegram=findViewById(R.id.bTelegram);
        tvForgotPassword = findViewById(R.id.tvForgotPassword);
        cbAdminLoginRememberMe = findViewById(R.id.cbAdminLoginRememberMe);

        // Strips any character outside the allowed set from the user name
        etLoginUserName.addTextChangedListener(new TextWatcher() {
            // Only ASCII digits, the dot and Latin letters survive; spaces, other symbols and
            // other scripts are removed.
            String allowedChars="0123456789.abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String newValue ="";
                // Each disallowed character found removes every occurrence of that character from
                // the current text, writes the result back and moves the cursor to the end; for
                // "ab c" the space at index 2 is found and the field becomes "abc".
                for(int i=0;i<s.length();i++){
                    if(!allowedChars.contains(String.valueOf(s.charAt(i)))){
                        newValue=String.valueOf(s).replace(String.valueOf(s.charAt(i)),"");
                        etLoginUserName.setText(newValue);
                        etLoginUserName.setSelection(etLoginUserName.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        bAdminLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String userName = etLoginUserName.getText().toString();
                String pass = etLoginAdminSsap.getText().toString();


                // A user name made only of whitespace counts as empty and stops here with a
                // warning toast, before any request is sent.
                if(userName.trim().equals("")){
                    ToastGenerate.getInstance(getBaseContext())
                            .createToastMessage("اسم المستخدم مطلوب",2);
                    return;
                }

                // The blank check uses the trimmed text but the length check uses the raw text, so
                // "abc defg" (eight characters including the space) passes while "abcdefg" (seven)
                // is rejected.
                if(pass.trim().equals("") || pass.length() < 8) {
                    ToastGenerate.getInstance(getBaseContext())
                            .createToastMessage("كلمة السر أقل من 8 خانات",2);
                    return;
                }


                // The values are read from the fields again rather than reused from userName and
                // pass, and are sent untrimmed.
                viewModels.signIn(etLoginUserName.getText().toString()
                        , etLoginAdminSsap.getText().toString(),
                        cbAdminLoginRememberMe.isChecked());
            }
        });

        bFacebook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View _view) {
                // The app URI is tried first; openFacebookProfile falls back to the browser
                // address when no app can open it.
                openFacebookProfile("fb://page/000000000000000","https://www.facebook.com/ExampleShop");
            }
        });

        bWhatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    whatsApp("15550100000");
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        bTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    Intent telegram = new Intent(Intent.ACTION_VIEW);
                    telegram.setData(Uri.parse("http://telegram.me/" + "ExampleShop"));
                    startActivity(telegram);
                } catch (Exception e) {

                }
            }
        });

        tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Forgot password opens the same chat, with the same number, as the WhatsApp
                    // button.
                    whatsApp("15550100000");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        btnShowPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PasswordTransformationMethod masks the text and HideReturnsTransformationMethod
                // shows it plain; since the flag flips after the switch, the first tap reveals the
                // password.
                if (showPassword) {
                    etLoginAdminSsap.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    etLoginAdminSsap.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                showPassword = !showPassword;
            }
        });

    }

    public void bAdminCreateNewAccountOnclick(View v){
        // Finishing here means pressing back on the registration screen does not return to this
        // login screen.
        startActivity(new Intent(this,RegisterAdminAccountActivity.class));
        finish();
    }

    public void whatsApp(final String _smsNumber) {
        if (whatsappInstalledOrNot("com.whatsapp")) {
            Intent sendIntent = new Intent(Intent.ACTION_MAIN);
            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(_smsNumber) + "@s.whatsapp.net");//phone number without "+" prefix
            startActivity(sendIntent);
        }
        else {
            Uri uri = Uri.parse("https://api.whatsapp.com/send?phone=" + _smsNumber);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, uri);

            startActivity(sendIntent);
        }
    }


    private boolean whatsappInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException when no package with that name is
            // installed, so reaching the next line means it exists.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }


    public void openFacebookProfile(String _urlApp, String _urlBrowser) {
        try {
            // startActivity throws when no installed app handles the app URI; the catch then opens
            // the browser address instead, and that second call has no handler of its own.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_urlApp));
            startActivity(intent);
        }
        catch (Exception e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(_urlBrowser));
            startActivity(intent);
        }
    }

}
