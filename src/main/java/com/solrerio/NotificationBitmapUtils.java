package com.solrerio;

import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.solrerio.wearables.fsl.contact.Contact;

import java.io.InputStream;

/**
 * Turns app icons and other drawables into bitmaps, draws the letter avatars of contacts without
 * a photo, and merges up to four pictures into one square, as the notification screens show them.
 */
public final class NotificationBitmapUtils {
    /** Side in pixels of a letter avatar or a "+N" tile. */
    private static final int TEXT_BITMAP_SIZE = 120;

    private NotificationBitmapUtils() {
    }

    /**
     * The drawable's own bitmap when it has one; otherwise the drawable drawn at its intrinsic
     * size (1 x 1 when it has none). Null gives null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int height = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * The thumbnail photo of the phone contact with this id, or null when the contact has none or
     * it can't be read.
     */
    public static Bitmap loadContactPhoto(Context context, long contactId) {
        Uri contactUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        try (InputStream stream = ContactsContract.Contacts.openContactPhotoInputStream(context.getContentResolver(), contactUri)) {
            return stream != null ? BitmapFactory.decodeStream(stream) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** The letter avatar of a contact: the initials of its first and last name. */
    public static Bitmap fromContact(Contact contact) {
        return toBitmap(contact.getDisplayName());
    }

    /**
     * The letter avatar of a name: the first letters of its first and last word, upper case
     * ("Ann Lee" gives "AL", "Ann" gives "A", an empty name gives "#").
     */
    public static Bitmap toBitmap(String name) {
        String trimmed = name == null ? "" : name.trim();
        if (TextUtils.isEmpty(trimmed)) {
            return fromText("#");
        }
        String[] words = trimmed.split("\\s+");
        StringBuilder initials = new StringBuilder();
        initials.append(words[0].charAt(0));
        if (words.length > 1) {
            initials.append(words[words.length - 1].charAt(0));
        }
        return fromText(initials.toString().toUpperCase());
    }

    /** The text in white, centred on a grey disc. */
    public static Bitmap fromText(String text) {
        Bitmap bitmap = Bitmap.createBitmap(TEXT_BITMAP_SIZE, TEXT_BITMAP_SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.GRAY);
        float half = TEXT_BITMAP_SIZE / 2f;
        canvas.drawCircle(half, half, half, paint);
        paint.setColor(Color.WHITE);
        paint.setTextSize(TEXT_BITMAP_SIZE * 0.4f);
        paint.setTextAlign(Paint.Align.CENTER);
        // Centres the text's glyph box vertically on the disc.
        float baseline = half - (paint.descent() + paint.ascent()) / 2f;
        canvas.drawText(text, half, baseline, paint);
        return bitmap;
    }

    /** A size x size square: first on the left half, second on the right half. */
    public static Bitmap mergeTwo(Bitmap first, Bitmap second, int size) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int half = size / 2;
        drawCropped(canvas, first, new Rect(0, 0, half, size));
        drawCropped(canvas, second, new Rect(half, 0, size, size));
        return result;
    }

    /** A size x size square: first on the left half, second top right, third bottom right. */
    public static Bitmap mergeThree(Bitmap first, Bitmap second, Bitmap third, int size) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int half = size / 2;
        drawCropped(canvas, first, new Rect(0, 0, half, size));
        drawCropped(canvas, second, new Rect(half, 0, size, half));
        drawCropped(canvas, third, new Rect(half, half, size, size));
        return result;
    }

    /** A size x size square of four quarters: top left, top right, bottom left, bottom right. */
    public static Bitmap mergeFour(Bitmap first, Bitmap second, Bitmap third, Bitmap fourth, int size) {
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        int half = size / 2;
        drawCropped(canvas, first, new Rect(0, 0, half, half));
        drawCropped(canvas, second, new Rect(half, 0, size, half));
        drawCropped(canvas, third, new Rect(0, half, half, size));
        drawCropped(canvas, fourth, new Rect(half, half, size, size));
        return result;
    }

    /** Draws the centre part of the bitmap that has the target's proportions into the target. */
    private static void drawCropped(Canvas canvas, Bitmap bitmap, Rect target) {
        if (bitmap == null || target.width() <= 0 || target.height() <= 0) {
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Rect source;
        if (width * target.height() > height * target.width()) {
            int cropWidth = height * target.width() / target.height();
            int left = (width - cropWidth) / 2;
            source = new Rect(left, 0, left + cropWidth, height);
        } else {
            int cropHeight = width * target.height() / target.width();
            int top = (height - cropHeight) / 2;
            source = new Rect(0, top, width, top + cropHeight);
        }
        canvas.drawBitmap(bitmap, source, target, new Paint(Paint.FILTER_BITMAP_FLAG));
    }
}
