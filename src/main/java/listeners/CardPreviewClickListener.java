package listeners;

import android.graphics.Color;
import android.view.View;

import garsarex.visitingcardmaker.employeecard.Createcard_Package.CreateCard_potrait;

import recycler.RecyclerItemTouchListener;

/**
 * Puts the tapped card preview on the card as the background of imgbg, in place of any earlier
 * colour or image.
 */
public class CardPreviewClickListener implements RecyclerItemTouchListener.ItemClickCallback {

    public final CreateCard_potrait activity;

    public CardPreviewClickListener(CreateCard_potrait activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clears an earlier colour on the sticker view so the preview beneath shows through.
        CreateCard_potrait.stickerView.setBackgroundColor(Color.TRANSPARENT);
        // Drops a picked bitmap, which would otherwise be drawn over the background resource.
        activity.bgImageView.setImageBitmap(null);
        // The position must index cardPreviewIcons, so the list has to show those previews in that
        // order.
        activity.bgImageView.setBackgroundResource(activity.cardPreviewIcons[position]);
        activity.textEditView.setVisibility(View.GONE);
        activity.bottomLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }
}
