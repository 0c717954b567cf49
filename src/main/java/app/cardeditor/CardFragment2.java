/*
 * Builds an ID-card screen whose texts and logo the user edits and then exports as JPEG images. P
 * inflates the card layout and wires three taps. The logo tap starts an image pick, and H routes
 * the result through imageUri into the card logo and any open edit dialog. The edit tap builds a
 * full-screen dialog prefilled from the card's text views and hands its logo, date field and save
 * button to separate listener classes. The save tap renders two card views to bitmaps and passes
 * each to saveBitmap, and a success dialog appears only when both were written.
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
import tranlinapps.visitingcardmaker.employeecard.R;

public class CardFragment2 extends y0.m_2 {
    public int savedWidth, savedHeight;
    /**
     * dialogLogo belongs to the latest edit dialog and stays null until one has been opened;
     * logoView is the logo on the card itself.
     */
    public ImageView dialogLogo,logoView;
    /**
     * Inputs of the most recent edit dialog, bound again on each edit tap and null before the
     * first one.
     */
    public EditText nameInput,sloganInput,yourNameInput,designationInput,idNumberInput,dobInput,phoneInput,mailInput;
    public Button saveButton;
    public int pendingRequestCode;

    /**
     * Text views shown on the card; their current texts prefill the dialog inputs each time the
     * dialog opens.
     */
    public TextView companyNameView, sloganView, yourNameView, designationView, idNumberView, dobView, phoneView,mailView;
    public TextView  editButton;
    /**
     * Last URI returned by the image picker; it stays set after the pick has been applied.
     */
    public Uri imageUri;
    /**
     * Writes one bitmap as a JPEG at quality 100. Exactly one branch runs, chosen by SDK level;
     * failures surface as a toast, and true is returned only when the JPEG was written.
     */
    public final boolean saveBitmap(Bitmap bitmap){
        int sdk = Build.VERSION.SDK_INT;
        // Android 10+ saves through MediaStore, older versions write to external storage directly.
        if (sdk >=Build.VERSION_CODES.Q){
            try {
                ContentResolver resolver = o0().getContentResolver();
                ContentValues contentValues = new ContentValues();
                // Unlike the older branch, this name has no timestamp part, so every image from
                // this branch asks for the same display name.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // Images go to Pictures/employee_idcard cards, the same folder name the older
                // branch creates under the external storage root.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH,
                        Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                // insert can return null when the row can't be created; requireNonNull then throws
                // a NullPointerException, which the catch below turns into a toast.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                // This check runs only after compress has already used the stream.
                Objects.requireNonNull(fos);
                fos.close();
                // compress returns false when encoding fails; throwing here sends that case down
                // the same toast path as I/O errors.
                if (!written) throw new IOException("JPEG not written");
                return true;
            } catch (Exception e) {
                Toast.makeText(o0(), "image not saved \n" + e, Toast.LENGTH_SHORT).show();
            }
        }
        // Reached only below Q; on Q and above the branch above has either returned true or shown
        // a toast, and the method then falls to return false.
        if (sdk<Build.VERSION_CODES.Q) {
            if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                File sdCard = Environment.getExternalStorageDirectory();
                File dir = new File(sdCard, "employee_idcard cards");
                // The mkdirs result is ignored; if the folder can't be made, opening the
                // FileOutputStream throws and the catch shows the toast.
                dir.mkdirs();
                // nanoTime keeps names distinct between saves that follow each other, such as the
                // two images written by one save tap.
                String fileName = "Image_" + System.nanoTime() + ".jpg";
                File file = new File(dir, (fileName));
                // try-with-resources closes the stream on success and on failure alike.
                try (FileOutputStream stream = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) throw new IOException("JPEG not written");
                    stream.flush();
                    // Only a written file is scanned.
                    MediaScannerConnection.scanFile(
                            o0(),
                            new String[]{file.getAbsolutePath()},
                            null,
                            null
                    );
                    return true;
                } catch (IOException e) {
                    Toast.makeText(o0(), "image not saved \n" + e, Toast.LENGTH_SHORT).show();
                }
            }

        }
        // Reached after a failed write on either branch, or below Q when external storage isn't
        // mounted, which returns false with no toast.
        return false;
    }

    @Override
    public void I(Activity activity) {
        super.I(activity);

    }

    /**
     * Called on every logo tap, edit tap and save tap.
     */
    public void showInterstitialAd() {
        SplashLaunchActivity.showInterstitialAd(g(), null);
    }


    @Override
    public void H(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the picker started from the logo tap; other request codes and
        // results that aren't RESULT_OK are ignored.
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The same picked URI feeds both the card logo and the dialog preview; dialogLogo
                // is null until the edit dialog has been opened.
                imageUri = data.getData();
                // Clearing the drawable first makes setImageURI load again even when the same URI
                // is picked twice in a row.
                logoView.setImageDrawable(null);
                logoView.setImageURI(imageUri);
                if (dialogLogo != null) {
                    dialogLogo.setImageDrawable(null);
                    dialogLogo.setImageURI(imageUri);
                }

            }}

    }

    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // fragment_six must contain every id looked up here, since each click listener below is
        // set without a null check.
        View view = inflater.inflate(R.layout.fragment_six, container, false);
        logoView = view.findViewById(R.id.logo_top);
        TextView save = view.findViewById(R.id.btn_save);
        editButton = view.findViewById(R.id.btn_edit);
        companyNameView = view.findViewById(R.id.company_name);
        sloganView = view.findViewById(R.id.slogan);
        yourNameView = view.findViewById(R.id.yourname);
        designationView = view.findViewById(R.id.designation);
        idNumberView = view.findViewById(R.id.idnumber);
        dobView = view.findViewById(R.id.dob);
        phoneView = view.findViewById(R.id.phone);
        mailView = view.findViewById(R.id.xyzmail);
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the logo opens the image picker; a cancelled pick leaves the logo.
                z0(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1, null);
                showInterstitialAd();

            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog and new input bindings are created on every edit tap, replacing the
                // fields from any earlier dialog; they open with the card's texts.
                final Dialog dialog = new Dialog(o0(), android.R.style.Theme_Light);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.edit_card_screen);
                RelativeLayout relativeLayout = dialog.findViewById(R.id.btm10);
                RelativeLayout adsLayout = dialog.findViewById(R.id.ads2);
                ImageView bannerads = dialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(g(),relativeLayout, adsLayout, bannerads);
                dialogLogo = dialog.findViewById(R.id.dialog_logo);
                nameInput = dialog.findViewById(R.id.dialog_name);
                sloganInput = dialog.findViewById(R.id.dialog_slogan);
                yourNameInput = dialog.findViewById(R.id.dialog_your_name);
                designationInput = dialog.findViewById(R.id.dialog_designation_name);
                idNumberInput = dialog.findViewById(R.id.dialog_idnumber);
                dobInput = dialog.findViewById(R.id.dialog_dob);
                phoneInput = dialog.findViewById(R.id.dialog_tphone);
                mailInput = dialog.findViewById(R.id.dialog_mailxyzedit);
                saveButton = dialog.findViewById(R.id.dialog_save);
                nameInput.setText(companyNameView.getText());
                sloganInput.setText(sloganView.getText());
                yourNameInput.setText(yourNameView.getText());
                designationInput.setText(designationView.getText());
                idNumberInput.setText(idNumberView.getText());
                dobInput.setText(dobView.getText());
                phoneInput.setText(phoneView.getText());
                mailInput.setText(mailView.getText());

                // Each listener receives this fragment; the save listener also gets the dialog it
                // belongs to.
                dialogLogo.setOnClickListener(new ImagePickListener2(CardFragment2.this));
                dobInput.setOnClickListener(new DobPickerClickListener(CardFragment2.this));
                saveButton.setOnClickListener(new FiveFormSaveListener(CardFragment2.this, dialog));
                dialog.show();
                showInterstitialAd();
            }
        });

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd();

                // Each of the two views is drawn at its current laid-out size; a view with zero
                // width or height makes createBitmap throw IllegalArgumentException.
                View v2 = F.findViewById(R.id.view1);
                Bitmap b = Bitmap.createBitmap(v2.getWidth(), v2.getHeight(), Bitmap.Config.ARGB_8888);
                v2.draw(new Canvas(b));
                boolean saved = saveBitmap(b);


                View v3 = F.findViewById(R.id.view2);
                Bitmap b3 = Bitmap.createBitmap(v3.getWidth(), v3.getHeight(), Bitmap.Config.ARGB_8888);
                v3.draw(new Canvas(b3));
                // The compound &= still calls saveBitmap for the second view when the first
                // failed, so both saves are always attempted; saved stays true only when both
                // returned true.
                saved &= saveBitmap(b3);

                // On any failure the success dialog is skipped.
                if (!saved) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(o0());
                LayoutInflater inflater = q();
                View dialogLayout = inflater.inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(dialogLayout);

                final AlertDialog dialog = builder.create();

                dialog.show();
                // The button is looked up in the inflated layout rather than the dialog, because
                // that same View instance was passed to setView.
                Button btnDialog = dialogLayout.findViewById(R.id.btnDialog);
                btnDialog.setOnClickListener(new CancelDialogListener(CardFragment2.this, dialog));
            }
        });

        return view;
    }
}
