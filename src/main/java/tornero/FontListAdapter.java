/*
 * RecyclerView adapter that shows one fonts_item row per entry in the fonts array. When a row is
 * bound, its text view is drawn in the typeface loaded from the app assets at that entry's path.
 * The row count is the array length.
 */
package tornero;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import util.UiHelper;

import tranlinapps.visitingcardmaker.employeecard.R;

public class FontListAdapter extends RecyclerView.Adapter {
    public Context context;
    public String[] fonts;

    public class FontHolder extends RecyclerView.ViewHolder {
        public TextView textView;

        public FontHolder(View view) {
            super(view);
            // The fonts_item layout must hold a TextView under this id, or the cast fails when the
            // row is created.
            this.textView = (TextView) view.findViewById(R.id.statusItem_imageView);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontHolder fontHolder = (FontHolder) holder;
        AssetManager assets = this.context.getAssets();
        TextView textView = fontHolder.textView;
        // The asset path is the text newBuilder starts with, followed by the array entry at this
        // position.
        StringBuilder builder = UiHelper.newBuilder("");
        builder.append(this.fonts[position]);
        // A fresh typeface is loaded from assets on every bind; a path that names no font asset
        // makes this call fail.
        textView.setTypeface(Typeface.createFromAsset(assets, builder.toString()));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is inflated with no parent view, so no parent is used to resolve its layout
        // parameters.
        return new FontHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fonts_item, null));
    }

    public FontListAdapter(String[] fonts, int option, Context context) {
        this.fonts = fonts;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Row count follows the array length, so changing entries in the same array shows only on
        // the next bind.
        return this.fonts.length;
    }
}
