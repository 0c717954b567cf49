/*
 * Launch screen that checks storage permissions, then shows a rationale dialog or asks the system
 * for read and write storage access. A delayed runnable on the handler field opens MainHome and
 * finishes the splash. onDestroy clears that handler, so leaving early cancels the pending
 * navigation. requestStoragePermissions sends the same request as onCreate, with the same request
 * code.
 */
package garsarex.visitingcardmaker.employeecard.Splash_Package;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import dialog.PermissionDialogListener;

import java.util.Objects;

import garsarex.visitingcardmaker.employeecard.MainHome_Package.MainHome;

import tranlinapps.visitingcardmaker.employeecard.R;

public class Splash_Screen extends AppCompatActivity {
    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so the delayed runnable runs on the UI thread.
     */
    private final Handler handler = new Handler();

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash_screen);
        // checkSelfPermission returns 0 (PERMISSION_GRANTED) when access is held, so != 0 means
        // not granted.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
            ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE");
        }
        // Both permissions must be missing to enter this branch; if either one is granted, nothing
        // is requested or shown.
        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") != 0 && ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") != 0) {
            // The rationale flags are true only after an earlier denial without "don't ask again";
            // both must be true for the dialog, otherwise the system prompt is shown.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") && ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
                // The dialog can be dismissed; the positive button is handled by
                // PermissionDialogListener, which receives this activity.
                AlertDialog.Builder positiveButton = alertDialogBuilder.setCancelable(true).setTitle(getString(R.string.permission_necessary)).setMessage(R.string.storage_permission_is_encessary_to_wrote_event).setPositiveButton(android.R.string.yes, new PermissionDialogListener(this));
                positiveButton.create().show();
                Log.e("", "permission denied, show dialog");
            } else {
                // Request code 200 tags the answer delivered to onRequestPermissionsResult; the
                // answer arrives asynchronously and does not hold back the timer below.
                ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 200);
            }
        }
        // Navigation happens after a fixed 3000 ms whatever the permission outcome is; this
        // activity then finishes, so Back from home leaves the app.
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                Splash_Screen splashScreen = Splash_Screen.this;
                Objects.requireNonNull(splashScreen);
                splashScreen.startActivity(new Intent(splashScreen, MainHome.class));
                splashScreen.finish();
            }
        }, 3000);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void requestStoragePermissions() {
        // Uses the same permissions and request code 200 as onCreate, so both requests report the
        // same way.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 200);
    }

    @Override
    public void onDestroy() {
        // Passing null removes every pending runnable and message, so a splash closed within 3000
        // ms never starts MainHome afterwards.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
