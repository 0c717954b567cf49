/*
 * Edits a card and saves it as an image. P inflates the card; each text field opens its own
 * AlertDialog whose SAVE TEXT button copies the typed text back, and the edit button opens a
 * separate editor dialog whose listeners are given this fragment. A logo tap starts an image pick
 * with request code 43, which H answers by launching the crop screen with code 203, then placing
 * the crop result by pickerMode. The save button draws the card into a bitmap and writes it as a
 * JPEG, through MediaStore from Android Q or as a file before that.
 */
package app.cardeditor;

import android.annotation.SuppressLint;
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

public class EditCardFragment3 extends y0.m_2 {

    /**
     * Card views that show the saved values; the seven text views also act as the buttons that
     * open their edit dialogs.
     */
    public TextView companyNameText, nameText, designationText, idNumberText, dobText, phoneText, emailText, saveButton, editButton;
    public CircleImageView logoImage;
    /**
     * Each EditText is the entire content of one field dialog and is reused every time that dialog
     * opens.
     */
    public EditText companyNameEdit, nameEdit, designationEdit, idNumberEdit, dobEdit, phoneEdit, emailEdit;
    /**
     * Built once per P call and shown again on each tap; because a tap first copies the card text
     * into the editor, text left unsaved in a closed dialog is replaced at the next opening.
     */
    public AlertDialog companyNameDialog, nameDialog, designationDialog, idNumberDialog, dobDialog, phoneDialog, emailDialog;
    public Activity activity;

    // 0: crop result goes to the card logo, 1: to the edit dialog logo and the card logo
    public int pickerMode = 0;

    /**
     * Views of the latest edit dialog, reassigned each time editButton opens one and null before
     * the first opening.
     */
    public EditText dialogNameInput;
    public EditText dialogYourNameInput;
    public EditText dialogDesignationInput;
    public EditText dialogIdNumberInput;
    public EditText dialogDobInput;
    public EditText dialogPhoneInput;
    public EditText dialogEmailInput;
    public Button dialogSaveButton;
    /**
     * Only the edit dialog sets this view, so H's pickerMode 1 branch depends on that dialog
     * having been opened.
     */
    public CircleImageView dialogLogoImage;


    public int year, month, day;


