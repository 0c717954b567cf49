// Stand-in for Android-Image-Cropper's CropImage.ActivityBuilder (not served).
package w6;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import s5.a;

public class e_2 {

    private final Uri source;
    /** The options the crop screen is started with. */
    public final h_2 b = new h_2();

    public e_2(Uri source) {
        this.source = source;
    }

    /** The Intent that starts the crop screen on the source image. */
    public Intent a(Context context) {
        b.h();
        Intent intent = new Intent(context, CropImageActivity.class);
        intent.putExtra(a.EXTRA_SOURCE, source);
        intent.putExtra(a.EXTRA_OPTIONS, b);
        return intent;
    }
}
