/*
 * Shows an employee-card layout, opens an edit dialog prefilled with its texts, and saves the
 * card's two halves as JPEG images. Logo picks from the card and from the dialog both use request
 * code 1 and end in onActivityResult, which stores the URI in imageUri and shows it in both logo
 * views. Each edit-button click builds a new dialog, rebinds the public field references to its
 * views and hands this fragment to the dialog's listeners. The save button draws view1 and view2
 * from rootView into bitmaps and passes each to saveBitmapToGallery, showing a confirmation only
 * when both succeed.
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import androidx.appcompat.app.AlertDialog;
import util.UiHelper;
import y0.m_2;
import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;
import tranlinapps.visitingcardmaker.employeecard.R;

public class CardEditorFragment6 extends m_2 {
    /**
     * dialogLogoView stays null until the edit dialog is first opened; after that it refers to the
     * logo in the latest dialog.
     */
    public ImageView logoView,dialogLogoView;
    /**
     * Text views on the card itself; every edit dialog is prefilled from them.
     */
    public TextView editButton,companyNameText,sloganText,yourNameText,designationText,idNumberText,dobText,phoneText,emailText;
    /**
     * Reassigned on every edit-button click, so they refer to the views of the most recent dialog.
     */
    public EditText nameEdit,sloganEdit,yourNameEdit,designationEdit,idNumberEdit,dobEdit,phoneEdit,emailEdit;
    public Button saveButton;
    /**
     * Last picked logo URI; null until a pick returns RESULT_OK. LogoPickClickListener3 also shows
     * it in the dialog logo.
     */
    public Uri imageUri;
    public int yearValue, monthOfYear, dayOfMonth;
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Called right after the edit dialog is shown and at the start of every save-card click.
     */
    public void showInterstitialAd() {
        SplashLaunchActivity.showInterstitialAd(getActivity(), null);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The card logo and the dialog logo share request code 1, so one result updates both
        // views.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            imageUri = data.getData();
            // Clearing the drawable first makes setImageURI load again even when the same URI is
            // picked twice, since ImageView skips a URI equal to its current one.
            logoView.setImageDrawable(null);
            logoView.setImageURI(imageUri);
            // The edit dialog may not have been opened yet
            if (dialogLogoView != null) {
                dialogLogoView.setImageDrawable(null);
                dialogLogoView.setImageURI(imageUri);
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_four, container, false);
        logoView = view.findViewById(R.id.logo_top);
        TextView saveCardButton = view.findViewById(R.id.btn_save);
        editButton = view.findViewById(R.id.btn_edit);
        companyNameText = view.findViewById(R.id.company_name);
        sloganText = view.findViewById(R.id.slogan);
        yourNameText = view.findViewById(R.id.yourname);
        designationText = view.findViewById(R.id.designation);
        idNumberText = view.findViewById(R.id.idnumber);
        dobText = view.findViewById(R.id.dob);
        phoneText = view.findViewById(R.id.phone);
        emailText = view.findViewById(R.id.xyzmail);

        logoView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Only RESULT_OK replaces the logo, so a cancelled pick leaves it as it is.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                // Starting through the fragment sends the result to this fragment's
                // onActivityResult.
                CardEditorFragment6.this.startActivityForResult(intent, 1, null);
            }});

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CardEditorFragment6 cardEditorFragment3 =
                        CardEditorFragment6.this;
                // A new dialog and new field references are created on every click; the fields
                // always point at the most recently opened dialog and open with the card's texts.
                Dialog dialog = new Dialog(cardEditorFragment3.requireActivity(), android.R.style.Theme_Light);
                RelativeLayout mainLayout = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
                RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.ads2);
                ImageView imageView = (ImageView) dialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(cardEditorFragment3.getActivity(), mainLayout, relativeLayout, imageView);
                dialogLogoView = (ImageView) dialog.findViewById(R.id.dialog_logo);
                nameEdit = (EditText) dialog.findViewById(R.id.dialog_name);
                sloganEdit = (EditText) dialog.findViewById(R.id.dialog_slogan);
                yourNameEdit = (EditText) dialog.findViewById(R.id.dialog_your_name);
                designationEdit = (EditText) dialog.findViewById(R.id.dialog_designation_name);
                idNumberEdit = (EditText) dialog.findViewById(R.id.dialog_idnumber);
                dobEdit = (EditText) dialog.findViewById(R.id.dialog_dob);
                phoneEdit = (EditText) dialog.findViewById(R.id.dialog_tphone);
                emailEdit = (EditText) dialog.findViewById(R.id.dialog_mailxyzedit);
                saveButton = (Button) dialog.findViewById(R.id.dialog_save);
                // Texts come from the card, so reopening the dialog starts from what the card
                // shows, not from edits left in an earlier dialog.
                nameEdit.setText(companyNameText.getText());
                sloganEdit.setText(sloganText.getText());
                yourNameEdit.setText(yourNameText.getText());
                designationEdit.setText(designationText.getText());
                idNumberEdit.setText(idNumberText.getText());
                dobEdit.setText(dobText.getText());
                phoneEdit.setText(phoneText.getText());
                emailEdit.setText(emailText.getText());
                // LogoPickClickListener3 starts the same request-code-1 pick as the card logo.
                dialogLogoView.setOnClickListener(new LogoPickClickListener3(cardEditorFragment3));
                dobEdit.setOnClickListener(new DobPickerClickListener2(cardEditorFragment3));
                saveButton.setOnClickListener(new DialogSaveClickListener(cardEditorFragment3, dialog));
                dialog.show();
                showInterstitialAd();
                }

        });
        saveCardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInterstitialAd();
                    // view1 and view2 are found through rootView, not the inflated view, so
                    // rootView must hold the card layout when the button is clicked.
                    View topLayout = rootView.findViewById(R.id.view1);
                    // Each half is drawn at its current on-screen size; Bitmap.createBitmap throws
                    // if the view has not been laid out and reports a width or height of 0.
                    Bitmap topBitmap = Bitmap.createBitmap(topLayout.getWidth(), topLayout.getHeight(), Bitmap.Config.ARGB_8888);
                    Canvas topCanvas = new Canvas(topBitmap);
                    topLayout.draw(topCanvas);
                boolean saved = saveBitmapToGallery(topBitmap);

                CardEditorFragment6 cardEditorFragment5 = CardEditorFragment6.this;
                View bottomLayout = cardEditorFragment5.rootView.findViewById(R.id.view2);
                Bitmap bottomBitmap = Bitmap.createBitmap(bottomLayout.getWidth(), bottomLayout.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bottomBitmap);
                bottomLayout.draw(canvas);
                // The &= still runs the second save after a failed first one. For example, top
                // false and bottom true: both saves run, the bottom image is stored and saved ends
                // false.
                saved &= saveBitmapToGallery(bottomBitmap);
                // The confirmation dialog is shown only when both halves were saved; a failed
                // save raises a toast instead.
                if (!saved) return;
                // The confirmation uses dialog_positive_layout_landscape, and its btnDialog only
                // dismisses it.
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                LayoutInflater inflater;
                inflater = cardEditorFragment5.getLayoutInflater();
                View dialogView = inflater.inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(dialogView);
                AlertDialog dialog = builder.create();
                dialog.show();
                Button btnDialog = dialogView.findViewById(R.id.btnDialog);
                btnDialog.setOnClickListener(new DismissDialogListener7(CardEditorFragment6.this, dialog));


            }
        });
        return view;
    }
    // Android 10 and later save through MediaStore; older versions write to external storage directly.
    // Returns true only when the JPEG was written.
    public final boolean saveBitmapToGallery(Bitmap bitmap) {
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= Build.VERSION_CODES.Q) {
            try {
                ContentResolver resolver = requireActivity().getContentResolver();
                ContentValues contentValues = new ContentValues();
                // On this path each image gets the same display name; unlike the pre-Android 10
                // file name, no timestamp is added.
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                // Images go to Pictures/employee_idcard cards, a path relative to shared storage.
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");

                // insert can return null; requireNonNull turns that into an exception, so the
                // catch shows the error toast.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                Objects.requireNonNull(imageUri);
                OutputStream fos = resolver.openOutputStream(imageUri);

                // Quality 100 writes the whole bitmap; the boolean is checked only after the
                // stream is closed, so a false result still closes it before the IOException.
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);

                Objects.requireNonNull(fos);
                fos.close();
                if (!written) throw new IOException("JPEG not written");
                return true;

            } catch (Exception e) {
                // Any failure here ends in a toast; the sdk < Q block below is skipped, so the
                // method falls through to return false.
                UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), requireActivity(), Toast.LENGTH_SHORT);
            }
        }

        if (sdk < Build.VERSION_CODES.Q) {
            String state = Environment.getExternalStorageState();
            // When storage is not mounted nothing is written, no toast is shown and false is
            // returned.
            if (state.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                File directoryFolderImage = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
                // The mkdirs result is not checked; if the folder is missing, FileOutputStream
                // throws an IOException and the catch shows the toast.
                directoryFolderImage.mkdirs();
                // System.nanoTime keeps successive saves, such as the two halves of one card, from
                // overwriting each other.
                String fileName = "Image_" + System.nanoTime() + ".jpg";
                File file = new File(directoryFolderImage, fileName);
                // try-with-resources closes the stream whether compress succeeds or throws.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)) throw new IOException("JPEG not written");
                    fileOutputStream.flush();
                    // Only a written file is handed to the media scan.
                    MediaScannerConnection.scanFile(requireActivity(), new String[]{file.getAbsolutePath()}, null, null);
                    return true;
                } catch (IOException e) {
                    UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), requireActivity(), Toast.LENGTH_SHORT);
                }

            }
        }
        return false;
    }}
