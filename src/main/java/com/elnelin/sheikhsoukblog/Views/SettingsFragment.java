/*
 * Builds the settings screen: four switches bound to AppSettings, buttons that reset settings or
 * wipe stored data, and text entries that open site-page content, an about screen, the store
 * listing or a share sheet. On activity creation the views are looked up, listeners attached,
 * switches set from stored values and the site pages observed; when AppSettings asks for download
 * at start, the pages are downloaded too. Content strings are filled by the site-page observer and
 * read by the shared click listener when an entry is tapped.
 */
package com.elnelin.sheikhsoukblog.Views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.elnelin.sheikhsoukblog.Models.AppSettings;
import com.elnelin.sheikhsoukblog.Models.Entities.SitePage;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelLocalImages;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelPostCategory;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelSitePage;
import com.elnelin.sheikhsoukblog.ViewModels.ViewModelSitePost;
import com.elnelin.sheikhsoukblog.Views.Activities.AboutActivity;
import com.elnelin.sheikhsoukblog.Views.Activities.MainActivity;
import com.elnelin.sheikhsoukblog.Views.Activities.SettingsContentActivity;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.List;

public class SettingsFragment extends Fragment {

    private Switch swNightModeSetting;
    private Switch swReadOfflineSetting;
    private Switch swSyncAtStartSetting;
    private Switch swUseMobileDataSetting;
    private Button btnResetSettings;
    private Button btnClearData;

    private TextView tvAboutTheApp;
    private TextView tvAboutArabianChemistry;
    private TextView tvContactUs;
    private TextView tvPrivacyPolicy;
    private TextView tvTermsAndConditions;
    private TextView tvRateTheApp;
    private TextView tvShareTheApp;

    /**
     * Created in onActivityCreated and read by every switch listener, both buttons and
     * syncSettingsWithViews.
     */
    private AppSettings appSettings;

