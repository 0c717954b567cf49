/*
 * Runs a card-editing fragment screen. P inflates the card layout and wires it up. Each of seven
 * text views opens its own AlertDialog, whose EditText is reused and loaded from the view, and
 * SAVE TEXT copies the input back. The edit button opens a full-screen dialog handled by
 * GalleryPickListener, DatePickerListener and SaveFieldsListener. Logo picks go through z0 with
 * request code 43. H turns each picked image into a crop request with code 203, then puts the
 * cropped URI on the logo views that pickTarget selects. The save button renders view1 to a bitmap
 * and writes it as a JPEG, through MediaStore from Android Q on and to external storage before it.
 */
package app.cardeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;
import util.UiHelper;
import tranlinapps.visitingcardmaker.employeecard.R;
import y0.m_2;

/**
 * Extends m_2; o0(), g(), q(), p0(), z0 and F, used below, are inherited from it.
 */
public class EditCardFragment extends m_2 {

    /**
     * Card text views plus the save and edit buttons, all found in P; a tap on any of the seven
     * text views opens its matching dialog.
     */
    public TextView saveButton, editButton, nameText, designationText,
            companyNameText, idNumberText, dobText, phoneText, emailText;
    /**
     * One dialog per field, created once in P and reused; each stays hidden until its field is
     * tapped.
     */
    public AlertDialog nameDialog, designationDialog, companyNameDialog, idNumberDialog,
            dobDialog, phoneDialog, emailDialog;
    /**
     * Each dialog's only content view. An EditText can have just one parent, so every dialog gets
     * its own, refilled from its field before each show.
     */
    public EditText nameInput, designationInput, companyNameInput, idNumberInput, dobInput,
            phoneInput, emailInput;
    /**
     * dialogLogoImage stays null until the edit button has opened its dialog, and H's pickTarget 1
     * branch sets an image on it.
     */
    public CircleImageView logoImage, dialogLogoImage;
    /**
     * Bound to the newest edit dialog; each edit-button tap rebinds them all.
     */
    public EditText dialogNameInput, dialogYourNameInput, dialogDesignationInput, dialogIdNumberInput, dialogDobInput, dialogPhoneInput, dialogEmailInput;
    public Button dialogSaveButton;
    public int selectedDay;
    public int selectedMonth;
    public int selectedYear;
    public Activity hostActivity;
    /**
     * Chooses where H puts a cropped image: 0 updates logoImage, 1 updates both dialogLogoImage
     * and logoImage, and any other value makes H log and return.
     */
    public int pickTarget = 0;

