/*
 * Runs a landscape card editor: a sticker canvas (stickerView) sits over a background image view,
 * with a strip of icons that adds drawable stickers, a list of card templates, and buttons that
 * call the public fun* methods taking a View. Each picked image goes through onActivityResult:
 * gallery picks under codes 13, 14 and 15 are passed on to a second activity under 203, and
 * pickTarget, set on each hand-off, tells the 203 branch whether to add a sticker, set the card
 * icon or replace the background. A camera capture needs the CAMERA permission (request 100) and
 * lands under 1888 directly as the background. Saving locks the sticker view, renders its drawing
 * cache to a JPEG through MediaStore on API 29 and up or into a file below that, and then unlocks
 * it. stickerView and backgroundImage are public static, so they can be reached without an
 * instance and are replaced by each new onCreate.
 */
package garsarex.visitingcardmaker.employeecard.Createcard_Package;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.Manifest;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tornero.IconAdapter;
import tornero.ImageAdapter;

import base.BaseActivity;

import c8.j_2;
import c8.n_2;

import com.airbnb.lottie.LottieAnimationView;

import app.textedit.BackPressExitDialog;
import app.textedit.TextEditDialog;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Objects;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;
import garsarex.visitingcardmaker.employeecard.StickerView_lib_Package.StickerView_mbh;

import p7.d_2;

import recycler.RecyclerItemTouchListener;

import sticker.DeleteIconEvent;
import sticker.DrawableSticker;
import sticker.FlipIconEvent;
import sticker.RotateIconEvent;
import sticker.ScaleIconEvent;
import sticker.Sticker;
import sticker.StickerIcon;
import sticker.TextBitmapRenderer;

import template.CardTemplateClickCallback;

import tranlinapps.visitingcardmaker.employeecard.R;

import w6.e_2;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Holds the editor's views and icon tables as fields, so the view callbacks and the request-code
 * handlers below can all work on the same canvas.
 */
public class CreateCard_Landscape extends BaseActivity {

