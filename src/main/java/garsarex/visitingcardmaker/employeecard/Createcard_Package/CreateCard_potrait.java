/*
 * Runs the portrait card editor: a sticker canvas that the user fills with icons, pictures and
 * text, gives a background colour or photo, and saves as a JPEG. onCreate wires the views, the
 * icon grid, the seek bar and the sticker listener. The static stickerView and the fields
 * currentIcons, pickMode and selectedColor are the state the handlers share. Picks started with
 * codes 13, 14 and 15 start a further activity with code 203, and pickMode decides whether its
 * returned Uri becomes the background, a sticker or the card icon. Most handlers hide textEditView
 * and bottomLayout first, and only a sticker click shows bottomLayout again.
 */
package garsarex.visitingcardmaker.employeecard.Createcard_Package;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import tornero.IconAdapter;
import tornero.PortraitImageAdapter;

import base.BaseActivity;

import c8.j_2;
import c8.n_2;

import com.airbnb.lottie.LottieAnimationView;
import com.theartofdev.edmodo.cropper.CropImageView;

import app.textedit.BackPressDialog;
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

import listeners.CardPreviewClickListener;

import recycler.RecyclerItemTouchListener;

import sticker.DeleteIconEvent;
import sticker.DrawableSticker;
import sticker.FlipIconEvent;
import sticker.RotateIconEvent;
import sticker.ScaleIconEvent;
import sticker.Sticker;
import sticker.StickerIcon;
import sticker.TextBitmapRenderer;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;
import garsarex.visitingcardmaker.employeecard.StickerView_lib_Package.StickerView_mbh;

import tranlinapps.visitingcardmaker.employeecard.R;

import w6.e_2;

import yuku.ambilwarna.AmbilWarnaDialog;

