/*
 * Shows a card whose seven text labels and round logo the user edits in place, then saves the card
 * as a JPEG. P inflates the card, builds one AlertDialog with its own EditText for each label, and
 * wires the click handlers; text moves from label to field when a dialog opens and from field to
 * label on save. The logo flow runs through H in two steps: request 43 brings back the picked
 * image and request 203 the crop, with pickTarget choosing which logo views receive it. The full
 * edit dialog rebinds the dialog fields each time it opens. The save button renders the card view
 * into a bitmap and writes it through MediaStore or a plain file, depending on the Android
 * version.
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

public class EditCardFragment2 extends y0.m_2 {

    /**
     * Both crop branches in H write here, so the card logo always shows the latest crop whichever
     * target was chosen.
     */
    public CircleImageView logoImage;
    public TextView companyNameLabel;
    public TextView yourNameLabel;
    public TextView designationLabel;
    public TextView idNumberLabel;
    public TextView dobLabel;
    public TextView phoneLabel;
    public TextView emailLabel;

    /**
     * Each EditText is the only view of one label dialog and is refilled from its label every time
     * that dialog opens.
     */
    public EditText companyNameEdit;
    public EditText yourNameEdit;
    public EditText designationEdit;
    public EditText idNumberEdit;
    public EditText dobEdit;
    public EditText phoneEdit;
    public EditText emailEdit;

    /**
     * Built once per P call and reused on every tap, so each dialog keeps the same EditText and
     * button between openings.
     */
    public AlertDialog companyNameDialog;
    public AlertDialog yourNameDialog;
    public AlertDialog designationDialog;
    public AlertDialog idNumberDialog;
    public AlertDialog dobDialog;
    public AlertDialog phoneDialog;
    public AlertDialog emailDialog;

    public Activity hostActivity;
    public int extraFlagA;
    public int extraFlagB;
    // 0: cropped logo goes to the card only, 1: also to the edit dialog's logo
    public int pickTarget = 0;
    public int extraFlagC;

    /**
     * Bound afresh each time the edit button is pressed and null before that; H's pickTarget 1
     * branch uses dialogLogo, so it relies on the edit dialog having been opened.
     */
    public CircleImageView dialogLogo;
    public EditText dialogCompanyName;
    public EditText dialogYourName;
    public EditText dialogDesignation;
    public EditText dialogIdNumber;
    public EditText dialogDob;
    public EditText dialogPhone;
    public EditText dialogEmail;
    public Button dialogSaveButton;

    public TextView saveButton;
    public TextView editButton;

    @Override
    public void H(int requestCode, int resultCode, Intent data) {
        super.H(requestCode, resultCode, data);

        // 43: image picked from the gallery, hand it to the oval cropper (request 203)
        if (requestCode == 43 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri imageUri = data.getData();
            // The picked URI is passed to s5.a.a, and the options below are set on its field b. z0
            // is then given the built intent with code 203, the code the branches below test.
            w6.e_2 cropBuilder = s5.a.a(imageUri);
            w6.h_2 cropOptions = cropBuilder.b;
            cropOptions.e = CropImageView.d_2.ON;
            cropOptions.V = "Done";
            cropOptions.b = CropImageView.c_2.OVAL;
            cropOptions.E = "Crop Image";
            cropOptions.m = true;
            z0(cropBuilder.a(p0()), 203, null);
        }

        // Crop results are matched on pickTarget as it is now, the value left by the last logo
        // tap. A result code other than RESULT_OK and 204, such as a cancel, leaves both logos
        // unchanged.
        if (requestCode == 203 && pickTarget == 0) {
            CropImageView.b_2 result = s5.a.e(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.c;
                // Clearing the drawable first resets the view's stored URI, so setImageURI reloads
                // even when the crop comes back under the same URI as last time.
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(resultUri);
            } else if (resultCode == 204) {
                Toast.makeText(hostActivity, result.d.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 203 && pickTarget == 1) {
            CropImageView.b_2 result = s5.a.e(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.c;
                // Both logos get the crop, so the dialog's preview and the card match.
                dialogLogo.setImageDrawable(null);
                dialogLogo.setImageURI(resultUri);
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(resultUri);
            } else if (resultCode == 204) {
                Toast.makeText(hostActivity, result.d.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Every request code other than 203 reaches this call, including 43 right after it
            // hands the image on to crop.
            Log.d("TAG", "The ad failed to show.");
        }
    }

    @Override
    public void I(Activity activity) {
        super.I(activity);
        hostActivity = activity;
    }

    @Override
    public void Q() {
        super.Q();
    }

    public void showAd() {
        // Called before each picker launch and each edit dialog, and twice in every save.
        SplashLaunchActivity.showInterstitialAd(g(), null);
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the view is not added to container here; it is returned at the
        // end instead.
        View view = inflater.inflate(R.layout.fragment_three_portrait, container, false);

        logoImage = view.findViewById(R.id.logo_top);
        saveButton = view.findViewById(R.id.btn_save);
        editButton = view.findViewById(R.id.btn_edit);
        companyNameLabel = view.findViewById(R.id.company_name);
        yourNameLabel = view.findViewById(R.id.yourname);
        designationLabel = view.findViewById(R.id.designation);
        idNumberLabel = view.findViewById(R.id.idnumber);
        dobLabel = view.findViewById(R.id.dob);
        phoneLabel = view.findViewById(R.id.phone);
        emailLabel = view.findViewById(R.id.xyzmail);

        // Each label gets its own dialog. All seven are built from o0() once here and reused on
        // every tap.
        companyNameDialog = new AlertDialog.Builder(o0())
                .create();
        yourNameDialog = new AlertDialog.Builder(o0())
                .create();
        designationDialog = new AlertDialog.Builder(o0())
                .create();
        idNumberDialog = new AlertDialog.Builder(o0())
                .create();
        dobDialog = new AlertDialog.Builder(o0())
                .create();
        phoneDialog = new AlertDialog.Builder(o0())
                .create();
        emailDialog = new AlertDialog.Builder(o0())
                .create();

        companyNameEdit = new EditText(o0());
        yourNameEdit = new EditText(o0());
        designationEdit = new EditText(o0());
        idNumberEdit = new EditText(o0());
        dobEdit = new EditText(o0());
        phoneEdit = new EditText(o0());
        emailEdit = new EditText(o0());

        companyNameDialog.setTitle("Edit the Text");
        yourNameDialog.setTitle("Edit the Text");
        designationDialog.setTitle("Edit the Text");
        idNumberDialog.setTitle("Edit the Text");
        dobDialog.setTitle("Edit the Text");
        phoneDialog.setTitle("Edit the Text");
        emailDialog.setTitle("Edit the Text");

        companyNameDialog.setView(companyNameEdit);
        yourNameDialog.setView(yourNameEdit);
        designationDialog.setView(designationEdit);
        idNumberDialog.setView(idNumberEdit);
        dobDialog.setView(dobEdit);
        phoneDialog.setView(phoneEdit);
        emailDialog.setView(emailEdit);

        // Only a positive button is set, so SAVE TEXT is the sole path that changes a label.
        // Closing the dialog with back or an outside touch keeps the old text.
        companyNameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                companyNameLabel.setText(companyNameEdit.getText());
            }
        });

        yourNameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                yourNameLabel.setText(yourNameEdit.getText());
            }
        });

        designationDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                designationLabel.setText(designationEdit.getText());
            }
        });

        idNumberDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                idNumberLabel.setText(idNumberEdit.getText());
            }
        });

        dobDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dobLabel.setText(dobEdit.getText());
            }
        });

        phoneDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                phoneLabel.setText(phoneEdit.getText());
            }
        });

        emailDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                emailLabel.setText(emailEdit.getText());
            }
        });

        // Opening a dialog first copies the label into its EditText, which discards typing from a
        // cancelled edit. For example, with label "ACME", typing "AC" and cancelling, the next tap
        // shows "ACME" again.
        companyNameLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyNameEdit.setText(companyNameLabel.getText());
                companyNameDialog.show();
                // getButton comes after show because the dialog creates its buttons only when
                // first shown; before that it returns null and setTextColor would throw.
                Button positiveButton = companyNameDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        yourNameLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yourNameEdit.setText(yourNameLabel.getText());
                yourNameDialog.show();
                Button positiveButton = yourNameDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        designationLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                designationEdit.setText(designationLabel.getText());
                designationDialog.show();
                Button positiveButton = designationDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        idNumberLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idNumberEdit.setText(idNumberLabel.getText());
                idNumberDialog.show();
                Button positiveButton = idNumberDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        dobLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dobEdit.setText(dobLabel.getText());
                dobDialog.show();
                Button positiveButton = dobDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        phoneLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdit.setText(phoneLabel.getText());
                phoneDialog.show();
                Button positiveButton = phoneDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        emailLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailEdit.setText(emailLabel.getText());
                emailDialog.show();
                Button positiveButton = emailDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset to 0 on every card-logo tap, even when only a permission request follows,
                // so the next crop result updates just the card logo.
                pickTarget = 0;
                // Without the permission, the tap only requests it with code 23 and opens no
                // picker; the user has to tap again once it is granted.
                if (ContextCompat.checkSelfPermission(o0(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(
                            o0(),
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            23
                    );
                } else {
                    showAd();
                    Intent pickLogoIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    pickLogoIntent.setType("image/*");
                    // 43 is the code H checks for a picked image before starting the crop.
                    z0(pickLogoIntent, 43, null);
                }
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
                // A new Dialog is built on every press, so nothing from an earlier edit dialog
                // carries over, and nothing in this handler fills its fields from the card labels.
                Dialog editDialog = new Dialog(o0(), android.R.style.Theme_Light);
                RelativeLayout layout = (RelativeLayout) util.UiHelper.setupDialog(editDialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
                RelativeLayout adContainer = editDialog.findViewById(R.id.ads2);
                ImageView adImage = editDialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(g(), layout, adContainer, adImage);

                // These fields are overwritten on each press, so H and the listeners attached
                // below see the views of the most recent dialog.
                dialogLogo = editDialog.findViewById(R.id.dialog_logo);
                dialogCompanyName = editDialog.findViewById(R.id.dialog_name);
                dialogYourName = editDialog.findViewById(R.id.dialog_your_name);
                dialogDesignation = editDialog.findViewById(R.id.dialog_designation_name);
                dialogIdNumber = editDialog.findViewById(R.id.dialog_idnumber);
                dialogDob = editDialog.findViewById(R.id.dialog_dob);
                dialogPhone = editDialog.findViewById(R.id.dialog_tphone);
                dialogEmail = editDialog.findViewById(R.id.dialog_mailxyzedit);
                dialogSaveButton = editDialog.findViewById(R.id.dialog_save);

                util.UiHelper.setupPhoneInput(dialogPhone);

                dialogLogo.setOnClickListener(new DialogLogoClickListener(EditCardFragment2.this));
                dialogDob.setOnClickListener(new DobClickListener(EditCardFragment2.this));
                dialogSaveButton.setOnClickListener(new TwoFormSaveListener(EditCardFragment2.this, editDialog));

                editDialog.show();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
                // view1 is looked up at click time. createBitmap throws if its width or height is
                // 0, so the card must already have been laid out.
                View captureView = F.findViewById(R.id.view1);
                // ARGB_8888 uses 4 bytes per pixel; a 600 by 400 view needs 600 * 400 * 4 = 960000
                // bytes.
                Bitmap captureBitmap = Bitmap.createBitmap(captureView.getWidth(), captureView.getHeight(), Bitmap.Config.ARGB_8888);
                util.UiHelper.drawViewOnBitmap(captureBitmap, captureView);
                showAd();

                // Android 10+: save through MediaStore into Pictures
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        ContentResolver resolver = o0().getContentResolver();
                        ContentValues values = new ContentValues();
                        // The display name is the same fixed string on every save here, while the
                        // older path below adds System.nanoTime().
                        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                        values.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                        Uri imageCollection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                        Uri imageUri = resolver.insert(imageCollection, values);
                        // A null URI from insert throws here and lands in the catch, which shows
                        // the toast and returns before the confirmation dialog.
                        Objects.requireNonNull(imageUri);
                        OutputStream stream = resolver.openOutputStream(imageUri);
                        // Quality 100 is the top JPEG setting. compress reports failure by
                        // returning false rather than throwing, so the flag is checked after the
                        // stream is closed.
                        boolean written = captureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                        // The stream is null-checked only after compress has used it.
                        Objects.requireNonNull(stream);
                        stream.close();
                        if (!written) throw new IOException("JPEG not written");
                    } catch (Exception e) {
                        util.UiHelper.showErrorToast(e, util.UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                        return;
                    }
                }

                // Older versions: write the file directly to external storage
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                    // The result of mkdirs is ignored; if the folder cannot be made, opening the
                    // stream fails and the IOException path reports it.
                    File directory = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
                    directory.mkdirs();
                    // System.nanoTime() in the name keeps repeated saves from overwriting one
                    // another.
                    File imageFile = new File(directory, "Image_" + System.nanoTime() + ".jpg");

                    // try-with-resources closes the stream even when compress fails and the
                    // IOException is thrown.
                    try (FileOutputStream outputStream = new FileOutputStream(imageFile)) {
                        if (!captureBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) throw new IOException("JPEG not written");
                        outputStream.flush();
                        // scanFile registers the new file with the media store so gallery apps
                        // list it. It runs asynchronously, and no callback is given.
                        MediaScannerConnection.scanFile(o0(), new String[]{imageFile.getAbsolutePath()}, null, null);
                    } catch (IOException e) {
                        util.UiHelper.showErrorToast(e, util.UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                        return;
                    }
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    return;
                }

                // The confirmation dialog is shown only after one of the save paths wrote the
                // JPEG.
                AlertDialog.Builder builder = new AlertDialog.Builder(o0());
                View saveLayout = q().inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(saveLayout);

                AlertDialog dialog = builder.create();
                dialog.show();

                Button dismissButton = saveLayout.findViewById(R.id.btnDialog);
                // The listener is given this fragment and the dialog it is tied to.
                dismissButton.setOnClickListener(new DismissDialogListener2(EditCardFragment2.this, dialog));
            }
        });

        return view;
    }
}
