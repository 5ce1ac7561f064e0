/*
 * Stand-in for the device's media provider behind MediaStore (stubs/devices, tests only):
 * Robolectric serves no provider for the "media" authority. A row inserted into
 * MediaStore.Downloads gets a real file, named by its DISPLAY_NAME, in its RELATIVE_PATH folder of
 * Robolectric's external storage, and the ContentResolver opens that file's streams for the row's
 * Uri (directly: Robolectric's ParcelFileDescriptor needs java.io opened to it). install()
 * registers it.
 */
package devices.storage;

import static org.robolectric.Shadows.shadowOf;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.UncheckedIOException;

public class MediaStoreProvider extends ContentProvider {
  public int rows;

  public static MediaStoreProvider install() {
    return Robolectric.setupContentProvider(MediaStoreProvider.class, MediaStore.AUTHORITY);
  }

  @Override
  public boolean onCreate() {
    return true;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    File folder = Environment.getExternalStoragePublicDirectory(values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
    folder.mkdirs();
    File file = new File(folder, values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    Uri row = ContentUris.withAppendedId(uri, ++rows);
    ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
    resolver.registerOutputStreamSupplier(row, () -> {
      try {
        return new FileOutputStream(file);
      } catch (FileNotFoundException e) {
        throw new UncheckedIOException(e);
      }
    });
    resolver.registerInputStreamSupplier(row, () -> {
      try {
        return new FileInputStream(file);
      } catch (FileNotFoundException e) {
        throw new UncheckedIOException(e);
      }
    });
    return row;
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    return null;
  }

  @Override
  public String getType(Uri uri) {
    return null;
  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    return 0;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    return 0;
  }
}
