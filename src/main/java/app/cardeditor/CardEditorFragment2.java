/*
 * Shows an employee card layout and lets the user edit it in place, change its logo and export it
 * as a JPEG. P inflates the card, then wires seven card TextViews each to its own AlertDialog with
 * an EditText, the logo to a gallery picker behind a storage permission check, the edit button to
 * a full-screen form, and the save button to rendering the card into shared Pictures storage. H
 * handles the picked image by asking for an oval crop under request code 203, then puts the
 * cropped URI into the logo views chosen by pickTarget. pickTarget and dialogLogo are the state
 * shared between the click listeners and H.
 */
package app.cardeditor;

import android.Manifest;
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
import tranlinapps.visitingcardmaker.employeecard.R;

import util.UiHelper;

public class CardEditorFragment2 extends y0.m_2 {
    public Activity activity;

    public CircleImageView logoImage;

    public TextView saveButton;

    public TextView editButton;

    public TextView companyText;

    public TextView nameText;

    public TextView designationText;

    public TextView idNumberText;

    public TextView dobText;

    public TextView phoneText;

    public TextView mailText;

    /**
     * One dialog per editable card text; each is created in P and shows the EditText of the same
     * field from the next group as its only content.
     */
    public AlertDialog companyDialog;
    public AlertDialog nameDialog;
    public AlertDialog designationDialog;
    public AlertDialog idNumberDialog;
    public AlertDialog dobDialog;
    public AlertDialog phoneDialog;
    public AlertDialog mailDialog;

    public EditText companyEditField;
    public EditText nameEditField;
    public EditText designationEditField;
    public EditText idNumberEditField;
    public EditText dobEditField;
    public EditText phoneEditField;
    public EditText mailEditField;


    /**
     * Inputs of the full-screen edit form, looked up again on every edit-button tap so they point
     * to the newest form; nothing in this class sets them before the first tap.
     */
    public EditText dialogNameField;
    public EditText dialogYourNameField;
    public EditText dialogDesignationField;
    public EditText dialogIdNumberField;
    public EditText dialogDobField;
    public EditText dialogPhoneField;
    public EditText dialogMailField;

    /**
     * Chooses where H puts a cropped image: 0 means logoImage only, 1 means dialogLogo and
     * logoImage; the logo tap resets it to 0.
     */
    public int pickTarget = 0;

    public Button dialogSaveButton;
    /**
     * Logo view of the current edit form; H writes to it when pickTarget is 1, so that case needs
     * the form to have been opened at least once.
     */
    public CircleImageView dialogLogo;
    public int unusedCounterA;
    public int unusedCounterB;
    public int unusedCounterC;

    @Override
    public void I(Activity activity) {
        super.I(activity);
        this.activity = activity;
    }

    @Override
    public void Q() {
        super.Q();
    }

    @Override
    public void H(int i, int resultCode, Intent data) {
        super.H(i, resultCode, data);
        CropImageView.b_2 result;
        // All four checks are needed because data.getData() is the URI handed to s5.a.a; a result
        // that is not OK, or one with no URI, skips the crop.
        if (i == 43 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            w6.e_2 activityBuilder = s5.a.a(data.getData());
            // The options are all set on activityBuilder.b before the launch line, which reads the
            // builder only after every one of them is in place.
            activityBuilder.b.e = CropImageView.d_2.ON;
            activityBuilder.b.V = "Done";
            activityBuilder.b.b = CropImageView.c_2.OVAL;
            activityBuilder.b.E = "Crop Image";
            activityBuilder.b.m = true;
            // Passes the builder's a(p0()) result to z0 with 203, the code both branches below
            // test.
            z0(activityBuilder.a(p0()), 203, null);
        }
        // Stays false for code 43, for code 203 when pickTarget is neither 0 nor 1, and for any
        // other code; only then is the debug line logged.
        boolean handled = false;
        if (i == 203 && pickTarget == 0) {
            handled = true;
            result = s5.a.e(data);
            if (resultCode == Activity.RESULT_OK) {
                // Clearing the drawable first makes setImageURI load the image again even when the
                // URI equals the one already shown.
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(result.c);
            } else if (resultCode == 204) {
                Toast.makeText(activity, result.d.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (i == 203 && pickTarget == 1) {
            handled = true;
            result = s5.a.e(data);
            if (resultCode == Activity.RESULT_OK) {
                dialogLogo.setImageDrawable(null);
                dialogLogo.setImageURI(result.c);
                // The card logo is updated too, so the logo chosen in the form appears on the card
                // without a separate save.
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(result.c);
            } else if (resultCode == 204) {
                Toast.makeText(activity, result.d.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (!handled) {
            Log.d("TAG", "The ad failed to show.");
        }
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_seven_portrait, container, false);
        logoImage = (CircleImageView) view.findViewById(R.id.logo_top);
        saveButton = (TextView) view.findViewById(R.id.btn_save);
        editButton = (TextView) view.findViewById(R.id.btn_edit);
        companyText = (TextView) view.findViewById(R.id.company_name);
        nameText = (TextView) view.findViewById(R.id.yourname);
        designationText = (TextView) view.findViewById(R.id.designation);
        idNumberText = (TextView) view.findViewById(R.id.idnumber);
        dobText = (TextView) view.findViewById(R.id.dob);
        phoneText = (TextView) view.findViewById(R.id.phone);
        mailText = (TextView) view.findViewById(R.id.xyzmail);

        //alert dialogs
        companyDialog = new AlertDialog.Builder(o0()).create();
        nameDialog = new AlertDialog.Builder(o0()).create();
        designationDialog = new AlertDialog.Builder(o0()).create();
        idNumberDialog = new AlertDialog.Builder(o0()).create();
        dobDialog = new AlertDialog.Builder(o0()).create();
        phoneDialog = new AlertDialog.Builder(o0()).create();
        mailDialog = new AlertDialog.Builder(o0()).create();

        companyEditField = new EditText(o0());
        nameEditField = new EditText(o0());
        designationEditField = new EditText(o0());
        idNumberEditField = new EditText(o0());
        dobEditField = new EditText(o0());
        phoneEditField = new EditText(o0());
        mailEditField = new EditText(o0());


        companyDialog.setTitle("Edit the Text");
        nameDialog.setTitle("Edit the Text");
        designationDialog.setTitle("Edit the Text");
        idNumberDialog.setTitle("Edit the Text");
        dobDialog.setTitle("Edit the Text");
        phoneDialog.setTitle("Edit the Text");
        mailDialog.setTitle("Edit the Text");

        companyDialog.setView(companyEditField);
        nameDialog.setView(nameEditField);
        designationDialog.setView(designationEditField);
        idNumberDialog.setView(idNumberEditField);
        dobDialog.setView(dobEditField);
        phoneDialog.setView(phoneEditField);
        mailDialog.setView(mailEditField);

        // Only the positive button copies the editor back to the card; closing the dialog any
        // other way leaves the card text unchanged.
        companyDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                companyText.setText(companyEditField.getText());
            }
        });

        nameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                nameText.setText(nameEditField.getText());
            }
        });

        designationDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                designationText.setText(designationEditField.getText());
            }
        });

        idNumberDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                idNumberText.setText(idNumberEditField.getText());
            }
        });

        dobDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dobText.setText(dobEditField.getText());
            }
        });

        phoneDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                phoneText.setText(phoneEditField.getText());
            }
        });

        mailDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mailText.setText(mailEditField.getText());
            }
        });

        // Each tap reloads the editor from the card text, so the dialog always opens on the
        // current value rather than an unsaved draft.
        companyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                companyEditField.setText(companyText.getText());
                companyDialog.show();
                // getButton returns null until the dialog has been shown, so the colour can only
                // be set after show().
                Button nButton = companyDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                nButton.setTextColor(Color.BLACK);
            }
        });

        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nameEditField.setText(nameText.getText());
                nameDialog.show();
                Button nButton = nameDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                nButton.setTextColor(Color.BLACK);
            }
        });

        designationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                designationEditField.setText(designationText.getText());
                designationDialog.show();
                Button nButton = designationDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                nButton.setTextColor(Color.BLACK);
            }
        });

        idNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                idNumberEditField.setText(idNumberText.getText());
                idNumberDialog.show();
                Button nButton = idNumberDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                nButton.setTextColor(Color.BLACK);
            }
        });

        dobText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dobEditField.setText(dobText.getText());
                dobDialog.show();
                Button nButton = dobDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                nButton.setTextColor(Color.BLACK);
            }
        });

        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneEditField.setText(phoneText.getText());
                phoneDialog.show();
                Button nButton = phoneDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                nButton.setTextColor(Color.BLACK);
            }
        });

        mailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mailEditField.setText(mailText.getText());
                mailDialog.show();
                Button nButton = mailDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                nButton.setTextColor(Color.BLACK);
            }
        });

        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the pick as a card-logo pick so H updates logoImage only.
                pickTarget = 0;
                boolean hasPermission2 = (ContextCompat.checkSelfPermission(o0(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED);
                // The picker opens only when write access to external storage is already granted.
                if (hasPermission2) {
                    showInterstitialAd();
                    Intent photoPickerIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    photoPickerIntent.setType("image/*");
                    // Code 43 is the one H turns into a crop request.
                    z0(photoPickerIntent, 43, null);
                } else {
                    // Without the permission this tap only asks for it under code 23 and opens
                    // nothing, so the user has to tap the logo again.
                    ActivityCompat.requestPermissions(o0(),
                            new String[]{
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            23);
                }
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showInterstitialAd();
                // A new full-screen Theme_Light dialog is built on every tap, and the dialog
                // fields below are rebound to its views.
                Dialog fullscreenDialog = new Dialog(o0(), android.R.style.Theme_Light);
                RelativeLayout bottomLayout = (RelativeLayout) UiHelper.setupDialog(fullscreenDialog, Window.FEATURE_NO_TITLE,
                        R.layout.edit_card_screen, R.id.btm10);
                RelativeLayout adsLayout = (RelativeLayout) fullscreenDialog.findViewById(R.id.ads2);
                ImageView bannerImage = (ImageView) fullscreenDialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(g(), bottomLayout, adsLayout, bannerImage);
                dialogLogo = (CircleImageView) fullscreenDialog.findViewById(R.id.dialog_logo);
                dialogNameField = (EditText) fullscreenDialog.findViewById(R.id.dialog_name);
                dialogYourNameField = (EditText) fullscreenDialog.findViewById(R.id.dialog_your_name);
                dialogDesignationField = (EditText) fullscreenDialog.findViewById(R.id.dialog_designation_name);
                dialogIdNumberField = (EditText) fullscreenDialog.findViewById(R.id.dialog_idnumber);
                dialogDobField = (EditText) fullscreenDialog.findViewById(R.id.dialog_dob);
                dialogPhoneField = (EditText) fullscreenDialog.findViewById(R.id.dialog_tphone);
                dialogMailField = (EditText) fullscreenDialog.findViewById(R.id.dialog_mailxyzedit);
                dialogSaveButton = (Button) fullscreenDialog.findViewById(R.id.dialog_save);
                UiHelper.setupPhoneInput(dialogPhoneField);

                // Each listener gets this fragment so it acts through the fields just bound; the
                // save listener also gets the dialog.
                dialogLogo.setOnClickListener(new PickImagePermissionListener(CardEditorFragment2.this));
                dialogDobField.setOnClickListener(new CompanyDatePickClickListener(CardEditorFragment2.this));
                dialogSaveButton.setOnClickListener(new SaveCardClickListener(CardEditorFragment2.this, fullscreenDialog));
                fullscreenDialog.show();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd();
                // render the card view into a bitmap
                View view = CardEditorFragment2.this.F.findViewById(R.id.view1);
                // createBitmap needs a width and height above zero, so the card view must already
                // be laid out when save is tapped.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                UiHelper.drawViewOnBitmap(bitmap, view);
                int buildVersion = Build.VERSION.SDK_INT;
                showInterstitialAd();
                OutputStream outputStream;
                // From API 29 the image is written as a MediaStore entry under
                // Pictures/employee_idcard cards instead of as a direct file.
                if (buildVersion >= Build.VERSION_CODES.Q) {
                    try {
                        ContentResolver resolver = o0().getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                        // insert can return null; requireNonNull then throws, and the catch below
                        // turns that into the failure toast.
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));

                        // JPEG at quality 100; the return value is checked only after the stream
                        // is closed, so a false result still closes it before the IOException.
                        boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                        Objects.requireNonNull(outputStream);
                        outputStream.close();
                        if (!written) throw new IOException("JPEG not written");

                    } catch (Exception e) {
                        // Any failure ends the click here, so the confirmation dialog below
                        // appears only after a successful write.
                        Toast.makeText(o0(), "image not saved \n" + e.toString(), Toast.LENGTH_SHORT).show();
                        return;
                    }

                }
                // Before API 29 the file is written directly into a folder at the root of external
                // storage, provided that storage is mounted.
                if (buildVersion < Build.VERSION_CODES.Q) {
                    if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                        File dir = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
                        // The result of mkdirs is not checked; if the folder cannot be made, the
                        // write below fails and the catch shows the toast.
                        dir.mkdirs();

                        // nanoTime in the name keeps each export from overwriting the previous
                        // one; the API 29 branch uses the fixed name Image_.jpg instead.
                        File file2 = new File(dir, "Image_" + System.nanoTime() + ".jpg");

                        // The stream is closed by try-with-resources whether compress succeeds or
                        // the IOException is thrown.
                        try (FileOutputStream fos = new FileOutputStream(file2)) {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw new IOException("JPEG not written");
                            fos.flush();
                            // Scanning the new path lets the media index pick up the file so
                            // gallery apps can list it.
                            MediaScannerConnection.scanFile(
                                    o0(),
                                    new String[]{
                                            file2.getAbsolutePath()},
                                    null, null);
                        } catch (IOException e) {
                            Toast.makeText(o0(), "image not saved \n" + e.toString(), Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } else {
                        // Storage that is not mounted ends the click silently, with no toast and
                        // no confirmation.
                        return;
                    }
                }
                // The confirmation dialog is shown only when the save succeeded.
                AlertDialog.Builder builder = new AlertDialog.Builder(o0());

                // The confirmation layout is inflated without a parent because the AlertDialog
                // becomes its container through setView.
                View dialogView = CardEditorFragment2.this.q().inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                Button dialogButton = dialogView.findViewById(R.id.btnDialog);
                // The layout's own button closes the dialog through DismissListener2, which
                // receives this fragment and the dialog.
                dialogButton.setOnClickListener(new DismissListener2(CardEditorFragment2.this, dialog));
            }
        });
        return view;
    }


    /**
     * Called at the start of the edit and save actions, twice during save, and by the logo tap
     * only when permission is already granted.
     */
    public void showInterstitialAd() {
        SplashLaunchActivity.showInterstitialAd(g(), null);
    }
}
