/*
 * Adapts a list of MediaEntity items to square ImageView thumbnails in a row. updateImages, and
 * its alias updateItems, replaces or extends the list and redraws every cell. onCreateViewHolder
 * builds each cell in code, and onBindViewHolder decodes the picture from disk on the thread that
 * binds the cell.
 */
package com.tt.miniapp.feedback;

import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tt.miniapphost.entity.MediaEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures attached to a feedback or report, as thumbnails in a row.
 */
public class FeedbackImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<MediaEntity> images = new ArrayList<>();

    /** refresh: the list replaces the pictures; otherwise they are added. */
    public void updateImages(List<MediaEntity> list, boolean refresh) {
        // A null list with refresh true empties the adapter; with refresh false the list is
        // unchanged but still redrawn.
        if (refresh) {
            images.clear();
        }
        if (list != null) {
            images.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void updateItems(List<MediaEntity> list, boolean refresh) {
        updateImages(list, refresh);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cells are 72 dp squares with an end margin of one eighth of that. At density 2.0 a cell
        // is 144 px with an 18 px margin.
        int size = (int) (72 * parent.getResources().getDisplayMetrics().density);
        ImageView view = new ImageView(parent.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMarginEnd(size / 8);
        view.setLayoutParams(params);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MediaEntity media = images.get(position);
        // The thumbnail is preferred over the full picture; an item with neither path shows no
        // image.
        String path = media.thumbPath != null ? media.thumbPath : media.path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, one sixteenth of the pixels, to keep the
        // thumbnails small.
        options.inSampleSize = 4;
        ((ImageView) holder.itemView).setImageBitmap(path == null ? null : BitmapFactory.decodeFile(path, options));
    }

    @Override
    public int getItemCount() {
        return images.size();
    }
}
