/*
 * Hides the given image view whenever A() or D() is called; i() ignores its argument and leaves
 * the view unchanged.
 */
package app.cardeditor;

import android.view.View;
import android.widget.ImageView;

public class HideImageAdListener extends c4.c_2 {
    public final ImageView imageView;

    public HideImageAdListener(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public void i(int loadAdError) {
    }

    @Override
    public void A() {
        // Hide the imageView.
        imageView.setVisibility(View.GONE);
    }

    @Override
    public void D() {
        imageView.setVisibility(View.GONE);
    }
}
