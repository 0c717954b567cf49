/*
 * RecyclerView adapter that fills bgcards_item rows with drawable resources, one row per id in the
 * images array. Binding a position sets that row's image view to the id stored there. The row
 * count is the array length.
 */
package tornero;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import tranlinapps.visitingcardmaker.employeecard.R;

public class ImageAdapter extends RecyclerView.Adapter {
    public int[] images;

    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(View view) {
            super(view);
            // The image view is looked up once, when the holder is created, so each bind only
            // swaps the drawable.
            this.imageView = (ImageView) view.findViewById(R.id.statusItem_imageView);
        }
    }

    /**
     * Every holder here comes from onCreateViewHolder as an ImageHolder, which makes the cast
     * hold; a position is always below the array length.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ImageHolder) holder).imageView.setImageResource(this.images[position]);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ImageHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.bgcards_item, null));
    }

    public ImageAdapter(int[] images, int option) {
        this.images = images;
    }

    @Override
    public int getItemCount() {
        // An empty array gives no rows, and the adapter never binds.
        return this.images.length;
    }
}
