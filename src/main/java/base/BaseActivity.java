/*
 * Lets a subclass request one permission with one call. When a rationale is advised, the request
 * is sent only if the user presses OK, and Cancel sends nothing. The outcome arrives in the
 * activity's onRequestPermissionsResult under the given requestCode.
 */
package base;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

/** Base of the two card editors: asks for a permission, explaining first when Android advises it. */
public class BaseActivity extends AppCompatActivity {

    public void requestPermission(final String permission, String rationale, final int requestCode) {
        // This is false on the first ask and after the user has chosen not to be asked again, so
        // both cases go straight to the system request.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
            new AlertDialog.Builder(this)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(BaseActivity.this, new String[]{permission}, requestCode);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, requestCode);
        }
    }
}
