/*
 * Keeps the shown folder in current, plus two parallel lists: entries holds the Files and the
 * adapter holds their labels, so a tapped position maps straight to a File. show rebuilds both
 * lists for a folder. A tap or back press either calls show again or finishes, with the chosen
 * path as the result.
 */
package com.netease.nim.doctor.file.browser;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.doctor.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks a file to send in a chat: lists a folder (folders first, then files, by name), a folder
 * opens, a file is handed back in EXTRA_DATA_PATH. Back goes up a folder, and leaves at the top.
 */
public class FileBrowserActivity extends Activity {
    public static final String EXTRA_DATA_PATH = "EXTRA_DATA_PATH";
    private static final String PARENT = "..";

    private File root;
    private File current;
    /**
     * Must stay index-aligned with the adapter's rows; show adds to both in the same order.
     */
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private TextView pathView;

    public static void startActivityForResult(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, FileBrowserActivity.class), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.file_browser_activity);
        pathView = findViewById(R.id.file_path);
        ListView list = findViewById(R.id.file_list);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> open(entries.get(position)));
        File external = Environment.getExternalStorageDirectory();
        // Falls back to app-private storage when external storage is absent or unreadable. root
        // also bounds how far up browsing goes.
        root = external != null && external.canRead() ? external : getFilesDir();
        show(root);
    }

    private void open(File file) {
        if (file.isDirectory()) {
            show(file);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_DATA_PATH, file.getAbsolutePath()));
            finish();
        }
    }

    private void show(File dir) {
        current = dir;
        pathView.setText(dir.getAbsolutePath());
        entries.clear();
        adapter.clear();
        File[] files = dir.listFiles();
        // listFiles returns null for an unreadable folder, which is then shown as empty.
        if (files == null) {
            files = new File[0];
        }
        // Folders sort before files, and names compare without case within each group. For
        // example, folder "b/" comes before "A.txt", and "a.txt" before "B.txt".
        Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        // The ".." row is entry 0 and points at the parent, so tapping it goes up through open. At
        // root it is left out.
        if (!dir.equals(root) && dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            adapter.add(PARENT);
        }
        for (File f : files) {
            if (!f.isHidden()) {
                entries.add(f);
                adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (current != null && !current.equals(root) && current.getParentFile() != null) {
            show(current.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
