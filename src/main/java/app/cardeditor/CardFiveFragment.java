/*
 * Shows a two-faced employee card, lets the user swap its logo and edit its text, and saves both
 * faces as JPEG images. P inflates the card, keeps its views in fields and wires the listeners: a
 * logo tap passes an image intent with request code 1 to z0, and H loads the returned URI into the
 * logo. The edit tap builds a dialog whose EditTexts are copied back to the card on save. The save
 * button draws view1 and view2 into bitmaps, writes each through saveBitmap, and confirms only
 * when both writes succeed.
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

public class CardFiveFragment extends y0.m_2 {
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
     * URI of the last image picked with a RESULT_OK result; H writes it and then loads it into the
     * logo views.
     */
    public Uri imageUri;
    /**
     * The dialog's save listener reads these fields, so it works on the widgets of whichever
     * dialog was opened last.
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
     * Today's date, captured each time the birth-date field is tapped and used only as the
     * picker's starting selection; the picker callback's parameters of the same names shadow these
     * fields.
     */
    public int year;
    public int month;
    public int day;

    @Nullable
    @Override
    public View P(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With attachToRoot false the inflated layout is not added to container; container only
        // supplies layout parameters, and the root is returned at the end.
        View v = inflater.inflate(R.layout.fragment_five, container, false);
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
            // The old logo stays until a picked image replaces it, so a cancelled pick leaves it.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 1 is the value H checks for before it loads the picked image.
            z0(intent, 1, null);
        });
        editButton.setOnClickListener(view -> {
            // A new dialog and new EditTexts are built on every tap; the fields are filled from
            // the card.
            final Dialog dialog=new Dialog(o0(),android.R.style.Theme_Light);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.edit_card_screen);
            RelativeLayout bottombar=dialog.findViewById(R.id.btm10);
            RelativeLayout addsview=dialog.findViewById(R.id.ads2);
            ImageView imgads=dialog.findViewById(R.id.bannerads);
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
            // Only dialog_save copies text back, so closing the dialog any other way leaves the
            // card unchanged.
            nameEdit.setText(companyNameText.getText());
            sloganEdit.setText(sloganText.getText());
            yourNameEdit.setText(yourNameText.getText());
            designationEdit.setText(designationText.getText());
            idNumberEdit.setText(idNumberText.getText());
            dobEdit.setText(dobText.getText());
            phoneEdit.setText(phoneText.getText());
            mailEdit.setText(mailText.getText());

            // Uses the same request code 1 as the card logo, so H puts the picked image on both
            // the card and this dialog, whichever view started the pick.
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
                // Calendar months run 0 to 11, so one is added: a pick of day 7 in month index 0
                // is written as 7-1 followed by a dash and the year, with no zero padding.
                DatePickerDialog datePickerDialog = new DatePickerDialog(o0(), (datePicker, year, month, day) -> dobEdit.setText(day+"-"+(month+1)+"-"+year), year, month, day);
                datePickerDialog.show();
            });
            saveButton.setOnClickListener(view12 -> {

                // The text is read at tap time from the EditTexts stored in the fields, which
                // point to this dialog unless a later edit tap replaced them.
                String name = nameEdit.getText().toString();
                String slogan = sloganEdit.getText().toString();
                String yourName = yourNameEdit.getText().toString();
                String designation = designationEdit.getText().toString();
                String idnumber = idNumberEdit.getText().toString();
                String dob = dobEdit.getText().toString();
                String phone = phoneEdit.getText().toString();
                String mail = mailEdit.getText().toString();

                // Values are copied without checks; an empty field blanks the matching card line.
                companyNameText.setText(name);
                sloganText.setText(slogan);
                yourNameText.setText(yourName);
                designationText.setText(designation);
                idNumberText.setText(idnumber);
                dobText.setText(dob);
                phoneText.setText(phone);
                mailText.setText(mail);

                dialog.dismiss();
            });
            dialog.show();

            showAd();

        });
        TextView save =v.findViewById(R.id.btn_save);
        // The two card faces are saved as two separate images, front first, then a confirmation
        // dialog is shown if both were saved.
        save.setOnClickListener(view -> {
            SplashLaunchActivity.showInterstitialAd(g(),null);
            View view1 = F.findViewById(R.id.view1);
            // view1 must already be laid out, since createBitmap rejects a zero width or height;
            // ARGB_8888 takes 4 bytes per pixel, so a 1000 by 600 face needs 2,400,000 bytes.
            Bitmap bitmap = Bitmap.createBitmap(view1.getWidth(), view1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Drawing renders the face as currently shown, including the picked logo and the text
            // copied back from the edit dialog.
            view1.draw(canvas);
            boolean saved = saveBitmap(bitmap);

            View view2 = F.findViewById(R.id.view2);
            Bitmap bitmap1 = Bitmap.createBitmap(view2.getWidth(), view2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas1 = new Canvas(bitmap1);
            view2.draw(canvas1);
            // &= does not short-circuit, so view2 is still written after view1 failed, yet saved
            // ends true only if both calls returned true.
            saved &= saveBitmap(bitmap1);
            // Any error toast has already come from saveBitmap.
            if (!saved) return;
            AlertDialog.Builder builder = new AlertDialog.Builder(o0());
            final View dialogPositiveLayout = q().inflate(R.layout.dialog_positive_layout_landscape, null);
            builder.setView(dialogPositiveLayout);
            AlertDialog mCustomAlertDialogView = builder.create();
            mCustomAlertDialogView.show();
            Button btnDialog = (Button) dialogPositiveLayout.findViewById(R.id.btnDialog);
            // The listener receives the fragment and the dialog; its click dismisses the dialog.
            btnDialog.setOnClickListener(new DismissDialogListener3(this,mCustomAlertDialogView));
        });

        return v;
    }

    @Override
    public void H(int requestCode, int resultCode, @Nullable Intent data) {
        // Only a pick made with request code 1 that returned RESULT_OK is handled; any other
        // result leaves the logo and imageUri unchanged.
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
     * Writes one JPEG at quality 100; exactly one of the two version branches runs. Returns true
     * only when the JPEG was written.
     */
    public final boolean saveBitmap(final Bitmap bitmap){
        // Android 10 and later: write through MediaStore into Pictures
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q) {
            try {
                ContentResolver resolver = o0().getContentResolver();
                ContentValues contentValues = new ContentValues();
                // The display name is the same on every save; only the older-version branch builds
                // a timestamped name.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                // insert can return null; requireNonNull turns that into an exception that the
                // catch below reports as a toast.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                // The stream is closed before the result is checked, so it is closed when compress
                // returns false.
                fos.close();
                // Throwing here sends a failed compress to the same catch and toast as any other
                // error.
                if (!written) throw new IOException("JPEG not written");
                return true;
            } catch (Exception e) {
                // After the toast control falls through; the older-version check is false on this
                // SDK, so the method returns false.
                Toast.makeText(o0(),"image not saved \n"+e,Toast.LENGTH_SHORT).show();
            }
        }
        // Older versions: write the file directly and let the media scanner index it
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q) {
            // When external storage is not mounted nothing is written and false is returned
            // without a toast.
            if(Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)){
                File newFile = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
                // mkdirs returns false when the folder already exists; the result is ignored, and
                // a folder that could not be made shows up as an IOException when the stream
                // opens.
                newFile.mkdirs();
                File file = new File(newFile, "" + System.currentTimeMillis() + ".jpg");
                try (FileOutputStream fileOutputStream=new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) throw new IOException("JPEG not written");
                    fileOutputStream.flush();
                    // Only a written file is passed to the media scanner.
                    MediaScannerConnection.scanFile(o0(), new String[]{file.getAbsolutePath()}, null, null);
                    return true;
                } catch (IOException e) {
                    Toast.makeText(o0(),"image not saved \n"+e,Toast.LENGTH_SHORT).show();
                }
            }
        }
        return false;
    }
    // Show ad
    public void showAd(){

        SplashLaunchActivity.showInterstitialAd(g(),null);
    }
}
