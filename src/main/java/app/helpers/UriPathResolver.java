/*
 * Reads the MediaStore "_data" column, the file path, from the first row a content query returns.
 * It returns null when the query gives no cursor or no rows.
 */
package app.helpers;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

public class UriPathResolver {
    
    public static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs)
    {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {column};
        try
        {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst())
            {
                // getColumnIndexOrThrow throws IllegalArgumentException if the provider lacks the
                // column; the finally block still closes the cursor.
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
