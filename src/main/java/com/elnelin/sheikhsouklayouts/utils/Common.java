/*
 * Opens a WhatsApp chat for a phone number through a web-link intent whose prefilled text is two
 * identifiers. A second helper starts WhatsApp's conversation screen directly, or shows a toast
 * when the app is not installed.
 */
package com.elnelin.sheikhsouklayouts.utils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;

import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;

abstract public class Common {

    public static void whatsApp(Context context,String smsNumber, String courseID, String parentCourseCode) {
        whatsappInstalledOrNot(context,"com.whatsapp");
        // The message text is courseID and parentCourseCode joined by a single space, appended
        // after the phone number.
        Intent i = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://api.whatsapp.com/send?phone="+smsNumber+"&text="+courseID+" "+parentCourseCode));
        context.startActivity(i);
    }

    /**
     * Asks the PackageManager for the package's info: success means the package is installed, and
     * a NameNotFoundException means it is not.
     */
    private static boolean whatsappInstalledOrNot(Context context,String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try
        {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        }
        catch (PackageManager.NameNotFoundException e)
        {
            app_installed = false;
        }
        return app_installed ;
    }


    /**
     * getPackageInfo throws NameNotFoundException when WhatsApp is absent, which skips the intent
     * entirely and shows the toast instead.
     */
    private void openWhatsApp( Context context, String smsNumber){
        PackageManager packageManager = context.getPackageManager();
        try {
            packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);

            Intent sendIntent = new Intent(Intent.ACTION_MAIN);

            sendIntent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            // The jid is the number with separators stripped, followed by WhatsApp's user domain.
            sendIntent.putExtra("jid", PhoneNumberUtils.stripSeparators(smsNumber) + "@s.whatsapp.net");
            context.startActivity(sendIntent);


        } catch (PackageManager.NameNotFoundException e) {
            ToastGenerate.getInstance(context).createToastMessage("WhatsApp not Installed",2);
        }

    }
}
