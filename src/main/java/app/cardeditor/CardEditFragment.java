/*
 * Shows an editable ID card, lets the user change its text and logo, and saves it as a JPEG. P
 * inflates the layout, binds the card's views and builds one single-field AlertDialog per text
 * view; tapping a view copies its text into that dialog, and SAVE TEXT copies it back. A logo tap
 * requests an image with code 43, H turns that result into a crop request with code 203, and the
 * 203 result goes to the logo views chosen by imageTarget. The edit button opens a full-screen
 * dialog of inputs, and the save button writes the card's rendering to shared storage.
 */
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
 * Every view and dialog field is assigned inside P or the edit button's listener, so they stay
 * null until P has run and, for the edit dialog's inputs, until the edit button is tapped.
 */
public class CardEditFragment extends y0.m_2 {

    public Button confirmButton;
    /**
     * Inputs of the full-screen edit dialog; they are reassigned on every tap of the edit button,
     * so they always refer to the most recently opened dialog.
     */
    public EditText nameInput;
    public EditText companyDialogInput;
    public EditText designationInput;
    public EditText idNumberInput;
    public EditText dobInput;
    public EditText phoneInput;
    public EditText emailInput;
    /**
     * Text views on the card itself, bound in P; each single-field dialog is prefilled from one of
     * them, and its SAVE TEXT button writes back to it.
     */
    public TextView companyView;
    public TextView nameView;
    public TextView designationView;
    public TextView idNumberView;
    public TextView dobView;
    public TextView phoneView;
    public TextView emailView;
    public int extraIntA;
    public int extraIntB;
    public int extraIntC;
    public AlertDialog companyDialog;
    /**
     * Logo image inside the edit dialog; H updates it only when imageTarget is 1.
     */
    public CircleImageView logoInput;
    /**
     * Text boxes of the single-field dialogs, one per card field, each prefilled from the matching
     * card view before its dialog is shown.
     */
    public EditText nameDialogInput;
    public EditText designationDialogInput;
    public EditText idNumberDialogInput;
    public EditText emailDialogInput;
    public EditText phoneDialogInput;
    public EditText dobDialogInput;
    public EditText nameOnCardInput;
    public TextView saveButton;
    public TextView editButton;
    public Activity activity;
    /**
     * Chooses which logo views H updates with a crop result: 0 updates only logoView, 1 updates
     * logoInput and logoView. The logo tap in P sets it to 0 right before starting the pick.
     */
    public int imageTarget = 0;
    /**
     * One reusable dialog per card field, each built once per P call with the same title and a
     * SAVE TEXT button.
     */
    public AlertDialog nameDialog;
    public AlertDialog designationDialog;
    public AlertDialog idNumberDialog;
    public AlertDialog emailDialog;
    public AlertDialog phoneDialog;
    public AlertDialog dobDialog;
    /**
     * Logo on the card; tapping it starts the pick-and-crop flow, and a successful crop result is
     * shown here when imageTarget is 0 or 1.
     */
    public CircleImageView logoView;

