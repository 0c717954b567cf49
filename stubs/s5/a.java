// Stand-in for Android-Image-Cropper's CropImage (not served): starts the crop screen and reads its answer.
package s5;

import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageView;

import w6.e_2;

public class a {

    public static final String EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    public static final String EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS";
    public static final String EXTRA_URI = "CROP_IMAGE_EXTRA_URI";
    public static final String EXTRA_ERROR = "CROP_IMAGE_EXTRA_ERROR";

    /** Request code of the crop screen; 204 is its result code on failure. */
    public static final int REQUEST_CODE = 203;
    public static final int RESULT_ERROR_CODE = 204;

    public static e_2 a(Uri uri) {
        return new e_2(uri);
    }

    /** The crop screen's answer, or null when it gave no data (cancelled). */
    public static CropImageView.b_2 e(Intent data) {
        if (data == null) {
            return null;
        }
        return new CropImageView.b_2((Uri) data.getParcelableExtra(EXTRA_URI),
                (Exception) data.getSerializableExtra(EXTRA_ERROR));
    }
}
