/*
 * Shows a two-sided card template, lets the user change its logo and texts, and exports both sides
 * as JPEG images. onCreateView finds the card views and wires three taps: the logo opens the image
 * picker, whose result onActivityResult puts on the card and dialog logos; edit builds a new
 * full-screen dialog, points the public input fields at its views and fills them from the card;
 * save renders the front and back to bitmaps and hands each to saveBitmap. The public fields hold
 * the views and values that onCreateView, the click handlers and onActivityResult share.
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

public class CardTemplateEightFragment extends m_2 {

    /**
     * These stay null until the first edit tap, which is why onActivityResult checks logoInput
     * before using it.
     */
    public EditText nameInput;
    public EditText sloganInput;
    public ImageView logoInput;
    public EditText yourNameInput;
    public EditText designationInput;
    public EditText idNumberInput;
    public EditText dobInput;
    public EditText phoneInput;
    public EditText emailInput;
    /**
     * Card-face views, found once in onCreateView; the edit dialog is filled from their text each
     * time it opens.
     */
    public TextView idNumberView, companyNameView,
            designationView, dobView, phoneView,emailView;
    public TextView sloganView;
    public TextView yourNameView;
    public ImageView logoView;
    public Button saveButton;
    public TextView editButton;
    /**
     * Set only in onActivityResult, from the data the logo picker returns.
     */
    public Uri selectedImageUri;
    public int dobYear;
    public int dobDay;
    public int dobMonth;


    /**
     * Writes one rendered card side as a JPEG at quality 100. On API 29+ it inserts into
     * MediaStore under Pictures/employee_idcard cards, and below that it writes a file in that
     * folder on external storage. Returns true only when the JPEG was written.
     */
    public final boolean saveBitmap(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            try {
                ContentResolver resolver = requireActivity().getContentResolver();
                ContentValues contentValues = new ContentValues();
                contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + "" + ".jpg");
                contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES +
                        File.separator + "" + "employee_idcard cards");
                // insert returns null if the row cannot be created; requireNonNull then throws,
                // and the catch below turns that into a toast and a false result.
                Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
                OutputStream fos = resolver.openOutputStream(Objects.requireNonNull(imageUri));
                boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                Objects.requireNonNull(fos);
                fos.close();
                // compress reports failure by returning false, not by throwing; the stream is
                // closed before this check, so the throw does not leave it open.
                if (!written) throw new IOException("JPEG not written");
                return true;

            } catch (Exception e) {
                // After this toast the pre-Q block is skipped, so the method ends with false.
                UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), requireActivity(), Toast.LENGTH_SHORT);

            }
        }


        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // If storage is not mounted the method writes nothing, shows no toast and returns
            // false.
            if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
                File path = Environment.getExternalStorageDirectory();
                File dir = new File(path, "" + "employee_idcard cards");
                // The mkdirs result is ignored. If the folder cannot be made, the FileOutputStream
                // below throws and the error toast shows.
                dir.mkdirs();

                String imageName = "Image_" + System.nanoTime();

                File file = new File(dir, imageName + ".jpg");
                // try-with-resources closes the stream whether compress succeeds, returns false or
                // throws.
                try (FileOutputStream outputStream = new FileOutputStream(file)) {
                    if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)) throw new IOException("JPEG not written");
                    outputStream.flush();
                    // Only a written file goes to the media index.
                    MediaScannerConnection.scanFile(requireActivity(), new String[]{file.getAbsolutePath()}, null, null);
                    return true;
                } catch (IOException e) {
                    UiHelper.showErrorToast(e, UiHelper.newBuilder("image not saved \n"), requireActivity(), Toast.LENGTH_SHORT);
                }
            }
        }
        return false;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }


    /**
     * getActivity returns null when the fragment is detached; that value and a null second
     * argument go to showInterstitialAd.
     */
    public void showAd(){
        SplashLaunchActivity.showInterstitialAd(getActivity(), null);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is the one the logo tap passes to startActivityForResult; other codes
        // fall through untouched.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            selectedImageUri = data.getData();
            // Clearing the drawable first makes ImageView load the URI again even when it equals
            // the one already shown.
            logoView.setImageDrawable(null);
            logoView.setImageURI(selectedImageUri);
            // the edit dialog may not have been opened yet
            if (logoInput != null) {
                logoInput.setImageDrawable(null);
                logoInput.setImageURI(selectedImageUri);
            }

        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_eight, container, false);

        logoView = (ImageView) view.findViewById(R.id.logo_top);
        TextView btnSave = (TextView) view.findViewById(R.id.btn_save);
        editButton = (TextView) view.findViewById(R.id.btn_edit);
        companyNameView = (TextView) view.findViewById(R.id.company_name);
        sloganView = (TextView) view.findViewById(R.id.slogan);
        yourNameView = (TextView) view.findViewById(R.id.yourname);
        designationView = (TextView) view.findViewById(R.id.designation);
        idNumberView = (TextView) view.findViewById(R.id.idnumber);
        dobView = (TextView) view.findViewById(R.id.dob);
        phoneView = (TextView) view.findViewById(R.id.phone);
        emailView = (TextView) view.findViewById(R.id.xyzmail);

        logoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A cancelled pick leaves the logo as it is.
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, 1, null);

            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

               // A new dialog and new input views are built on every edit tap. The fields below
               // always point at the most recent dialog and are filled from the card.
               final Dialog dialog = new Dialog(requireActivity(), android.R.style.Theme_Light);
                // setupDialog's result is cast to RelativeLayout and passed, with the ads2 layout
                // and bannerads image, to showBannerAd.
                RelativeLayout relativeLayout = (RelativeLayout) UiHelper.setupDialog(dialog, Window.FEATURE_NO_TITLE, R.layout.edit_card_screen, R.id.btm10);
                RelativeLayout adsLayout = (RelativeLayout) dialog.findViewById(R.id.ads2);
                ImageView bannerAds = (ImageView) dialog.findViewById(R.id.bannerads);
                SplashLaunchActivity.showBannerAd(getActivity(), relativeLayout, adsLayout, bannerAds);
               logoInput = (ImageView) dialog.findViewById(R.id.dialog_logo);
                nameInput = (EditText) dialog.findViewById(R.id.dialog_name);
                sloganInput = (EditText) dialog.findViewById(R.id.dialog_slogan);
                yourNameInput = (EditText) dialog.findViewById(R.id.dialog_your_name);
                designationInput = (EditText) dialog.findViewById(R.id.dialog_designation_name);
                idNumberInput = (EditText) dialog.findViewById(R.id.dialog_idnumber);
                dobInput = (EditText) dialog.findViewById(R.id.dialog_dob);
                phoneInput = (EditText) dialog.findViewById(R.id.dialog_tphone);
                emailInput = (EditText) dialog.findViewById(R.id.dialog_mailxyzedit);
               saveButton = (Button) dialog.findViewById(R.id.dialog_save);
                // Copying from the card means the dialog opens with what the card currently shows,
                // including text saved from an earlier dialog.
                nameInput.setText(companyNameView.getText());
                sloganInput.setText(sloganView.getText());
                yourNameInput.setText(yourNameView.getText());
                designationInput.setText(designationView.getText());
                idNumberInput.setText(idNumberView.getText());
                dobInput.setText(dobView.getText());
                phoneInput.setText(phoneView.getText());
                emailInput.setText(emailView.getText());

                // The three listeners are attached only after the fields point at this dialog and
                // hold the card's text; the save listener also gets the dialog.
                dobInput.setOnClickListener(new DatePickListener(CardTemplateEightFragment.this));
                logoInput.setOnClickListener(new GalleryPickListener2(CardTemplateEightFragment.this));
                saveButton.setOnClickListener(new SaveListener(CardTemplateEightFragment.this,dialog));


                dialog.show();
                // The ad call follows show, so it runs on every edit tap.
                showAd();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // showAd runs first on every save tap, whether or not the saves below succeed.
               showAd();


                // save front

                View viewFront = rootView.findViewById(R.id.view1);
                // createBitmap throws IllegalArgumentException if the view has zero width or
                // height, as before layout; at 4 bytes per ARGB_8888 pixel, a 1000 by 600 view
                // takes 2,400,000 bytes.
                Bitmap bitmapFront = Bitmap.createBitmap(viewFront.getWidth(), viewFront.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvasFront = new Canvas(bitmapFront);
                // draw paints the view and its children at their current size and position; it
                // does no layout pass.
                viewFront.draw(canvasFront);
                // Front and back both go through saveBitmap. On API 29+ they share one display
                // name, and below that each gets its own file.
                boolean saved = saveBitmap(bitmapFront);

                // save back

                View viewBack = rootView.findViewById(R.id.view2);
                Bitmap bitmapBack = Bitmap.createBitmap(viewBack.getWidth(), viewBack.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvasBack = new Canvas(bitmapBack);
                viewBack.draw(canvasBack);
                // &= does not short-circuit, so the back is saved even after the front failed;
                // front false and back true gives saved false.
                saved &= saveBitmap(bitmapBack);

                // Any failure toast has already come from saveBitmap, except when storage was not
                // mounted on older versions.
                if (!saved) return;
                AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
                // Inflating with a null parent means layout params from the layout's root element
                // are dropped.
                View outLayout = getLayoutInflater().inflate(R.layout.dialog_positive_layout_landscape, null);
                builder.setView(outLayout);
                final AlertDialog dialog = builder.create();
                // The success dialog is shown only when both saves succeeded.
                dialog.show();
                Button buttonValue = (Button) outLayout.findViewById(R.id.btnDialog);
                // DismissButtonListener only dismisses this dialog when the button is tapped.
                buttonValue.setOnClickListener(new DismissButtonListener(CardTemplateEightFragment.this,dialog));

            }
        });


        return view;
    }





}
