/*
 * Shows a card with a logo and eight text fields that the user can edit, and exports two card
 * views as JPEG images. P binds the card's views to public fields, which are shared with the
 * listeners it hands this fragment to. A logo tap starts an image pick with request code 1, and H
 * shows its result on the card logo and, once the edit dialog exists, on the dialog's logo too.
 * The edit button opens a full-screen dialog seeded with the card's texts. The save button renders
 * view1 and view2 to bitmaps, writes each through saveBitmap and confirms only when both succeed.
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

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Objects;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;
import tranlinapps.visitingcardmaker.employeecard.R;

public class CardFragment3 extends y0.m_2 {
	
	/**
	 * Card-side views, bound on each P call; the edit dialog reads them to seed its fields.
	 */
	public TextView companyNameTextView,sloganTextView,yourNameTextView,designationTextView,phoneTextView,mailTextView,idNumberTextView,dobTextView;
	public TextView editBtn;  
	/**
	 * Last image picked with request code 1, set in H.
	 */
	public Uri imageUri;

	/**
	 * dialogLogoView stays null until the edit dialog first opens, which is why H checks it.
	 */
	public ImageView logoView,dialogLogoView;
	/**
	 * Rebound to the newest dialog's views on every edit-button tap.
	 */
	public EditText nameEditText,sloganEditText,yourNameEditText,designationEditText,phoneEditText,mailEditText,idNumberEditText,dobEditText;
	public Button saveButton ;
	public int year,month,day;

	@Override
	public void I(Activity activity) {
		super.I(activity);
	}

	/**
	 * Inflates fragment_one without attaching it to the container, then wires the logo, edit and
	 * save buttons.
	 */
	@Override
	public View P(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_one, container, false);
		logoView = rootView.findViewById(R.id.logo_top);

		TextView saveBtn = rootView.findViewById(R.id.btn_save);
				editBtn = rootView.findViewById(R.id.btn_edit);
		companyNameTextView = rootView.findViewById(R.id.company_name);
		sloganTextView = rootView.findViewById(R.id.slogan);
		yourNameTextView = rootView.findViewById(R.id.yourname);
		designationTextView = rootView.findViewById(R.id.designation);
		idNumberTextView = rootView.findViewById(R.id.idnumber);
		dobTextView = rootView.findViewById(R.id.dob);
		phoneTextView = rootView.findViewById(R.id.phone);
		mailTextView = rootView.findViewById(R.id.xyzmail);


		logoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A picked image returns through H with request code 1 and replaces the logo; a
				// cancelled pick leaves it as it is.
				z0(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1, null);
                showAd();

			}
		});


		editBtn.setOnClickListener(v -> {


			// The dialog's edit fields are looked up again each time it opens, so the fields
			// always point at the dialog currently on screen; they open with the card's texts.
			Dialog dialog = new Dialog(o0(), android.R.style.Theme_Light);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.edit_card_screen);
			RelativeLayout bannerLayout = dialog.findViewById(R.id.btm10);
			RelativeLayout nativeAdLayout = dialog.findViewById(R.id.ads2);
			ImageView imageBannerPlaceholder = dialog.findViewById(R.id.bannerads);
            SplashLaunchActivity.showBannerAd(g(), bannerLayout, nativeAdLayout, imageBannerPlaceholder);

			dialogLogoView =dialog.findViewById(R.id.dialog_logo);
			nameEditText=dialog.findViewById(R.id.dialog_name);
			sloganEditText=dialog.findViewById(R.id.dialog_slogan);
			yourNameEditText=dialog.findViewById(R.id.dialog_your_name);
			designationEditText =dialog.findViewById(R.id.dialog_designation_name);
			idNumberEditText =dialog.findViewById(R.id.dialog_idnumber);
			dobEditText = dialog.findViewById(R.id.dialog_dob);
			phoneEditText=dialog.findViewById(R.id.dialog_tphone);
			mailEditText=dialog.findViewById(R.id.dialog_mailxyzedit);
			saveButton=dialog.findViewById(R.id.dialog_save);
			nameEditText.setText(companyNameTextView.getText());
			sloganEditText.setText(sloganTextView.getText());
			yourNameEditText.setText(yourNameTextView.getText());
			designationEditText.setText(designationTextView.getText());
			idNumberEditText.setText(idNumberTextView.getText());
			dobEditText.setText(dobTextView.getText());
			phoneEditText.setText(phoneTextView.getText());
			mailEditText.setText(mailTextView.getText());


			dialogLogoView.setOnClickListener(new ImagePickListener3(this));

			 dobEditText.setOnClickListener(new DobPickListener(this));




			saveButton.setOnClickListener(new DialogSaveListener(this,dialog));

			dialog.show();
            showAd();


		});

        TextView save = rootView.findViewById(R.id.btn_save);
        save.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

				showAd();
                // Each face is drawn at its current laid-out size onto an ARGB_8888 bitmap at four
                // bytes per pixel, so a 1000 by 600 view takes 2,400,000 bytes;
                // Bitmap.createBitmap throws if the view has zero width or height, as it does
                // before layout.
                View moore = F.findViewById(R.id.view1);
                Bitmap bitmap = Bitmap.createBitmap(moore.getWidth(), moore.getHeight(),
                        Bitmap.Config.ARGB_8888);

                Canvas canvas = new Canvas(bitmap);
                moore.draw(canvas);
                boolean saved = saveBitmap(bitmap);


                View sys2 = F.findViewById(R.id.view2);
                Bitmap bitmap2 = Bitmap.createBitmap(sys2.getWidth(), sys2.getHeight(),
                        Bitmap.Config.ARGB_8888);

                Canvas canvas2 = new Canvas(bitmap2);
                sys2.draw(canvas2);
                // The &= operator still evaluates saveBitmap, so the second face is written even
                // when the first failed, and saved then stays false: false &= true gives false.
                saved &= saveBitmap(bitmap2);


                // The confirmation dialog opens only when both faces were saved; saveBitmap
                // reports its errors by toast.
                if (!saved) return;
                // The confirmation's OK button dismisses it through CloseDialogListener.
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(o0());
                View dialogView = q().inflate(R.layout.dialog_positive_layout_landscape, null);
                dialogBuilder.setView(dialogView);
                AlertDialog successDialog = dialogBuilder.create();
                successDialog.show();
                Button okButton = dialogView.findViewById(R.id.btnDialog);
                okButton.setOnClickListener(new CloseDialogListener(CardFragment3.this, successDialog));

            }
        });

		return rootView;
	}


	/**
	 * Writes the bitmap as JPEG at quality 100, through MediaStore on Q and later and as a plain
	 * file on older releases; returns true only when the JPEG was written.
	 */
	public final boolean saveBitmap(Bitmap bitmap) {

		File file = null;
		OutputStream outputStream = null;


		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
			try {


				ContentResolver resolver = o0().getContentResolver();
				ContentValues contentValues = new ContentValues();
				// Every insert uses the same display name, Image_.jpg, and the folder
				// Pictures/employee_idcard cards.
				contentValues.put(MediaStore.MediaColumns.DISPLAY_NAME, "Image_" + ".jpg");
				contentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
				contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + "employee_idcard cards");
				Uri imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

				// A null URI from insert becomes a NullPointerException here and is caught below,
				// ending in a toast and a false result.
				outputStream = resolver.openOutputStream(Objects.requireNonNull(imageUri));
				boolean written = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
				Objects.requireNonNull(outputStream);
				// The stream is closed before the compress result is checked, so a failed JPEG
				// still releases it.
				outputStream.close();
				if (!written) throw new IOException("JPEG not written");
				return true;

			} catch (Exception e) {
				Toast.makeText(o0(), "image not saved \n" + e.toString(), Toast.LENGTH_SHORT).show();
			}

		}

		// A failure on Q or later skips this branch and returns false; before Q, unmounted storage
		// returns false with no toast.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
			if (Environment.getExternalStorageState().equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
				file = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
				// If the folder cannot be created, opening the stream throws
				// FileNotFoundException, an IOException that is caught below.
				file.mkdirs();
				// Files are named by System.currentTimeMillis(), so saves made in different
				// milliseconds get distinct names.
				file = new File(file, System.currentTimeMillis() + ".jpg");
				try (FileOutputStream stream = new FileOutputStream(file)) {
					if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)) throw new IOException("JPEG not written");
					stream.flush();
					// Only a written file is handed to the gallery to index.
					MediaScannerConnection.scanFile(o0(),
							new String[]{file.getAbsolutePath()}, null, null);
					return true;
				} catch (IOException e) {
					Toast.makeText(o0(), "image not saved \n" + e.toString(), Toast.LENGTH_SHORT).show();
				}
			}
		}
		return false;
	}


	@Override
	public void H(int requestCode, int resultCode, Intent data) {
		// Only request code 1 is handled; it matches the image picks started from both logos.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			imageUri=data.getData();
			// Clearing the drawable first makes setImageURI reload even when the same URI is
			// picked again, since ImageView ignores an unchanged URI.
			logoView.setImageDrawable(null);
			logoView.setImageURI(imageUri);
			// After the dialog closes, this still points at that dialog's logo view.
			if (dialogLogoView != null) {
				dialogLogoView.setImageDrawable(null);
				dialogLogoView.setImageURI(imageUri);
			}
		}
	}

	/**
	 * Called after a logo pick starts, after the edit dialog shows, and at the start of each save.
	 */
	public void showAd() {
		SplashLaunchActivity.showInterstitialAd(g(), null);
	}
}
