package com.burhanrashid52.photoeditor;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the photo editor's image editing screen, which no registry serves: a plain screen
 * that says it is the image editor.
 */
public class EditImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Image editor");
        setContentView(title);
    }
}
