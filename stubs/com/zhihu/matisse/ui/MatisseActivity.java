// Stand-in for Matisse (not served): the picking screen. With no gallery of its own it opens the
// system's document picker for the allowed types (with the camera offered too when capture is on
// and the FileProvider authority works), then keeps at most maxSelectable items of those types
// that pass the filters (a turned-down item's cause is shown), and returns their Uris and local
// paths (a content Uri with no file behind it is copied into the cache).
package com.zhihu.matisse.ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.SelectionCreator;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class MatisseActivity extends Activity {
    private static final int REQUEST_PICK = 1;
    private SelectionCreator spec;
    private File captureFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only themeId, orientation, mimeTypes, maxSelectable, capture, captureStrategy's
        // authority and filters are read here; the system picker draws its own grid, so
        // imageEngine, thumbnailScale, countable and showSingleMediaType change nothing, unlike in
        // Matisse's own gallery.
        spec = SelectionCreator.current;
        if (spec != null && spec.themeId != 0) setTheme(spec.themeId);
        super.onCreate(savedInstanceState);
        if (spec == null) {
            finish();
            return;
        }
        if (spec.orientation != -1) setRequestedOrientation(spec.orientation);
        if (savedInstanceState != null) {
            captureFile = (File) savedInstanceState.getSerializable("captureFile");
            return;
        }
        boolean images = true, videos = true;
        List<String> types = new ArrayList<>();
        for (MimeType type : spec.mimeTypes) {
            types.add(type.toString());
            images &= type.toString().startsWith("image/");
            videos &= type.toString().startsWith("video/");
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .setType(images ? "image/*" : videos ? "video/*" : "*/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
                .putExtra(Intent.EXTRA_MIME_TYPES, types.toArray(new String[0]))
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, spec.maxSelectable > 1);
        Intent chooser = Intent.createChooser(pick, null);
        if (spec.capture && spec.captureStrategy != null && images) {
            try {
                // The photo always goes under the app's own Pictures folder, or internal files
                // when that is unavailable; captureStrategy.isPublic is not read, whereas Matisse
                // saves to the public Pictures folder when it is true.
                File dir = getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
                captureFile = new File(dir != null ? dir : getFilesDir(), "JPEG_" + System.currentTimeMillis() + ".jpg");
                Uri output = FileProvider.getUriForFile(this, spec.captureStrategy.authority, captureFile);
                Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, output)
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
            } catch (Exception e) {
                captureFile = null; // no such FileProvider: the picker alone is offered
            }
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("captureFile", captureFile);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        List<Uri> picked = new ArrayList<>();
        ClipData clip = data != null ? data.getClipData() : null;
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) picked.add(clip.getItemAt(i).getUri());
        } else if (data != null && data.getData() != null) {
            picked.add(data.getData());
        } else if (captureFile != null && captureFile.length() > 0) {
            picked.add(Uri.fromFile(captureFile));
        }
        ArrayList<Uri> uris = new ArrayList<>();
        ArrayList<String> paths = new ArrayList<>();
        for (Uri uri : picked) {
            // Picks past maxSelectable are dropped without notice; Matisse instead refuses the
            // extra selection and tells the user why.
            if (uris.size() >= spec.maxSelectable) break;
            Item item = new Item(uri, getContentResolver().getType(uri), sizeOf(uri));
            MimeType type = MimeType.of(item.mimeType, uri);
            if (type != null && !spec.mimeTypes.contains(type)) continue;
            IncapableCause cause = null;
            for (Filter filter : spec.filters) {
                if ((cause = filter.filter(this, item)) != null) break;
            }
            if (cause != null) {
                IncapableCause.handleCause(this, cause);
                continue;
            }
            String path = pathOf(uri);
            if (path == null) continue;
            uris.add(uri);
            paths.add(path);
        }
        setResult(RESULT_OK, new Intent()
                .putParcelableArrayListExtra(Matisse.EXTRA_RESULT_SELECTION, uris)
                .putStringArrayListExtra(Matisse.EXTRA_RESULT_SELECTION_PATH, paths));
        finish();
    }

    private long sizeOf(Uri uri) {
        if ("file".equals(uri.getScheme())) return new File(uri.getPath()).length();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.SIZE}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) return cursor.getLong(0);
        } catch (Exception ignored) {
        }
        return 0;
    }

    private String pathOf(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        try (Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null && new File(cursor.getString(0)).canRead()) {
                return cursor.getString(0);
            }
        } catch (Exception ignored) {
        }
        File copy = new File(getCacheDir(), "matisse_" + System.nanoTime() + "_" + new File(String.valueOf(uri.getLastPathSegment())).getName());
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return copy.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
