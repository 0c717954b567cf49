// Stand-in for Android-Image-Cropper's CropImageOptions (not served): the options the callers set.
package w6;

import com.theartofdev.edmodo.cropper.CropImageView;

import java.io.Serializable;

public class h_2 implements Serializable {

    /** Crop shape. */
    public CropImageView.c_2 b = CropImageView.c_2.RECTANGLE;
    /** Guidelines. */
    public CropImageView.d_2 e = CropImageView.d_2.ON_TOUCH;
    /** Fixed aspect ratio (1:1). */
    public boolean m;
    /** Title of the crop screen. */
    public String E = "";
    /** Title of the crop button; null for the default. */
    public String V;

    /** Validates the options. */
    public void h() {
        // The library's validate also checks sizes and ratios.
        if (b == null || e == null) {
            throw new IllegalArgumentException("Crop shape and guidelines must be set");
        }
    }
}