    /**
     * Dispatches on requestCode: 43 carries the picked image and starts the crop step, and 203
     * carries the crop outcome and updates the logo. A 43 result is forwarded only when resultCode
     * is RESULT_OK and data holds a Uri, so a cancelled pick ends here.
     */
    @Override
    public void H(int requestCode, int resultCode, Intent data) {
        super.H(requestCode, resultCode, data);
        if (requestCode == 43 && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            // The picked Uri goes to s5.a.a, and the returned request's options are set before
            // request.a(p0()) is passed to z0.
            w6.e_2 request = s5.a.a(data.getData());
            w6.h_2 options = request.b;
            options.e = CropImageView.d_2.ON;
            options.V = "Done";
            options.b = CropImageView.c_2.OVAL;
            options.E = "Crop Image";
            options.m = true;
            // Code 203 is the value the two branches below test, so the crop outcome comes back
            // into this method.
            z0(request.a(p0()), 203, null);
        }
        // For imageTarget 0, only the card's logo changes. RESULT_OK shows callback.c; 204 is
        // treated as an error and callback.d's message is toasted; any other code leaves the logo
        // unchanged.
        if (requestCode == 203 && imageTarget == 0) {
            CropImageView.b_2 callback = s5.a.e(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = callback.c;
                // setImageURI skips a Uri equal to the one already shown, so the drawable is
                // cleared first to make a crop written to the same Uri reload.
                logoView.setImageDrawable(null);
                logoView.setImageURI(resultUri);
            } else if (resultCode == 204) {
                Exception error = callback.d;
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 203 && imageTarget == 1) {
            CropImageView.b_2 callback = s5.a.e(data);
            if (resultCode == Activity.RESULT_OK) {
                Uri resultUri = callback.c;
                logoInput.setImageDrawable(null);
                logoInput.setImageURI(resultUri);
                logoView.setImageDrawable(null);
                logoView.setImageURI(resultUri);
            } else if (resultCode == 204) {
                Exception error = callback.d;
                Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.d("TAG", "The ad failed to show.");
        }
    }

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
     * Called before each image pick, the edit dialog and each save; it hands g() and a null second
     * argument to SplashLaunchActivity.showInterstitialAd.
     */
    public void showInterstitialAd() {
        SplashLaunchActivity.showInterstitialAd(g(), null);
    }

    /**
     * Inflates fragment_six_portrait without attaching it to container, binds the card's views,
     * creates the seven field dialogs and wires every click listener, then returns the inflated
     * layout.
     */
    @Override
    public View P(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_six_portrait, container, false);
        logoView = view.findViewById(R.id.logo_top);
        saveButton = view.findViewById(R.id.btn_save);
        editButton = view.findViewById(R.id.btn_edit);
        companyView = view.findViewById(R.id.company_name);
        nameView = view.findViewById(R.id.yourname);
        designationView = view.findViewById(R.id.designation);
        idNumberView = view.findViewById(R.id.idnumber);
        dobView = view.findViewById(R.id.dob);
        phoneView = view.findViewById(R.id.phone);
        emailView = view.findViewById(R.id.xyzmail);

        // Each field follows the same pattern: an AlertDialog holding a single EditText kept in a
        // field, so the card view's click listener below can prefill it before showing the dialog.
        companyDialog = new AlertDialog.Builder(o0()).create();
        companyDialog.setTitle("Edit the Text");
        companyDialogInput = new EditText(o0());
        companyDialog.setView(this.companyDialogInput);
        // Only a positive button is set, so closing the dialog any other way leaves the card text
        // as it was; an empty box writes an empty string to the card.
        companyDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {
                companyView.setText(companyDialogInput.getText());
            }
        });

