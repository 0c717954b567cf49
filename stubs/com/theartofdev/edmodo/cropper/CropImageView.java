// Stand-in for Android-Image-Cropper's CropImageView (not served): only its nested types are used.
package com.theartofdev.edmodo.cropper;

import android.net.Uri;

public class CropImageView {

    /** Guidelines. */
    public enum d_2 {
        ON_TOUCH, ON
    }

    /** Crop shape. */
    public enum c_2 {
        RECTANGLE, OVAL
    }

    /** Crop result: c the cropped image, d the error. */
    public static class b_2 {
        public final Uri c;
        public final Exception d;

        public b_2(Uri c, Exception d) {
            this.c = c;
            this.d = d;
        }
    }
}
