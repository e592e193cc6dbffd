/*
 * Answers picture requests through a content provider. Every query returns one row with the static
 * file's path and the static orientation, whatever the uri, projection or selection. openFile
 * opens that same file read-only, and call replies to any method with a bundle whose EXTRA_STREAM
 * is PICTURE. Tests must set file before the provider is queried or opened.
 */
package talvato.fakechat;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Serves one picture file and its MediaStore orientation, as the gallery does; registered as
 * "media" it answers the media scanner that the platform calls for the camera's output file.
 */
public class PictureProvider extends ContentProvider {
    static final Uri PICTURE = Uri.parse("content://talvato.fakechat.pictures/picture/1");
    /**
     * Shared by all calls and set by tests; query throws NullPointerException while it is null.
     */
    static File file;
    /**
     * Returned in the ORIENTATION column; it stays 0 unless a test sets it.
     */
    static int orientation;

    @Override
    public boolean onCreate() {
        // Nothing to set up, since all state lives in the static fields.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[] {
                MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.ORIENTATION});
        cursor.addRow(new Object[] {file.getPath(), orientation});
        return cursor;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        // The method name, argument and extras are ignored; the reply always points at the single
        // picture Uri.
        Bundle out = new Bundle();
        out.putParcelable(Intent.EXTRA_STREAM, PICTURE);
        return out;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // The provider is read-only, so insert, delete and update all throw.
        throw new UnsupportedOperationException();
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