        nameDialog = new AlertDialog.Builder(o0()).create();
        nameDialog.setTitle("Edit the Text");
        nameDialogInput = new EditText(o0());
        nameDialog.setView(this.nameDialogInput);
        nameDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {
                nameView.setText(nameDialogInput.getText());
            }
        });

        designationDialog = new AlertDialog.Builder(o0()).create();
        designationDialog.setTitle("Edit the Text");
        designationDialogInput = new EditText(o0());
        designationDialog.setView(this.designationDialogInput);
        designationDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {
                designationView.setText(designationDialogInput.getText());
            }
        });

        idNumberDialog = new AlertDialog.Builder(o0()).create();
        idNumberDialog.setTitle("Edit the Text");
        idNumberDialogInput = new EditText(o0());
        idNumberDialog.setView(this.idNumberDialogInput);
        idNumberDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {
                idNumberView.setText(idNumberDialogInput.getText());
            }
        });

        dobDialog = new AlertDialog.Builder(o0()).create();
        dobDialog.setTitle("Edit the Text");
        dobDialogInput = new EditText(o0());
        dobDialog.setView(this.dobDialogInput);
        dobDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {
                dobView.setText(dobDialogInput.getText());
            }
        });

        phoneDialog = new AlertDialog.Builder(o0()).create();
        phoneDialog.setTitle("Edit the Text");
        phoneDialogInput = new EditText(o0());
        phoneDialog.setView(this.phoneDialogInput);
        phoneDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {
                phoneView.setText(phoneDialogInput.getText());
            }
        });

        emailDialog = new AlertDialog.Builder(o0()).create();
        emailDialog.setTitle("Edit the Text");
        emailDialogInput = new EditText(o0());
        emailDialog.setView(this.emailDialogInput);
        emailDialog.setButton(DialogInterface.BUTTON_POSITIVE, "SAVE TEXT", new DialogInterface.OnClickListener() {

            public final void onClick(DialogInterface dialog, int which) {
                emailView.setText(emailDialogInput.getText());
            }
        });

        // The dialog text is refreshed from the card on every tap, so the dialog starts from
        // whatever the card shows at that moment. The button color is set after show() because
        // AlertDialog.getButton returns null until the dialog has been shown.
        companyView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                companyDialogInput.setText(companyView.getText());
                companyDialog.show();
                companyDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });

        nameView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                nameDialogInput.setText(nameView.getText());
                nameDialog.show();
                nameDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });

        designationView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                designationDialogInput.setText(designationView.getText());
                designationDialog.show();
                designationDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });

        idNumberView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                idNumberDialogInput.setText(idNumberView.getText());
                idNumberDialog.show();
                idNumberDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });

        dobView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dobDialogInput.setText(dobView.getText());
                dobDialog.show();
                dobDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });

        phoneView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                phoneDialogInput.setText(phoneView.getText());
                phoneDialog.show();
                phoneDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });

        emailView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                emailDialogInput.setText(emailView.getText());
                emailDialog.show();
                emailDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        });

        // imageTarget is set to 0 first, so the later crop result only touches logoView. Without
        // WRITE_EXTERNAL_STORAGE, the permission is requested with code 23 and this tap ends
        // without opening the picker; a tap after granting goes on to the pick.
        logoView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                imageTarget = 0;
                if (ContextCompat.checkSelfPermission(o0(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(o0(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
                    return;
                }
                showInterstitialAd();
                z0(
                        new Intent(Intent.ACTION_GET_CONTENT)
                                .setType("image/*"),
                        43,
                        null);
            }
        });

        // Each tap builds a new full-screen Dialog in Theme_Light, lays it out through
        // UiHelper.setupDialog with no title bar, passes its ad containers to
        // SplashLaunchActivity.showBannerAd and rebinds the input fields to its views.
        editButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                showInterstitialAd();
                CardEditFragment fregment = CardEditFragment.this;
                Objects.requireNonNull(fregment);
                Dialog dialog = new Dialog(fregment.o0(), android.R.style.Theme_Light);
                RelativeLayout parent = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
                RelativeLayout admobContainer = (RelativeLayout) dialog.findViewById(R.id.ads2);
                ImageView appbarContainer = (ImageView) dialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(fregment.g(), parent, admobContainer, appbarContainer);
                // The inputs are bound but not prefilled from the card here; the three listeners
                // below each receive this fragment, and PortraitSaveListener also receives the
                // dialog.
                fregment.logoInput = dialog.findViewById(R.id.dialog_logo);
                fregment.nameInput = dialog.findViewById(R.id.dialog_name);
                fregment.nameOnCardInput = dialog.findViewById(R.id.dialog_your_name);
                fregment.designationInput = dialog.findViewById(R.id.dialog_designation_name);
                fregment.idNumberInput = dialog.findViewById(R.id.dialog_idnumber);
                fregment.dobInput = dialog.findViewById(R.id.dialog_dob);
                fregment.phoneInput = dialog.findViewById(R.id.dialog_tphone);
                fregment.emailInput = dialog.findViewById(R.id.dialog_mailxyzedit);
                fregment.confirmButton = dialog.findViewById(R.id.dialog_save);
                UiHelper.setupPhoneInput(fregment.phoneInput);
                fregment.logoInput.setOnClickListener(new PickImagePermissionListener2(fregment));
                fregment.dobInput.setOnClickListener(new DobClickListener2(fregment));
                fregment.confirmButton.setOnClickListener(new PortraitSaveListener(fregment, dialog));
                dialog.show();
            }
        });
        // Renders view1 into an ARGB_8888 bitmap of its current size, so it needs a laid-out view:
        // a width or height of 0 makes Bitmap.createBitmap throw IllegalArgumentException.
        saveButton.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                showInterstitialAd();
                CardEditFragment fragment = CardEditFragment.this;
                View capView = fragment.F.findViewById(R.id.view1);
                Bitmap bitmap = Bitmap.createBitmap(capView.getWidth(), capView.getHeight(), Bitmap.Config.ARGB_8888);
                UiHelper.drawViewOnBitmap(bitmap, capView);
                // The SDK level is read once, and the two ifs below test opposite ranges, so
                // exactly one storage path runs.
                int sdk = Build.VERSION.SDK_INT;
                fragment.showInterstitialAd();
                String folder_main = "employee_idcard cards";

                // From Android 10 on, the JPEG goes through MediaStore into
                // Pictures/employee_idcard cards; a null Uri from insert makes requireNonNull
                // throw, and the catch turns that into the same error toast as any other failure.
                if (sdk >= Build.VERSION_CODES.Q) {
                    try {
                        ContentResolver resolver = fragment.o0().getContentResolver();
                        ContentValues contentValues = new ContentValues();
                        contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                        contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                        contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + folder_main);
                        Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                        OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                        // compress reports failure by returning false; the result is checked only
                        // after the stream is closed, then raised as an IOException so it reaches
                        // the toast.
                        boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        Objects.requireNonNull(fos);
                        fos.close();
                        if (!written) throw new IOException("JPEG not written");
                    } catch (Exception e) {
                        // Returning here skips the success dialog below.
                        UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), fragment.o0(), Toast.LENGTH_SHORT);
                        return;
                    }
                }
                // Before Android 10, the JPEG is written straight to the external storage folder,
                // and only when the storage is mounted; otherwise no success dialog is shown.
                if (sdk < Build.VERSION_CODES.Q) {
                    String state = Environment.getExternalStorageState();
                    if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                        File output = new File(Environment.getExternalStorageDirectory(), folder_main);
                        output.mkdirs();
                        // System.nanoTime gives each save its own file name, so earlier cards are
                        // not overwritten.
                        File photo = new File(output, "Image_" + System.nanoTime() + ".jpg");
                        // try-with-resources closes the stream on every path; a failed write shows
                        // the error toast and skips the success dialog.
                        try (FileOutputStream fos = new FileOutputStream(photo)) {
                            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)) throw new IOException("JPEG not written");
                            fos.flush();
                            // The new file is handed to the media scanner so it is indexed in
                            // MediaStore and visible to gallery apps.
                            MediaScannerConnection.scanFile(fragment.o0(), new String[]{photo.getAbsolutePath()}, null, null);
                        } catch (IOException e) {
                            UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), fragment.o0(), Toast.LENGTH_SHORT);
                            return;
                        }
                    } else {
                        return;
                    }
                }

                //show dialog
                AlertDialog.Builder builder = new AlertDialog.Builder(fragment.o0());
                // Reached only after one of the storage paths has written the image; the
                // confirmation layout's btnDialog gets a DismissDialogListener4 built with this
                // fragment and the dialog.
                View view = fragment.q().inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(view);
                AlertDialog dialog = builder.create();
                dialog.show();
                Button btn = view.findViewById(R.id.btnDialog);
                btn.setOnClickListener(new DismissDialogListener4(fragment, dialog));
            }
        });

        return view;
    }
}
