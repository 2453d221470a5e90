/*
 * Shrinks an image in two steps and writes it in the given format and quality. A power-of-two
 * sample size at decode cuts most of the size cheaply, then an exact scale fits the bounds. Both
 * bitmaps are recycled, and the file's parent folders are created when missing.
 */
package com.tt.miniapp.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Shrinks an image file to fit given bounds and writes it out compressed.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    /** The image scaled (never up) to fit maxWidth x maxHeight, written to outPath; the written file. */
    @NonNull
    public static File compressImage(@NonNull File source, int maxWidth, int maxHeight, @NonNull Bitmap.CompressFormat format,
            int quality, @NonNull String outPath) throws IOException {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        // With inJustDecodeBounds only the size is read into bounds; a file that is not an image
        // leaves a non-positive size.
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw new IOException("not an image: " + source);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        // Doubles while half the sample still covers both bounds: 4000x3000 into 1000x1000 stops
        // at 2, decoding 2000x1500.
        while (bounds.outWidth / (options.inSampleSize * 2) >= maxWidth && bounds.outHeight / (options.inSampleSize * 2) >= maxHeight) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        // Never above 1, so small images keep their size: 2000x1500 gives min(1, 0.5, 0.667) = 0.5
        // and 1000x750.
        float scale = Math.min(1f, Math.min(maxWidth / (float) bitmap.getWidth(), maxHeight / (float) bitmap.getHeight()));
        if (scale < 1f) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale), Math.round(bitmap.getHeight() * scale), true);
            bitmap.recycle();
            bitmap = scaled;
        }
        File out = new File(outPath);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!bitmap.compress(format, quality, stream)) {
                throw new IOException("cannot compress " + source);
            }
        } finally {
            // Runs even when compressing fails, so the bitmap is always freed.
            bitmap.recycle();
        }
        return out;
    }
}
