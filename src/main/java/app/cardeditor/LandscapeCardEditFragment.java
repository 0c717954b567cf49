/*
 * Shows an ID card whose text fields and round logo the user can edit, and saves the rendered card
 * as a JPEG. Tapping a card text view opens a small AlertDialog with an EditText prefilled from
 * that view, and SAVE TEXT copies the edit back. The edit button builds a full dialog whose views
 * are kept in the dialog* fields for the listener classes it attaches. Image picks run through
 * onActivityResult: the gallery result (43) starts the cropper (203), and pickTarget chooses which
 * logos get the crop. The save button draws the card into a bitmap and writes it through
 * MediaStore or a plain file, depending on API level.
 */
package app.cardeditor;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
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

import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;
import util.UiHelper;
import y0.m_2;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

public class LandscapeCardEditFragment extends m_2 {
    /**
     * Text views on the card face, bound in onCreateView; tapping each one opens its own
     * single-field edit dialog.
     */
    public TextView companyNameText;
    public TextView yourNameText;
    public TextView designationText;
    public TextView idNumberText;
    public TextView dobText;
    public TextView phoneText;
    public TextView mailText;

    /**
     * Inputs of the full edit dialog; they stay null until the edit button is first tapped, and
     * each later tap rebinds them to the newest dialog.
     */
    public EditText dialogDesignationEdit;
    public EditText dialogIdNumberEdit;
    public EditText dialogDobEdit;
    public EditText dialogPhoneEdit;
    public EditText dialogMailEdit;
    /**
     * Single EditTexts, each set as the whole content of one AlertDialog below; nameEdit belongs
     * to nameDialog and edits yourNameText, not the company name.
     */
    public EditText companyNameEdit;
    public EditText nameEdit;
    public EditText designationEdit;
    public EditText idNumberEdit;
    public EditText dobEdit;
    public EditText phoneEdit;
    public EditText mailEdit;
    /**
     * Created on every view creation and reused on each tap, so text typed and left unsaved is
     * replaced by the card's current text the next time the dialog opens.
     */
    public AlertDialog companyNameDialog;
    public AlertDialog nameDialog;
    public AlertDialog designationDialog;
    public AlertDialog idNumberDialog;
    public AlertDialog dobDialog;
    public AlertDialog phoneDialog;
    public AlertDialog mailDialog;

    public int dobDay;
    public int dobMonth;
    public int dobYear;
    /**
     * Card logo; tapping it starts a gallery pick whose crop goes to this view.
     */
    public CircleImageView logoImage;

    public TextView saveButton;
    public TextView editButton;
    public CircleImageView dialogLogoImage;
    public EditText dialogNameEdit;
    public EditText dialogYourNameEdit;
    public Button dialogSaveButton;
    /**
     * Host activity stored in onAttach; onActivityResult uses it as the context for its error
     * toast.
     */
    public Activity activity;

    // 0: a cropped image goes to the card logo only, 1: to the edit dialog logo and the card logo
    public int pickTarget = 0;


