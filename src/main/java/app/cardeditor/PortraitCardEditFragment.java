/*
 * Builds the portrait card screen in onCreateView and wires its controls, so all later work runs
 * in click handlers and onActivityResult. The logo path is a tap, a permission check, a gallery
 * pick (code 43), a crop (code 203), and then the cropped URI is set on logoImage, and also on
 * dialogLogoImage when pickTarget is 1. The dialog* fields are assigned only when btnEdit opens
 * the edit screen, and the three listeners installed there receive this fragment. Save draws view1
 * into a bitmap, writes it as a JPEG and then shows a confirmation dialog.
 */
package app.cardeditor;

import static android.app.Activity.RESULT_OK;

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
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import y0.m_2;

/**
 * Portrait card one: each card text opens its own edit dialog, the logo goes through gallery pick
 * then an oval crop, the edit screen fills all fields at once, and save renders the card to a JPEG.
 */
public class PortraitCardEditFragment extends m_2 {

    public CircleImageView logoImage;
    public TextView btnSave, btnEdit, companyNameTextView, nameTextView, designationTextView, idNumberTextView, dobTextView, phoneTextView, emailTextView;
    // 0: the cropped logo goes to the card only, 1: also to the edit dialog
    public int pickTarget;
    /**
     * Stored in onAttach. In this class it is read only by the crop error toast.
     */
    public Activity activity;
    public int dayOfMonth, month, year;

