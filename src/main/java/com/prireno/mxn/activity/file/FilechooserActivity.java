/*
 * Opens a local file in the web view through a file URI and uses the "fileName" extra as the
 * title. The right button offers the same file to other apps through a content URI from
 * FileProvider, which grants them read access.
 */
package com.prireno.mxn.activity.file;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.prireno.mxn.R;
import com.prireno.mxn.activity.file.utils.X5WebView;
import com.raldaren.emilibrary.base.NavigateBaseActivity;

import java.io.File;

/**
 * Shows a downloaded circle file ("fileUrl", the local path; "fileName" is the title) in the web
 * view; the right button hands it to another app.
 */
public class FilechooserActivity extends NavigateBaseActivity {

    private File file;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filechooser);
        setTitle(getIntent().getStringExtra("fileName"));
        setRightTitle("打开");
        // The path comes from the intent; if that extra is null, the File constructor throws.
        file = new File(getIntent().getStringExtra("fileUrl"));
        X5WebView webView = findViewById(R.id.web_view);
        webView.loadUrl(Uri.fromFile(file).toString());
    }

    @Override
    public void navigateRightClick() {
        // getUriForFile throws IllegalArgumentException when the file is not under a path that
        // this authority's provider is set up to share.
        Uri uri = FileProvider.getUriForFile(this, "com.prireno.mxn.fileprovider", file);
        String extension = MimeTypeMap.getFileExtensionFromUrl(file.getName());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type == null ? "*/*" : type)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getIntent().getStringExtra("fileName")));
    }
}
