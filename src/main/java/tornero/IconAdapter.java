/*
 * RecyclerView adapter that shows one icons_item row per drawable resource id in the images array.
 * Each bind sets the row's image view to the id at that position. The row count is the array
 * length.
 */
package tornero;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import tranlinapps.visitingcardmaker.employeecard.R;

public class IconAdapter extends RecyclerView.Adapter {
    public int[] images;

    public class IconHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public IconHolder(View view) {
            super(view);
            // The icons_item layout has to provide an ImageView under this id for the cast to
            // succeed.
            this.imageView = (ImageView) view.findViewById(R.id.statusItem_imageView);
        }
    }

    /**
     * The cast holds because onCreateViewHolder creates only IconHolder rows; position runs from
     * zero to one below the array length.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((IconHolder) holder).imageView.setImageResource(this.images[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new IconHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.icons_item, null));
    }

    /**
     * The array is kept by reference, not copied, so later edits to its entries appear when rows
     * are rebound.
     */
    public IconAdapter(int[] images, int option) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        return this.images.length;
    }
}
