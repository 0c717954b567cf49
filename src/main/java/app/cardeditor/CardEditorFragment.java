/*
 * Fragment that shows an employee card, lets the user edit its text in a dialog and pick a logo,
 * and saves two card views as JPEG images. P inflates the card, binds its text views and wires
 * three controls: the logo starts an image picker whose result H applies, the edit button builds a
 * fresh dialog prefilled from the card, and the save button renders two views to bitmaps and
 * passes each to saveBitmap. Ads are shown after the dialog opens and on every save press.
 */
package app.cardeditor;

import android.annotation.SuppressLint;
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
import tranlinapps.visitingcardmaker.employeecard.R;
import util.UiHelper;
import y0.m_2;

public class CardEditorFragment extends m_2 {
    /**
     * Sent with the picker intent and checked again in H, so only this request's result changes
     * the logo.
     */
    static final int REQUEST_CODE=1;

    public TextView companyNameText;
    public TextView sloganText;
    public TextView yourNameText;
    public TextView designationText;
    public TextView idNumberText;
    public TextView dobText;
    public TextView phoneText;
    public TextView emailText;
    public TextView editButton;
    /**
     * Rebound each time the edit dialog opens, so they point at the views of the newest dialog.
     */
    public EditText nameInput;
    public EditText sloganInput;
    public EditText yourNameInput;
    public EditText designationInput;
    public EditText idNumberInput;
    public EditText dobInput;
    public EditText phoneInput;
    public EditText emailInput;
    public Button saveButton;
    public ImageView topLogoImage;
    /**
     * Stays null until the edit dialog is first opened, which is why H checks it before use.
     */
    public ImageView dialogLogo;
    public Uri selectedImageUri;
    public int spareInt1,spareInt2,spareInt3;


