/*
 * Shows a card built from two views, lets the user edit it and saves it as JPEG files. Tapping the
 * top logo hands an image GET_CONTENT intent with request code 1 to z0, and H puts a successful
 * result with that code into the logo views. The edit button opens a full-screen dialog whose
 * inputs are copied from the card's text views. The save button renders view1 and view2 to bitmaps
 * and stores each one through saveBitmap. The public fields are shared with the listener classes
 * that receive this fragment. P binds the card views, so it must run before any click or result.
 */
package app.cardeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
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

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;
import util.UiHelper;
import y0.m_2;

public class LogoPickerFragment extends m_2 {

    /**
     * Card text views bound in P; each opened edit dialog copies its inputs from these.
     */
    public TextView idNumberView,yourNameView,designationView,dobView,phoneView,mailView,sloganView,companyNameView;
    /**
     * logoInput belongs to the latest edit dialog and stays null until one is opened; topLogoView
     * is bound in P.
     */
    public ImageView logoInput, topLogoView;
    /**
     * Inputs of the most recently opened edit dialog; null before the first one and replaced on
     * every edit tap.
     */
    public EditText nameInput, sloganInput, yourNameInput, designationInput, idNumberInput, dobInput, phoneInput, mailInput;
    public Button saveButton;
    /**
     * Not read or written anywhere in this file.
     */
    public int dobYear, dobMonth, dobDay;
    /**
     * Last picked logo URI, set in H; stays null until a pick succeeds.
     */
    public Uri imageUri;
    public TextView editButton;

    /**
     * Runs before each save and right after the edit dialog is shown.
     */
    public void showAd(){
        SplashLaunchActivity.showInterstitialAd(g(),null);
    }


