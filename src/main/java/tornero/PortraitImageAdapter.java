/*
 * RecyclerView adapter for portrait background images. Each bgcards_item_portrait row shows the
 * drawable resource id found at its position in the images array. The row count equals the array
 * length.
 */
package tornero;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import tranlinapps.visitingcardmaker.employeecard.R;

public class PortraitImageAdapter extends RecyclerView.Adapter {
    public int[] images;

    public class PortraitImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public PortraitImageHolder(View view) {
            super(view);
            // The portrait layout uses its own image view id, so this holder only works with views
            // inflated from bgcards_item_portrait.
            this.imageView = (ImageView) view.findViewById(R.id.statusItem_imageView_portrait);
        }
    }

    /**
     * The cast relies on onCreateViewHolder producing only PortraitImageHolder rows; the stored
     * int is applied as a drawable resource id.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((PortraitImageHolder) holder).imageView.setImageResource(this.images[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PortraitImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bgcards_item_portrait, null));
    }

    /**
     * Only the array is stored, and by reference, so its entries decide what each row shows at
     * bind time.
     */
    public PortraitImageAdapter(int[] images, int option) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the stored array's length.
        return this.images.length;
    }
}