public class CreateCard_potrait extends BaseActivity {
    /**
     * Requested with code 44 by funsavecard when writing to shared storage below API 29 lacks
     * permission.
     */
    public static final String[] storagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Static, so it holds the sticker view of whichever instance ran onCreate last. Every handler
     * and listener in this class reaches the canvas through it.
     */
    public static StickerView_mbh stickerView;
    /**
     * The icon arrays hold raw resource ids. loadIcons hands one to the icon grid, and the grid's
     * item handler loads the tapped entry with ContextCompat.getDrawable.
     */
    public static int[] addressIcons = {R.raw.address1, R.raw.address2, R.raw.address3, R.raw.address4, R.raw.address5, R.raw.address6, R.raw.address7, R.raw.address8, R.raw.address9, R.raw.address10, R.raw.address11, R.raw.address12, R.raw.address13, R.raw.address14, R.raw.address15, R.raw.address16, R.raw.address17, R.raw.address18, R.raw.address19, R.raw.address20, R.raw.address21};
    public static int[] emailIcons = {R.raw.email1, R.raw.email2, R.raw.email3, R.raw.email4, R.raw.email5, R.raw.email6, R.raw.email7, R.raw.email8, R.raw.email9, R.raw.email10, R.raw.email11, R.raw.email12, R.raw.email13, R.raw.email14, R.raw.email15, R.raw.email16, R.raw.email17, R.raw.email18, R.raw.email19, R.raw.email20, R.raw.email21, R.raw.email22, R.raw.email23, R.raw.email24, R.raw.email25, R.raw.email26, R.raw.email27, R.raw.email28, R.raw.email29, R.raw.email30, R.raw.email31, R.raw.email32, R.raw.email33, R.raw.email34};
    /**
     * Resolves to the runtime simple class name, so for this class the log tag is
     * "CreateCard_potrait".
     */
    public String logTag = getClass().getSimpleName();
    public ImageView bgImageView;
    public ConstraintLayout bottomLayout;
    public int[] callIcons = {R.raw.call1, R.raw.call2, R.raw.call3, R.raw.call4, R.raw.call5, R.raw.call6, R.raw.call7, R.raw.call18, R.raw.call19, R.raw.call20, R.raw.call21, R.raw.call22, R.raw.call23, R.raw.call24, R.raw.call25, R.raw.call26};
    /**
     * Preview images for the three-column card grid that onCreate builds, with taps handled by
     * CardPreviewClickListener.
     */
    public int[] cardPreviewIcons = {R.drawable.cp1, R.drawable.cp2, R.drawable.cp3, R.drawable.cp4, R.drawable.cp5, R.drawable.cp6, R.drawable.cp7, R.drawable.cp8, R.drawable.cp9, R.drawable.cp10, R.drawable.cp11, R.drawable.cp12};
    public ImageView backLinesView;
    public ImageView cardIconView;
    /**
     * The array the icon grid is currently showing. The item-click handler indexes it with the
     * adapter position, so it must be replaced only together with the adapter, as loadIcons does.
     */
    public int[] currentIcons;
    public RecyclerView iconRecycler;
    public int[] otherIcons = {R.raw.a1, R.raw.a2, R.raw.a3, R.raw.a4, R.raw.a5, R.raw.a6, R.raw.a7, R.raw.a8, R.raw.a9, R.raw.a10, R.raw.a11, R.raw.a12, R.raw.a13, R.raw.a14, R.raw.a15, R.raw.a16, R.raw.a17, R.raw.a18,
            R.raw.a19, R.raw.a20, R.raw.a21, R.raw.a22, R.raw.a23, R.raw.a24, R.raw.a25, R.raw.a26};
    public SeekBar seekBar;
    public TextView seekBarText;
    public Animation stickerAnimation;
    public ImageView textEditView;
    public TextView iconTitle;
    /**
     * Request code given to the image chooser that is started once read-storage permission is held
     * in the code-101 permission flow.
     */
    public int chooserRequestCode = 1;
    /**
     * Starts at 0 and is the initial colour of both colour dialogs. Only the background-colour
     * dialog updates it, so the tint dialog opens at the last background colour.
     */
    public int selectedColor;
    public int[] socialIcons = {R.raw.ic_facebook, R.raw.ic_whatsapp, R.raw.ic_nstagram, R.raw.ic_youtube, R.raw.ic_twitter, R.raw.ic_skype, R.raw.ic_snapchat, R.raw.ic_amazon, R.raw.ic_android, R.raw.ic_behance, R.raw.ic_bing, R.raw.ic_box, R.raw.ic_buffer, R.raw.ic_creative, R.raw.ic_delicious, R.raw.ic_deviantart, R.raw.ic_dribbble, R.raw.ic_dropbox, R.raw.ic_envato, R.raw.ic_etsy, R.raw.ic_flickr, R.raw.ic_foursquare, R.raw.ic_hi, R.raw.ic_howcast, R.raw.ic_html, R.raw.ic_hutterstock, R.raw.ic_inkedin, R.raw.ic_kickstarter, R.raw.ic_medium, R.raw.ic_medium, R.raw.ic_path, R.raw.ic_paypal, R.raw.ic_periscope, R.raw.ic_pinterest, R.raw.ic_plaxo, R.raw.ic_quora, R.raw.ic_reddit, R.raw.ic_rello, R.raw.ic_scribd, R.raw.ic_soundcloud, R.raw.ic_spotify, R.raw.ic_stumbleupon, R.raw.ic_tumblr, R.raw.ic_vimeo, R.raw.ic_vine, R.raw.ic_wikipedia, R.raw.ic_wordpress};
    /**
     * Set right after each crop activity is started: 1 for a sticker image, 2 for the card icon, 3
     * for a background. When the code-203 result arrives it picks the target; at 0 the result is
     * ignored.
     */
    public int pickMode = 0;

