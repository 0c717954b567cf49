/*
 * Displays an employee card with two faces whose logo and text the user can change, and stores
 * both faces as JPEG images. P inflates the layout into fields and attaches the listeners: a logo
 * tap hands an image intent with request code 1 to z0, and H loads the returned image. The edit
 * tap opens a dialog whose save button copies the text back to the card. The card's save button
 * renders view1 and view2 to bitmaps, writes each through saveBitmap, and shows a confirmation
 * when both return true.
 */
package app.cardeditor;

import android.app.Activity;
import android.app.DatePickerDialog;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;
import tranlinapps.visitingcardmaker.employeecard.R;

public class CardTwoFragment extends y0.m_2 {
    public ImageView logoImage;
    public TextView editButton;
    public TextView companyNameText;
    public TextView yourNameText;
    public TextView designationText;
    public TextView idNumberText;
    public TextView dobText;
    public TextView phoneText;
    public TextView mailText;
    public TextView sloganText;
    /**
     * Last picked image URI, written by H when a pick with request code 1 returns RESULT_OK.
     */
    public Uri imageUri;
    /**
     * The dialog's save listener reaches its inputs only through these fields, so it reads
     * whichever dialog's widgets were stored last.
     */
    public EditText nameEdit;
    public EditText sloganEdit;
    public EditText yourNameEdit;
    public EditText designationEdit;
    public EditText idNumberEdit;
    public EditText dobEdit;
    public EditText phoneEdit;
    public EditText mailEdit;
    public Button saveButton;
    public ImageView dialogLogo;
    /**
     * Hold today's date while the birth-date picker is built and serve only as its initial
     * selection; the callback's parameters of the same names shadow them.
     */
    public int year;
    public int month;
    public int day;

    @Nullable
    @Override
    public View P(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is not attached to container here and is returned at the end.
        View v = inflater.inflate(R.layout.fragment_two, container, false);
        logoImage = v.findViewById(R.id.logo_top);
        editButton = v.findViewById(R.id.btn_edit);
        companyNameText = v.findViewById(R.id.company_name);
        sloganText = v.findViewById(R.id.slogan);
        yourNameText = v.findViewById(R.id.yourname);
        designationText = v.findViewById(R.id.designation);
        idNumberText = v.findViewById(R.id.idnumber);
        dobText = v.findViewById(R.id.dob);
        phoneText = v.findViewById(R.id.phone);
        mailText = v.findViewById(R.id.xyzmail);

        logoImage.setOnClickListener(view -> {
            // Cancelling the picker leaves the logo as it is.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // H acts only on request code 1, the value passed here.
            z0(intent, 1, null);
        });
        editButton.setOnClickListener(view -> {
            // A new dialog is built on each tap, and its fields are filled from the current card
            // text.
            final Dialog dialog=new Dialog(o0(),android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.edit_card_screen);
            RelativeLayout bottombar=dialog.findViewById(R.id.btm10);
            RelativeLayout addsview=dialog.findViewById(R.id.ads2);
            ImageView imgads=dialog.findViewById(R.id.bannerads);
            // Banner setup uses this dialog's own views, so it repeats for each dialog.
            SplashLaunchActivity.showBannerAd(g(),bottombar,addsview,imgads);
            dialogLogo = dialog.findViewById(R.id.dialog_logo);
            nameEdit = dialog.findViewById(R.id.dialog_name);
            sloganEdit = dialog.findViewById(R.id.dialog_slogan);
            yourNameEdit = dialog.findViewById(R.id.dialog_your_name);
            designationEdit = dialog.findViewById(R.id.dialog_designation_name);
            idNumberEdit = dialog.findViewById(R.id.dialog_idnumber);
            dobEdit = dialog.findViewById(R.id.dialog_dob);
            phoneEdit = dialog.findViewById(R.id.dialog_tphone);
            mailEdit = dialog.findViewById(R.id.dialog_mailxyzedit);
            saveButton = dialog.findViewById(R.id.dialog_save);
            // Only dialog_save writes back, so a dialog closed without it leaves the card as it
            // was.
            nameEdit.setText(companyNameText.getText());
            sloganEdit.setText(sloganText.getText());
            yourNameEdit.setText(yourNameText.getText());
            designationEdit.setText(designationText.getText());
            idNumberEdit.setText(idNumberText.getText());
            dobEdit.setText(dobText.getText());
            phoneEdit.setText(phoneText.getText());
            mailEdit.setText(mailText.getText());

            // Shares request code 1 with the card logo, so a pick from either view shows on both
            // through H.
            dialogLogo.setOnClickListener(view1 -> {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                z0(intent, 1, null);
            });
            dobEdit.setOnClickListener(view2 -> {
                final Calendar calendar = Calendar.getInstance();
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
                // Month from the picker is zero-based; adding one makes month index 2 appear as 3
                // in the day-month-year text, without zero padding.
                DatePickerDialog datePickerDialog = new DatePickerDialog(o0(), (datePicker, year, month, day) -> dobEdit.setText(day+"-"+(month+1)+"-"+year), year, month, day);
                datePickerDialog.show();
            });
            saveButton.setOnClickListener(view12 -> {

                // Read at click time through the fields, which refer to this dialog's EditTexts
                // unless a later edit tap reassigned them.
                String name = nameEdit.getText().toString();
                String slogan = sloganEdit.getText().toString();
                String yourName = yourNameEdit.getText().toString();
                String designation = designationEdit.getText().toString();
                String idnumber = idNumberEdit.getText().toString();
                String dob = dobEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                String mail = mailEdit.getText().toString();

                // No checks are applied, so a cleared input leaves its card line empty.
                companyNameText.setText(name);
                sloganText.setText(slogan);
                yourNameText.setText(yourName);
                designationText.setText(designation);
                idNumberText.setText(idnumber);
                dobText.setText(dob);
                phoneText.setText(phone);
                mailText.setText(mail);

                // The dialog closes only after all eight views are updated.
                dialog.dismiss();
            });
            dialog.show();

            showAd();

        });
        TextView save =v.findViewById(R.id.btn_save);
        save.setOnClickListener(view -> {
            // showAd comes before the faces are drawn or written.
            showAd();
            View view1 = F.findViewById(R.id.view1);
            // view1 needs a nonzero laid-out size, since createBitmap rejects zero dimensions;
            // ARGB_8888 uses 4 bytes per pixel, so an 800 by 500 face takes 1,600,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(view1.getWidth(), view1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The canvas receives the face exactly as currently displayed, with any picked logo
            // and edited text.
            view1.draw(canvas);
            boolean saved = saveBitmap(bitmap);

            View view2 = F.findViewById(R.id.view2);
            Bitmap bitmap1 = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap1);
            view2.draw(canvas1);
            // The non-short-circuit &= still writes view2 after view1 failed; saved stays true
            // only when both calls succeed.
            saved &= saveBitmap(bitmap1);
            // No confirmation is shown after a failure; saveBitmap has shown any error toast.
            if (!saved) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(o0());
            final View dialogPositiveLayout = q().inflate(R.layout.dialog_positive_layout_landscape, null);
            builder.setView(dialogPositiveLayout);
            AlertDialog mCustomAlertDialogView = builder.create();
            mCustomAlertDialogView.show();
            Button btnDialog = (Button) dialogPositiveLayout.findViewById(R.id.btnDialog);
            // DismissClickListener2 receives the fragment and the dialog.
            btnDialog.setOnClickListener(new DismissClickListener2(this,mCustomAlertDialogView));
        });

