/*
 * Shows a ZXing camera preview and asks for camera permission at start if it is missing. The first
 * scan it accepts becomes a link string, which it hands to SelectBusinessCardActivity as the
 * "ScannedPublicNameQr" extra before finishing. The camera starts in onResume with this activity
 * as result handler and stops in onPause, so results reach handleResult only while the screen is
 * in the foreground. If permission is refused, onRequestPermissionsResult shows a toast and closes
 * the screen. The exit button also just finishes.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.zxing.Result;
import com.elnelin.sheikhssouk.R;
import com.elnelin.sheikhssouk.Views.CustomViews.ToastGenerate;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class ScanBusinessCardZxingActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {

    private Button btnZxingScannerViewBusinessCardExit;
    private ZXingScannerView zXingScannerView;
    /**
     * Both permission request overloads pass this request code. onRequestPermissionsResult ignores
     * it and checks the permission again directly.
     */
    private final int CAMERA_REQUEST_PERMISSION = 210;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_business_card_zxing);

        // The permission request is asynchronous, so the scanner view is still set up below. If
        // access is refused, the result callback closes the activity.
        if (!isPermissionsCameraGranted(this)) {
            requestRuntimePermissions(this);
        }

        zXingScannerView = findViewById(R.id.zxingScannerViewBusinessCard);

        btnZxingScannerViewBusinessCardExit = findViewById(R.id.btnZxingScannerViewBusinessCardExit);
        btnZxingScannerViewBusinessCardExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void handleResult(Result rawResult) {
        String barcode = rawResult.getText();
        // Inserts the link prefix after the first 7 characters of the scanned text. Text shorter
        // than 7 characters is rejected and scanning continues.
        if (barcode.length() < 7) {
            Toast.makeText(this, "Invalid code", Toast.LENGTH_SHORT).show();
            // After a result the library pauses the preview, so without this call no further codes
            // would be read.
            zXingScannerView.resumeCameraPreview(this);
            return;
        }
        String res = insert(barcode, "www.cardhub.example/", 7);

        Toast.makeText(this, res, Toast.LENGTH_SHORT).show();

        Intent intent = new Intent(ScanBusinessCardZxingActivity.this, SelectBusinessCardActivity.class);
        intent.putExtra("ScannedPublicNameQr", res);
        startActivity(intent);
        // Finishing here means Back from the card screen does not return to the camera.
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases the camera while the activity is not in the foreground. onResume starts it
        // again.
        zXingScannerView.stopCamera();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The handler is set again on every resume, before the camera starts delivering results.
        zXingScannerView.setResultHandler(this);
        zXingScannerView.startCamera();
    }

    /**
     * Returns text with insertion inserted at index. For example, insert("abcdefghij", "XY", 7) gives
     * "abcdefgXYhij". index must lie in 0..text.length(), or substring throws
     * StringIndexOutOfBoundsException.
     */
    public static String insert(String text, String insertion, int index) {
        return text.substring(0, index) + insertion + text.substring(index);
    }

    public boolean isPermissionsCameraGranted(Context context){
        return (ContextCompat.checkSelfPermission(context,
                Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED);
    }

    public void requestRuntimePermissions(Activity activity) {
        ActivityCompat.requestPermissions(activity,
                new String[]{Manifest.permission.CAMERA},
                CAMERA_REQUEST_PERMISSION);
    }

    /**
     * With this overload, results go to the fragment's own onRequestPermissionsResult and not to
     * this activity's.
     */
    public void requestRuntimePermissions(Fragment fragment) {
        fragment.requestPermissions(
                new String[]{Manifest.permission.CAMERA},
                CAMERA_REQUEST_PERMISSION);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Checks the current permission state instead of reading grantResults, so any request code
        // leads to the same check.
        if (!isPermissionsCameraGranted(this)) {
            ToastGenerate.getInstance(this).createToastMessage("Camera permission not allowed",0);
            finish();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