    /**
     * Handles both gallery and crop results. A code 43 result with RESULT_OK (-1) and a data URI
     * starts the cropper, then falls into the checks below, where any code other than 203 only
     * logs and returns. A 203 result puts the cropped URI on the logos chosen by pickTarget when
     * it is RESULT_OK, shows a toast when it is 204, and returns silently otherwise, so a
     * cancelled crop changes nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        Uri uri;
        super.onActivityResult(requestCode, resultCode, intent);
        // 43: image picked from the gallery, passed on to the cropper (203)
        if (requestCode == 43 && resultCode == -1 && intent != null && intent.getData() != null) {
            // The crop request is built from the picked URI, given the ON guideline mode, the OVAL
            // shape and the two label strings below, and launched with code 203.
            w6.e_2 builder = s5.a.a(intent.getData());
            CropImageView.d_2 guidelines = CropImageView.d_2.ON;
            w6.h_2 options = builder.b;
            options.e = guidelines;
            options.V = "Done";
            options.b = CropImageView.c_2.OVAL;
            options.E = "Crop Image";
            options.m = true;
            startActivityForResult(builder.a(p0()), 203, null);
        }
        // 203: crop finished, 204: crop failed
        CropImageView.b_2 result;
        // Trace: 203 with pickTarget 0 takes the last else branch and updates only logoImage; 203
        // with pickTarget 1 updates both logos; any other code, including the 43 just handled, and
        // 203 with a pickTarget other than 0 or 1, logs and returns.
        if (requestCode != 203 || this.pickTarget != 0) {
            if (requestCode == 203 && this.pickTarget == 1) {
                result = s5.a.e(intent);
                if (resultCode == -1) {
                    uri = result.c;
                    // Clearing each drawable first makes setImageURI reload even when the cropped
                    // URI equals the one already shown, since ImageView skips a repeated URI.
                    this.dialogLogoImage.setImageDrawable(null);
                    this.dialogLogoImage.setImageURI(uri);
                    this.logoImage.setImageDrawable(null);
                    this.logoImage.setImageURI(uri);
                    return;
                } else if (resultCode != 204) {
                    return;
                }
            } else {
                Log.d("TAG", "The ad failed to show.");
                return;
            }
        } else {
            result = s5.a.e(intent);
            if (resultCode == -1) {
                uri = result.c;
                this.logoImage.setImageDrawable(null);
                this.logoImage.setImageURI(uri);
                return;
            } else if (resultCode != 204) {
                return;
            }
        }
        // Reached only when a 203 result carries code 204, from either pickTarget branch, after
        // result was read from the intent.
        Toast.makeText(this.activity, result.d.getMessage(), Toast.LENGTH_SHORT).show();

    }

    /**
     * Stores the host activity so that onActivityResult can show its toast later.
     */
    @Override
    public void onAttach(Activity attachedActivity) {
        super.onAttach(attachedActivity);
        this.activity = attachedActivity;
    }


    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Requests an interstitial from SplashLaunchActivity; the logo, edit and save clicks each call
     * it before doing their work.
     */
    public void showAd() {
        SplashLaunchActivity.showInterstitialAd(g(), null);
    }