    /** Shows a one-time showcase highlight over the given view. */
    public void showTutorial(View view, String title, String id) {
        n_2 props = new n_2(null, null, 0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, 0, null, 0, false, false, false, null, 0L, false, 0,
                0.0, 0.0, 0, 0, 0, 0, 0, 0, 0, false, null, null, null, null, null, null, null, -1, 63);
        c8.a androidProps = new c8.a(null, null, null, null, null, 31);
        props.K = new j_2(view);
        props.a_4 = title;
        androidProps.a_4 = null;
        // Callers pass distinct ids, "fancy1" for text and "fancy2" for images, each paired with
        // its own first-time preference.
        props.b = id;
        new a8.a(this, props, androidProps, null).d();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or it throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hides the status bar so the card canvas gets the whole screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView((int) R.layout.activity_create_potrait);
        SplashLaunchActivity.prepareAds(this);
        SplashLaunchActivity.showBannerAd(this, findViewById(R.id.btm10), findViewById(R.id.ads2), findViewById(R.id.bannerads));
        LottieAnimationView animationView = (LottieAnimationView) findViewById(R.id.animation_view);
        stickerView = (StickerView_mbh) findViewById(R.id.sticker_view);
        iconTitle = (TextView) findViewById(R.id.whichrecy);
        cardIconView = (ImageView) findViewById(R.id.img_cardicon);
        bgImageView = (ImageView) findViewById(R.id.imgbg);
        seekBarText = (TextView) findViewById(R.id.seekbartext);
        seekBar = (SeekBar) findViewById(R.id.seekBar);
        bottomLayout = (ConstraintLayout) findViewById(R.id.lytpgandclr);
        textEditView = (ImageView) findViewById(R.id.textedit);
        backLinesView = (ImageView) findViewById(R.id.backlines);
        ImageView emailView = (ImageView) findViewById(R.id.imgemail);
        ImageView callView = (ImageView) findViewById(R.id.imgcall);
        ImageView locView = (ImageView) findViewById(R.id.imgloc);
        ImageView socialView = (ImageView) findViewById(R.id.imgsocial);
        ImageView otherView = (ImageView) findViewById(R.id.imgothers);
        this.iconRecycler = (RecyclerView) findViewById(R.id.recyclerviewicon);
        this.iconRecycler.removeOnItemTouchListener(null);
        // Two spans, orientation 1 (vertical), not reversed: icons fill two columns and scroll
        // down.
        this.iconRecycler.setLayoutManager(new GridLayoutManager(this, 2, 1, false));
        RecyclerView recyclerView = this.iconRecycler;
        // A tap on an icon hides both panels, plays the sticker animation and adds the icon as a
        // new DrawableSticker. stickerAnimation is read at tap time, so it is already loaded
        // further down in onCreate before any tap can arrive.
        recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(this, recyclerView, new RecyclerItemTouchListener.ItemClickCallback() {
            @Override
            public void onLongItemClick(View view, int position) {
            }

            @Override
            public void onItemClick(View view, int position) {
                CreateCard_potrait.this.textEditView.setVisibility(8);
                CreateCard_potrait.this.bottomLayout.setVisibility(4);
                CreateCard_potrait cardPotrait = CreateCard_potrait.this;
                // position indexes the array last passed to loadIcons. For example, after
                // funloadcallicon, position 7 loads callIcons[7], which is R.raw.call18.
                Drawable drawable = ContextCompat.getDrawable(cardPotrait, cardPotrait.currentIcons[position]);
                CreateCard_potrait.stickerView.startAnimation(CreateCard_potrait.this.stickerAnimation);
                CreateCard_potrait.stickerView.addSticker(new DrawableSticker(drawable), 24);
            }
        }));
        this.textEditView.setVisibility(8);
        this.bottomLayout.setVisibility(4);
        // The editor opens on the email icon set.
        loadIcons(emailIcons);
        this.iconTitle.setText("Email Icons");
        // Each handle pairs a drawable with the event class that reacts to it. The list handed to
        // setIcons is ordered close, scale, flip, rotate.
        StickerIcon scaleIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_scale), 3);
        scaleIcon.iconEvent = new ScaleIconEvent();
        StickerIcon flipIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_flip), 1);
        flipIcon.iconEvent = new FlipIconEvent();
        StickerIcon closeIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_close), 0);
        closeIcon.iconEvent = new DeleteIconEvent();
        StickerIcon rotateIcon = new StickerIcon(ContextCompat.getDrawable(this, R.drawable.ic_rotate), 2);
        rotateIcon.iconEvent = new RotateIconEvent();
        stickerView.setIcons(Arrays.asList(closeIcon, scaleIcon, flipIcon, rotateIcon));
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                Toast.makeText(CreateCard_potrait.this, "done", 0).show();
                // Applies the final position to whichever sticker is selected when the finger
                // lifts.
                CreateCard_potrait.stickerView.getCurrentSticker().applyProgress(seekBar.getProgress());
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                Log.e("log", "" + progress);
                // With no sticker selected the change is not applied anywhere; only the panels are
                // hidden.
                if (CreateCard_potrait.stickerView.getCurrentSticker() == null) {
                    CreateCard_potrait.this.textEditView.setVisibility(8);
                    CreateCard_potrait.this.bottomLayout.setVisibility(4);
                    return;
                }
                StickerView_mbh stickerView = CreateCard_potrait.stickerView;
                stickerView.locked = false;
                stickerView.invalidate();
                // The value is passed through applyProgress and also stored in progress, because
                // onStickerClicked reads progress back to put the seek bar in the right position.
                CreateCard_potrait.stickerView.getCurrentSticker().applyProgress(progress);
                CreateCard_potrait.stickerView.getCurrentSticker().progress = progress;
                CreateCard_potrait.stickerView.invalidate();
                CreateCard_potrait createCard_potrait = CreateCard_potrait.this;
                // Mirrors the current value as text next to the bar.
                createCard_potrait.seekBarText.setText("" + progress);
            }
        });
        this.stickerAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.sample_animation);
        // -1 is opaque white (0xFFFFFFFF), the canvas colour until a background colour or image is
        // chosen.
        stickerView.setBackgroundColor(-1);
        StickerView_mbh stickerView2 = stickerView;
        stickerView2.locked = false;
        stickerView2.invalidate();
        stickerView.setAnimation(this.stickerAnimation);
        StickerView_mbh stickerView3 = stickerView;
        stickerView3.constrained = true;
        stickerView3.postInvalidate();
        // All eight callbacks clear locked and redraw, so touching the canvas unlocks it again
        // after a save or stclink. backLinesView is shown only on touch-down and hidden by each
        // other callback except onStickerAdded.
        stickerView.onStickerOperationListener = new StickerView_mbh.OnStickerOperationListener() {
            @Override
            public void onStickerAdded(Sticker sticker) {
                Log.d("", "onStickerAdded");
                CreateCard_potrait.stickerView.locked = false;
                CreateCard_potrait.stickerView.invalidate();
                CreateCard_potrait.this.textEditView.setVisibility(8);
                CreateCard_potrait.this.bottomLayout.setVisibility(4);
            }

            @Override
            public void onStickerDeleted(Sticker sticker) {
                Log.d(CreateCard_potrait.this.logTag, "onStickerDeleted");
                CreateCard_potrait.stickerView.locked = false;
                CreateCard_potrait.stickerView.invalidate();
                CreateCard_potrait.this.backLinesView.setVisibility(4);
                CreateCard_potrait.this.textEditView.setVisibility(8);
                CreateCard_potrait.this.bottomLayout.setVisibility(4);
            }

            @Override
            public void onStickerDragFinished(Sticker sticker) {
                Log.d(CreateCard_potrait.this.logTag, "onStickerDragFinished");
                CreateCard_potrait.stickerView.locked = false;
                CreateCard_potrait.stickerView.invalidate();
                CreateCard_potrait.this.backLinesView.setVisibility(4);
            }

            @Override
            public void onStickerTouchedDown(Sticker sticker) {
                Log.d(CreateCard_potrait.this.logTag, "onStickerTouchedDown");
                CreateCard_potrait.stickerView.locked = false;
                CreateCard_potrait.stickerView.invalidate();
                // 0 is VISIBLE. The guide lines stay up from touch-down until drag, zoom, flip,
                // click, double tap or delete hides them.
                CreateCard_potrait.this.backLinesView.setVisibility(0);
            }

            @Override
            public void onStickerClicked(Sticker sticker) {
                Toast.makeText(CreateCard_potrait.this, "" + sticker.describe(), 0).show();
                CreateCard_potrait.stickerView.locked = false;
                CreateCard_potrait.stickerView.invalidate();
                // The seek-bar panel is shown only here. It opens at the clicked sticker's stored
                // progress, and that value is applied again so the sticker matches the bar.
                CreateCard_potrait.this.bottomLayout.setVisibility(0);
                CreateCard_potrait.this.seekBar.setProgress(sticker.progress);
                sticker.applyProgress(sticker.progress);
                Log.d(CreateCard_potrait.this.logTag, "onStickerClicked");
                CreateCard_potrait.this.backLinesView.setVisibility(4);
            }

            @Override
            public void onStickerDoubleTapped(Sticker sticker) {
                Log.d(CreateCard_potrait.this.logTag, "onDoubleTapped: double tap will be with two click");
                CreateCard_potrait.stickerView.locked = false;
                CreateCard_potrait.stickerView.invalidate();
                CreateCard_potrait.this.backLinesView.setVisibility(4);
            }

            @Override
            public void onStickerZoomFinished(Sticker sticker) {
                Log.d(CreateCard_potrait.this.logTag, "onStickerZoomFinished");
                CreateCard_potrait.stickerView.locked = false;
                CreateCard_potrait.stickerView.invalidate();
                CreateCard_potrait.this.backLinesView.setVisibility(4);
            }

            @Override
            public void onStickerFlipped(Sticker sticker) {
                Log.d(CreateCard_potrait.this.logTag, "onStickerFlipped");
                CreateCard_potrait.stickerView.locked = false;
                CreateCard_potrait.stickerView.invalidate();
                CreateCard_potrait.this.backLinesView.setVisibility(4);
            }
        };
        this.textEditView.setVisibility(8);
        this.bottomLayout.setVisibility(4);
        // Second grid, three columns, listing the card preview images. It is separate from
        // iconRecycler and stays fixed after onCreate.
        RecyclerView cardIcon = (RecyclerView) findViewById(R.id.recyclerview);
        cardIcon.clearOnChildAttachStateChangeListeners();
        cardIcon.setLayoutManager(new GridLayoutManager(this, 3, 1, false));
        cardIcon.setAdapter(new PortraitImageAdapter(this.cardPreviewIcons, this.cardPreviewIcons.length));
        cardIcon.addOnItemTouchListener(new RecyclerItemTouchListener(this, cardIcon, new CardPreviewClickListener(this)));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Code 101 comes from the gallery flow and code 100 from the camera flow. An empty
        // grantResults (a cancelled request) counts as denied.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.bottomLayout.setVisibility(4);
                // Granting request 101 is not enough by itself: read access is checked again, and
                // if it is still missing it is requested once more with the same code, so the
                // chooser starts only when read access is held.
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent("android.intent.action.GET_CONTENT").setType("image/*").addCategory("android.intent.category.OPENABLE");
                    intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png"});
                    startActivityForResult(Intent.createChooser(intent, getString(R.string.label_select_picture)), this.chooserRequestCode);
                } else {
                    requestPermission("android.permission.READ_EXTERNAL_STORAGE", getString(R.string.permission_read_storage_rationale), 101);
                }
            } else {
                Toast.makeText(this, "camera permission denied", 1).show();
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
        // A code-101 result runs the block above and then stops here. Only code 100 goes on to the
        // camera handling below.
        if (requestCode != 100) {
            return;
        }
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "camera permission granted", 1).show();
            // Uses code 1888, so the photo is handled by the same branch of onActivityResult as
            // fun_bgimg_camera.
            startActivityForResult(new Intent("android.media.action.IMAGE_CAPTURE"), 1888);
            return;
        }
        Toast.makeText(this, "camera permission denied", 1).show();
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Code 13 is the background pick from fun_bgimg_gallery. -1 is RESULT_OK, so a cancelled
        // pick does nothing. The picked Uri starts the code-203 activity, and pickMode 3 sends its
        // result to the background.
        if (requestCode == 13 && resultCode == -1) {
            Uri imageUri = intent.getData();
            e_2 cropImageRequest = s5.a.a(imageUri);
            cropImageRequest.b.h();
            startActivityForResult(cropImageRequest.a(this), 203);
            this.pickMode = 3;
        }
        // Code 14 is the image-sticker pick from funaddimg. It follows the same route as code 13,
        // but pickMode 1 turns the returned Uri into a sticker.
        if (requestCode == 14 && resultCode == -1) {
            Uri imageUri = intent.getData();
            e_2 cropImageRequest = s5.a.a(imageUri);
            cropImageRequest.b.h();
            startActivityForResult(cropImageRequest.a(this), 203);
            this.pickMode = 1;
        }
        // Unlike the pick branches, this one checks that intent is non-null before reading it.
        if (requestCode == 1888 && resultCode == -1 && intent != null) {
            Uri imageUri = intent.getData();
            // The sticker view's background and every layer of bgImageView are cleared before the
            // new image is shown. This keeps an earlier colour or image from showing through
            // behind the photo. The capture is started without an output location, so it usually
            // returns no Uri, only a thumbnail Bitmap under "data".
            stickerView.setBackground((Drawable) null);
            stickerView.setBackgroundResource(0);
            stickerView.setBackgroundColor(0);
            this.bgImageView.invalidate();
            this.bgImageView.setImageBitmap((Bitmap) null);
            this.bgImageView.setBackground((Drawable) null);
            this.bgImageView.setImageResource(0);
            this.bgImageView.setBackgroundColor(0);
            if (imageUri != null) {
                // A returned Uri is loaded directly. Otherwise the "data" extra is used, which is
                // a Bitmap that may be null if the camera app sent neither.
                this.bgImageView.setImageURI(imageUri);
            } else {
                this.bgImageView.setImageBitmap(intent.getParcelableExtra("data"));
            }
            this.textEditView.setVisibility(8);
            this.bottomLayout.setVisibility(4);
        }
        // Code 15 is the card-icon pick from fun_circleselect. The raw picked image is shown in
        // cardIconView at once and is replaced by the cropped result when code 203 returns with
        // pickMode 2. This is the only branch that sets extra options on the request before
        // launching it.
        if (requestCode == 15 && resultCode == -1) {
            this.cardIconView.setVisibility(0);
            Uri newuri2 = intent.getData();
            this.cardIconView.setImageURI(newuri2);
            e_2 cropImageRequest2 = s5.a.a(newuri2);
            CropImageView.d_2 guidelines = CropImageView.d_2.ON;
            w6.h_2 cropImageOptions = cropImageRequest2.b;
            cropImageOptions.e = guidelines;
            cropImageOptions.V = "Done";
            cropImageOptions.b = CropImageView.c_2.OVAL;
            cropImageOptions.E = "Crop Image";
            cropImageOptions.m = true;
            cropImageRequest2.b.h();
            startActivityForResult(cropImageRequest2.a(this), 203);
            this.pickMode = 2;
        }
        // Trace: funaddimg starts code 14, that branch sets pickMode 1, and the Uri read here
        // becomes a sticker; likewise code 15 leads to pickMode 2 (card icon) and code 13 to
        // pickMode 3 (background).
        if (requestCode == 203 && resultCode == -1) {
            Uri newuri3 = s5.a.e(intent).c;
            if (resultCode == -1) {
                if (this.pickMode == 1) {
                    // The hidden testimg view decodes the Uri into a Drawable, which is wrapped as
                    // a sticker. The view is then made invisible again, so only the sticker shows
                    // on the canvas.
                    ImageView imageView = (ImageView) findViewById(R.id.testimg);
                    imageView.setVisibility(0);
                    imageView.setImageURI(newuri3);
                    stickerView.addSticker(new DrawableSticker(imageView.getDrawable()), 1);
                    imageView.setVisibility(4);
                }
                if (this.pickMode == 2) {
                    this.cardIconView.setImageURI(newuri3);
                }
                if (this.pickMode == 3) {
                    // Both the sticker view and bgImageView are cleared first, as in the camera
                    // branch, so no earlier colour or image remains.
                    stickerView.setBackground((Drawable) null);
                    stickerView.setBackgroundResource(0);
                    stickerView.setBackgroundColor(0);
                    this.bgImageView.invalidate();
                    this.bgImageView.setImageBitmap((Bitmap) null);
                    this.bgImageView.setBackground((Drawable) null);
                    this.bgImageView.setImageResource(0);
                    this.bgImageView.setBackgroundColor(0);
                    this.bgImageView.setImageURI(newuri3);
                    // The decoded image is moved from the image slot to the background slot and
                    // the image slot is emptied. A background drawable is drawn to the view's full
                    // bounds, so the picture stretches to fill the card.
                    this.bgImageView.setBackground(this.bgImageView.getDrawable());
                    this.bgImageView.setImageURI((Uri) null);
                    this.textEditView.setVisibility(8);
                    this.bottomLayout.setVisibility(4);
                }
            }
        }
    }

    public void fun_bgimg_gallery(View view) {
        // ACTION_PICK limited to images. The result comes back with code 13.
        Intent pickIntent = new Intent("android.intent.action.PICK");
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, 13);
    }

    public void fun_bgimg_camera(View view) {
        this.textEditView.setVisibility(8);
        this.bottomLayout.setVisibility(4);
        // Runtime camera permission is checked only from API 23 on.
        if (Build.VERSION.SDK_INT < 23) {
            return;
        }
        if (checkSelfPermission("android.permission.CAMERA") == 0) {
            // 0 is PERMISSION_GRANTED. The capture intent is wrapped in a chooser with an empty
            // title, and the photo returns with code 1888.
            startActivityForResult(Intent.createChooser(new Intent("android.media.action.IMAGE_CAPTURE"), ""), 1888);
            this.textEditView.setVisibility(8);
            this.bottomLayout.setVisibility(4);
        } else if (Build.VERSION.SDK_INT >= 23) {
            // Without the permission the capture is not started here. It starts from
            // onRequestPermissionsResult under code 100 once the user grants it.
            requestPermissions(new String[]{"android.permission.CAMERA"}, 100);
        }
    }

    public void fun_bgcolor_selectbucket(View view) {
        this.bottomLayout.setVisibility(4);
        // false turns off the alpha slider, so the chosen colours are opaque.
        new AmbilWarnaDialog(this, this.selectedColor, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // bgImageView is emptied so that a photo set earlier does not remain together with
                // the newly chosen colour.
                CreateCard_potrait.this.bgImageView.invalidate();
                CreateCard_potrait.this.bgImageView.setImageBitmap((Bitmap) null);
                CreateCard_potrait.this.bgImageView.setBackground((Drawable) null);
                CreateCard_potrait.this.bgImageView.setImageResource(0);
                CreateCard_potrait.this.bgImageView.setBackgroundColor(0);
                // Stored so that the next colour dialog opens at this colour.
                CreateCard_potrait.this.selectedColor = color;
                CreateCard_potrait.stickerView.setBackgroundColor(color);
                CreateCard_potrait.this.textEditView.setVisibility(8);
                CreateCard_potrait.this.bottomLayout.setVisibility(4);
            }
        }).show();
    }

    public void edittrxx(View view) {
    }

    public void fun_circleselect(View view) {
        Intent pickIntent = new Intent("android.intent.action.PICK");
        pickIntent.setType("image/*");
        // ACTION_PICK limited to images. The result comes back with code 15 and ends up, after
        // cropping, in cardIconView.
        startActivityForResult(pickIntent, 15);
    }

    public void funaddimg(View view) {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile2", 0);
        // Defaults to true, so the first tap only shows the tutorial and saves false. Image
        // picking starts from the second tap on. apply() writes the flag in the background.
        if (prefs.getBoolean("my_first_time2", true)) {
            Log.d("Comments", "First time");
            showTutorial(view, "Add Image as sticker", "fancy2");
            prefs.edit().putBoolean("my_first_time2", false).apply();
            return;
        }
        Intent pickIntent = new Intent("android.intent.action.PICK");
        pickIntent.setType("image/*");
        // The result comes back with code 14 and ends up, after cropping, as a new sticker.
        startActivityForResult(pickIntent, 14);
    }

    public void funtintselet(View view) {
        new AmbilWarnaDialog(this, this.selectedColor, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onCancel(AmbilWarnaDialog dialog) {
            }

            @Override
            public void onOk(AmbilWarnaDialog dialog, int color) {
                // With no sticker selected, pressing OK has no effect.
                if (CreateCard_potrait.stickerView.getCurrentSticker() != null) {
                    CreateCard_potrait.stickerView.locked = false;
                    CreateCard_potrait.stickerView.invalidate();
                    // Text stickers are recoloured through their paint and keep their identity.
                    // Any other sticker gets its drawable wrapped and tinted, and the selected
                    // sticker is replaced by a new DrawableSticker made from it.
                    if (CreateCard_potrait.stickerView.getCurrentSticker() instanceof TextBitmapRenderer) {
                        ((TextBitmapRenderer) CreateCard_potrait.stickerView.getCurrentSticker()).paint.setColor(color);
                        CreateCard_potrait.stickerView.invalidate();
                        return;
                    }
                    Drawable mutableDrawable = DrawableCompat.wrap(CreateCard_potrait.stickerView.getCurrentSticker().getDrawable());
                    DrawableCompat.setTint(mutableDrawable, color);
                    CreateCard_potrait.stickerView.replace(new DrawableSticker(mutableDrawable));
                }
            }
        }).show();
    }

    public void funloadlocicon(View view) {
        this.textEditView.setVisibility(8);
        this.bottomLayout.setVisibility(4);
        // Each of these handlers swaps in one icon set and renames the grid title to match.
        // loadIcons also resets the panels.
        loadIcons(addressIcons);
        this.iconTitle.setText("Location Icons");
    }

    public void funloademailicon(View view) {
        this.textEditView.setVisibility(8);
        this.bottomLayout.setVisibility(4);
        loadIcons(emailIcons);
        this.iconTitle.setText("Email Icons");
    }

    public void funloadsocailicon(View view) {
        this.textEditView.setVisibility(8);
        this.bottomLayout.setVisibility(4);
        loadIcons(this.socialIcons);
        this.iconTitle.setText("Social Media Icons");
    }

    public void funloadcallicon(View view) {
        this.textEditView.setVisibility(8);
        this.bottomLayout.setVisibility(4);
        loadIcons(this.callIcons);
        this.iconTitle.setText("Call Icons");
    }

    public void funloadothericon(View view) {
        this.textEditView.setVisibility(8);
        this.bottomLayout.setVisibility(4);
        loadIcons(this.otherIcons);
        this.iconTitle.setText("Others Icons");
    }

    /**
     * Locks the sticker view before capturing it, so the snapshot is taken in the locked state;
     * the lock stays on after saving. Below API 29, without write-storage permission it only
     * requests it with code 44 and returns, so the user must tap save again once permission is
     * granted; from API 29 on MediaStore needs no permission.
     */
    public void funsavecard(View view) {
        StickerView_mbh stickerView_mbh = stickerView;
        stickerView_mbh.locked = true;
        stickerView_mbh.invalidate();
        if (Build.VERSION.SDK_INT < 29 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, storagePermissions, 44);
            return;
        }
        int version = Build.VERSION.SDK_INT;
        stickerView.setDrawingCacheEnabled(true);
        stickerView.buildDrawingCache();
        // The drawing cache captures the sticker view as drawn, including its background and,
        // because of the lock set above, the locked look.
        Bitmap bitmap = stickerView.getDrawingCache();
        if (version >= 29) {
            try {
                ContentResolver contentResolver = getContentResolver();
                ContentValues contentValues = new ContentValues();
                // Every save on API 29 and above is inserted under the same display name, in
                // Pictures/employee_idcard cards, as a JPEG.
                contentValues.put("_display_name", "Image_.jpg");
                contentValues.put("mime_type", "image/jpeg");
                contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                // The row is inserted first, and its Uri is opened for writing. If insert or open
                // fails, the exception reaches the catch below and no dialog is shown.
                OutputStream fos = contentResolver.openOutputStream(contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues));
                // Quality 100 is the highest JPEG setting. The stream is closed before the result
                // is checked, so a failed write still releases it.
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos).close();
                if (!written) throw new IOException("JPEG not written");
                // The success dialog is shown only after the bytes are written and the stream is
                // closed.
                showLayoutDialog(R.layout.dialog_positive_layout_portrait);
            } catch (Exception e) {
                Toast.makeText(this, "image not saved \n" + e.getMessage(), 0).show();
            }
        }
        // The legacy path writes only when external storage reports the state "mounted"; otherwise
        // nothing is written and no success dialog is shown.
        if (version < 29 && Environment.getExternalStorageState().equalsIgnoreCase("mounted")) {
            File myDir = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
            myDir.mkdirs();
            // The name carries System.nanoTime(), so each save writes its own file.
            File file = new File(myDir, "Image_" + System.nanoTime() + ".jpg");
            try (FileOutputStream fos = new FileOutputStream(file)) {
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw new IOException("JPEG not written");
                fos.flush();
                // Only a written file is scanned and confirmed.
                MediaScannerConnection.scanFile(this, new String[]{file.getAbsolutePath()}, (String[]) null, (MediaScannerConnection.OnScanCompletedListener) null);
                showLayoutDialog(R.layout.dialog_positive_layout_portrait);
            } catch (IOException e) {
                Toast.makeText(this, "image not saved \n" + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        // Runs after either save path, including caught failures, so the cache is not held past
        // this call.
        stickerView.destroyDrawingCache();
        stickerView.setDrawingCacheEnabled(false);
    }

    /** Toggles the sticker view's locked state. */
    public void stclink(View view) {
        this.textEditView.setVisibility(8);
        this.bottomLayout.setVisibility(4);
        StickerView_mbh stickerView_mbh = stickerView;
        if (!stickerView_mbh.locked) {
            stickerView_mbh.locked = true;
        } else if (!stickerView_mbh.locked) {
            return;
        } else {
            stickerView_mbh.locked = false;
        }
        stickerView.invalidate();
    }

    @Override
    public void onBackPressed() {
        this.bottomLayout.setVisibility(4);
        BackPressDialog dialog = new BackPressDialog(this);
        // Sets the dialog's enter and exit animation before it is shown.
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // A transparent window background leaves only the dialog layout's own shape visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialog.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the screen width and is
        // only as tall as its content. setLayout runs after show().
        dialog.getWindow().setLayout(-1, -2);
    }

    public final void loadIcons(int[] iconArray) {
        // The array and the adapter are replaced together. This keeps the positions the grid
        // reports in step with the array the item-click handler indexes.
        this.currentIcons = iconArray;
        IconAdapter iconAdapter = new IconAdapter(this.currentIcons, iconArray.length);
        this.iconRecycler.setAdapter(iconAdapter);
        this.textEditView.setVisibility(8);
        this.bottomLayout.setVisibility(4);
    }

    public final void showLayoutDialog(int dialog_LayoutFile) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // Inflated with no parent, so the layout's root layout params are dropped and the dialog
        // sizes the view itself.
        View dialogView = getLayoutInflater().inflate(dialog_LayoutFile, null);
        builder.setView(dialogView);
        AlertDialog dialog = builder.create();
        dialog.show();
        ((Button) dialogView.findViewById(R.id.btnDialog)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    public void funaddtext(View view) {
        SharedPreferences prefs = getSharedPreferences("MyPrefsFile1", 0);
        // Same first-tap rule as funaddimg, but with its own preferences file and key, so each
        // tutorial shows once on its own.
        if (prefs.getBoolean("my_first_time1", true)) {
            Log.d("Comments", "First time");
            showTutorial(view, "Add Text as sticker", "fancy1");
            prefs.edit().putBoolean("my_first_time1", false).apply();
            return;
        }
        this.bottomLayout.setVisibility(4);
        TextEditDialog dialog = new TextEditDialog(this, "p");
        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.show();
        dialog.getWindow();
        // Unlike the back-press dialog, this one wraps its content in both directions instead of
        // spanning the screen width.
        dialog.getWindow().setLayout(-2, -2);
    }
}
