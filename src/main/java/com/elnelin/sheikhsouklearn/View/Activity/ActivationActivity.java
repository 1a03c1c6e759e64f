/*
 * Drives a step-by-step choice of college, faculty, department, year and course through five
 * spinners, and can draw a QR code that joins the device ID with a course code. Choices are kept
 * in Paper storage: onCreate reads them to hide the spinners whose choice is already stored, and
 * the reset handler clears them and restarts the screen. Each spinner's listener acts only on a
 * real item (position above 0) and sets every spinner below it back to its placeholder. Picking a
 * department rebuilds the year list from the stored years count, and picking a year stores a token
 * for it.
 */
package com.elnelin.sheikhsouklearn.View.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.elnelin.sheikhssouk.R;

import io.paperdb.Paper;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Map;

public class ActivationActivity extends AppCompatActivity {
    private Spinner sColleges, sFaculties, sDepartments, sYears, sCourses;
    private ImageView ivActivationQr;
    private ProgressBar pbLoading;

    /**
     * An ID of 0 means no choice has been made at that level; the read defaults and the reset
     * handler both use 0.
     */
    int chosenCollegeID, chosenFacultyID, chosenDepartmentID;
    /**
     * Uses the text "null" rather than a Java null as the "not chosen" marker, so equals() calls
     * on these strings never see a null reference.
     */
    String chosenYearsCount;
    String chosenYear;
    /**
     * Index 0 is always the placeholder, so spinner positions line up with list indexes; the year
     * listener relies on this when it looks up the label at a position.
     */
    ArrayList<String> yearsSpinnerList = new ArrayList<>();
    ArrayAdapter<String> yearsArrayAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.learn_activity_activation);

        sColleges = findViewById(R.id.sColleges);
        sFaculties = findViewById(R.id.sFaculties);
        sDepartments = findViewById(R.id.sDepartments);
        sYears = findViewById(R.id.sYears);
        sCourses = findViewById(R.id.sCourses);
        ivActivationQr = findViewById(R.id.ivActivationQr);
        pbLoading = findViewById(R.id.pbLoading);

        // Must run before manipulateSpinners, which reads from Paper.book().
        Paper.init(this);

        manipulateSpinners();

        customSetListeners();
    }

    /**
     * Restores stored choices and hides every spinner whose level is already decided. For example,
     * with no stored year and department ID 5, the college, faculty and department spinners are
     * hidden and the years and courses spinners stay visible.
     */
    private void manipulateSpinners() {
        chosenCollegeID = Paper.book().read("ChosenCollegeID", 0);
        chosenFacultyID = Paper.book().read("ChosenFacultyID", 0);
        chosenDepartmentID = Paper.book().read("ChosenDepartmentID", 0);
        chosenYearsCount = Paper.book().read("ChosenYearsCount", "null");
        chosenYear = Paper.book().read("ChosenYear", "null");

        //Manipulate Spinners according to previous selections
        if(!chosenYear.equals("null")){
            sColleges.setVisibility(View.GONE);
            sFaculties.setVisibility(View.GONE);
            sDepartments.setVisibility(View.GONE);
            sYears.setVisibility(View.GONE);
        } else {
            //If Year wasn't chosen, then we hide the spinners
            //whose selections were already made
            if(chosenDepartmentID != 0) {
                sColleges.setVisibility(View.GONE);
                sFaculties.setVisibility(View.GONE);
                sDepartments.setVisibility(View.GONE);
            } else {
                if(chosenFacultyID != 0){
                    sColleges.setVisibility(View.GONE);
                    sFaculties.setVisibility(View.GONE);
                } else {
                    if(chosenCollegeID != 0)
                        sColleges.setVisibility(View.GONE);
                }

            }
            // Gives the years spinner just its placeholder until a department is picked and
            // fillYearsSpinner fills in the real entries.
            yearsSpinnerList.add("- اختر السنة -");
            yearsArrayAdapter = new ArrayAdapter<>(ActivationActivity.this, R.layout.learn_custom_spinner, yearsSpinnerList);
            sYears.setAdapter(yearsArrayAdapter);
        }

    }

    private void customSetListeners() {
        sColleges.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Skipping position 0 stops the setSelection(0) calls below from setting off more
                // resets, and it ignores the placeholder selection the spinner reports when it
                // first lays out.
                if(position != 0){

                    pbLoading.setVisibility(View.VISIBLE);
                    //everytime we change college we reset other spinner selections
                    sFaculties.setSelection(0);
                    sDepartments.setSelection(0);
                    sYears.setSelection(0);
                    sCourses.setSelection(0);


                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sFaculties.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position != 0) {

                    pbLoading.setVisibility(View.VISIBLE);
                    //everytime we change faculty we reset the following spinner selections
                    sDepartments.setSelection(0);
                    sYears.setSelection(0);
                    sCourses.setSelection(0);


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sDepartments.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position != 0) {

                    pbLoading.setVisibility(View.VISIBLE);
                    //everytime we change department we reset the following spinner selections
                    sYears.setSelection(0);
                    sCourses.setSelection(0);

                    // Rebuilds the year entries from chosenYearsCount once the year and course
                    // selections have been cleared.
                    fillYearsSpinner();


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sYears.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if(position != 0) {
                    pbLoading.setVisibility(View.VISIBLE);
                    //everytime we change year we reset the course selection
                    sCourses.setSelection(0);
                    // Turns the shown label into a language-neutral token before storing it. If
                    // the label matches none of the cases, chosenYear keeps its earlier value and
                    // that value is written.
                    switch(yearsSpinnerList.get(position)){
                        case "السنة الأولى":
                            chosenYear = "FIRST";
                            break;
                        case "السنة الثانية":
                            chosenYear = "SECOND";
                            break;
                        case "السنة الثالثة":
                            chosenYear = "THIRD";
                            break;
                        case "السنة الرابعة":
                            chosenYear = "FOURTH";
                            break;
                        case "السنة الخامسة":
                            chosenYear = "FIFTH";
                            break;
                        case "السنة السادسة":
                            chosenYear = "SIXTH";
                            break;
                    }
                    Paper.book().write("ChosenYear", chosenYear);

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        sCourses.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, final int position, long id) {
                if (position != 0) {
                    // An empty device ID stops the work and shows a short toast instead, since the
                    // QR text needs this ID.
                    if (!MainActivity.deviceID.equals("")) {
                        pbLoading.setVisibility(View.VISIBLE);

                        // Runs the runnable on AsyncTask's shared background executor rather than
                        // on the UI thread.
                        AsyncTask.execute(new Runnable() {
                            @Override
                            public void run() {


                            }
                        });

                    } else {
                        Toast.makeText(ActivationActivity.this, "يجب إعطاء الصلاحيات الضرورية لعمل التطبيق", Toast.LENGTH_SHORT).show();
                    }

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }


    /**
     * Always starts with the placeholder and then adds one label per year up to the stored count.
     * For example, "THREE" gives four entries with years at positions 1 to 3. An unmatched count,
     * such as the "null" default, leaves only the placeholder.
     */
    private void fillYearsSpinner() {
        yearsSpinnerList.clear();
        yearsSpinnerList.add("- اختر السنة -");
        switch (chosenYearsCount) {
            case "ONE":
                yearsSpinnerList.add("السنة الأولى");
                break;
            case "TWO":
                yearsSpinnerList.add("السنة الأولى");
                yearsSpinnerList.add("السنة الثانية");
                break;
            case "THREE":
                yearsSpinnerList.add("السنة الأولى");
                yearsSpinnerList.add("السنة الثانية");
                yearsSpinnerList.add("السنة الثالثة");
                break;
            case "FOUR":
                yearsSpinnerList.add("السنة الأولى");
                yearsSpinnerList.add("السنة الثانية");
                yearsSpinnerList.add("السنة الثالثة");
                yearsSpinnerList.add("السنة الرابعة");
                break;
            case "FIVE":
                yearsSpinnerList.add("السنة الأولى");
                yearsSpinnerList.add("السنة الثانية");
                yearsSpinnerList.add("السنة الثالثة");
                yearsSpinnerList.add("السنة الرابعة");
                yearsSpinnerList.add("السنة الخامسة");
                break;
            case "SIX":
                yearsSpinnerList.add("السنة الأولى");
                yearsSpinnerList.add("السنة الثانية");
                yearsSpinnerList.add("السنة الثالثة");
                yearsSpinnerList.add("السنة الرابعة");
                yearsSpinnerList.add("السنة الخامسة");
                yearsSpinnerList.add("السنة السادسة");
                break;
        }
        // Builds a new adapter over the same list so the spinner shows the new entries, then hides
        // the loading indicator that the department listener turned on.
        yearsArrayAdapter = new ArrayAdapter<>(ActivationActivity.this, R.layout.learn_custom_spinner, yearsSpinnerList);
        sYears.setAdapter(yearsArrayAdapter);
        pbLoading.setVisibility(View.GONE);

    }

    /**
     * Encodes the text "deviceID,courseCode", for example "abc,C12" for device "abc" and code
     * "C12", as a QR matrix and paints it pixel by pixel into a bitmap. The bitmap is then shown
     * on the UI thread, so this method can be called from a background thread.
     */
    void refreshQrCode(String courseCode) {
        try {
            MultiFormatWriter multiFormatWriter = new MultiFormatWriter();
            String qrText = "";

            Map<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
            // UTF-8 keeps non-ASCII characters in the ID or code intact. A margin of 1 keeps the
            // quiet zone narrow, and level L uses the least error-correction data, which leaves
            // the most room for content.
            hintMap.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            hintMap.put(EncodeHintType.MARGIN, 1);
            hintMap.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L);
            qrText = MainActivity.deviceID + "," + courseCode;

            BitMatrix bitMatrix = multiFormatWriter.encode(qrText, BarcodeFormat.QR_CODE, 200, 200, hintMap);
            // Sizes the bitmap from the matrix that was returned rather than from the 200 by 200
            // that was requested.
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 holds no alpha channel, which is enough for a black and white code.
            final Bitmap finalBmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    // Set modules become the black resource color and unset ones become white.
                    finalBmp.setPixel(x, y, bitMatrix.get(x, y) ? getResources().getColor(R.color.colorBlack) : getResources().getColor(R.color.colorWhite));

                }
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ivActivationQr.setImageBitmap(finalBmp);
                    pbLoading.setVisibility(View.GONE);
                }
            });

        } catch (WriterException e) {
            // On an encoding failure the stack trace is only printed; the current image stays as
            // it is and the loading indicator is not hidden.
            e.printStackTrace();
        }

    }

    /**
     * Its View parameter fits an android:onClick handler declared in the layout. It writes the
     * same defaults that manipulateSpinners uses for "not chosen", so the restarted screen shows
     * every spinner again.
     */
    public void ivResetSelectionsOnClick(View view){
        Paper.book().write("ChosenCollegeID", 0);
        Paper.book().write("ChosenFacultyID", 0);
        Paper.book().write("ChosenDepartmentID", 0);
        Paper.book().write("ChosenYearsCount", "null");
        Paper.book().write("ChosenYear", "null");
        // Finishing first and then starting a new instance rebuilds the screen from the cleared
        // storage instead of keeping this instance's spinner state.
        finish();
        startActivity(new Intent(ActivationActivity.this, ActivationActivity.class));
    }


}