    /**
     * These stay null until the site-page list emits a page with the matching id, and are passed
     * as the content extra with whatever value they hold at tap time.
     */
    private String aboutArabianChemistryContent;
    private String contactUsContent;
    private String privacyPolicyContent;
    private String termsAndConditionsContent;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_settings,container,false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Paper.init(getContext());
        appSettings = new AppSettings(getContext());
        customAssignViews();
        // Listeners are attached before syncSettingsWithViews, so setting the switches from stored
        // values also runs the listeners, which write those same values back.
        customSetListeners();
        syncSettingsWithViews();
        setupSitePagesContents();
        // downloadAtStart decides whether site pages are refreshed now; either way the observer
        // set up above picks up whatever the local list holds.
        if (appSettings.downloadAtStart()) {
            downloadSitePages();
        }
    }

    private void setupSitePagesContents() {
        // The view model is created fresh with the application factory and observed with the view
        // lifecycle, so the observer is removed when the view is destroyed.
        new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelSitePage.class).getSitePagesList().observe(getViewLifecycleOwner(), new Observer<List<SitePage>>() {
            @Override
            public void onChanged(List<SitePage> sitePages) {
                // Each settings entry is filled from the site page with its id
                for (SitePage sitePage : sitePages) {
                    // Pages with other ids fall to default and are ignored; a repeated id
                    // overwrites the earlier content with the later one in the list.
                    switch (sitePage.getId()) {
                        case 5224:
                            aboutArabianChemistryContent = SitePage.getRendered(sitePage.getContent());
                            break;
                        case 16:
                            contactUsContent = SitePage.getRendered(sitePage.getContent());
                            break;
                        case 71:
                            privacyPolicyContent = SitePage.getRendered(sitePage.getContent());
                            break;
                        case 14:
                            termsAndConditionsContent = SitePage.getRendered(sitePage.getContent());
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void downloadSitePages() {
        ViewModelSitePage viewModelSitePage = new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelSitePage.class);
        // The instance is local and not kept; the fragment reads pages only through the observer
        // set up in setupSitePagesContents.
        viewModelSitePage.download();
    }

    private void customSetListeners() {

        swNightModeSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each switch writes its new state straight to AppSettings; nothing else on screen
                // changes.
                appSettings.setNightModeEnabled(isChecked);
            }
        });

        swReadOfflineSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appSettings.setReadOfflineEnabled(isChecked);
            }
        });

        swSyncAtStartSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appSettings.setSyncAtStartEnabled(isChecked);
            }
        });

        swUseMobileDataSetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                appSettings.setUseMobileDataEnabled(isChecked);
            }
        });

        btnResetSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // After resetting, the switches are set again from the stored values so the screen
                // matches them.
                appSettings.resetSettings();
                syncSettingsWithViews();
            }
        });

        btnClearData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stored settings and the data behind the local image, post category and site post
                // view models are cleared, then finishAffinity closes this activity and those
                // below it in the task with the same affinity, and MainActivity is started again.
                appSettings.clearData();
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelLocalImages.class).truncate();
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelPostCategory.class).truncate();
                new ViewModelProvider.AndroidViewModelFactory(getActivity().getApplication()).create(ViewModelSitePost.class).truncate();
                getActivity().finishAffinity();
                getActivity().startActivity(new Intent(getActivity(),MainActivity.class));
            }
        });

        // All seven entries share one listener, which picks its action by view id.
        tvAboutTheApp.setOnClickListener(tvSettingContentOnClickListener);
        tvAboutArabianChemistry.setOnClickListener(tvSettingContentOnClickListener);
        tvContactUs.setOnClickListener(tvSettingContentOnClickListener);
        tvPrivacyPolicy.setOnClickListener(tvSettingContentOnClickListener);
        tvTermsAndConditions.setOnClickListener(tvSettingContentOnClickListener);
        tvRateTheApp.setOnClickListener(tvSettingContentOnClickListener);
        tvShareTheApp.setOnClickListener(tvSettingContentOnClickListener);

    }

    /**
     * Held in a field so one instance serves all seven entries; it is assigned during
     * construction, before customSetListeners runs.
     */
    private View.OnClickListener tvSettingContentOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The cast relies on this listener being attached only to TextViews, as it is in
            // customSetListeners.
            final TextView tvSettingContentClicked = (TextView) v;
            Intent intent = new Intent(getActivity(), SettingsContentActivity.class);
            // The tapped entry's own text becomes the title extra for SettingsContentActivity,
            // which is only started for the four site-page entries.
            intent.putExtra("SettingTitle",tvSettingContentClicked.getText());
            switch (v.getId()) {
                case R.id.tvAboutTheApp:
                    // The about entry opens AboutActivity instead, so the prepared intent goes
                    // unused.
                    Intent intentAbout = new Intent(getActivity(),AboutActivity.class);
                    startActivity(intentAbout);
                    break;
                case R.id.tvAboutArabianChemistry:
                    intent.putExtra("SettingContent",aboutArabianChemistryContent);
                    startActivity(intent);
                    break;
                case R.id.tvContactUs:
                    intent.putExtra("SettingContent",contactUsContent);
                    startActivity(intent);
                    break;
                case R.id.tvPrivacyPolicy:
                    intent.putExtra("SettingContent",privacyPolicyContent);
                    startActivity(intent);
                    break;
                case R.id.tvTermsAndConditions:
                    intent.putExtra("SettingContent",termsAndConditionsContent);
                    startActivity(intent);
                    break;
                case R.id.tvRateTheApp:
                    // The store app's market: link is tried first; NO_HISTORY keeps the store
                    // screen out of the history stack once the user leaves it.
                    Uri uri = Uri.parse("market://details?id=com.example.sheikhssouk");
                    Intent intentPlayStore = new Intent(Intent.ACTION_VIEW,uri);
                    intentPlayStore.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
                    try {
                        startActivity(intentPlayStore);
                    } catch (ActivityNotFoundException e) {
                        // With no app to handle market: links, the same listing is opened over
                        // http in whatever handles web links.
                        e.printStackTrace();
                        Intent intentHttps = new Intent(Intent.ACTION_VIEW,Uri.parse("http://play.google.com/store/apps/details?id=com.example.sheikhssouk"));
                        startActivity(intentHttps);
                    }
                    break;
                case R.id.tvShareTheApp:
                    // Sends the listing link as plain text with an Arabic subject, through a
                    // chooser so the user picks the target app each time.
                    Intent intentShareApp = new Intent(Intent.ACTION_SEND);
                    intentShareApp.setType("text/plain");
                    String shareBody = "http://play.google.com/store/apps/details?id=com.example.sheikhssouk";
                    String shareSubject = "الكيمياء العربي على متجر جوجل ";
                    intentShareApp.putExtra(Intent.EXTRA_SUBJECT, shareSubject);
                    intentShareApp.putExtra(Intent.EXTRA_TEXT, shareBody);
                    startActivity(Intent.createChooser(intentShareApp, "مشاركة باستخدام.."));
                    break;
                default:
                    break;
            }
        }
    };

    private void customAssignViews() {
        // A NullPointerException from getView() is printed and the lookups stop there, leaving the
        // remaining fields null.
        try {
            swNightModeSetting = getView().findViewById(R.id.swNightModeSetting);
            swReadOfflineSetting = getView().findViewById(R.id.swReadOfflineSetting);
            swSyncAtStartSetting = getView().findViewById(R.id.swSyncAtStartSetting);
            swUseMobileDataSetting = getView().findViewById(R.id.swUseMobileDataSetting);
            btnResetSettings = getView().findViewById(R.id.btnResetSettings);
            btnClearData = getView().findViewById(R.id.btnClearData);
            tvAboutTheApp = getView().findViewById(R.id.tvAboutTheApp);
            tvAboutArabianChemistry = getView().findViewById(R.id.tvAboutArabianChemistry);
            tvContactUs = getView().findViewById(R.id.tvContactUs);
            tvPrivacyPolicy = getView().findViewById(R.id.tvPrivacyPolicy);
            tvTermsAndConditions = getView().findViewById(R.id.tvTermsAndConditions);
            tvRateTheApp = getView().findViewById(R.id.tvRateTheApp);
            tvShareTheApp = getView().findViewById(R.id.tvShareTheApp);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void syncSettingsWithViews() {
        // Reads each stored setting into its switch; called at start and after a reset.
        swNightModeSetting.setChecked(appSettings.getNightModeEnabled());
        swReadOfflineSetting.setChecked(appSettings.getReadOfflineEnabled());
        swSyncAtStartSetting.setChecked(appSettings.getSyncAtStartEnabled());
        swUseMobileDataSetting.setChecked(appSettings.getUseMobileDataEnabled());
    }

}