    /**
     * Handles the request codes this fragment uses; the two if chains are independent, so a code
     * 43 call runs the first block and then also reaches the final else below.
     */
    @Override
    public void H(int requestCode, int resultCode, Intent data) {
        super.H(requestCode, resultCode, data);
        // 43: image picked, start the crop screen (result code 203)
        if (resultCode == Activity.RESULT_OK
                && requestCode == 43
                && data != null
                && data.getData() != null) {
            // Runs only for a successful pick that returned a Uri; a cancelled pick or empty data
            // starts no crop.
            Uri imageUri = data.getData();
            w6.e_2 activityBuilder = s5.a.a(imageUri);
            // Options are set on the builder's b field before launch; the crop screen is then
            // started with request code 203, the code tested below.
            activityBuilder.b.e = CropImageView.d_2.ON;
            activityBuilder.b.V = "Done";
            activityBuilder.b.b = CropImageView.c_2.OVAL;
            activityBuilder.b.E = "Crop Image";
            activityBuilder.b.m = true;
            z0(activityBuilder.a(p0()), 203, null);
        }

        // pickerMode is read here, when the crop returns, so it has to be set before the pick
        // starts; the logo click sets 0.
        if (requestCode == 203 && pickerMode == 0) {
            // The result is read for both outcomes: result.c is the Uri shown on success and
            // result.d supplies the toast message on code 204; any other result code changes
            // nothing.
            CropImageView.b_2 result = s5.a.e(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.c;
                // Clearing the drawable first forces setImageURI to load again even when the new
                // Uri equals the old one, since ImageView ignores an unchanged Uri.
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(resultUri);
            } else if (resultCode == 204) {
                Exception error = result.d;

                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 203 && pickerMode == 1) {
            CropImageView.b_2 result = s5.a.e(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = result.c;

                // Mode 1 puts the same cropped image in the edit dialog's logo and on the card, so
                // both stay in step.
                dialogLogoImage.setImageDrawable(null);
                dialogLogoImage.setImageURI(resultUri);

                logoImage.setImageDrawable(null);
                logoImage.setImageURI(resultUri);
            } else if (resultCode == 204) {
                Exception error = result.d;

                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
            }

        } else {
            // Reached for any request code other than 203 and for a 203 result while pickerMode is
            // neither 0 nor 1.
            Log.d("TAG", "The ad failed to show.");
        }
    }
    /**
     * Keeps the activity passed in; H uses it as the context for its error toasts.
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
     * Called by the logo, edit and save handlers before they act; the save handler calls it twice
     * per click.
     */
    public void showAd() {

        SplashLaunchActivity.showInterstitialAd(g(), null);
    }

    /**
     * Inflates the card and wires every listener; the dialogs and editors are rebuilt with o0() as
     * their context on each call, replacing any from an earlier view.
     */
    @Override
    public View P(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_nine_portrait, container, false);

        logoImage = rootView.findViewById(R.id.logo_top);
        saveButton = rootView.findViewById(R.id.btn_save);
        editButton = rootView.findViewById(R.id.btn_edit);
        companyNameText = rootView.findViewById(R.id.company_name);
        nameText = rootView.findViewById(R.id.yourname);
        designationText = rootView.findViewById(R.id.designation);
        idNumberText = rootView.findViewById(R.id.idnumber);
        dobText = rootView.findViewById(R.id.dob);
        phoneText = rootView.findViewById(R.id.phone);
        emailText = rootView.findViewById(R.id.xyzmail);

        // Dialogs are created up front and only shown from the field click handlers below.
        companyNameDialog = new AlertDialog.Builder(o0()).create();
        nameDialog = new AlertDialog.Builder(o0()).create();
        designationDialog = new AlertDialog.Builder(o0()).create();
        idNumberDialog = new AlertDialog.Builder(o0()).create();
        dobDialog = new AlertDialog.Builder(o0()).create();
        phoneDialog = new AlertDialog.Builder(o0()).create();
        emailDialog = new AlertDialog.Builder(o0()).create();

        companyNameEdit = new EditText(o0());
        nameEdit = new EditText(o0());
        designationEdit = new EditText(o0());
        idNumberEdit = new EditText(o0());
        dobEdit = new EditText(o0());
        phoneEdit = new EditText(o0());
        emailEdit = new EditText(o0());

        companyNameDialog.setTitle("Edit the Text");
        nameDialog.setTitle("Edit the Text");
        designationDialog.setTitle("Edit the Text");
        idNumberDialog.setTitle("Edit the Text");
        dobDialog.setTitle("Edit the Text");
        phoneDialog.setTitle("Edit the Text");
        emailDialog.setTitle("Edit the Text");

        companyNameDialog.setView(companyNameEdit);
        nameDialog.setView(nameEdit);
        designationDialog.setView(designationEdit);
        idNumberDialog.setView(idNumberEdit);
        dobDialog.setView(dobEdit);
        phoneDialog.setView(phoneEdit);
        emailDialog.setView(emailEdit);

        // SAVE TEXT copies the editor's text onto its card field; AlertDialog closes itself after
        // a button press, and closing it any other way leaves the card unchanged.
        companyNameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                companyNameText.setText(companyNameEdit.getText());
            }
        });

        nameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                nameText.setText(nameEdit.getText());
            }
        });

        designationDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                designationText.setText(designationEdit.getText());
            }
        });

        idNumberDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                idNumberText.setText(idNumberEdit.getText());
            }
        });

        dobDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dobText.setText(dobEdit.getText());
            }
        });

        phoneDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                phoneText.setText(phoneEdit.getText());
            }
        });

        emailDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                emailText.setText(emailEdit.getText());
            }
        });

        // Each field tap loads the card's current text into its editor before showing, so the
        // dialog starts from what the card displays; the other six fields follow the same pattern.
        companyNameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                companyNameEdit.setText(companyNameText.getText());
                companyNameDialog.show();
                // getButton has to come after show(): AlertDialog creates its buttons when first
                // shown, and earlier calls return null.
                Button positiveButton = companyNameDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        nameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nameEdit.setText(nameText.getText());
                nameDialog.show();
                Button positiveButton = nameDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        designationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                designationEdit.setText(designationText.getText());
                designationDialog.show();
                Button positiveButton = designationDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        idNumberText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idNumberEdit.setText(idNumberText.getText());
                idNumberDialog.show();
                Button positiveButton = idNumberDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        dobText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dobEdit.setText(dobText.getText());
                dobDialog.show();
                Button positiveButton = dobDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        phoneText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneEdit.setText(phoneText.getText());
                phoneDialog.show();
                Button positiveButton = phoneDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        emailText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailEdit.setText(emailText.getText());
                emailDialog.show();
                Button positiveButton = emailDialog.getButton(DialogInterface.BUTTON_POSITIVE);
                positiveButton.setTextColor(Color.BLACK);
            }
        });

        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pickerMode is reset on every logo tap, before the permission check; without
                // WRITE_EXTERNAL_STORAGE the tap only requests it with code 23 and starts no pick
                // or ad.
                pickerMode = 0;
                if (ContextCompat.checkSelfPermission(o0(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(o0(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
                } else {
                    showAd();
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*");
                    // Request code 43 is the one H matches to start the crop.
                    z0(intent, 43, null);
                }
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("InflateParams")
            @Override
            public void onClick(View v) {
                showAd();
                // A new Dialog in the Theme_Light style is built on every tap, so its views and
                // listeners are fresh each time.
                final Dialog dialog = new Dialog(o0(), android.R.style.Theme_Light);
                // setupDialog gets the dialog, the no-title feature, the editor layout and
                // R.id.btm10; the layout it returns is passed to showBannerAd with the ads
                // container and banner image.
                final RelativeLayout relativeLayout = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
                final RelativeLayout adsLayout = dialog.findViewById(R.id.ads2);
                final ImageView imageView = dialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(g(), relativeLayout, adsLayout, imageView);
                dialogLogoImage = dialog.findViewById(R.id.dialog_logo);

                dialogNameInput = dialog.findViewById(R.id.dialog_name);
                dialogYourNameInput = dialog.findViewById(R.id.dialog_your_name);
                dialogDesignationInput = dialog.findViewById(R.id.dialog_designation_name);
                dialogIdNumberInput = dialog.findViewById(R.id.dialog_idnumber);
                dialogDobInput = dialog.findViewById(R.id.dialog_dob);
                dialogPhoneInput = dialog.findViewById(R.id.dialog_tphone);
                dialogEmailInput = dialog.findViewById(R.id.dialog_mailxyzedit);
                dialogSaveButton = dialog.findViewById(R.id.dialog_save);

                // setupPhoneInput is applied only to the phone field, not to the other dialog inputs.
                UiHelper.setupPhoneInput(dialogPhoneInput);


                // The helper listeners receive this fragment, whose dialog fields were just
                // assigned; the save listener also gets the dialog itself.
                dialogLogoImage.setOnClickListener(new PickImageClickListener(EditCardFragment3.this));
                dialogDobInput.setOnClickListener(new DatePickerClickListener2(EditCardFragment3.this));
                dialogSaveButton.setOnClickListener(new SaveFieldsClickListener(EditCardFragment3.this, dialog));
                dialog.show();
            }
        });
        saveButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint({"InflateParams", "WrongConstant"})
            @Override
            public void onClick(View v) {
                showAd();
                // The card is captured from the view with id view1 at its current laid-out size; a
                // width or height of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
                View relativeLayout = F.findViewById(R.id.view1);

                Bitmap bitmap = Bitmap.createBitmap(relativeLayout.getWidth(), relativeLayout.getHeight(), Bitmap.Config.ARGB_8888);
                UiHelper.drawViewOnBitmap(bitmap, relativeLayout);
                OutputStream fos = null;
                showAd();
                // Android Q and later write through MediaStore with a relative path; earlier
                // versions write a file directly and need mounted external storage.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    try {
                        ContentResolver resolver = o0().getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        // Each save on this path uses the display name Image_.jpg and lands in
                        // Pictures/employee_idcard cards.
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_.jpg");
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                        // insert may return null; requireNonNull turns that into an exception so
                        // the catch below reports it and the method returns before the
                        // confirmation dialog.
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

                        fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                        // JPEG quality 100 is the highest setting; the stream is closed before the
                        // result is checked, so it is closed when compress reports failure too.
                        boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        Objects.requireNonNull(fos);
                        fos.close();
                        if (!written) throw new IOException("JPEG not written");
                    } catch (Exception e) {
                        UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                        return;
                    }
                } else {
                    String state;

                    state = Environment.getExternalStorageState();
                    if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                        // The folder sits directly under the external storage root; mkdirs also
                        // creates missing parents.
                        File folder = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
                        folder.mkdirs();
                        // System.nanoTime makes names differ between saves, for example
                        // Image_81234567.jpg, so earlier images are not overwritten.
                        File file = new File(folder, "Image_" + System.nanoTime() + ".jpg");
                        // try-with-resources closes the stream on success and when compress fails
                        // or an IOException is thrown.
                        try (FileOutputStream outputStream = new FileOutputStream(file)) {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) throw new IOException("JPEG not written");
                            outputStream.flush();
                            // scanFile hands the new path to the media scanner so gallery apps can
                            // list the image.
                            MediaScannerConnection.scanFile(o0(), new String[]{file.getAbsolutePath()}, null, null);
                        } catch (IOException e) {
                            UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                            return;
                        }

                    } else {
                        // Storage that is not mounted ends the click with no toast and no
                        // confirmation.
                        return;
                    }
                }

                // The confirmation dialog is shown only after a save path wrote the JPEG; a
                // failed save reports its error in a toast instead.
                AlertDialog.Builder builder = new AlertDialog.Builder(o0());
                @SuppressLint("InflateParams") View mView = q().inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(mView);
                AlertDialog alertDialog = builder.create();

                alertDialog.show();

                // The OK button of the confirmation layout gets an OkDialogListener that dismisses
                // this dialog.
                Button btnOk = mView.findViewById(R.id.btnDialog);
                btnOk.setOnClickListener(new OkDialogListener(EditCardFragment3.this, alertDialog));


            }
        });


        return rootView;
    }
}