    /**
     * Passed to ActivityCompat.requestPermissions with request code 44 when a save below API 29
     * lacks write access.
     */
    public static final String[] storagePermissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Static, so it always points at the sticker view of the most recently created instance of
     * this activity.
     */
    public static StickerView_mbh stickerView;
    /**
     * Receives camera, gallery and colour-reset changes; a picture routed through code 203 ends up
     * as its background drawable, not as its image.
     */
    public static ImageView backgroundImage;
    public Animation sampleAnimation;
    public RecyclerView iconRecycler;
    public TextView recyclerLabel, seekBarText;
    public SeekBar seekBar;
    public ConstraintLayout pageAndColorLayout;
    public ImageView cardIconView, backLinesView;
    /**
     * The array that was last passed to loadIcons. A tap position in the icon strip indexes it
     * directly, so it must always match the adapter's array, and loadIcons sets both together.
     */
    public int[] currentIcons;
    public String logTag = getClass().getSimpleName();
    /**
     * Starts at 0 and is the initial colour of both colour dialogs; only the background-colour
     * dialog writes it back.
     */
    public int selectedColor;
    // pickTarget: 1 = add as sticker, 2 = card icon, 3 = card background
    public int pickRequestCode = 1, pickTarget = 0;
    /**
     * Raw resource ids loaded with ContextCompat.getDrawable; the index of each id in its array is
     * the adapter position that adds it.
     */
    public int[] callIcons = {R.raw.call1, R.raw.call2, R.raw.call3, R.raw.call4, R.raw.call5, R.raw.call6, R.raw.call7, R.raw.call18, R.raw.call19, R.raw.call20, R.raw.call21, R.raw.call22, R.raw.call23, R.raw.call24, R.raw.call25, R.raw.call26,};
    public static int[] locationIcons = {R.raw.address1, R.raw.address2, R.raw.address3, R.raw.address4, R.raw.address5, R.raw.address6, R.raw.address7, R.raw.address8, R.raw.address9, R.raw.address10, R.raw.address11, R.raw.address12, R.raw.address13, R.raw.address14, R.raw.address15, R.raw.address16, R.raw.address17, R.raw.address18, R.raw.address19, R.raw.address20, R.raw.address21,};
    public static int[] emailIcons = {R.raw.email1, R.raw.email2, R.raw.email3, R.raw.email4, R.raw.email5, R.raw.email6, R.raw.email7, R.raw.email8, R.raw.email9, R.raw.email10, R.raw.email11, R.raw.email12, R.raw.email13, R.raw.email14, R.raw.email15, R.raw.email16, R.raw.email17, R.raw.email18, R.raw.email19, R.raw.email20, R.raw.email21, R.raw.email22, R.raw.email23, R.raw.email24, R.raw.email25, R.raw.email26, R.raw.email27, R.raw.email28, R.raw.email29, R.raw.email30, R.raw.email31, R.raw.email32, R.raw.email33, R.raw.email34,};
    public static int[] shapeIcons = {R.raw.shape1, R.raw.shape2, R.raw.shape3, R.raw.shape4, R.raw.shape5, R.raw.shape6, R.raw.shape7, R.raw.shape8, R.raw.shape9, R.raw.shape10, R.raw.shape11, R.raw.shape12, R.raw.shape13, R.raw.shape14, R.raw.shape15, R.raw.shape16, R.raw.shape17, R.raw.shape18, R.raw.shape19, R.raw.shape20, R.raw.shape21};
    public static int[] socialIcons = {R.raw.ic_facebook, R.raw.ic_whatsapp, R.raw.ic_nstagram, R.raw.ic_youtube, R.raw.ic_twitter, R.raw.ic_skype, R.raw.ic_snapchat, R.raw.ic_amazon, R.raw.ic_android, R.raw.ic_behance, R.raw.ic_bing, R.raw.ic_box, R.raw.ic_buffer, R.raw.ic_creative, R.raw.ic_delicious, R.raw.ic_deviantart, R.raw.ic_dribbble, R.raw.ic_dropbox, R.raw.ic_envato, R.raw.ic_etsy, R.raw.ic_flickr, R.raw.ic_foursquare, R.raw.ic_hi, R.raw.ic_howcast, R.raw.ic_html, R.raw.ic_hutterstock, R.raw.ic_inkedin, R.raw.ic_kickstarter, R.raw.ic_medium, R.raw.ic_medium, R.raw.ic_path, R.raw.ic_paypal, R.raw.ic_periscope, R.raw.ic_pinterest, R.raw.ic_plaxo, R.raw.ic_quora, R.raw.ic_reddit, R.raw.ic_rello, R.raw.ic_scribd, R.raw.ic_soundcloud, R.raw.ic_spotify, R.raw.ic_stumbleupon, R.raw.ic_tumblr, R.raw.ic_vimeo, R.raw.ic_vine, R.raw.ic_wikipedia, R.raw.ic_wordpress};
    /**
     * Handed to ImageAdapter together with its own length in onCreate, so the template list shows
     * every entry.
     */
    public static int[] cardTemplates = {R.drawable.cc1, R.drawable.cc2, R.drawable.cc3, R.drawable.cc4, R.drawable.cc5, R.drawable.cc6, R.drawable.cc7, R.drawable.cc8, R.drawable.cc9, R.drawable.cc10, R.drawable.cc11, R.drawable.cc12, R.drawable.cc13, R.drawable.cc14, R.drawable.cc15, R.drawable.cc16, R.drawable.cc17, R.drawable.c1, R.drawable.c2, R.drawable.cp1, R.drawable.cp2, R.drawable.cp3, R.drawable.cp4, R.drawable.c3, R.drawable.c4, R.drawable.c5, R.drawable.c6, R.drawable.c7, R.drawable.c8, R.drawable.cp5, R.drawable.cp6, R.drawable.cp7, R.drawable.cp8, R.drawable.c9, R.drawable.c10, R.drawable.c11, R.drawable.c12, R.drawable.cp9, R.drawable.cp10, R.drawable.c13, R.drawable.c14, R.drawable.c15, R.drawable.cp11, R.drawable.cp12, R.drawable.c20, R.drawable.c21, R.drawable.c22, R.drawable.c23, R.drawable.c24, R.drawable.c25, R.drawable.c26, R.drawable.c27, R.drawable.c28, R.drawable.c29, R.drawable.c30, R.drawable.c31, R.drawable.c32, R.drawable.c33, R.drawable.c34, R.drawable.c35};

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Background picture from fun_bgimg_gallery. pickTarget is set after
        // startActivityForResult, which still works because the 203 result arrives only after this
        // method has returned.
        if (requestCode == 13 && resultCode == RESULT_OK) {

            Uri imageUri = data.getData();
            // The picked Uri goes to s5.a.a. h() is then called on its field b before a(this)
            // builds the intent, and this order is the same in all three picker branches.
            e_2 r = s5.a.a(imageUri);
            r.b.h();
            startActivityForResult(r.a(CreateCard_Landscape.this), 203);
            pickTarget = 3;

        }
        // Sticker picture from funaddimg; it leads to pickTarget 1.
        if (requestCode == 14 && resultCode == RESULT_OK) {

            Uri imageUri = data.getData();

            e_2 r = s5.a.a(imageUri);
            r.b.h();
            startActivityForResult(r.a(CreateCard_Landscape.this), 203);

            pickTarget = 1;
        }
        // Only this branch checks data for null; for a camera capture the Uri and the thumbnail
        // extra are both read from it.
        if (requestCode == 1888 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();

            // Every earlier background, whether color, resource or image, is cleared from both
            // views before the camera picture is shown. The camera result skips the crop screen.
            // The capture is started without an output location, so it usually returns no Uri,
            // only a thumbnail Bitmap under "data".
            stickerView.setBackground(null);
            stickerView.setBackgroundResource(0);
            stickerView.setBackgroundColor(Color.TRANSPARENT);
            backgroundImage.invalidate();
            backgroundImage.setImageBitmap(null);
            backgroundImage.setBackground(null);
            backgroundImage.setImageResource(0);
            backgroundImage.setBackgroundColor(Color.TRANSPARENT);
            if (imageUri != null) {
                backgroundImage.setImageURI(imageUri);
            } else {
                backgroundImage.setImageBitmap(data.getParcelableExtra("data"));
            }
            // The sticker settings panel is hidden, because no sticker is being edited once the
            // background changes.
            pageAndColorLayout.setVisibility(View.INVISIBLE);

        }
        // Card icon picture from fun_circleselect. The uncropped pick is shown at once, and the
        // 203 result with pickTarget 2 then replaces it.
        if (requestCode == 15 && resultCode == RESULT_OK) {
            cardIconView.setVisibility(View.VISIBLE);
            Uri imageUri = data.getData();
            cardIconView.setImageURI(imageUri);
            e_2 r = s5.a.a(imageUri);
            r.b.h();
            startActivityForResult(r.a(CreateCard_Landscape.this), 203);
            pickTarget = 2;

        }

