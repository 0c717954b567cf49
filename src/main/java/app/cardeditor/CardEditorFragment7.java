/*
 * Lets the user edit an on-screen card and export it as a JPEG. Tapping one of the seven card
 * texts opens a reusable dialog prefilled with that text, and SAVE TEXT copies the edit back.
 * Tapping the logo opens a gallery pick under request code 43, which H turns into a crop request
 * under code 203, and the crop result is shown in the logo. The edit button opens a full-screen
 * form whose logo shares that crop path, with logoTarget choosing which logos are updated. Save
 * draws the card view into a bitmap, writes it to shared Pictures storage and then shows a
 * confirmation dialog.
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

public class CardEditorFragment7 extends y0.m_2 {
    public Activity activity;

    /**
     * Card text views bound in P; each is tapped to open its own edit dialog and receives that
     * dialog's text on SAVE TEXT.
     */
    public TextView emailText, idNumberText, phoneText, dobText;
    public CircleImageView logoImage;
    public TextView nameText, saveButton, editButton;
    /**
     * One dialog per card text, created once in P and reused on every tap, each paired by name
     * with one EditText from the line that declares emailEdit and the rest.
     */
    public AlertDialog emailDialog, nameDialog, phoneDialog, idNumberDialog, companyDialog, dobDialog, designationDialog;
    public TextView designationText, companyText;
    /**
     * These dialog fields are rebound on every editDialog call to the views of the newest edit
     * screen, and are null before the first call.
     */
    public Button dialogSaveButton;
    public EditText dialogEmail;
    public EditText dialogPhone;
    public EditText dialogIdNumber;
    public EditText dialogDob;
    public EditText dialogName;
    public EditText dialogYourName;
    public EditText dialogDesignation;
    /**
     * H writes the crop result here when logoTarget is 1, so editDialog must have run before such
     * a result arrives.
     */
    public CircleImageView dialogLogo;
    public EditText emailEdit, idNumberEdit, phoneEdit, dobEdit, companyEdit, nameEdit, designationEdit;
    public int dayOfMonth, monthOfYear, yearValue;
    // 0: a cropped image goes to the card logo only, 1: also to the edit dialog's logo
    public int logoTarget = 0;

    /**
     * Two request codes chain here: 43 carries the image picked from the gallery, which is handed
     * on to a crop screen under code 203; 203 carries the cropped image. Which logos it updates
     * depends on logoTarget at the moment the result arrives, that is, on which logo was tapped
     * last.
     */
    @Override
    public void H(int i, int resultCode, Intent data) {
        super.H(i, resultCode, data);
        // Only a successful pick with a non-null URI goes on to cropping, so cancelling the
        // gallery leaves the logo unchanged.
        if (i == 43 && resultCode == Activity.RESULT_OK) {
            if (data != null && data.getData() != null) {
                w6.e_2 cropImage = s5.a.a(data.getData());
                CropImageView.d_2 status = CropImageView.d_2.ON;
                w6.h_2 options = cropImage.b;
                options.e = status;
                options.V = "Done";
                options.b = CropImageView.c_2.OVAL;
                options.E = "Crop Image";
                options.m = true;
                // Code 203 is what lets the crop result come back into this method and reach the
                // branches below.
                z0(cropImage.a(p0()), 203, null);

            }
        }
        if (i == 203 && logoTarget == 0) {
            CropImageView.b_2 result = s5.a.e(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.c;
                // ImageView.setImageURI ignores a URI equal to the one it already shows, so
                // clearing the drawable first makes the view reload even when the crop returns the
                // same URI as before.
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(resultUri);
            } else if (resultCode == 204) {
                Toast.makeText(activity, result.d.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            if (i == 203 && logoTarget == 1) {
                CropImageView.b_2 result = s5.a.e(data);
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = result.c;
                    dialogLogo.setImageDrawable(null);
                    dialogLogo.setImageURI(resultUri);
                    logoImage.setImageDrawable(null);
                    logoImage.setImageURI(resultUri);
                } else if (resultCode == 204) {
                    Toast.makeText(activity, result.d.getMessage(), Toast.LENGTH_SHORT).show();
                }
            } else {
                // Any request code other than 203 ends here and only writes a debug log, including
                // code 43 right after it has launched the crop.
                Log.d("TAG", "The ad failed to show.");
            }
        }
    }

    /**
     * Keeps the Activity passed to I, so the toasts in H can use it as their context.
     */
    @Override
    public void I(Activity activity) {
        super.I(activity);
        this.activity = activity;
    }

    @Override
    public void Q() {
        super.Q();
    }

    /**
     * The save button reaches this twice per click, once in its listener and again inside save.
     */
    public void showInterstitialAd() {
        SplashLaunchActivity.showInterstitialAd(g(), null);
    }

    /**
     * Inflates the card layout, binds the card views and wires every card text, the logo and both
     * buttons to their handlers before returning the inflated view.
     */
    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle bundle) {

        View inflate = inflater.inflate(R.layout.fragment_ten_portrait, container, false);
        logoImage = (CircleImageView) inflate.findViewById(R.id.logo_top);

        saveButton = inflate.findViewById(R.id.btn_save);
        editButton = inflate.findViewById(R.id.btn_edit);
        companyText = inflate.findViewById(R.id.company_name);

        nameText = inflate.findViewById(R.id.yourname);
        designationText = inflate.findViewById(R.id.designation);
        idNumberText = inflate.findViewById(R.id.idnumber);

        dobText = inflate.findViewById(R.id.dob);

        phoneText = inflate.findViewById(R.id.phone);
        emailText = inflate.findViewById(R.id.xyzmail);

        // Each dialog is built once here and shown again on every tap, so its title, content view
        // and button need setting only once.
        companyDialog = new AlertDialog.Builder(o0()).create();
        nameDialog = new AlertDialog.Builder(o0()).create();
        designationDialog = new AlertDialog.Builder(o0()).create();
        idNumberDialog = new AlertDialog.Builder(o0()).create();
        dobDialog = new AlertDialog.Builder(o0()).create();
        phoneDialog = new AlertDialog.Builder(o0()).create();
        emailDialog = new AlertDialog.Builder(o0()).create();

        // The EditTexts are made in code and each becomes its dialog's whole content view.
        companyEdit = new EditText(o0());
        nameEdit = new EditText(o0());
        designationEdit = new EditText(o0());
        idNumberEdit = new EditText(o0());
        dobEdit = new EditText(o0());
        phoneEdit = new EditText(o0());
        emailEdit = new EditText(o0());

        companyDialog.setTitle("Edit the Text");
        nameDialog.setTitle("Edit the Text");
        designationDialog.setTitle("Edit the Text");
        idNumberDialog.setTitle("Edit the Text");
        dobDialog.setTitle("Edit the Text");
        phoneDialog.setTitle("Edit the Text");
        emailDialog.setTitle("Edit the Text");

        companyDialog.setView(companyEdit);
        nameDialog.setView(nameEdit);
        designationDialog.setView(designationEdit);
        idNumberDialog.setView(idNumberEdit);
        dobDialog.setView(dobEdit);
        phoneDialog.setView(phoneEdit);
        emailDialog.setView(emailEdit);

        // The positive button's listener copies the edit text back to the card
        // only on SAVE TEXT, so dismissing leaves the card unchanged.
        companyDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                companyText.setText(companyEdit.getText());
            }
        });
        nameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                nameText.setText(nameEdit.getText());

            }
        });
        designationDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                designationText.setText(designationEdit.getText());
            }
        });

        idNumberDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                idNumberText.setText(idNumberEdit.getText());
            }
        });

        dobDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dobText.setText(dobEdit.getText());
            }
        });

        phoneDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                phoneText.setText(phoneEdit.getText());
            }
        });
        emailDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                emailText.setText(emailEdit.getText());
            }
        });

        // Copying the card text into the edit before showing means the dialog always opens with
        // what the card currently shows, never with unsaved typing from an earlier dismissal.
        companyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyEdit.setText(companyText.getText());
                companyDialog.show();
                // AlertDialog creates its buttons only when it is first shown, so getButton is
                // called after show; before that it would return null.
                Button b1 = companyDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b1.setTextColor(Color.BLACK);
            }
        });
        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameEdit.setText(nameText.getText());
                nameDialog.show();
                Button b1 = nameDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b1.setTextColor(Color.BLACK);
            }
        });
        designationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                designationEdit.setText(designationText.getText());
                designationDialog.show();
                Button b1 = designationDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b1.setTextColor(Color.BLACK);
            }
        });

        idNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idNumberEdit.setText(idNumberText.getText());
                idNumberDialog.show();
                Button b1 = idNumberDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b1.setTextColor(Color.BLACK);
            }
        });

        dobText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dobEdit.setText(dobText.getText());
                dobDialog.show();
                Button b1 = dobDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b1.setTextColor(Color.BLACK);
            }
        });
        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdit.setText(phoneText.getText());
                phoneDialog.show();
                Button b1 = phoneDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b1.setTextColor(Color.BLACK);
            }
        });

        emailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailEdit.setText(emailText.getText());
                emailDialog.show();
                Button b1 = emailDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b1.setTextColor(Color.BLACK);
            }
        });

        // Tapping the card logo starts the pick-and-crop chain that H finishes.
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //image click
                logoTarget = 0;

                // Without the storage permission this tap only asks for it under code 23 and opens
                // nothing; a later tap, once the permission is granted, opens the picker.
                if (ContextCompat.checkSelfPermission(o0(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(o0(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
                } else {
                    //resume tasks needing this permission

                    showInterstitialAd();

                    Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    galleryIntent.setType("image/*");
                    z0(galleryIntent, 43, null);
                }


            }
        });
        // Opens the full-screen edit form built by editDialog.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd();
                editDialog();
            }
        });
        // Exports the current card through save.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd();
                save();
            }
        });
        return inflate;
    }

    /**
     * Draws the card area into a bitmap and writes it as a JPEG. On API 29 and above it is written
     * through MediaStore, and below that as a file on external storage. It returns early on any
     * failure, so the confirmation at the end appears only after a successful write.
     */
    void save() {
        View v1 = F.findViewById(R.id.view1);
        // The bitmap matches the view's current size; if the view has not been laid out, its width
        // or height is 0 and createBitmap throws IllegalArgumentException before anything is
        // written.
        Bitmap bitmap = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
        UiHelper.drawViewOnBitmap(bitmap, v1);
        int sdkInt = Build.VERSION.SDK_INT;
        showInterstitialAd();
        // MediaColumns.RELATIVE_PATH only exists from API 29, so newer devices save through
        // MediaStore and older ones write to a path under external storage directly.
        if (sdkInt >= 29) {
            try {
                ContentResolver resolver = o0().getContentResolver();
                ContentValues contentValues = new ContentValues();
                // Every save on this path asks for the same display name, Image_.jpg, in the
                // Pictures/employee_idcard cards folder.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");

                // A null URI from insert makes requireNonNull throw NullPointerException, which
                // the catch below turns into the error toast.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Objects.requireNonNull(imageUri);
                OutputStream fos = resolver.openOutputStream(imageUri);

                // JPEG at quality 100; a false result is turned into an IOException after the
                // stream is closed, so it still reaches the catch.
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
                if (!written) throw new IOException("JPEG not written");
            } catch (Exception ex) {
                // Any failure here shows the toast and returns, so the confirmation dialog is
                // skipped.
                UiHelper.showErrorToast(ex, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                return;
            }
        }

        // Only reached below API 29; on newer devices the block above has already written the
        // image or returned.
        if (sdkInt < 29) {

            // When external storage is not mounted the method returns without writing anything or
            // showing any message.
            if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                File sdCard = Environment.getExternalStorageDirectory();
                String folder_path = "employee_idcard cards";
                File dir = new File(sdCard, folder_path);
                // The mkdirs result is ignored; if the folder cannot be made, opening the stream
                // throws and the catch shows the "image not saved" toast.
                dir.mkdirs();
                // System.nanoTime gives each save its own name, for example Image_8123456789.jpg,
                // so an earlier export is not overwritten.
                String file_name = "Image_" + System.nanoTime() + ".jpg";
                File file = new File(dir, file_name);
                // try-with-resources closes the stream on success and on failure alike.
                try (FileOutputStream f = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, f)) throw new IOException("JPEG not written");
                    f.flush();
                    // Scanning the new file lets the media store index it, so it shows up in apps
                    // that list images.
                    MediaScannerConnection.scanFile(o0(),
                            new String[]{file.getAbsolutePath()}, null,
                            null);
                } catch (IOException e) {
                    UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                    return;
                }
            } else {
                return;
            }
        }
        // The confirmation dialog appears only when the JPEG was written; not when saving failed
        // or storage was not mounted.
        showAlertDialogBottom1();
    }

    /**
     * Shows the confirmation after a successful save, built from the
     * dialog_positive_layout_landscape layout.
     */
    void showAlertDialogBottom1() {
        AlertDialog.Builder builder =
                new AlertDialog.Builder(o0());
        LayoutInflater inflater = q();
        View view = inflater.inflate(R.layout.dialog_positive_layout_landscape, null);
        builder.setView(view);
        AlertDialog alert = builder.create();
        alert.show();
        // The button is looked up in the inflated view rather than in the dialog, and it gets the
        // alert it belongs to through DialogDismissListener.
        Button btn1 = view.findViewById(R.id.btnDialog);
        btn1.setOnClickListener(new DialogDismissListener(this, alert));
    }

    /**
     * Builds and shows a new full-screen edit form each time it is called, binding its fields and
     * wiring its logo, date and save controls to listener classes that receive this fragment.
     */
    void editDialog() {

        // android.R.style.Theme_Light is a full-screen theme, so the form covers the card while it
        // is open.
        final Dialog dialog = new Dialog(o0(), android.R.style.Theme_Light);

        // UiHelper.setupDialog receives the no-title feature, the edit_card_screen layout and the
        // btm10 id, and its result is cast to a RelativeLayout for the banner call below.
        RelativeLayout btm = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
        RelativeLayout btm2 = (RelativeLayout) dialog.findViewById(R.id.ads2);
        ImageView ad_banner = dialog.findViewById(R.id.bannerads);
        SplashLaunchActivity.showBannerAd(g(), btm, btm2, ad_banner);

        // Rebinding these fields on every call means any code that reads them afterwards sees only
        // the most recently opened form.
        dialogLogo = (CircleImageView) dialog.findViewById(R.id.dialog_logo);
        dialogName = (EditText) dialog.findViewById(R.id.dialog_name);
        dialogYourName = (EditText) dialog.findViewById(R.id.dialog_your_name);
        dialogDesignation = (EditText) dialog.findViewById(R.id.dialog_designation_name);
        dialogIdNumber = (EditText) dialog.findViewById(R.id.dialog_idnumber);
        dialogDob = (EditText) dialog.findViewById(R.id.dialog_dob);
        dialogPhone = (EditText) dialog.findViewById(R.id.dialog_tphone);
        dialogEmail = (EditText) dialog.findViewById(R.id.dialog_mailxyzedit);
        dialogSaveButton = (Button) dialog.findViewById(R.id.dialog_save);
        // The phone field is handed to UiHelper.setupPhoneInput before the form is shown.
        UiHelper.setupPhoneInput(dialogPhone);
        // A crop that arrives while logoTarget is 1 updates this logo and the card logo together
        // in H.
        dialogLogo.setOnClickListener(new PickBackImageListener(this));
        dialogDob.setOnClickListener(new DatePickerClickListener(this));
        // The save listener receives the dialog as well as the fragment.
        dialogSaveButton.setOnClickListener(new ContactSaveListener(this, dialog));
        dialog.show();

    }
}