    /**
     * Writes the bitmap as a full-quality JPEG to the pictures folder "employee_idcard cards"; on
     * older systems this needs mounted external storage, and otherwise nothing is written. Returns
     * true only when the JPEG was written.
     */
    public final boolean saveBitmap(Bitmap bitmap) {

        // Specify the format, output stream, and quality (0-100) of the saved image

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {

                OutputStream fos;

                // Unlike the older-system branch, this name carries no timestamp, so every save
                // here asks for the same display name.
                String filename = "Image_" + ".jpg";
                ContentResolver contentResolver = o0().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, filename);
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                Uri imageUri = contentResolver.insert(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                // A null URI from insert becomes an exception here, so the catch below reports it
                // like any other failure.
                Objects.requireNonNull(imageUri);
                fos = contentResolver.openOutputStream(imageUri);
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
                // Thrown only after the stream is closed, so a failed compress still releases the
                // stream before the toast.
                if (!written) throw new IOException("JPEG not written");
                return true;
            } catch (Exception e) {
                // Every failure on this branch ends with this toast and then falls through to
                // return false.
                UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
            }
        }else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED) ) {

            // On older systems the folder sits at the root of external storage, not under the
            // pictures folder.
            File folder  = new File(Environment.getExternalStorageDirectory(),"employee_idcard cards");
            // The result is not checked; if the folder is missing, opening the stream throws an
            // IOException that the catch below handles.
            folder.mkdirs();
            // The nanoTime suffix gives each save its own name, so the two sides written one after
            // the other get separate files.
            File file = new File(folder,"Image_" + System.nanoTime() + ".jpg");


            {
                try (FileOutputStream stream = new FileOutputStream(file)) {

                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) throw new IOException("JPEG not written");

                    // Flushed before the scan so the scanner reads the whole JPEG.
                    stream.flush();

                    // Scans only a written file.
                    MediaScannerConnection.scanFile(o0(), new String[]{file.getAbsolutePath()},
                            null,
                            null
                    );
                    return true;

                } catch (IOException e) {
                    UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                }
            }

        }
        // Reached after any caught failure, and also when an older system has no mounted storage,
        // in which case no toast is shown.
        return false;
    }

    @Override
    public void I(Activity activity) {
        super.I(activity);
    }

    public void showAd () {
        SplashLaunchActivity.showInterstitialAd(g(), null);
    }


    @Override
    public void H(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {


            selectedImageUri = data.getData();

            // Clearing first resets the stored URI, so picking the same image again still reloads
            // it instead of being skipped.
            topLogoImage.setImageDrawable(null);
            topLogoImage.setImageURI(selectedImageUri);
            if (dialogLogo != null) {
                dialogLogo.setImageDrawable(null);
                dialogLogo.setImageURI(selectedImageUri);
            }


        }
    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_seven, container, false);
        topLogoImage = v.findViewById(R.id.logo_top);
        TextView btnSave = v.findViewById(R.id.btn_save);
        editButton = v.findViewById(R.id.btn_edit);

        companyNameText = v.findViewById(R.id.company_name);
        sloganText = v.findViewById(R.id.slogan);
        yourNameText = v.findViewById(R.id.yourname);
        designationText = v.findViewById(R.id.designation);
        idNumberText = v.findViewById(R.id.idnumber);
        dobText = v.findViewById(R.id.dob);
        phoneText = v.findViewById(R.id.phone);
        emailText = v.findViewById(R.id.xyzmail);


        // The picker's result comes back through H with REQUEST_CODE.
        topLogoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The old logo stays until a picked image replaces it.
                // Let the user pick an image for the logo
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                z0(intent, REQUEST_CODE, null);
            }
        });



        editButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("MissingInflatedId")
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap, and the input fields are bound again to its
                // views and filled from the card.
                Dialog mEditDialog = new Dialog(o0(), android.R.style.Theme_Light);
                // The view returned by setupDialog serves as the banner container for the ad call
                // below.
                RelativeLayout banner = (RelativeLayout) UiHelper.setupDialog(mEditDialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
                RelativeLayout adsholder = mEditDialog.findViewById(R.id.ads2);
                ImageView hideBanner= mEditDialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(g(),banner,adsholder,hideBanner);
                dialogLogo = mEditDialog.findViewById(R.id.dialog_logo);
                nameInput = mEditDialog.findViewById(R.id.dialog_name);
                sloganInput = mEditDialog.findViewById(R.id.dialog_slogan);
                yourNameInput = mEditDialog.findViewById(R.id.dialog_your_name);
                designationInput = mEditDialog.findViewById(R.id.dialog_designation_name);
                idNumberInput = mEditDialog.findViewById(R.id.dialog_idnumber);
                dobInput = mEditDialog.findViewById(R.id.dialog_dob);
                phoneInput = mEditDialog.findViewById(R.id.dialog_tphone);
                emailInput = mEditDialog.findViewById(R.id.dialog_mailxyzedit);
                saveButton = mEditDialog.findViewById(R.id.dialog_save);
                nameInput.setText(companyNameText.getText());
                sloganInput.setText(sloganText.getText());
                yourNameInput.setText(yourNameText.getText());
                designationInput.setText(designationText.getText());
                idNumberInput.setText(idNumberText.getText());
                dobInput.setText(dobText.getText());
                phoneInput.setText(phoneText.getText());
                emailInput.setText(emailText.getText());

                // The logo, date field and save button hand work to listeners that each get this
                // fragment; the save listener also gets the dialog.
                dialogLogo.setOnClickListener( new PickImageListener(CardEditorFragment.this));

                dobInput.setOnClickListener(new DobPickerListener(CardEditorFragment.this));

                saveButton.setOnClickListener(new CardSaveListener(CardEditorFragment.this, mEditDialog));

                // The dialog is shown first, then the interstitial is requested.
                mEditDialog.show();
                showAd();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
                View v1 = F.findViewById(R.id.view1);
                // The bitmap matches the view's current size; createBitmap throws if either size
                // is zero, as before the view is laid out.
                Bitmap bitmap6 = Bitmap.createBitmap(v1.getWidth(), v1.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas6 = new Canvas(bitmap6);
                v1.draw(canvas6);
                // Front and back are saved one after the other, as two images.
                boolean saved = saveBitmap(bitmap6);
                View v2 = F.findViewById(R.id.view2);

                Bitmap bitmap = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                v2.draw(canvas);
                // The compound assignment still runs the second save when the first fails; for
                // example front true and back false leave saved false, with the front image
                // already written.
                saved &= saveBitmap(bitmap);
                // No success dialog on failure; any error toast has already come from saveBitmap.
                if (!saved) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(o0());
                LayoutInflater inflater = q();
                View dialogLayout = inflater.inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(dialogLayout);
                AlertDialog dialog1 = builder.create();
                dialog1.show();

                dialogLayout.findViewById(R.id.btnDialog).setOnClickListener(new DismissDialogListener(CardEditorFragment.this, dialog1));

            }
        });



        return v;
    }
}