    /**
     * Reassigned each time btnEdit opens a new edit dialog, so they point at the most recent one
     * and stay null until the first open.
     */
    public CircleImageView dialogLogoImage;
    public EditText dialogCompanyNameEdit, dialogYourNameEdit, dialogDesignationEdit, dialogIdNumberEdit, dialogDobEdit, dialogPhoneEdit, dialogEmailEdit;
    public Button dialogSaveButton;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
    }

    /**
     * A null next means no activity is started after the ad. When the user balance is non-zero,
     * the call does nothing.
     */
    public void showAd() {
        SplashLaunchActivity.showInterstitialAd(g(), null);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View c = inflater.inflate(R.layout.fragment_portrait_card_edit, container, false);

        logoImage = c.findViewById(R.id.logo_top);
        btnSave = c.findViewById(R.id.btn_save);
        btnEdit = c.findViewById(R.id.btn_edit);
        companyNameTextView = c.findViewById(R.id.company_name);
        nameTextView = c.findViewById(R.id.yourname);
        designationTextView = c.findViewById(R.id.designation);
        idNumberTextView = c.findViewById(R.id.idnumber);
        dobTextView = c.findViewById(R.id.dob);
        phoneTextView = c.findViewById(R.id.phone);
        emailTextView = c.findViewById(R.id.xyzmail);

        // Each card text gets its own dialog, built once here and reused on every tap of that
        // text.
        editTextDialog(companyNameTextView);
        editTextDialog(nameTextView);
        editTextDialog(designationTextView);
        editTextDialog(idNumberTextView);
        editTextDialog(dobTextView);
        editTextDialog(phoneTextView);
        editTextDialog(emailTextView);

        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With 0, the crop result updates only the card logo and leaves the edit dialog's
                // logo alone.
                pickTarget = 0;
                // Without the permission, only the request with code 23 is sent and the picker
                // stays closed, so the user has to tap again after granting. Here the ad is shown
                // only on the granted branch.
                if (ContextCompat.checkSelfPermission(o0(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(o0(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
                } else {
                    showAd();
                    Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    galleryIntent.setType("image/*");
                    // Code 43 is matched in onActivityResult, which passes the picked image on to
                    // the crop step.
                    startActivityForResult(galleryIntent, 43, null);
                }
            }
        });

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
                final Dialog dialog = new Dialog(o0(), android.R.style.Theme_Light);
                // The view returned by UiHelper.setupDialog is cast to RelativeLayout and passed
                // to showBannerAd as btm10. showBannerAd hides that bar when no ads are to be
                // shown.
                RelativeLayout bottomLayout = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
                RelativeLayout adsLayout = dialog.findViewById(R.id.ads2);
                ImageView bannerImage = dialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(g(), bottomLayout, adsLayout, bannerImage);

                // These are fresh views on every open, so references to the views of an earlier
                // dialog are dropped here.
                dialogLogoImage = (CircleImageView) dialog.findViewById(R.id.dialog_logo);
                dialogCompanyNameEdit = (EditText) dialog.findViewById(R.id.dialog_name);
                dialogYourNameEdit = (EditText) dialog.findViewById(R.id.dialog_your_name);
                dialogDesignationEdit = (EditText) dialog.findViewById(R.id.dialog_designation_name);
                dialogIdNumberEdit = (EditText) dialog.findViewById(R.id.dialog_idnumber);
                dialogDobEdit = (EditText) dialog.findViewById(R.id.dialog_dob);
                dialogPhoneEdit = (EditText) dialog.findViewById(R.id.dialog_tphone);
                dialogEmailEdit = (EditText) dialog.findViewById(R.id.dialog_mailxyzedit);
                dialogSaveButton = (Button) dialog.findViewById(R.id.dialog_save);

                UiHelper.setupPhoneInput(dialogPhoneEdit);
                dialogLogoImage.setOnClickListener(new ImagePickClickListener(PortraitCardEditFragment.this));
                dialogDobEdit.setOnClickListener(new SecondDateClickListener(PortraitCardEditFragment.this));
                dialogSaveButton.setOnClickListener(new CopyToCardThirdListener(PortraitCardEditFragment.this, dialog));
                dialog.show();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
                View view = F.findViewById(R.id.view1);
                // Bitmap.createBitmap throws when the width or height is 0, so the view must be
                // laid out. ARGB_8888 uses 4 bytes per pixel: a 1000 by 600 view takes 2,400,000
                // bytes.
                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                UiHelper.drawViewOnBitmap(bitmap, view);

                // API 29 and up write through MediaStore into Pictures/"employee_idcard cards";
                // older versions write a file and run the media scanner on it.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    try {
                        ContentResolver resolver = o0().getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                        // insert returns null when no row can be made. requireNonNull then throws,
                        // and the catch turns that into the error toast.
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                        // 100 is the highest JPEG quality. compress returns false when nothing is
                        // written, and the stream is closed before that result is checked, so the
                        // false case still releases it.
                        boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        Objects.requireNonNull(fos).close();
                        if (!written) throw new IOException("JPEG not written");
                    } catch (Exception e) {
                        UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                        return;
                    }
                } else if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                    File file = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
                    file.mkdirs();
                    // A millisecond timestamp name keeps saves from overwriting each other, unless
                    // two land in the same millisecond.
                    File imageFile = new File(file, System.currentTimeMillis() + ".jpg");
                    // try-with-resources closes fout even when compress fails and the IOException
                    // is thrown.
                    try (FileOutputStream fout = new FileOutputStream(imageFile)) {
                        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)) throw new IOException("JPEG not written");
                        fout.flush();
                        // The scan makes the new file visible to gallery apps. The null callback
                        // means no notice arrives when the scan ends.
                        MediaScannerConnection.scanFile(o0(), new String[]{imageFile.getAbsolutePath()}, null, null);
                    } catch (IOException e) {
                        UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                        return;
                    }
                } else {
                    // Storage is not mounted: nothing is written and no message is shown.
                    return;
                }
                // Reached only after a successful write on either branch.
                AlertDialog.Builder builder = new AlertDialog.Builder(o0());
                View dialogView = q().inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(dialogView);
                final AlertDialog alertDialog = builder.create();
                alertDialog.show();
                Button btnDialog = dialogView.findViewById(R.id.btnDialog);
                btnDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        alertDialog.dismiss();
                    }
                });
            }
        });

        return c;
    }

    // "Edit the Text" dialog for one card text: prefilled on tap, written back on SAVE TEXT.
    private void editTextDialog(final TextView textView) {
        // The dialog and EditText are created once per TextView at setup, so repeated taps reuse
        // the same pair.
        final AlertDialog dialog = new AlertDialog.Builder(o0()).create();
        final EditText editText = new EditText(o0());
        dialog.setTitle("Edit the Text");
        dialog.setView(editText);
        dialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int which) {
                // An empty input clears the card text. A dismissal without SAVE TEXT leaves the
                // card text untouched.
                textView.setText(editText.getText());
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is prefilled from the current card text on every open, so an earlier
                // cancelled edit is discarded and changes made to the TextView elsewhere are
                // picked up.
                editText.setText(textView.getText());
                dialog.show();
                // getButton returns null until the AlertDialog has been shown once, so the colour
                // is set after show.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 43: image picked from the gallery, sent on to the cropper; 203: crop result
        if (requestCode == 43 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            w6.e_2 cropImageRequest = s5.a.a(data.getData());
            w6.h_2 cropImageOptions = cropImageRequest.b;
            cropImageOptions.e = CropImageView.d_2.ON;
            cropImageOptions.V = "Done";
            cropImageOptions.b = CropImageView.c_2.OVAL;
            cropImageOptions.E = "Crop Image";
            cropImageOptions.m = true;
            // The request is started with code 203, so the branch below receives the crop outcome.
            startActivityForResult(cropImageRequest.a(p0()), 203, null);
        }

        if (requestCode == 203) {
            CropImageView.b_2 result = s5.a.e(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.c;
                // Clearing the drawable first makes setImageURI reload even when the crop hands
                // back the same URI as last time.
                if (pickTarget == 1) {
                    dialogLogoImage.setImageDrawable(null);
                    dialogLogoImage.setImageURI(resultUri);
                }
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(resultUri);
            } else if (resultCode == 204) {
                Toast.makeText(activity, result.d.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