    public LogoPickerFragment() {}
    @Override
    public void I(Activity activity) {
        super.I(activity);
    }
    @Override
    public void H( int requestCode, int resultCode,  Intent data) {
        // request code 1 is the logo image picker
        if (requestCode==1 && resultCode == Activity.RESULT_OK) {
            imageUri = data.getData();
            // Clearing the drawable first makes the view reload even when the same URI is picked
            // again.
            topLogoView.setImageDrawable(null);
            topLogoView.setImageURI(imageUri);
            // the edit dialog's logo only exists once the dialog has been opened
            if (logoInput != null) {
                logoInput.setImageDrawable(null);
                logoInput.setImageURI(imageUri);
            }
        }
    }
    @Override
    public View P(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false, so the returned view is not added to container here.
        View V = inflater.inflate(
                tranlinapps.visitingcardmaker.employeecard.R.layout.fragment_ten, container, false);
        topLogoView = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.logo_top);
        // Only used below to attach the save listener.
        TextView SaveText = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.btn_save);
        editButton = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.btn_edit);
        companyNameView = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.company_name);
        sloganView = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.slogan);
        yourNameView = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.yourname);
        designationView = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.designation);
        idNumberView = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.idnumber);
        dobView = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dob);
        phoneView = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.phone);
        mailView = V.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.xyzmail);

        topLogoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancelled pick leaves the top logo as it is.
                // Request code 1 must match the check in H.
                z0(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1, null);
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog and fresh input views are created on every tap; the fields then
                // point at the newest dialog and are filled from the card.
                final Dialog dialog = new Dialog(o0(), android.R.style.Theme_Light);
                // The view returned here, cast to RelativeLayout, goes to showBannerAd together
                // with the ad container and image found next.
                RelativeLayout relativeLayout = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE,
                        tranlinapps.visitingcardmaker.employeecard.R.layout.edit_card_screen,
                        tranlinapps.visitingcardmaker.employeecard.R.id.btm10);
                RelativeLayout bl = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.ads2);
                ImageView bnr = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.bannerads);
                SplashLaunchActivity.showBannerAd(g(),relativeLayout,bl, bnr);
                // Every lookup goes through the new dialog, so its layout must contain each of
                // these ids; a missing one leaves a null field that the setText calls below
                // dereference.
                logoInput = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_logo);
                nameInput = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_name);
                sloganInput = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_slogan);
                yourNameInput = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_your_name);
                designationInput = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_designation_name);
                idNumberInput = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_idnumber);
                dobInput = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_dob);
                phoneInput = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_tphone);
                mailInput = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_mailxyzedit);
                saveButton = dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_save);
                // The card's current text is copied in, so the dialog always opens showing the
                // card as it is now.
                nameInput.setText(companyNameView.getText());
                sloganInput.setText(sloganView.getText());
                yourNameInput.setText(yourNameView.getText());
                designationInput.setText(designationView.getText());
                idNumberInput.setText(idNumberView.getText());
                dobInput.setText(dobView.getText());
                phoneInput.setText(phoneView.getText());
                mailInput.setText(mailView.getText());

                // Each listener receives this fragment and works through its public fields; the
                // save listener also gets the dialog.
                logoInput.setOnClickListener(new PickImageClickListener2(LogoPickerFragment.this));
                dobInput.setOnClickListener(new DateClickListener2(LogoPickerFragment.this));
                saveButton.setOnClickListener(new CopyToCardSecondListener(LogoPickerFragment.this,dialog));
                dialog.show();
                // The ad is requested after the dialog is shown.
                showAd();
            }
        });
        SaveText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
                // Renders view1 at its current laid-out size into an ARGB_8888 bitmap; a width or
                // height of 0 makes createBitmap throw.
                View view = F.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.view1);
                Bitmap b = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c = new Canvas(b);
                view.draw(c);
                boolean saved = saveBitmap(b);
                View view2 = F.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.view2);
                Bitmap b2 = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas c2 = new Canvas(b2);
                view2.draw(c2);
                // The &= still calls saveBitmap(b2) when the first save failed, so both saves are
                // tried. If the first returns false and the second true, saved is false and the
                // method returns before the success dialog.
                saved &= saveBitmap(b2);
                if (!saved) return;
                // Reached only when both bitmaps were written.
                AlertDialog.Builder builder = new AlertDialog.Builder(o0());
                View dialogLayout = q().
                        inflate(tranlinapps.visitingcardmaker.employeecard.R.layout.dialog_positive_layout_landscape, null);

                builder.setView(dialogLayout);

                AlertDialog dialog = builder.create();
                dialog.show();

                Button btnDismiss = dialogLayout.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.btnDialog);
                // The dismiss listener closes this success dialog.
                btnDismiss.setOnClickListener(new DismissDialogListener6(LogoPickerFragment.this,dialog));
            }
        });
        return V;
    }
    // Returns true only when the JPEG was written.
    public final boolean saveBitmap(Bitmap bitmap) {
        // Android 10 and later: write through MediaStore into the Pictures folder
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Any failure in this block lands in the catch, which shows a toast. Because the
            // version check below then fails, the method returns false.
            try {
                ContentResolver resolver = o0().getContentResolver();
                ContentValues contentValues = new ContentValues();

                // The display name has no unique part, unlike the older-version branch, which adds
                // System.nanoTime() to each file name.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // The files go to a subfolder of Pictures, given relative to shared storage.
                String relativeLocation = Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards";
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, relativeLocation);

                // A failed insert returns null, and requireNonNull on the next line turns that
                // into an exception for the catch.
                final Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));

                // Quality 100 keeps the JPEG at maximum quality; compress reports failure by
                // returning false.
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                // This check runs after compress, so a null stream reaches compress first.
                Objects.requireNonNull(fos);
                fos.close();
                // The failure is thrown after close, so the stream is released before the catch
                // runs.
                if (!written) throw new IOException("JPEG not written");
                return true;
            } catch (Exception ex) {
                // Exception is caught broadly, covering the null URI, stream errors and a failed
                // compress alike.
                UiHelper.showErrorToast(ex, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
            }
        }
        // older versions: write directly to external storage and let the media scanner pick it up
        if( (Build.VERSION.SDK_INT< Build.VERSION_CODES.Q) && Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {

            // The result of mkdirs is ignored; if the folder can't be made, opening the stream
            // fails and the catch handles it.
            File file = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
            file.mkdirs();

            // nanoTime makes the two bitmaps of one save land in different files.
            File myFile = new File(file, "Image_" + System.nanoTime() + ".jpg");

            // try-with-resources closes the stream on both success and failure.
            try (FileOutputStream out = new FileOutputStream(myFile))
            {
                // A false compress result becomes an IOException, so the toast is shown and the
                // scan is skipped.
                if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) throw new IOException("JPEG not written");
                out.flush();
                // Scans only a written file.
                MediaScannerConnection.scanFile(o0(), new String[]{myFile.getAbsolutePath()}, null, null);
                return true;

            } catch (IOException e) {
                UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
            }
        }
        // Reached after any caught failure, and on older versions when external storage isn't
        // mounted.
        return false;
    }

}
