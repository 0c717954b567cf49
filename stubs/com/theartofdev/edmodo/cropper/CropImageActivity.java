// Stand-in for Android-Image-Cropper's CropImageActivity (not served): shows the picked image and,
// on the crop button, crops it as the options ask (centre square for a fixed ratio, oval mask for the
// oval shape, whole image otherwise), writes it to the cache dir and returns its file Uri.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import s5.a;
import w6.h_2;

public class CropImageActivity extends Activity {

    private Uri source;
    private h_2 options;
    private Bitmap bitmap;
    private IOException error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        source = getIntent().getParcelableExtra(a.EXTRA_SOURCE);
        options = (h_2) getIntent().getSerializableExtra(a.EXTRA_OPTIONS);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(options.E);
        layout.addView(title);
        ImageView preview = new ImageView(this);
        try {
            bitmap = load();
            preview.setImageBitmap(bitmap);
        } catch (IOException e) {
            error = e;
        }
        layout.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        Button crop = new Button(this);
        crop.setText(options.V != null ? options.V : "Crop");
        crop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cropAndFinish();
            }
        });
        layout.addView(crop);
        setContentView(layout);
    }

    private void cropAndFinish() {
        Intent result = new Intent();
        try {
            if (error != null) {
                throw error;
            }
            result.putExtra(a.EXTRA_URI, Uri.fromFile(crop()));
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            result.putExtra(a.EXTRA_ERROR, e);
            setResult(a.RESULT_ERROR_CODE, result);
        }
        finish();
    }

    private Bitmap load() throws IOException {
        Bitmap loaded;
        try (InputStream in = getContentResolver().openInputStream(source)) {
            loaded = BitmapFactory.decodeStream(in);
        }
        if (loaded == null) {
            throw new IOException("Failed to load the image " + source);
        }
        return loaded;
    }

    private File crop() throws IOException {
        Bitmap bitmap = this.bitmap;
        // Unlike the library's screen, where the user drags the crop window, this stub picks the
        // area itself: a 3000x2000 image with a fixed ratio gives the centred 2000x2000 square
        // from x 500, y 0.
        if (options.m) {
            int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
            bitmap = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
        }
        boolean oval = options.b == CropImageView.c_2.OVAL;
        if (oval) {
            Bitmap masked = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            new Canvas(masked).drawOval(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()), paint);
            bitmap = masked;
        }
        File file = File.createTempFile("cropped", oval ? ".png" : ".jpg", getCacheDir());
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(oval ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
