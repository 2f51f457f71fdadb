package com.db.nps.hawkers;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a phone's media provider (authority "media") gives the app, which Robolectric lacks: the
 * gallery's photos as content://media/external/images/media/<n>, each a real image file, readable
 * (a picked photo) and writable (the copies MediaStore.Images.Media.insertImage saves), with the
 * columns a phone answers (_id, _display_name, _data, mime_type, _size).
 */
public class PhoneMedia extends ContentProvider {

    private final Map<Long, String> names = new HashMap<>();
    private File dir;
    private long next = 1;

    @Override
    public boolean onCreate() {
        dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return dir.mkdirs() || dir.isDirectory();
    }

    /** A photo taken with the phone's camera: a solid colour, w x h, as a JPEG in the gallery. */
    public Uri photo(int color, int width, int height) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "IMG_" + next);
        Uri uri = insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (FileOutputStream out = new FileOutputStream(file(uri))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return uri;
    }

    /*
     * Writes (insertImage) go to the file through Robolectric's output stream of the Uri, and Java
     * closes the descriptor of a read: Robolectric's own ParcelFileDescriptor close reaches into
     * java.io internals that this JVM keeps closed to it (that would take --add-opens
     * java.base/java.io=ALL-UNNAMED in the test JVM).
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = next++;
        names.put(id, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) + ".jpg");
        Uri item = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
        shadowOf(getContext().getContentResolver()).registerOutputStreamSupplier(item, () -> {
            try {
                return new FileOutputStream(file(item));
            } catch (FileNotFoundException e) {
                throw new IllegalStateException(e);
            }
        });
        return item;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        if (!names.containsKey(ContentUris.parseId(uri))) throw new FileNotFoundException(uri.toString());
        ParcelFileDescriptor file = ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        return new ParcelFileDescriptor(file) {
            @Override
            public void close() throws IOException {
                new FileInputStream(getFileDescriptor()).close();
            }
        };
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_display_name", "_data", "mime_type", "_size"});
        long id = ContentUris.parseId(uri);
        if (names.containsKey(id)) {
            cursor.addRow(new Object[]{id, names.get(id), file(uri).getPath(), "image/jpeg", file(uri).length()});
        }
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return names.containsKey(ContentUris.parseId(uri)) ? 1 : 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return names.remove(ContentUris.parseId(uri)) != null && file(uri).delete() ? 1 : 0;
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    private File file(Uri uri) {
        return new File(dir, ContentUris.parseId(uri) + ".jpg");
    }
}
