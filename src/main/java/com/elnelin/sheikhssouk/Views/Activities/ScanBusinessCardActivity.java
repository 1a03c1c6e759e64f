/*
 * Hosts a barcode reader fragment and, when the activity is started by sharing plain text,
 * forwards that text to SelectBusinessCardActivity under the extra "ScannedPublicNameQr" and
 * finishes. Camera scans that reach onScanned only beep and show the decoded value in a toast.
 * They are not forwarded anywhere. The remaining listener callbacks have empty bodies.
 */
package com.elnelin.sheikhssouk.Views.Activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.vision.barcode.Barcode;
import com.elnelin.sheikhssouk.R;

import info.androidhive.barcode.BarcodeReader;

import java.util.List;

public class ScanBusinessCardActivity extends AppCompatActivity  implements BarcodeReader.BarcodeReaderListener {

    private BarcodeReader barcodeReader;
    String scannedPublicNameQr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_business_card);
        // The cast requires the fragment with id barcode_scanner in this layout to be a
        // BarcodeReader. The reference is kept so onScanned can call playBeep.
        barcodeReader = (BarcodeReader) getSupportFragmentManager().findFragmentById(R.id.barcode_scanner);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only ACTION_SEND with the MIME type exactly "text/plain" is forwarded. Any other launch
        // leaves the scanner on screen.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                scannedPublicNameQr = intent.getStringExtra(Intent.EXTRA_TEXT);
                Log.d("scannedPublicNameQr", "onCreate: "+ scannedPublicNameQr);
                try {
                    Intent intent1 = new Intent(ScanBusinessCardActivity.this, SelectBusinessCardActivity.class);
                    intent1.putExtra("ScannedPublicNameQr", scannedPublicNameQr);
                    startActivity(intent1);
                    finish();
                    // Clearing the field does not change the extra already copied into intent1.
                    scannedPublicNameQr ="";
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onScanned(final Barcode barcode) {

        // playing barcode reader beep sound
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                scannedPublicNameQr = barcode.displayValue;
                barcodeReader.playBeep();
                Toast.makeText(ScanBusinessCardActivity.this, scannedPublicNameQr, Toast.LENGTH_SHORT).show();

                // The field is reset after every scan, so it holds a value only while this
                // runnable runs.
                scannedPublicNameQr ="";
            }
        });
    }

    @Override
    public void onScannedMultiple(List<Barcode> list) {

    }

    @Override
    public void onBitmapScanned(SparseArray<Barcode> sparseArray) {

    }

    @Override
    public void onScanError(String errorMessage) {

    }

    @Override
    public void onCameraPermissionDenied() {

    }
}
