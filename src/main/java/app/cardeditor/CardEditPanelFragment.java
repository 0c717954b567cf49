package app.cardeditor;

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

/**
 * Card editor fragment: shows the card, opens per-field text dialogs and a full edit panel, picks
 * and crops a logo, and saves the card view as a JPEG.
 */
public class CardEditPanelFragment extends y0.m_2 {


    // Company logo ImageView at the top of the card
    public CircleImageView logoImage;
    
    // Input fields shown inside the single-text edit dialogs
    public EditText companyNameInput;
    public EditText nameInput;
    public EditText designationInput;
    public EditText idNumberInput;
    public EditText dobInput;
    public EditText phoneInput;
    public EditText mailInput;
    
    // TextViews where the text is displayed on the card
    public TextView companyNameText;
    public TextView nameText;
    public TextView designationText;
    public TextView idNumberText;
    public TextView dobText;
    public TextView phoneText;
    public TextView mailText;
    
    // The button users press to open the edit panel
    public TextView editButton;
    // The button users press to save the card as an image
    public TextView saveButton;
    
    // Edit panel elements
    public CircleImageView dialogLogo; // Logo on the edit panel
    public EditText dialogNameField; // Field where the user can input the company name
    public EditText dialogYourNameField; // Field where the user can input their name
    public EditText dialogDesignationField; // Input field for their designation
    public EditText dialogIdNumberField; // Field for their employee ID number
    public EditText dialogDobField; // Field for their date of birth
    public EditText dialogPhoneField; // Field for their phone number
    public EditText dialogMailField; // Field for their business email
    public Button dialogSaveButton; // This button saves the user's input and closes the panel
    // Dialogs for editing each text of the card
    public AlertDialog companyNameDialog;
    public AlertDialog nameDialog;
    public AlertDialog designationDialog;
    public AlertDialog idNumberDialog;
    public AlertDialog dobDialog;
    public AlertDialog phoneDialog;
    public AlertDialog mailDialog;

    // Used while picking logo image so the same handler can decide
    // whether to update the card only or both dialog and the main card.
    // 0 = main logo image on the card
    // 1 = the logo inside the edit dialog
    public int pickTarget = 0;
    public Activity activity;

    public int spareCounterOne;
    public int spareCounterTwo;
    public int spareCounterThree;