    /**
     * Inflates fragment_one_portrait without attaching it to viewGroup, builds every dialog and
     * input against o0(), wires all listeners and returns the inflated root.
     */
    @Override
    public View P(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.fragment_one_portrait, viewGroup, false);
        this.logoImage =  inflate.findViewById(R.id.logo_top);
        this.saveButton = (TextView) inflate.findViewById(R.id.btn_save);
        this.editButton = (TextView) inflate.findViewById(R.id.btn_edit);
        this.companyNameText = (TextView) inflate.findViewById(R.id.company_name);
        this.nameText = (TextView) inflate.findViewById(R.id.yourname);
        this.designationText = (TextView) inflate.findViewById(R.id.designation);
        this.idNumberText = (TextView) inflate.findViewById(R.id.idnumber);
        this.dobText = (TextView) inflate.findViewById(R.id.dob);
        this.phoneText = (TextView) inflate.findViewById(R.id.phone);
        this.emailText = (TextView) inflate.findViewById(R.id.xyzmail);
        // Created but not shown. The same instance is shown again on every tap of its field, so
        // text typed but not saved lasts only until the next tap refills the input.
        this.companyNameDialog = new AlertDialog.Builder(o0()).create();
        this.nameDialog = new AlertDialog.Builder(o0()).create();
        this.designationDialog = new AlertDialog.Builder(o0()).create();
        this.idNumberDialog = new AlertDialog.Builder(o0()).create();
        this.dobDialog = new AlertDialog.Builder(o0()).create();
        this.phoneDialog = new AlertDialog.Builder(o0()).create();
        this.emailDialog = new AlertDialog.Builder(o0()).create();
        this.companyNameInput = new EditText(o0());
        this.nameInput = new EditText(o0());
        this.designationInput = new EditText(o0());
        this.idNumberInput = new EditText(o0());
        this.dobInput = new EditText(o0());
        this.phoneInput = new EditText(o0());
        this.emailInput = new EditText(o0());
        this.companyNameDialog.setTitle("Edit the Text");
        this.nameDialog.setTitle("Edit the Text");
        this.designationDialog.setTitle("Edit the Text");
        this.idNumberDialog.setTitle("Edit the Text");
        this.dobDialog.setTitle("Edit the Text");
        this.phoneDialog.setTitle("Edit the Text");
        this.emailDialog.setTitle("Edit the Text");
        this.companyNameDialog.setView(companyNameInput);
        this.nameDialog.setView(nameInput);
        this.designationDialog.setView(designationInput);
        this.idNumberDialog.setView(idNumberInput);
        this.dobDialog.setView(dobInput);
        this.phoneDialog.setView(phoneInput);
        this.emailDialog.setView(emailInput);
        // AlertDialog buttons dismiss their dialog after the listener runs, so SAVE TEXT both
        // writes the text and closes the dialog.
        this.companyNameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                EditCardFragment.this.companyNameText.setText(EditCardFragment.this.companyNameInput.getText());
            }
        });
        this.nameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                EditCardFragment.this.nameText.setText(EditCardFragment.this.nameInput.getText());
            }
        });
        this.designationDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                EditCardFragment.this.designationText.setText(EditCardFragment.this.designationInput.getText());
            }
        });
        this.idNumberDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                EditCardFragment.this.idNumberText.setText(EditCardFragment.this.idNumberInput.getText());
            }
        });
        this.dobDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                EditCardFragment.this.dobText.setText(EditCardFragment.this.dobInput.getText());
            }
        });
        this.phoneDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                EditCardFragment.this.phoneText.setText(EditCardFragment.this.phoneInput.getText());
            }
        });
        this.emailDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                EditCardFragment.this.emailText.setText(EditCardFragment.this.emailInput.getText());
            }
        });
        // Refilling the input from the card text on every tap means a cancelled edit leaves the
        // card unchanged, and the next edit starts from what is shown.
        this.companyNameText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditCardFragment.this.companyNameInput.setText(EditCardFragment.this.companyNameText.getText());
                EditCardFragment.this.companyNameDialog.show();
                // The button only exists once the dialog is shown, so this must come after show().
                companyNameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });
        this.nameText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditCardFragment.this.nameInput.setText(EditCardFragment.this.nameText.getText());
                EditCardFragment.this.nameDialog.show();
                nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });
        this.designationText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditCardFragment.this.designationInput.setText(EditCardFragment.this.designationText.getText());
                EditCardFragment.this.designationDialog.show();
                designationDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });
        this.idNumberText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditCardFragment.this.idNumberInput.setText(EditCardFragment.this.idNumberText.getText());
                EditCardFragment.this.idNumberDialog.show();
                idNumberDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });
        this.dobText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditCardFragment.this.dobInput.setText(EditCardFragment.this.dobText.getText());
                EditCardFragment.this.dobDialog.show();
                dobDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });
        this.phoneText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditCardFragment.this.phoneInput.setText(EditCardFragment.this.phoneText.getText());
                EditCardFragment.this.phoneDialog.show();
                phoneDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });
        this.emailText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditCardFragment.this.emailInput.setText(EditCardFragment.this.emailText.getText());
                EditCardFragment.this.emailDialog.show();
                emailDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });
        this.logoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Set before the permission check, so even a tap that only requests permission
                // leaves pickTarget at 0.
                EditCardFragment.this.pickTarget = 0;
                // Without WRITE_EXTERNAL_STORAGE it requests that permission with code 23 and
                // returns without opening the picker.
                if (ContextCompat.checkSelfPermission(EditCardFragment.this.o0(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(EditCardFragment.this.o0(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
                    return;
                }
                EditCardFragment.this.showAd();
                // H matches request code 43 to send the picked image on to cropping.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                EditCardFragment.this.z0(intent, 43, null);
            }
        });
        this.editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditCardFragment.this.showAd();

                // Each tap builds a new full-screen Theme_Light dialog, so the dialog* fields
                // always refer to the last one opened.
                final Dialog dialog = new Dialog(EditCardFragment.this.o0(), android.R.style.Theme_Light);
                RelativeLayout layout = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
                RelativeLayout layout1 = dialog.findViewById(R.id.ads2);
                ImageView imageView = dialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(EditCardFragment.this.g(), layout, layout1, imageView);
                EditCardFragment.this.dialogLogoImage = dialog.findViewById(R.id.dialog_logo);
                EditCardFragment.this.dialogNameInput = dialog.findViewById(R.id.dialog_name);
                EditCardFragment.this.dialogYourNameInput = dialog.findViewById(R.id.dialog_your_name);
                EditCardFragment.this.dialogDesignationInput = dialog.findViewById(R.id.dialog_designation_name);
                EditCardFragment.this.dialogIdNumberInput = dialog.findViewById(R.id.dialog_idnumber);
                EditCardFragment.this.dialogDobInput = dialog.findViewById(R.id.dialog_dob);
                EditCardFragment.this.dialogPhoneInput = dialog.findViewById(R.id.dialog_tphone);
                EditCardFragment.this.dialogEmailInput = dialog.findViewById(R.id.dialog_mailxyzedit);
                EditCardFragment.this.dialogSaveButton = dialog.findViewById(R.id.dialog_save);
                UiHelper.setupPhoneInput(dialogPhoneInput);
                // These listeners are attached to views just found in this dialog, not to views of
                // any earlier one.
                dialogLogoImage.setOnClickListener(new GalleryPickListener(EditCardFragment.this));
                EditCardFragment.this.dialogDobInput.setOnClickListener(new DatePickerListener(EditCardFragment.this));
                EditCardFragment.this.dialogSaveButton.setOnClickListener(new SaveFieldsListener(EditCardFragment.this, dialog));
                dialog.show();
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                EditCardFragment.this.showAd();
                // view1 is looked up under F at save time, so the bitmap copies whatever the card
                // shows now, at its current size.
                View rootView = EditCardFragment.this.F.findViewById(R.id.view1);
                // ARGB_8888 uses 4 bytes per pixel, e.g. a 900 x 560 view needs 2,016,000 bytes;
                // createBitmap throws if the view's width or height is 0.
                Bitmap createBitmap = Bitmap.createBitmap(rootView.getWidth(), rootView.getHeight(), Bitmap.Config.ARGB_8888);
                UiHelper.drawViewOnBitmap(createBitmap, rootView);
                int i = Build.VERSION.SDK_INT;
                EditCardFragment.this.showAd();
                if (i >= Build.VERSION_CODES.Q) {
                    // Android Q and later: insert a MediaStore row named Image_.jpg under
                    // Pictures/employee_idcard cards, then write the JPEG to the URI it returns.
                    try {
                        ContentResolver contentResolver = EditCardFragment.this.o0().getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_.jpg");
                        contentValues.put("mime_type", "image/jpeg");
                        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                        Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        // A null insert result throws here, and the catch below reports it.
                        Objects.requireNonNull(insert);
                        OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                        // compress reports failure by returning false rather than by throwing; the
                        // flag is checked after close, so the stream is closed in both cases.
                        boolean written = createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                        Objects.requireNonNull(openOutputStream);
                        openOutputStream.close();
                        if (!written) throw new IOException("JPEG not written");
                    } catch (Exception e) {
                        // Catching Exception covers a null URI or stream, IO errors and an
                        // unwritten JPEG the same way.
                        UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), EditCardFragment.this.o0(), Toast.LENGTH_SHORT);
                        return;
                    }
                }
                // Before Q it writes straight to external storage, and only when it is mounted;
                // otherwise nothing is written and the success dialog does not show.
                if (i < Build.VERSION_CODES.Q) {
                    if (Environment.getExternalStorageState().equalsIgnoreCase("mounted")) {
                        // mkdirs returns false when the folder already exists; that result is
                        // ignored, and a real failure surfaces when the stream is opened.
                        File file = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
                        file.mkdirs();
                        // nanoTime gives each save a new name, e.g. Image_5123456789012.jpg, so
                        // earlier files are kept.
                        File file2 = new File(file, "Image_" + System.nanoTime() + ".jpg");
                        // try-with-resources closes the stream on every exit, including the throw
                        // for an unwritten JPEG.
                        try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                            if (!createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) throw new IOException("JPEG not written");
                            fileOutputStream.flush();
                            // With null MIME types the scanner takes the type from the .jpg
                            // extension, and the null callback means no completion is reported.
                            MediaScannerConnection.scanFile(EditCardFragment.this.o0(), new String[]{file2.getAbsolutePath()}, null, null);
                        } catch (IOException e) {
                            UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), EditCardFragment.this.o0(), Toast.LENGTH_SHORT);
                            return;
                        }
                    } else {
                        // No toast is shown for unmounted storage; the tap simply ends.
                        return;
                    }
                }
                // The confirmation dialog appears only when a save path wrote the JPEG.
                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(EditCardFragment.this.o0());
                // Inflated with a null parent because the dialog becomes its container once
                // setView is applied.
                final View inflate = EditCardFragment.this.q().inflate(R.layout.dialog_positive_layout_landscape, null);
                alertDialogBuilder.setView(inflate);
                final AlertDialog savedDialog = alertDialogBuilder.create();
                // btnDialog lives in the inflated view, so its listener can be set after show().
                savedDialog.show();
                ((Button) inflate.findViewById(R.id.btnDialog)).setOnClickListener(
                        new DismissPositiveDialogListener(EditCardFragment.this, savedDialog));
            }
        });
        return inflate;
    }

    /**
     * Handles results in two stages: a picked image (code 43) becomes a crop request launched with
     * code 203, and a crop result (code 203) goes to the logos that pickTarget selects.
     */
    @Override
    public void H(int i, int i2, Intent intent) {
        super.H(i, i2, intent);

        // The crop starts only for result code -1 with a non-null data URI; a cancelled pick falls
        // through to the log below.
        if (i == 43 && i2 == -1 && intent != null && intent.getData() != null) {
            Uri data = intent.getData();
            w6.e_2 request = s5.a.a(data);
            // The options are set on request.b before the request is launched through z0 with code
            // 203.
            request.b.e = CropImageView.d_2.ON;
            request.b.V = "Done";
            request.b.b = CropImageView.c_2.OVAL;
            request.b.E = "Crop Image";
            request.b.m = true;
            z0(request.a(p0()), 203, null);
        }
        // Read by s5.a.e only for code 203; the toast at the end uses it only for result code 204.
        CropImageView.b_2 result;
        if (i == 203 && pickTarget == 0) {
            result = s5.a.e(intent);
            if (i2 == -1) {
                Uri uri = result.c;
                // Clearing the drawable first makes setImageURI reload even when the crop returns
                // the same URI as before.
                this.logoImage.setImageDrawable(null);
                this.logoImage.setImageURI(uri);
                return;
            }
            // Result codes other than -1 and 204 leave the logo unchanged.
            if (i2 != 204) {
                return;
            }
        } else {
            // Reached by every other request code, including 43 right after it launches the crop,
            // and by 203 when pickTarget is neither 0 nor 1.
            if (i != 203 || pickTarget != 1) {
                Log.d("TAG", "The ad failed to show.");
                return;
            }
            result = s5.a.e(intent);
            // pickTarget 1 puts the same cropped URI on both the edit dialog's logo and the card's
            // logo.
            if (i2 == -1) {
                Uri uri = result.c;
                this.dialogLogoImage.setImageDrawable(null);
                this.dialogLogoImage.setImageURI(uri);
                this.logoImage.setImageDrawable(null);
                this.logoImage.setImageURI(uri);
                return;
            }
            if (i2 != 204) {
                return;
            }
        }
        Toast.makeText(this.hostActivity, result.d.getMessage(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void I(Activity activity) {
        // hostActivity is kept for the toast in H.
        super.I(activity);
        this.hostActivity = activity;
    }

    @Override
    public void Q() {
        super.Q();
    }

    /**
     * Called at the start of the edit and save taps, twice in save, and after the permission check
     * in the logo tap.
     */
    public void showAd() {
        SplashLaunchActivity.showInterstitialAd(g(), null);
    }
    
}