        // 203 is the result of the crop screen
        if (requestCode == 203 && resultCode == RESULT_OK) {

            // The result Uri is field c of the object that s5.a.e returns for the result intent.
            Uri resultUri = s5.a.e(data).c;
            // This check always passes here, because the enclosing condition already requires
            // RESULT_OK.
            if (resultCode == RESULT_OK) {
                ImageView imageView = null;
                // The hidden view testimg only turns the Uri into a Drawable: it is shown, loaded,
                // used for the new DrawableSticker, and hidden again.
                if (pickTarget == 1) {
                    imageView = findViewById(R.id.testimg);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageURI(resultUri);
                    stickerView.addSticker(new DrawableSticker(imageView.getDrawable()), 1);
                    imageView.setVisibility(View.INVISIBLE);
                }
                if (pickTarget == 2) {
                    cardIconView.setImageURI(resultUri);
                }

                // A background from 203 first clears every earlier colour, resource or image from
                // both views, so that no two backgrounds are left stacked.
                if (pickTarget == 3) {

                    stickerView.setBackground(null);
                    stickerView.setBackgroundResource(0);
                    stickerView.setBackgroundColor(Color.TRANSPARENT);

                    backgroundImage.invalidate();
                    backgroundImage.setImageBitmap(null);
                    backgroundImage.setBackground(null);
                    backgroundImage.setImageResource(0);
                    backgroundImage.setBackgroundColor(Color.TRANSPARENT);

                    // The Uri is loaded into the image only to obtain a Drawable. That drawable
                    // becomes the view's background, which a View always draws stretched to its
                    // own bounds, and the image source is cleared again so it is not drawn a
                    // second time on top.
                    backgroundImage.setImageURI(resultUri);
                    backgroundImage.setBackground(backgroundImage.getDrawable());
                    backgroundImage.setImageURI(null);
                    pageAndColorLayout.setVisibility(View.INVISIBLE);

                }

            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.createcard_landscape);

        // The ad calls use views from createcard_landscape, so they must follow setContentView.
        SplashLaunchActivity.prepareAds(this);
        SplashLaunchActivity.showBannerAd(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));

