package template;

import android.graphics.Color;
import android.view.View;

import garsarex.visitingcardmaker.employeecard.Createcard_Package.CreateCard_Landscape;

import recycler.RecyclerItemTouchListener;

/**
 * Puts the tapped template on the card as the background of imgbg, in place of any earlier
 * colour or image.
 */
public class CardTemplateClickCallback implements RecyclerItemTouchListener.ItemClickCallback {

    public final CreateCard_Landscape activity;

    public CardTemplateClickCallback(CreateCard_Landscape activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, int position) {
        // Clears an earlier colour on the sticker view so the template beneath shows through.
        CreateCard_Landscape.stickerView.setBackgroundColor(Color.TRANSPARENT);
        // Drops a picked bitmap, which would otherwise be drawn over the background resource.
        CreateCard_Landscape.backgroundImage.setImageBitmap(null);
        // The views and cardTemplates are static on the activity; the position must index
        // cardTemplates in list order.
        CreateCard_Landscape.backgroundImage.setBackgroundResource(CreateCard_Landscape.cardTemplates[position]);
        activity.pageAndColorLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onLongItemClick(View view, int position) {
    }
}