    @Override
    public void H(int requestCode, int resultCode, Intent data) {
        super.H(requestCode, resultCode, data);

        //when you return from selecting a photo in the Photo Gallery and pick one, then this runs
        if (requestCode == 43 && resultCode == Activity.RESULT_OK) {

            // A canceled or empty pick returns no data, so nothing is cropped and no crop activity
            // is started.
            if (data != null && data.getData() != null) {
                //get the image value to send to the "Cropper" tool so we can resize the image
                Uri imageUri = data.getData();

                //Open the Cropper tool with our selection data so we can resize it
                w6.e_2 cropBuilder = s5.a.a(imageUri);
                w6.h_2 cropOptions = cropBuilder.b;
                cropOptions.e = CropImageView.d_2.ON;
                cropOptions.V = "Done";
                cropOptions.b = CropImageView.c_2.OVAL; // Circular logo
                cropOptions.E = "Crop Image";
                cropOptions.m = true;
                // 203 must match the check below, or the cropped logo is never applied.
                z0(cropBuilder.a(p0()), 203, null);
            }
        }

        //when we successfully crop the image, show a preview
        if (requestCode == 203 && pickTarget == 0){
            // pickTarget, set by whichever logo listener started the pick, decides which
            // ImageViews receive the crop.
            CropImageView.b_2 result = s5.a.e(data);

            if (resultCode == Activity.RESULT_OK) {
                // get the url of the picture chosen from the cropper
                Uri logoUri = result.c;

                // Clearing the drawable first makes the view reload even when the new Uri equals
                // the previous one.
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(logoUri);

            } else if (resultCode == 204) {
                // toast error
                Exception error = result.d;
                // Shows the cropper's error message to the user.
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }else if (requestCode == 203 && pickTarget == 1){
            CropImageView.b_2 result = s5.a.e(data);

            if (resultCode == Activity.RESULT_OK) {
                // get the url of the picture chosen from the cropper
                Uri logoUri = result.c;

                //update the displayed image in dialog and card
                dialogLogo.setImageDrawable(null);
                dialogLogo.setImageURI(logoUri);
                logoImage.setImageDrawable(null);
                logoImage.setImageURI(logoUri);

            } else if (resultCode == 204) {
                // toast error
                Exception error = result.d;
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // Reached for every result that is not a crop, including the gallery pick handled
            // above.
            Log.d("TAG", "The ad failed to show.");
        }


    }

    // Keeps the host activity
    @Override
    public void I(Activity activity) {
        super.I(activity);
        this.activity = activity;
    }

    @Override
    public void Q() {
        super.Q();
    }

    public void showAd(){
        SplashLaunchActivity.showInterstitialAd(g(), null);
    }


    // Set up different components inside the fragment view
    @Override
    public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View con1;

        con1 = inflater.inflate(R.layout.fragment_two_portrait, container, false);

            logoImage = con1.findViewById(R.id.logo_top);

            //Save and Edit button
            saveButton = con1.findViewById(R.id.btn_save);
            editButton = con1.findViewById(R.id.btn_edit);

            // the text elements
            companyNameText = con1.findViewById(R.id.company_name);
            nameText = con1.findViewById(R.id.yourname);
            designationText = con1.findViewById(R.id.designation);
            idNumberText = con1.findViewById(R.id.idnumber);
            dobText = con1.findViewById(R.id.dob);
            phoneText = con1.findViewById(R.id.phone);
            mailText = con1.findViewById(R.id.xyzmail);


        //initializing  AlertDialog's
        companyNameDialog = new AlertDialog.Builder(o0()).create();
        nameDialog = new AlertDialog.Builder(o0()).create();
        designationDialog = new AlertDialog.Builder(o0()).create();
        idNumberDialog = new AlertDialog.Builder(o0()).create();
        dobDialog = new AlertDialog.Builder(o0()).create();
        phoneDialog = new AlertDialog.Builder(o0()).create();
        mailDialog = new AlertDialog.Builder(o0()).create();

        //initializing  EditTexts's
        companyNameInput = new EditText(o0());
        nameInput = new EditText(o0());
        designationInput = new EditText(o0());
        idNumberInput = new EditText(o0());
        dobInput = new EditText(o0());
        phoneInput = new EditText(o0());
        mailInput = new EditText(o0());

        companyNameDialog.setTitle("Edit the Text");
        nameDialog.setTitle("Edit the Text");
        designationDialog.setTitle("Edit the Text");
        idNumberDialog.setTitle("Edit the Text");
        dobDialog.setTitle("Edit the Text");
        phoneDialog.setTitle("Edit the Text");
        mailDialog.setTitle("Edit the Text");


        companyNameDialog.setView(companyNameInput);
        nameDialog.setView(nameInput);
        designationDialog.setView(designationInput);
        idNumberDialog.setView(idNumberInput);
        dobDialog.setView(dobInput);
        phoneDialog.setView(phoneInput);
        mailDialog.setView(mailInput);

            // The positive button copies the dialog text onto the card; closing the dialog any
            // other way leaves the card unchanged.
            companyNameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    companyNameText.setText(companyNameInput.getText());
                }
            });
            nameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    nameText.setText(nameInput.getText());
                }
            });
            designationDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    designationText.setText(designationInput.getText());
                }
            });
            idNumberDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    idNumberText.setText(idNumberInput.getText());
                }
            });
            dobDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dobText.setText(dobInput.getText());
                }
            });
            phoneDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    phoneText.setText(phoneInput.getText());
                }
            });
            mailDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    mailText.setText(mailInput.getText());
                }
            });

            companyNameText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    // The input is filled from the card text before showing, so the dialog always
                    // opens with the current value.
                    companyNameInput.setText(companyNameText.getText());

                    // allow showing of dialog alert edittext
                    companyNameDialog.show();
                    // The button only exists after show(), so the colour has to be set after the
                    // call.
                    companyNameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                }
            });
            nameText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    nameInput.setText(nameText.getText());
                    nameDialog.show();
                    nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                }
            });
            designationText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    designationInput.setText(designationText.getText());
                    designationDialog.show();
                    designationDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);

                }
            });
            idNumberText.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    idNumberInput.setText(idNumberText.getText());
                    // show edittext
                    idNumberDialog.show();
                    idNumberDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                }
            });
            dobText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dobInput.setText(dobText.getText());
                    // show edittext
                    dobDialog.show();
                    dobDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                }
            });
            phoneText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    phoneInput.setText(phoneText.getText());

                    // show edittext
                    phoneDialog.show();
                    phoneDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
                }
            });
            mailText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mailInput.setText(mailText.getText());
                    // show edittext
                    mailDialog.show();
                    mailDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);

                }
            });

            //CLICKLISTENER ON LOGO--------------------------------------------------------------------------------------------------------------------
        logoImage.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // 0 tells H to update only the card logo.
                pickTarget = 0;
                //check whether our app has permission to external storage
                int result = ContextCompat.checkSelfPermission(o0(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

                //if our app does not have permission, we should request permission
                if (result != PackageManager.PERMISSION_GRANTED){
                    // Without the permission this only makes the request; the user has to tap the
                    // logo again after granting it.
                    ActivityCompat.requestPermissions(o0(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
                } else //if our app already has permission to use external storage we continue on with our logic
                {
                    //start selecting an ready image on your device by using the photo viewer
                    showAd();

                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("image/*"); //only get the image files
                    //the picked image comes back in H
                    z0(intent, 43, null);

                }
            }
        });

            //EDIT LISTENER--------------------------------------------------------------------------------------------------------------------
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAd();
                    /*
                     * All Views defined below to initialize the dialog edit panel and the buttons inside it.
                     */
                    Dialog dialog = new Dialog(o0(), android.R.style.Theme_Light);


                   
                    RelativeLayout bottomLayout = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
                    RelativeLayout rl_ads = dialog.findViewById(R.id.ads2);
                    ImageView ads_show = dialog.findViewById(R.id.bannerads);

                    SplashLaunchActivity.showBannerAd(g(), bottomLayout, rl_ads, ads_show); // Banner Ad



                    // Dialog views (edit panel views )
                    dialogLogo = dialog.findViewById(R.id.dialog_logo);
                    dialogNameField = dialog.findViewById(R.id.dialog_name);
                    dialogYourNameField = dialog.findViewById(R.id.dialog_your_name);
                    dialogDesignationField = dialog.findViewById(R.id.dialog_designation_name);
                    dialogIdNumberField = dialog.findViewById(R.id.dialog_idnumber);
                    dialogDobField = dialog.findViewById(R.id.dialog_dob);
                    dialogPhoneField = dialog.findViewById(R.id.dialog_tphone);
                    dialogMailField = dialog.findViewById(R.id.dialog_mailxyzedit);
                    dialogSaveButton = dialog.findViewById(R.id.dialog_save);

                    UiHelper.setupPhoneInput(dialogPhoneField);

                    // These listeners take this fragment, so the panel logo, date picker and save
                    // button act on its fields.
                    dialogLogo.setOnClickListener(new DialogImagePickListener(CardEditPanelFragment.this));
                    dialogDobField.setOnClickListener(new DatePickClickListener(CardEditPanelFragment.this));
                    dialogSaveButton.setOnClickListener(new CopyToCardListener(CardEditPanelFragment.this, dialog));
                    dialog.show();
                }
            });
            // clicklistener on save button initialise----------------------------------------------------------------------------------

                saveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showAd();
                        View viewToSave = F.findViewById(R.id.view1);

                        // Uses the current laid-out size, so a view that has not been measured yet
                        // yields zero width and height.
                        Bitmap bitmap = Bitmap.createBitmap(viewToSave.getWidth(), viewToSave.getHeight(),
                                Bitmap.Config.ARGB_8888);
                        UiHelper.drawViewOnBitmap(bitmap, viewToSave);

                        OutputStream fos = null;
                        File imageFile = null;

                        // save file codes
                        int sdkVersion = Build.VERSION.SDK_INT;
                        showAd();

                        // From Android Q on, the image is written through MediaStore into
                        // Pictures/"employee_idcard cards" without a direct file path.
                        if (sdkVersion >= Build.VERSION_CODES.Q) {

                            try {

                                ContentResolver resolver = o0().getContentResolver();

                                ContentValues contentValues = new ContentValues();

                                // The display name is always "Image_.jpg"; MediaStore handles name
                                // clashes on insert.
                                contentValues.put
                                        (MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + "" +
                                                ".jpg");
                                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");

                                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment
                                        .DIRECTORY_PICTURES + File.separator + "employee_idcard cards");

                                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                        contentValues);

                                // A null Uri from insert throws here and is shown by the catch as
                                // an "image not saved" toast.
                                fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));

                                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                                Objects.requireNonNull(fos);
                                fos.close();
                                if (!written) throw new IOException("JPEG not written");

                            } catch (Exception e){
                                UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                                return;
                            }
                        }
                        else {

                            // Older versions write a file directly, only when external storage is
                            // mounted; otherwise nothing is saved and no dialog is shown.
                            String imagesDir = Environment.getExternalStorageState();
                            if (imagesDir.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {

                                File file = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");

                                file.mkdirs();

                                imageFile = new File(file, "Image_" + System.nanoTime() + ".jpg");

                                try (FileOutputStream fileOut = new FileOutputStream(imageFile)) {
                                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOut)) throw new IOException("JPEG not written");
                                    fileOut.flush();
                                    MediaScannerConnection.scanFile(o0(), new
                                            String[]{imageFile.getAbsolutePath()}, null, null);
                                } catch (IOException e) {
                                    UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), o0(), Toast.LENGTH_SHORT);
                                    return;
                                }
                            } else {
                                return;
                            }
                        }

                        // The confirmation dialog appears only after the save above wrote the JPEG.
                        final AlertDialog.Builder builder = new AlertDialog.Builder(o0());

                        // Get the layout inflater
                        LayoutInflater inflater = q();

                        // Inflate and set the layout for the dialog
                        // Pass null as the parent view because its going in the dialog layout
                        View dialogLayout = inflater.inflate(R.layout.dialog_positive_layout_landscape, null);

                        builder.setView(dialogLayout);
                        final AlertDialog alertDialog = builder.create();
                        Button dialogButton = dialogLayout.findViewById(R.id.btnDialog);
                        alertDialog.show();
                        dialogButton.setOnClickListener(new DismissDialogListener5(CardEditPanelFragment.this, alertDialog));
                    }



                });

        return con1;
    }
}