        return v;
    }

    @Override
    public void H(int requestCode, int resultCode, @Nullable Intent data) {
        // Any other request code or a non-OK result is ignored, keeping the current logo.
        if (requestCode == 1 && resultCode== Activity.RESULT_OK)
        {
            imageUri = data.getData();
            logoImage.setImageDrawable(null);
            logoImage.setImageURI(imageUri);
            // the edit dialog may not have been opened yet
            if (dialogLogo != null) {
                dialogLogo.setImageURI(imageUri);
            }
        }
    }

    @Override
    public void I(Activity activity) {
        super.I(activity);
    }

    /**
     * Saves a JPEG at quality 100 through MediaStore on Android 10 and later, or as a plain file
     * on older versions; returns true only when the JPEG was written.
     */
    public final boolean saveBitmap(final Bitmap bitmap){
        // Android 10 and later: write through MediaStore into Pictures
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            try {
                ContentResolver resolver = o0().getContentResolver();
                ContentValues contentValues = new ContentValues();
                // Every save uses this same display name; a timestamped name appears only in the
                // older-version branch.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                // A null URI from insert makes requireNonNull throw, and the catch reports it like
                // any other error.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                // Closing before checking written means the stream is closed even when compress
                // returns false.
                fos.close();
                // The thrown IOException routes a failed compress into the single catch below.
                if (!written) throw new IOException("JPEG not written");
                return true;
            } catch (Exception e) {
                // After this toast the older-version branch is skipped on this SDK, so false is
                // returned.
                Toast.makeText(o0(),"image not saved \n"+e,Toast.LENGTH_SHORT).show();
            }
        }
        // Older versions: write the file directly and let the media scanner index it
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
            // If external storage is not mounted, false is returned without a toast.
            if(Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)){
                File newFile = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
                // mkdirs returns false for an existing folder; that result is ignored, and a
                // folder that cannot be made surfaces as an IOException on opening the stream.
                newFile.mkdirs();
                // Files on this path are named after the current time in milliseconds.
                File file = new File(newFile, "" + System.currentTimeMillis() + ".jpg");
                // The stream is closed by try-with-resources on success and on failure.
                try (FileOutputStream fileOutputStream=new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) throw new IOException("JPEG not written");
                    fileOutputStream.flush();
                    // Only a written file is handed to the media scanner.
                    MediaScannerConnection.scanFile(o0(), new String[]{file.getAbsolutePath()}, null, null);
                    return true;
                } catch (IOException e) {
                    Toast.makeText(o0(),"image not saved \n"+e,Toast.LENGTH_SHORT).show();
                }
            }
        }
        // Reached on any caught error and when storage is unmounted.
        return false;
    }
    // Show ad
    public void showAd(){

        SplashLaunchActivity.showInterstitialAd(g(),null);
    }
}
