/*
 * Shows an ID card whose logo and eight text fields the user can change and export as JPEG images.
 * Tapping the logo opens a content picker, and onActivityResult shows the picked image. The edit
 * button builds a full-screen dialog whose inputs start with the card's current text, and its save
 * button copies them back. The save button draws the views view1 and view2 into bitmaps and passes
 * each to saveBitmap. A success dialog appears only when both writes return true.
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
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Objects;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;
import tranlinapps.visitingcardmaker.employeecard.R;
import androidx.appcompat.app.AlertDialog;
import util.UiHelper;
import y0.m_2;

public class CardFragment extends m_2 {

    /**
     * logoView is the logo on the card; logoEdit is the logo inside the edit dialog and stays null
     * until that dialog has been opened once.
     */
    public ImageView logoView,logoEdit;
    /**
     * The edit fields below are reassigned each time the edit dialog is built, so they always
     * refer to the most recent dialog.
     */
    public EditText nameEdit;
    public EditText sloganEdit;
    public EditText yourNameEdit;
    public EditText designationEdit;
    public EditText idNumberEdit;
    public EditText dobEdit;
    public EditText phoneEdit;
    public EditText emailEdit;
    public TextView companyText;
    public TextView sloganText;
    public TextView yourNameText;
    public TextView designationText;
    public TextView idNumberText;
    public TextView dobText;
    public TextView phoneText;
    public TextView emailText;
    public TextView editButton;
    public Button saveDialogButton;
    /**
     * Holds the URI from the last successful gallery pick, shared by the card logo and the dialog
     * logo.
     */
    public Uri imageUri;

    /**
     * The logo click handler and the dialog logo click handler both send this code, so both picks
     * end in the same branch of onActivityResult.
     */
    final int GALLERY_REQUEST_CODE = 1;
    /**
     * Set to today's date just before the date picker opens; the picker's callback parameters
     * shadow year and dayOfMonth.
     */
    public int year,month,dayOfMonth;

    /**
     * Writes one JPEG at quality 100, through MediaStore on Android 10 and later, or as a file on
     * shared storage before that; the two branches never both run. Returns true only when the
     * JPEG was written.
     */
    public final boolean saveBitmap(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ContentResolver resolver = getHostActivity().getContentResolver();
                ContentValues contentValues = new ContentValues();

                // Android's MediaStore gives each inserted row its own entry, so repeated calls
                // with this display name do not overwrite one another.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // Places the image in a subfolder of the shared Pictures directory.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                // Objects.requireNonNull on the next line turns a null insert result into an
                // exception, which the catch below turns into a toast.
                Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(uri));

                // Compress the bitmap and save in jpg format
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                Objects.requireNonNull(fos);
                fos.close();
                if (!written) throw new IOException("JPEG not written");
                return true;

            } catch (Exception e) {
                // After a failure on Android 10 or later, the check below is false, so the method
                // falls through to return false.
                UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), getHostActivity(), Toast.LENGTH_SHORT);
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // If shared storage is not mounted, nothing is written and false comes back without a
            // toast.
            if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                String dirPath = Environment.getExternalStorageDirectory() + File.separator + "employee_idcard cards";
                File fileDir = new File(dirPath);
                // The result of mkdirs is ignored; if the folder cannot be made, opening the
                // stream fails and the error toast shows.
                fileDir.mkdirs();
                // The nanoTime suffix gives the two images from one save tap different names.
                String fileName = "Image_" + System.nanoTime() + ".jpg";
                File file = new File(fileDir, fileName);
                // Try-with-resources closes the stream on both success and failure.
                try (FileOutputStream outStream = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outStream)) throw new IOException("JPEG not written");
                    outStream.flush();
                    // Only a written file is handed to the media scanner.
                    MediaScannerConnection.scanFile(getHostActivity(), new String[]{file.getAbsolutePath()}, null, null);
                    return true;
                } catch (IOException e) {
                    UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), getHostActivity(), Toast.LENGTH_SHORT);
                }
            }
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        // Only passes the call to the superclass.
        super.onAttach(activity);
    }

    public void showAd() {
        // Passes a null second argument to the launcher activity's interstitial helper.
        SplashLaunchActivity.showInterstitialAd(getContext(), null);
    }

    // This method is called when the image is picked from the gallery.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled pick or any other request code leaves the logo unchanged.
        if (requestCode == GALLERY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            imageUri = data.getData();
            // Clearing the drawable first makes ImageView load the image again even when the same
            // URI is picked twice.
            logoView.setImageDrawable(null);
            logoView.setImageURI(imageUri);
            // The edit dialog may not have been opened yet
            if (logoEdit != null) {
                logoEdit.setImageURI(imageUri);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nine, container, false);

        logoView = (ImageView) view.findViewById(R.id.logo_top);
        TextView saveButton=(TextView) view.findViewById(R.id.btn_save);
        editButton=(TextView) view.findViewById(R.id.btn_edit);
        companyText=(TextView) view.findViewById(R.id.company_name);
        sloganText=(TextView) view.findViewById(R.id.slogan);
        yourNameText=(TextView) view.findViewById(R.id.yourname);
        designationText=(TextView) view.findViewById(R.id.designation);
        idNumberText=(TextView) view.findViewById(R.id.idnumber);
        dobText=(TextView) view.findViewById(R.id.dob);
        phoneText=(TextView) view.findViewById(R.id.phone);
        emailText=(TextView) view.findViewById(R.id.xyzmail);

        //Image change on click event handle
        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The logo stays as it is if the pick is cancelled.
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                startActivityForResult(intent, GALLERY_REQUEST_CODE, null);
            }
        });

        //Edit Data on click event handle
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The light theme without a title bar makes the dialog cover the whole screen.
                final Dialog dialog =new Dialog(getHostActivity(), android.R.style.Theme_Light);
                // A new dialog and new edit views are built on every tap; the public edit fields
                // always point to the latest dialog and are filled from the card.
                final RelativeLayout relativeLayout=(RelativeLayout) UiHelper.setupDialog(dialog,Window.FEATURE_NO_TITLE,R.layout.edit_card_screen,R.id.btm10);
                // The ad views are looked up in the dialog and handed to the banner helper
                // together with the layout that setupDialog returned.
                final RelativeLayout internetLayout=(RelativeLayout)dialog.findViewById(R.id.ads2);
                final ImageView noimage_ads=(ImageView) dialog.findViewById(R.id.bannerads);
               SplashLaunchActivity.showBannerAd(getContext(),relativeLayout,internetLayout,noimage_ads);
                logoEdit =(ImageView)dialog.findViewById(R.id.dialog_logo);
                nameEdit =(EditText)dialog.findViewById(R.id.dialog_name);
                sloganEdit =(EditText)dialog.findViewById(R.id.dialog_slogan);
                yourNameEdit=(EditText)dialog.findViewById(R.id.dialog_your_name);
                designationEdit =(EditText)dialog.findViewById(R.id.dialog_designation_name);
                idNumberEdit =(EditText)dialog.findViewById(R.id.dialog_idnumber);
                dobEdit =(EditText)dialog.findViewById(R.id.dialog_dob);
                phoneEdit =(EditText)dialog.findViewById(R.id.dialog_tphone);
                emailEdit =(EditText)dialog.findViewById(R.id.dialog_mailxyzedit);
                saveDialogButton =(Button)dialog.findViewById(R.id.dialog_save);
                // Each input is filled from the matching card text, so a user who saves without
                // editing leaves the card unchanged.
                nameEdit.setText(companyText.getText());
                sloganEdit.setText(sloganText.getText());
                yourNameEdit.setText(yourNameText.getText());
                designationEdit.setText(designationText.getText());
                idNumberEdit.setText(idNumberText.getText());
                dobEdit.setText(dobText.getText());
                phoneEdit.setText(phoneText.getText());
                emailEdit.setText(emailText.getText());

                // The same request code as the card logo is used, so onActivityResult updates both
                // logoView and this logoEdit.
                logoEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent("android.intent.action.GET_CONTENT");
                        intent.setType("image/*");
                        startActivityForResult(intent, GALLERY_REQUEST_CODE, null);
                    }
                });

                // Edit DOB on click event handle
                dobEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The picker always opens on today's date, not on the date already in the
                        // field.
                        Calendar c = Calendar.getInstance();
                        year = c.get(Calendar.YEAR);
                        month = c.get(Calendar.MONTH);
                        dayOfMonth = c.get(Calendar.DAY_OF_MONTH);
                        // date picker dialog
                        DatePickerDialog picker = new DatePickerDialog(getContext(),
                                new DatePickerDialog.OnDateSetListener() {
                                    @Override
                                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                                        // Hands DatePicker's zero-based monthOfYear, the day and
                                        // the year to UiHelper.setDateText together with dobEdit
                                        // as the target.
                                        UiHelper.setDateText(monthOfYear, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, dobEdit);

                                    }
                                }, year, month, dayOfMonth);
                        picker.show();
                    }
                });

                // Only the eight texts are copied back; the logo needs no copy because
                // onActivityResult already set logoView.
                saveDialogButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        companyText.setText(nameEdit.getText().toString());
                        sloganText.setText(sloganEdit.getText().toString());
                        yourNameText.setText(yourNameEdit.getText().toString());
                        designationText.setText(designationEdit.getText().toString());
                        idNumberText.setText(idNumberEdit.getText().toString());
                        dobText.setText(dobEdit.getText().toString());
                        phoneText.setText(phoneEdit.getText().toString());
                        emailText.setText(emailEdit.getText().toString());
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // The ad is requested after the dialog is shown.
                showAd();
            }
        });

        //Save card images on click event handle
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
                //Save first view bitmap
                View view1 = rootView.findViewById(R.id.view1);
                // Width and height must be above zero, which holds only once the view has been
                // laid out; the bitmap captures the view at its current size.
                Bitmap bitmap1 = Bitmap.createBitmap(view1.getWidth(),view1.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas=new Canvas(bitmap1);
                view1.draw(canvas);
                boolean saved = saveBitmap(bitmap1);

                //Save second view bitmap
                View view2 = rootView.findViewById(R.id.view2);
                Bitmap bitmap2 = Bitmap.createBitmap(view2.getWidth(),view2.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas1=new Canvas(bitmap2);
                view2.draw(canvas1);
                // A non-short-circuit &= runs the second save even when the first one failed. For
                // example, if the first save returns false and the second returns true, saved is
                // false and no success dialog appears.
                saved &= saveBitmap(bitmap2);

                // The success dialog appears only if both saves succeeded; saveBitmap reports
                // errors by toast.
                if (!saved) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(getHostActivity());
                LayoutInflater inflater = getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(dialogView);
                final AlertDialog alertDialogLandscape = builder.create();
                alertDialogLandscape.show();
                Button btnDialog = (Button) dialogView.findViewById(R.id.btnDialog);
                // The button only dismisses this success dialog.
                btnDialog.setOnClickListener(new DialogCloseListener(CardFragment.this, alertDialogLandscape));
            }
        });
        return view;
    }
}
