/*
 * Shows an ID card layout whose seven text fields and circular logo the user can change, then
 * saves the card as a JPEG image. onCreateView builds one reusable edit dialog per text field and
 * wires the card's views. Tapping a text opens its dialog seeded with the current text, and
 * tapping the logo opens the gallery once storage permission is held. The edit button opens a
 * full-screen form, and the save button renders the card into a bitmap. Gallery results come back
 * to onActivityResult under code 43 and go to the cropper, whose result returns under code 203 and
 * is routed by the PICK field to the card logo and, when the form has been opened, to the form's
 * logo as well.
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

public class CardEditorFragment3  extends m_2 {


    /**
     * Circular logo on the card; every successful crop result replaces its image, whatever PICK
     * holds.
     */
    public CircleImageView logoImage;
    /**
     * Card text views; each one is both the source and the target of its own edit dialog below.
     */
    public TextView btnSave, btnEdit, company_name, yourname, designation, idnumber, dob, phone, xyzmail;
    /**
     * One dialog per text view, created once in onCreateView and shown again on every tap rather
     * than rebuilt.
     */
    public AlertDialog companydialog, namedialog, designationdialog, idnumberdialog, dobdialog, callingdialog, emaildialog;
    /**
     * The single input of each dialog, in the same order as the dialogs above; the setView calls
     * fix the pairing.
     */
    public EditText companyedit, yournameedit, designationedit, idnumberedit, dobedit, callingedit, emailedit;
    // 0: the cropped logo goes to the card only, 1: also to the edit dialog
    public int PICK;
    /**
     * Activity received in onAttach; the crop error toasts use it as their context.
     */
    public Activity activity;
    public int dayOfMonth, month, year;


    /**
     * Keeps the attaching activity so that the toasts in onActivityResult have a context to show
     * in.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;


    }


    @Override
    public void Q() {
        super.Q();


    }

    /**
     * Called by the logo tap, the edit button and the save button before each does its own work.
     */
    public void showAd() {

        SplashLaunchActivity.showInterstitialAd(g(), null);

    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the portrait card layout; every findViewById below reads from this view, which
        // is also returned at the end.
        final View c = inflater.inflate(R.layout.fragment_eight_portrait, container, false);

        logoImage = c.findViewById(R.id.logo_top);
        btnSave = c.findViewById(R.id.btn_save);
        btnEdit = c.findViewById(R.id.btn_edit);
        company_name = c.findViewById(R.id.company_name);
        yourname = c.findViewById(R.id.yourname);
        designation = c.findViewById(R.id.designation);
        idnumber = c.findViewById(R.id.idnumber);
        dob = c.findViewById(R.id.dob);
        phone = c.findViewById(R.id.phone);
        xyzmail = c.findViewById(R.id.xyzmail);


        // The dialogs and their inputs are built once per view creation, so each field keeps a
        // single dialog whose listeners are attached just once.
        companydialog = new AlertDialog.Builder(o0()).create();
        namedialog = new AlertDialog.Builder(o0()).create();
        designationdialog = new AlertDialog.Builder(o0()).create();
        idnumberdialog = new AlertDialog.Builder(o0()).create();
        dobdialog = new AlertDialog.Builder(o0()).create();
        callingdialog = new AlertDialog.Builder(o0()).create();
        emaildialog = new AlertDialog.Builder(o0()).create();


        companyedit = new EditText(o0());
        yournameedit = new EditText(o0());
        designationedit = new EditText(o0());
        idnumberedit = new EditText(o0());
        dobedit = new EditText(o0());
        callingedit = new EditText(o0());
        emailedit = new EditText(o0());




        companydialog.setTitle("Edit the Text");
        namedialog.setTitle("Edit the Text");
        designationdialog.setTitle("Edit the Text");
        idnumberdialog.setTitle("Edit the Text");
        dobdialog.setTitle("Edit the Text");
        callingdialog.setTitle("Edit the Text");
        emaildialog.setTitle("Edit the Text");


        // Each input becomes the whole content of its dialog, pairing them one to one, e.g.
        // companyedit with companydialog.
        companydialog.setView(companyedit);
        namedialog.setView(yournameedit);
        designationdialog.setView(designationedit);
        idnumberdialog.setView(idnumberedit);
        dobdialog.setView(dobedit);
        callingdialog.setView(callingedit);
        emaildialog.setView(emailedit);


        // The positive button copies the input back to its card text. AlertDialog closes itself
        // after a button click, so no dismiss call is needed, and closing it any other way leaves
        // the card unchanged.
        companydialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                company_name.setText(companyedit.getText());
            }
        });


        namedialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                yourname.setText(yournameedit.getText());
            }
        });


        designationdialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                designation.setText(designationedit.getText());
            }
        });


        idnumberdialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                idnumber.setText(idnumberedit.getText());
            }
        });


        dobdialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dob.setText(dobedit.getText());
            }
        });


        callingdialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                phone.setText(callingedit.getText());
            }
        });


        emaildialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                xyzmail.setText(emailedit.getText());
            }
        });

        // Each text tap first copies the card's current text into the input. The dialog therefore
        // opens showing what the card shows and drops any text left over from an earlier session
        // that was never saved.
        company_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                companyedit.setText(company_name.getText());

                companydialog.show();
                // The positive button exists only after show() has built the dialog, so its colour
                // is set after that call; before it, getButton returns null.
                companydialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);


            }
        });

        yourname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                yournameedit.setText(yourname.getText());

                namedialog.show();
                namedialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);


            }
        });

        designation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                designationedit.setText(designation.getText());

                designationdialog.show();
                designationdialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);


            }
        });

        idnumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                idnumberedit.setText(idnumber.getText());

                idnumberdialog.show();
                idnumberdialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);


            }
        });

        dob.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                dobedit.setText(dob.getText());

                dobdialog.show();
                dobdialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);


            }
        });

        phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                callingedit.setText(phone.getText());

                callingdialog.show();
                callingdialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);


            }
        });

        xyzmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                emailedit.setText(xyzmail.getText());

                emaildialog.show();
                emaildialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);


            }
        });


        // PICK 0 routes the later crop result to the card logo alone.
        logoImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PICK = 0;
                // Without write permission, the tap only asks for it under request code 23 and
                // opens no picker.
                if (ContextCompat.checkSelfPermission(o0(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {

                    ActivityCompat.requestPermissions(o0(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
                } else {
                    showAd();

                    Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
                    galleryIntent.setType("image/*");
                    startActivityForResult(galleryIntent, 43, null);
                }


            }
        });


        // Each tap builds a fresh full-screen dialog, so the dialog fields are reassigned every
        // time and always point to the form opened last.
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showAd();


                final Dialog dialog = new Dialog(o0(), android.R.style.Theme_Light);


                RelativeLayout constraintLayout = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
                RelativeLayout exit = (RelativeLayout) dialog.findViewById(R.id.ads2);
                ImageView fullbanneradd = (ImageView) dialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(g(), constraintLayout, exit, fullbanneradd);


                dialogLogoImage = (CircleImageView) dialog.findViewById(R.id.dialog_logo);
                dialogNameEdit = (EditText) dialog.findViewById(R.id.dialog_name);
                dialogYourNameEdit = (EditText) dialog.findViewById(R.id.dialog_your_name);
                dialogDesignationEdit = (EditText) dialog.findViewById(R.id.dialog_designation_name);
                dialogIdNumberEdit = (EditText) dialog.findViewById(R.id.dialog_idnumber);
                dialogDobEdit = (EditText) dialog.findViewById(R.id.dialog_dob);
                dialogPhoneEdit = (EditText) dialog.findViewById(R.id.dialog_tphone);
                dialogEmailEdit = (EditText) dialog.findViewById(R.id.dialog_mailxyzedit);
                dialogSaveButton = (Button) dialog.findViewById(R.id.dialog_save);



                UiHelper.setupPhoneInput(dialogPhoneEdit);
                // The three listeners get this fragment rather than the views, and they reach the
                // dialog fields above through it; only the save listener also receives the dialog.
                dialogLogoImage.setOnClickListener(new LogoPickListener(CardEditorFragment3.this));
                dialogDobEdit.setOnClickListener(new DateClickListener(CardEditorFragment3.this));
                dialogSaveButton.setOnClickListener(new SaveDialogListener2(CardEditorFragment3.this, dialog));
                dialog.show();


            }
        });

        // Saving renders the card view into a bitmap and writes it as a JPEG at quality 100,
        // choosing MediaStore or a direct file by Android version. Any failure shows a toast and
        // returns before the confirmation dialog.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAd();
                // The bitmap takes the view's current size, so the view must already be laid out;
                // a width or height of 0 makes createBitmap throw.
                View view = F.findViewById(R.id.view1);

                Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                UiHelper.drawViewOnBitmap(bitmap, view);
                showAd();


                // From Android 10 (API 29) on, the image is inserted through MediaStore into
                // Pictures/employee_idcard cards, so no direct file path is needed.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                    try {
                        ContentResolver resolver = o0().getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
                        // insert may return null, which requireNonNull turns into an exception
                        // caught below, so a failed insert also ends in the error toast.
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                        // compress returns false rather than throwing when it cannot encode. The
                        // stream is closed first, and a false result then becomes an IOException
                        // so that it reaches the same toast.
                        boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        Objects.requireNonNull(fos);
                        fos.close();
                        if (!written) throw new IOException("JPEG not written");

                    } catch (Exception e) {

                        UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                        return;

                    }

                }
                // Before Android 10 the JPEG goes straight into a folder on shared external
                // storage; exactly one of the two version branches runs.
                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.Q) {
                    // If external storage is not mounted, the method returns with no toast and no
                    // confirmation.
                    if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                        File file = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
                        file.mkdirs();
                        // The nanoTime suffix gives each save its own file name, e.g.
                        // Image_123456789.jpg, so earlier cards are not overwritten.
                        File file1 = new File(file, "Image_" + System.nanoTime() + ".jpg");
                        // try-with-resources closes the stream even when compress fails or throws.
                        try (FileOutputStream fout = new FileOutputStream(file1)) {

                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)) throw new IOException("JPEG not written");
                            fout.flush();
                            // Scanning the new file registers it with the media store so that it
                            // shows up in gallery apps.
                            MediaScannerConnection.scanFile(o0(), new String[]{file1.getAbsolutePath()}, null, null);

                        } catch (IOException e) {
                            UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                            return;
                        }
                    } else {
                        return;
                    }
                }
                // The confirmation dialog is shown only after a save wrote the JPEG.
                AlertDialog.Builder builder = new AlertDialog.Builder(o0());
                View dialogView = q().inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(dialogView);
                AlertDialog alertDialog = builder.create();
                alertDialog.show();
                Button btnDialog = dialogView.findViewById(R.id.btnDialog);
                // The dismiss listener closes the confirmation when its button is tapped.
                btnDialog.setOnClickListener(new DismissClickListener(CardEditorFragment3.this, alertDialog));

            }


        });

        return c;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // 43: image picked from the gallery, sent on to the cropper; 203: crop result
        if (requestCode == 43 && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // The picked image's URI is wrapped into a cropper request, and five options are set
            // on it before it is launched under code 203. These options include the OVAL value and
            // the "Done" and "Crop Image" texts.
            w6.e_2 cropImageRequest = s5.a.a(data.getData());
            w6.h_2 cropImageOptions = cropImageRequest.b;
            cropImageOptions.e = CropImageView.d_2.ON;
            cropImageOptions.V = "Done";
            cropImageOptions.b = CropImageView.c_2.OVAL;
            cropImageOptions.E = "Crop Image";
            cropImageOptions.m = true;

            startActivityForResult(cropImageRequest.a(p0()), 203, null);
        }

        // A crop result code other than RESULT_OK or 204, such as a cancelled crop, leaves both
        // logos as they are.
        if (requestCode == 203 && PICK == 0) {
            CropImageView.b_2 result = s5.a.e(data);
            // 204 is the cropper's error code, whose
            // exception message is shown in a toast.
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.c;
                // Clearing the drawable first makes setImageURI load the picture again even when
                // the cropper returns the same URI as last time. Without it, the view could keep
                // showing the old image.
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(resultUri);


            } else if (resultCode == 204) {
                Toast.makeText(activity, result.d.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 203 && PICK == 1) {

            CropImageView.b_2 result = s5.a.e(data);
            if (resultCode == RESULT_OK) {
                Uri resultUri = result.c;
                // dialogLogoImage is set only by the edit button, so this branch needs that form
                // to have been opened since the view was created.
                dialogLogoImage.setImageDrawable(null);
                dialogLogoImage.setImageURI(resultUri);
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(resultUri);


            } else if (resultCode == 204) {
                Toast.makeText(activity, result.d.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Every result not matched above ends here, including the gallery result with code 43
            // that the first if has already handled.
            Log.d("TAG", "The ad failed to show.");
        }

    }


    /**
     * Views of the latest edit form, reassigned on each edit tap and null before the first one.
     */
    public CircleImageView dialogLogoImage;
    public EditText dialogNameEdit, dialogYourNameEdit, dialogDesignationEdit, dialogIdNumberEdit, dialogDobEdit, dialogPhoneEdit, dialogEmailEdit;
    public Button dialogSaveButton;


}