    /**
     * Inflates the card layout, binds the card's views and attaches every click listener; the
     * seven field dialogs and their EditTexts are rebuilt on each call, so nothing typed into an
     * earlier set carries over.
     */
    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(tranlinapps.visitingcardmaker.employeecard.R.layout.fragment_five_portrait, viewGroup, false);
        this.logoImage = (CircleImageView) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.logo_top);
        this.saveButton = (TextView) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.btn_save);
        this.editButton = (TextView) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.btn_edit);
        this.companyNameText = (TextView) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.company_name);
        this.yourNameText = (TextView) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.yourname);
        this.designationText = (TextView) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.designation);
        this.idNumberText = (TextView) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.idnumber);
        this.dobText = (TextView) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dob);
        this.phoneText = (TextView) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.phone);
        this.mailText = (TextView) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.xyzmail);
        // One dialog per card field; each gets its own EditText as its whole view a few lines
        // below.
        this.companyNameDialog = new AlertDialog.Builder(o0()).create();
        this.nameDialog = new AlertDialog.Builder(o0()).create();
        this.designationDialog = new AlertDialog.Builder(o0()).create();
        this.idNumberDialog = new AlertDialog.Builder(o0()).create();
        this.dobDialog = new AlertDialog.Builder(o0()).create();
        this.phoneDialog = new AlertDialog.Builder(o0()).create();
        this.mailDialog = new AlertDialog.Builder(o0()).create();
        this.companyNameEdit = new EditText(o0());
        this.nameEdit = new EditText(o0());
        this.designationEdit = new EditText(o0());
        this.idNumberEdit = new EditText(o0());
        this.dobEdit = new EditText(o0());
        this.phoneEdit = new EditText(o0());
        this.mailEdit = new EditText(o0());
        this.companyNameDialog.setTitle("Edit the Text");
        this.nameDialog.setTitle("Edit the Text");
        this.designationDialog.setTitle("Edit the Text");
        this.idNumberDialog.setTitle("Edit the Text");
        this.dobDialog.setTitle("Edit the Text");
        this.phoneDialog.setTitle("Edit the Text");
        this.mailDialog.setTitle("Edit the Text");
        this.companyNameDialog.setView(this.companyNameEdit);
        this.nameDialog.setView(this.nameEdit);
        this.designationDialog.setView(this.designationEdit);
        this.idNumberDialog.setView(this.idNumberEdit);
        this.dobDialog.setView(this.dobEdit);
        this.phoneDialog.setView(this.phoneEdit);
        this.mailDialog.setView(this.mailEdit);
        // -1 is the positive button slot; its click copies the EditText back to the card, and
        // AlertDialog closes itself after the button's listener has run.
        this.companyNameDialog.setButton(-1, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                LandscapeCardEditFragment.this.companyNameText.setText(LandscapeCardEditFragment.this.companyNameEdit.getText());
            }
        });
        this.nameDialog.setButton(-1, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                LandscapeCardEditFragment.this.yourNameText.setText(LandscapeCardEditFragment.this.nameEdit.getText());
            }
        });
        this.designationDialog.setButton(-1, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                LandscapeCardEditFragment.this.designationText.setText(LandscapeCardEditFragment.this.designationEdit.getText());
            }
        });
        this.idNumberDialog.setButton(-1, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                LandscapeCardEditFragment.this.idNumberText.setText(LandscapeCardEditFragment.this.idNumberEdit.getText());
            }
        });
        this.dobDialog.setButton(-1, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                LandscapeCardEditFragment.this.dobText.setText(LandscapeCardEditFragment.this.dobEdit.getText());
            }
        });
        this.phoneDialog.setButton(-1, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                LandscapeCardEditFragment.this.phoneText.setText(LandscapeCardEditFragment.this.phoneEdit.getText());
            }
        });
        this.mailDialog.setButton(-1, "SAVE TEXT", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int i) {
                LandscapeCardEditFragment.this.mailText.setText(LandscapeCardEditFragment.this.mailEdit.getText());
            }
        });
        // Prefills the edit from the card text so the dialog opens on the current value; the
        // button color is set after show() because getButton returns the button only once showing
        // has built the dialog.
        this.companyNameText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LandscapeCardEditFragment.this.companyNameEdit.setText(LandscapeCardEditFragment.this.companyNameText.getText());
                LandscapeCardEditFragment.this.companyNameDialog.show();
                LandscapeCardEditFragment.this.companyNameDialog.getButton(-1).setTextColor(-16777216);
            }
        });
        // The other six fields repeat this pattern with fixed pairs, for example nameEdit with
        // yourNameText.
        this.yourNameText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LandscapeCardEditFragment.this.nameEdit.setText(LandscapeCardEditFragment.this.yourNameText.getText());
                LandscapeCardEditFragment.this.nameDialog.show();
                LandscapeCardEditFragment.this.nameDialog.getButton(-1).setTextColor(-16777216);
            }
        });
        this.designationText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LandscapeCardEditFragment.this.designationEdit.setText(LandscapeCardEditFragment.this.designationText.getText());
                LandscapeCardEditFragment.this.designationDialog.show();
                LandscapeCardEditFragment.this.designationDialog.getButton(-1).setTextColor(-16777216);
            }
        });
        this.idNumberText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LandscapeCardEditFragment.this.idNumberEdit.setText(LandscapeCardEditFragment.this.idNumberText.getText());
                LandscapeCardEditFragment.this.idNumberDialog.show();
                LandscapeCardEditFragment.this.idNumberDialog.getButton(-1).setTextColor(-16777216);
            }
        });
        this.dobText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LandscapeCardEditFragment.this.dobEdit.setText(LandscapeCardEditFragment.this.dobText.getText());
                LandscapeCardEditFragment.this.dobDialog.show();
                LandscapeCardEditFragment.this.dobDialog.getButton(-1).setTextColor(-16777216);
            }
        });
        this.phoneText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LandscapeCardEditFragment.this.phoneEdit.setText(LandscapeCardEditFragment.this.phoneText.getText());
                LandscapeCardEditFragment.this.phoneDialog.show();
                LandscapeCardEditFragment.this.phoneDialog.getButton(-1).setTextColor(-16777216);
            }
        });
        this.mailText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LandscapeCardEditFragment.this.mailEdit.setText(LandscapeCardEditFragment.this.mailText.getText());
                LandscapeCardEditFragment.this.mailDialog.show();
                LandscapeCardEditFragment.this.mailDialog.getButton(-1).setTextColor(-16777216);
            }
        });
        // pickTarget is reset to 0 on every tap, whatever an earlier pick left in it. Without
        // storage permission the tap only requests it with code 23 and returns, opening no picker;
        // with permission the ad is shown and a gallery pick starts with code 43, which
        // onActivityResult turns into a crop.
        this.logoImage.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LandscapeCardEditFragment.this.pickTarget = 0;
                if (ContextCompat.checkSelfPermission(LandscapeCardEditFragment.this.o0(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
                    ActivityCompat.requestPermissions(LandscapeCardEditFragment.this.o0(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
                    return;
                }
                LandscapeCardEditFragment.this.showAd();
                Intent intent = new Intent("android.intent.action.GET_CONTENT");
                intent.setType("image/*");
                LandscapeCardEditFragment.this.startActivityForResult(intent, 43, null);
            }
        });
        // Each tap builds a new full-screen Theme_Light dialog from edit_card_screen and shows a
        // banner in it. Its views are stored in the dialog* fields before the three listener
        // objects are created and attached; those objects receive this fragment, and the save
        // listener also receives this dialog instance.
        this.editButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LandscapeCardEditFragment.this.showAd();
                LandscapeCardEditFragment landscapeCardEditFragment = LandscapeCardEditFragment.this;
                Dialog dialog = new Dialog(landscapeCardEditFragment.o0(), android.R.style.Theme_Light);
                RelativeLayout relativeLayout = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE, tranlinapps.visitingcardmaker.employeecard.R.layout.edit_card_screen, tranlinapps.visitingcardmaker.employeecard.R.id.btm10);
                SplashLaunchActivity.showBannerAd(landscapeCardEditFragment.g(), relativeLayout, dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.ads2), dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.bannerads));
                landscapeCardEditFragment.dialogLogoImage = (CircleImageView) dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_logo);
                landscapeCardEditFragment.dialogNameEdit = (EditText) dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_name);
                landscapeCardEditFragment.dialogYourNameEdit = (EditText) dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_your_name);
                landscapeCardEditFragment.dialogDesignationEdit = (EditText) dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_designation_name);
                landscapeCardEditFragment.dialogIdNumberEdit = (EditText) dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_idnumber);
                landscapeCardEditFragment.dialogDobEdit = (EditText) dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_dob);
                landscapeCardEditFragment.dialogPhoneEdit = (EditText) dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_tphone);
                landscapeCardEditFragment.dialogMailEdit = (EditText) dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_mailxyzedit);
                landscapeCardEditFragment.dialogSaveButton = (Button) dialog.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.dialog_save);
                UiHelper.setupPhoneInput(landscapeCardEditFragment.dialogPhoneEdit);
                landscapeCardEditFragment.dialogLogoImage.setOnClickListener(new DialogLogoPickListener(landscapeCardEditFragment));
                landscapeCardEditFragment.dialogDobEdit.setOnClickListener(new DatePickerClickListener4(landscapeCardEditFragment));
                landscapeCardEditFragment.dialogSaveButton.setOnClickListener(new SaveFieldsClickListener2(landscapeCardEditFragment, dialog));
                dialog.show();
            }
        });
        this.saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                LandscapeCardEditFragment.this.showAd();
                LandscapeCardEditFragment landscapeCardEditFragment = LandscapeCardEditFragment.this;
                // view1 is looked up through F, and its laid-out width and height size an
                // ARGB_8888 bitmap at 4 bytes per pixel, so a 600 by 380 card takes 912,000 bytes;
                // createBitmap throws IllegalArgumentException if either side is 0, so the card
                // must be laid out before saving.
                View findViewById = landscapeCardEditFragment.F.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.view1);
                Bitmap createBitmap = Bitmap.createBitmap(findViewById.getWidth(), findViewById.getHeight(), Bitmap.Config.ARGB_8888);
                UiHelper.drawViewOnBitmap(createBitmap, findViewById);
                int sdkInt = Build.VERSION.SDK_INT;
                landscapeCardEditFragment.showAd();
                // On API 29 and up the card goes through MediaStore into Pictures/employee_idcard
                // cards with the fixed display name Image_.jpg; any exception, including a null
                // insert URI or stream, or a false compress result, shows the image not saved
                // toast and returns before the confirmation dialog.
                if (sdkInt >= 29) {
                    try {
                        ContentResolver contentResolver = landscapeCardEditFragment.o0().getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put("_display_name", "Image_.jpg");
                        contentValues.put("mime_type", "image/jpeg");
                        contentValues.put("relative_path", Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                        Uri insert = contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        Objects.requireNonNull(insert);
                        OutputStream openOutputStream = contentResolver.openOutputStream(insert);
                        // Quality 100 is the highest JPEG setting; the compress result is checked
                        // only after close, so a false return still closes the stream before the
                        // IOException.
                        boolean written = createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, openOutputStream);
                        Objects.requireNonNull(openOutputStream);
                        openOutputStream.close();
                        if (!written) throw new IOException("JPEG not written");
                    } catch (Exception e) {
                        FragmentActivity hostActivity = landscapeCardEditFragment.o0();
                        UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), hostActivity, Toast.LENGTH_SHORT);
                        return;
                    }
                }
                // Before API 29 the file is written only when external storage is mounted.
                // Otherwise nothing is saved, and the success dialog does not appear.
                if (sdkInt < 29 && Environment.getExternalStorageState().equalsIgnoreCase("mounted")) {
                    // The folder sits at the external storage root; if mkdirs cannot create it,
                    // opening the stream below throws FileNotFoundException, an IOException, which
                    // leads to the error toast.
                    File file = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
                    file.mkdirs();
                    // System.nanoTime gives each save its own name, such as Image_123456789.jpg,
                    // so earlier cards are kept.
                    File file2 = new File(file, "Image_" + System.nanoTime() + ".jpg");
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                        if (!createBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) throw new IOException("JPEG not written");
                        fileOutputStream.flush();
                        // Registers the file with the media scanner so gallery apps can list it;
                        // try-with-resources closes the stream both on normal exit and on an
                        // exception.
                        MediaScannerConnection.scanFile(landscapeCardEditFragment.o0(), new String[]{file2.getAbsolutePath()}, null, null);
                    } catch (IOException e) {
                        UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), landscapeCardEditFragment.o0(), Toast.LENGTH_SHORT);
                        return;
                    }
                } else if (sdkInt < 29) {
                    return;
                }
                // The confirmation dialog is shown only after a save attempt wrote the JPEG.
                LandscapeCardEditFragment landscapeCardEditFragment2 = LandscapeCardEditFragment.this;
                AlertDialog.Builder positiveButtonBuilder = new AlertDialog.Builder(landscapeCardEditFragment2.o0());
                // The confirmation layout is inflated with no parent because setView hands it to
                // the AlertDialog as its content.
                View inflate = landscapeCardEditFragment2.q().inflate(tranlinapps.visitingcardmaker.employeecard.R.layout.dialog_positive_layout_landscape, null);
                positiveButtonBuilder.setView(inflate);
                AlertDialog savedDialog = positiveButtonBuilder.create();
                // The OK button listener is attached after show() and keeps savedDialog, so one
                // tap closes this dialog.
                savedDialog.show();
                ((Button) inflate.findViewById(tranlinapps.visitingcardmaker.employeecard.R.id.btnDialog)).setOnClickListener(new DismissClickListener3(landscapeCardEditFragment2, savedDialog));
            }
        });
        return inflate;
    }
}