        LottieAnimationView view = findViewById(R.id.animation_view);
        stickerView = findViewById(R.id.sticker_view);
        recyclerLabel = findViewById(R.id.whichrecy);
        backgroundImage = findViewById(R.id.imgbg);
        seekBarText = findViewById(R.id.seekbartext);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        pageAndColorLayout = findViewById(R.id.lytpgandclr);
        backLinesView = findViewById(R.id.backlines);
        cardIconView = findViewById(R.id.img_cardicon);
        ImageView imageView = findViewById(R.id.imgemail);
        ImageView imgcall = findViewById(R.id.imgcall);
        ImageView imgloc = findViewById(R.id.imgloc);
        ImageView imgsocial = findViewById(R.id.imgsocial);
        ImageView imgother = findViewById(R.id.imgothers);
        ImageView imgshape = findViewById(R.id.imgshape);
        iconRecycler = findViewById(R.id.recyclerviewicon);
        iconRecycler.removeOnItemTouchListener(null);
        // The second setLayoutManager replaces the first, so the icon strip scrolls horizontally.
        iconRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        iconRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayout.HORIZONTAL, false));
        // A tap in the strip adds the icon at that position of currentIcons as a new sticker.
        // sampleAnimation is assigned further down in onCreate, but taps can only arrive after
        // onCreate has finished, so it is set by then.
        iconRecycler.addOnItemTouchListener(new RecyclerItemTouchListener(this, iconRecycler, new RecyclerItemTouchListener.ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                pageAndColorLayout.setVisibility(View.INVISIBLE);

                Drawable pointDrawable;
                pointDrawable = getIconDrawable(position);
                stickerView.startAnimation(sampleAnimation);
                stickerView.addSticker(new DrawableSticker(pointDrawable), 24);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));

        pageAndColorLayout.setVisibility(View.INVISIBLE);

        // The strip opens on the email icons, the same state that funloademailicon produces.
        loadIcons(emailIcons);
        recyclerLabel.setText("Email Icons");

        StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_scale),
                3);
        scaleIcon.iconEvent = new ScaleIconEvent();

        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_flip),
                1);
        flipIcon.iconEvent = new FlipIconEvent();

        StickerIcon closeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_close),
                0);
        closeIcon.iconEvent = new DeleteIconEvent();

        StickerIcon rotate = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_rotate),
                2);
        rotate.iconEvent = new RotateIconEvent();

        // The four handles are registered with the sticker view; each one carries its own event
        // for delete, scale, flip or rotate.
        stickerView.setIcons(Arrays.asList(closeIcon, scaleIcon, flipIcon, rotate));

        // Moving the bar applies the value to the selected sticker and stores it in the sticker's
        // progress field, so that onStickerClicked can restore the bar later. With no sticker
        // selected the panel is only hidden.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("log", progress + "");

                if (stickerView.getCurrentSticker() == null) {
                    pageAndColorLayout.setVisibility(View.INVISIBLE);
                } else {
                    stickerView.getCurrentSticker().applyProgress(progress);
                    stickerView.getCurrentSticker().progress = progress;
                    stickerView.invalidate();
                    seekBarText.setText(progress + "");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBarUser) {
                // When the drag ends, the final position is applied once more to the selected
                // sticker, if there is one.
                Toast.makeText(CreateCard_Landscape.this, "done", Toast.LENGTH_SHORT).show();

                if (stickerView.getCurrentSticker() != null) {
                    stickerView.getCurrentSticker().applyProgress(seekBarUser.getProgress());
                }
            }
        });

        sampleAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sample_animation);

        // The canvas starts white, unlocked and with constrained set; locked changes only while
        // funsavecard captures it.
        stickerView.setBackgroundColor(Color.WHITE);
        stickerView.locked = false;
        stickerView.invalidate();

        stickerView.setAnimation(sampleAnimation);
        stickerView.constrained = true;
        stickerView.postInvalidate();
        // The guide lines in backLinesView are shown only on touch-down and hidden on every other
        // event, so they are visible only while a sticker is being held.
        stickerView.onStickerOperationListener = new StickerView_mbh.OnStickerOperationListener() {

            @Override
            public void onStickerClicked(Sticker stick) {

                Toast.makeText(CreateCard_Landscape.this, "" + stick.describe(), Toast.LENGTH_SHORT).show();
                pageAndColorLayout.setVisibility(View.VISIBLE);
                // setProgress calls onProgressChanged only when the value actually changes. The
                // explicit applyProgress that follows therefore also covers the case where the bar
                // already shows the same value, say 40 for both.
                seekBar.setProgress(stick.progress);
                stick.applyProgress(stick.progress);

                Log.d(logTag, "onStickerClicked");
                backLinesView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d(logTag, "onStickerDeleted");
                backLinesView.setVisibility(View.INVISIBLE);
                pageAndColorLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStickerAdded(Sticker sticker) {
                Log.d("", "onStickerAdded");
                pageAndColorLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d(logTag, "onStickerDragFinished");
                backLinesView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                Log.d(logTag, "onStickerTouchedDown");
                backLinesView.setVisibility(View.VISIBLE);
            }


            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                Log.d(logTag, "onDoubleTapped: double tap will be with two click");
                backLinesView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d(logTag, "onStickerZoomFinished");
                backLinesView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d(logTag, "onStickerFlipped");
                backLinesView.setVisibility(View.INVISIBLE);
            }
        };


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        // Each template is passed to the adapter by its drawable id; taps are handled by
        // CardTemplateClickCallback, which receives this activity.
        ImageAdapter templateAdapter = new ImageAdapter(cardTemplates, cardTemplates.length);
        recyclerView.setAdapter(templateAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));

        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView, new CardTemplateClickCallback(this)));

        Button button = findViewById(R.id.btnback);
        // The on-screen back button does the same as onBackPressed: it hides the panel and shows
        // the exit dialog.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageAndColorLayout.setVisibility(View.INVISIBLE);

                BackPressExitDialog dialog = new BackPressExitDialog(CreateCard_Landscape.this);
                dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

            }
        });

    }

    /**
     * Builds an options object from a constructor full of defaults, then sets K to a j_2 wrapping
     * the target view, a_4 to maintext and b to subtext. Before each assignment, d_2.d is called
     * with the value and a label. Finally the options and a second object are passed to a8.a, and
     * d() is called on it.
     */
    public void showTutorial(View view, String maintext, String subtext) {

        d_2.d(this, "activity");
        n_2 options = new n_2(null, null, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, false, false, false, null, 0L, false, 0, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, null, null, null, null, -1, 63);
        c8.a tutorial = new c8.a(null, null, null, null, null, 31);
        d_2.d(view, "view");
        options.K = new j_2(view);

        d_2.d(maintext, "title");
        options.a_4 = maintext;

        tutorial.a_4 = null;

        d_2.d(subtext, "id");
        options.b = subtext;


        new a8.a(this, options, tutorial, null).d();

    }

    /**
     * position must be less than currentIcons.length; this holds because the adapter is always
     * built from the same array.
     */
    private Drawable getIconDrawable(int position) {
        return ContextCompat.getDrawable(this, currentIcons[position]);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (requestCode == 101) {
            // Only the first result is checked, and an empty result array counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pageAndColorLayout.setVisibility(View.INVISIBLE);
                if (ContextCompat.checkSelfPermission(this, READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                            .setType("image/*")
                            .addCategory(Intent.CATEGORY_OPENABLE);
                    String[] mimeTypes = {"image/jpeg", "image/png"};
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes);
                    startActivityForResult(
                            Intent.createChooser(intent, getString(R.string.label_select_picture)),
                            pickRequestCode);
                } else {
                    requestPermission(READ_EXTERNAL_STORAGE, getString(R.string.permission_read_storage_rationale),
                            101);
                }
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();

                super.onRequestPermissionsResult(requestCode, permissions, grantResults);

            }
        }

        if (requestCode == 100) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();

                // After the grant, the camera is started directly without a chooser, and its
                // result lands in the 1888 branch.
                Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(cameraIntent, 1888);


            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();

                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    /**
     * The array and a new adapter are set in the same call, so that tap positions always index the
     * array the user is looking at.
     */
    public final void loadIcons(int[] icons) {
        currentIcons = icons;
        IconAdapter itemIconsAdapter = new IconAdapter(icons, icons.length);
        iconRecycler.setAdapter(itemIconsAdapter);
        pageAndColorLayout.setVisibility(View.INVISIBLE);
    }

    /**
     * The inflated layout must contain a view with id btnDialog; otherwise findViewById returns
     * null and setOnClickListener throws after the dialog is already showing.
     */
    public final void showLayoutDialog(int layout) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final View customLayout = getLayoutInflater().inflate(layout, null);
        builder.setView(customLayout);
        final AlertDialog dialog = builder.create();
        dialog.show();

        customLayout.findViewById(R.id.btnDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Below API 23 this returns after hiding the panel. If the permission is held, the capture
     * goes out under 1888; otherwise the permission is requested under 100, and
     * onRequestPermissionsResult starts the capture on a grant.
     */
    public void fun_bgimg_camera(View v) {


        pageAndColorLayout.setVisibility(View.INVISIBLE);


        if (Build.VERSION.SDK_INT < 23) {
            return;
        }

        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            Intent pictureChooser = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Intent chooserIntent = Intent.createChooser(pictureChooser, "");
            startActivityForResult(chooserIntent, 1888);
            pageAndColorLayout.setVisibility(View.INVISIBLE);

        } else if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 100);
        }


    }

    /**
     * The result comes back under 13 and ends up as the background through the 203 step.
     */
    public void fun_bgimg_gallery(View v) {
        Intent picture = new Intent(Intent.ACTION_PICK);
        picture.setType("image/*");
        startActivityForResult(picture, 13);
    }

    /**
     * The dialog opens on the last background colour. OK wipes the background image and colours
     * the sticker view; Cancel changes nothing.
     */
    public void fun_bgcolor_selectbucket(View view) {
        pageAndColorLayout.setVisibility(View.INVISIBLE);

        new AmbilWarnaDialog(this, selectedColor, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int selectedColor) {

                backgroundImage.invalidate();
                backgroundImage.setImageBitmap(null);
                backgroundImage.setBackground(null);
                backgroundImage.setImageResource(0);
                backgroundImage.setBackgroundColor(Color.TRANSPARENT);

                // Stored so that the next colour dialog opens on this colour.
                CreateCard_Landscape.this.selectedColor = selectedColor;
                stickerView.setBackgroundColor(selectedColor);
                pageAndColorLayout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();
    }

    /**
     * The result comes back under 15; the card icon is shown at once and replaced by the 203
     * result.
     */
    public void fun_circleselect(View view) {
        Intent picture = new Intent(Intent.ACTION_PICK);
        picture.setType("image/*");
        startActivityForResult(picture, 15);
    }

    /**
     * locked is set before the canvas is captured and cleared at the end on every path, including
     * the one that only asks for permission.
     */
    public void funsavecard(View view) {

        stickerView.locked = true;
        stickerView.invalidate();

        // Only the file path below API 29 needs the storage permission; MediaStore needs none.
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, 44);
        } else {

            int version = Build.VERSION.SDK_INT;

            // The drawing cache renders the sticker view, including its background, into the
            // bitmap that both save paths compress.
            stickerView.setDrawingCacheEnabled(true);
            stickerView.buildDrawingCache();
            Bitmap bitmap = stickerView.getDrawingCache();

            if (version >= 29) {
                // saving image here through the MediaStore

                OutputStream fos;
                try {
                    ContentResolver resolver = getContentResolver();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                    contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                    contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                    // If insert returns null, requireNonNull throws, and the catch below shows the
                    // failure toast instead of the success dialog.
                    Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                    fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                    // Quality 100 is the top of compress's 0 to 100 scale. The stream is closed
                    // before the result is checked, so a false return still closes it before the
                    // IOException.
                    boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    Objects.requireNonNull(fos).close();
                    if (!written) throw new IOException("JPEG not written");

                    showLayoutDialog(R.layout.dialog_positive_layout_landscape);

                } catch (Exception e) {

                    final String exp = e.getMessage();
                    Toast.makeText(this, "image not saved \n" + exp, Toast.LENGTH_SHORT).show();
                }
            }
            // Below 29 the file is written only when external storage is mounted; otherwise
            // nothing is written and no message is shown.
            if (version < 29) {
                if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {

                    File yourAppDir = new File(Environment
                            .getExternalStorageDirectory() + File.separator + "employee_idcard cards");
                    yourAppDir.mkdirs();


                    // The file is named by the current epoch milliseconds, so two saves made at
                    // different times get different names.
                    File file = new File(yourAppDir, System.currentTimeMillis() + ".jpg");
                    try (FileOutputStream fos = new FileOutputStream(file)) {
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw new IOException("JPEG not written");

                        fos.flush();

                        // Only a written file is scanned and confirmed; when storage is not
                        // mounted or the write throws, no success dialog is shown.
                        MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, null, null);
                        showLayoutDialog(R.layout.dialog_positive_layout_landscape);
                    } catch (IOException e) {
                        Toast.makeText(this, "image not saved \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                }
            }


            // The cache is dropped after either path, so that the next save renders the canvas
            // again.
            stickerView.destroyDrawingCache();
            stickerView.setDrawingCacheEnabled(false);

        }
        stickerView.locked = false;
        stickerView.invalidate();
    }

    @Override
    public void onBackPressed() {
        pageAndColorLayout.setVisibility(View.INVISIBLE);
        BackPressExitDialog dialog = new BackPressExitDialog(this);
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Recolours the selected sticker. A text sticker gets a new paint colour in place. Any other
     * sticker gets a tinted wrapped copy of its drawable, and a new DrawableSticker replaces the
     * current one. selectedColor is used only as the starting colour and is not updated here.
     */
    public void funtintselet(View view) {

        new AmbilWarnaDialog(this, selectedColor, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {

                if (stickerView.getCurrentSticker() != null) {
                    if (stickerView.getCurrentSticker() instanceof TextBitmapRenderer) {
                        TextBitmapRenderer sticker = (TextBitmapRenderer) stickerView.getCurrentSticker();
                        sticker.paint.setColor(color);
                        stickerView.invalidate();
                    } else {
                        Drawable drawable = DrawableCompat.wrap(stickerView.getCurrentSticker().getDrawable());

                        DrawableCompat.setTint(drawable, color);

                        stickerView.replace(new DrawableSticker(drawable));
                    }
                }
            }

            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }
        }).show();

    }

    /**
     * On the first tap only the tutorial is shown and the flag is stored as false; later taps open
     * the text dialog instead.
     */
    public void funaddtext(View view) {

        SharedPreferences myPrefs = this.getSharedPreferences("MyPrefsFile1", MODE_PRIVATE);
        if (myPrefs.getBoolean("my_first_time1", true)) {
            Log.d("Comments", "First time");

            // the tutorial is shown only on the first use
            showTutorial(view, "Add Text as sticker", "fancy1");

            myPrefs.edit().putBoolean("my_first_time1", false).apply();
        } else {
            pageAndColorLayout.setVisibility(View.INVISIBLE);

            Dialog dialog = new TextEditDialog(CreateCard_Landscape.this, "l");

            dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.show();
            // The wrap-content size is set after show(), once the dialog's window has been laid
            // out.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        }


    }

    /**
     * Works like funaddtext but with its own preference file and flag; after the first tap, a pick
     * here returns under 14 and becomes a sticker.
     */
    public void funaddimg(View view) {

        SharedPreferences myPrefs = this.getSharedPreferences("MyPrefsFile2", MODE_PRIVATE);
        if (myPrefs.getBoolean("my_first_time2", true)) {
            Log.d("Comments", "First time");

            // the tutorial is shown only on the first use
            showTutorial(view, "Add Image as sticker", "fancy2");

            myPrefs.edit().putBoolean("my_first_time2", false).apply();
        } else {
            Intent picture = new Intent(Intent.ACTION_PICK);
            picture.setType("image/*");
            startActivityForResult(picture, 14);
        }

    }

    /**
     * This and the other five icon loaders differ only in the array and the label: each hides the
     * panel, swaps the strip's icons and renames the strip.
     */
    public void funloadshapeicon(View view) {
        pageAndColorLayout.setVisibility(View.INVISIBLE);
        loadIcons(shapeIcons);
        recyclerLabel.setText("Shape Icons");
    }

    public void funloademailicon(View view) {
        pageAndColorLayout.setVisibility(View.INVISIBLE);
        loadIcons(emailIcons);
        recyclerLabel.setText("Email Icons");
    }

    public void funloadcallicon(View view) {
        pageAndColorLayout.setVisibility(View.INVISIBLE);
        loadIcons(callIcons);
        recyclerLabel.setText("Call Icons");
    }

    public void funloadlocicon(View view) {
        pageAndColorLayout.setVisibility(View.INVISIBLE);
        loadIcons(locationIcons);
        recyclerLabel.setText("Location Icons");
    }

    public void funloadsocailicon(View view) {
        pageAndColorLayout.setVisibility(View.INVISIBLE);
        loadIcons(socialIcons);
        recyclerLabel.setText("Social Media Icons");
    }

    public void funloadothericon(View view) {
        pageAndColorLayout.setVisibility(View.INVISIBLE);
        loadIcons(otherIcons);
        recyclerLabel.setText("Others Icons");
    }

    /**
     * Although it is declared after the methods, the field is initialised when the activity object
     * is constructed, so it is ready before any button can call funloadothericon.
     */
    public int[] otherIcons = {R.raw.a1, R.raw.a2, R.raw.a3, R.raw.a4, R.raw.a5, R.raw.a6, R.raw.a7, R.raw.a8, R.raw.a9, R.raw.a10, R.raw.a11, R.raw.a12, R.raw.a13, R.raw.a14, R.raw.a15, R.raw.a16, R.raw.a17, R.raw.a18, R.raw.a19, R.raw.a20, R.raw.a21, R.raw.a22, R.raw.a23, R.raw.a24, R.raw.a25, R.raw.a26};

    /**
     * Only hides the sticker settings panel.
     */
    public void stclink(View view) {
        pageAndColorLayout.setVisibility(View.INVISIBLE);
    }
}
