/*
 * Shows a single page of the bundled solutions.pdf, the one whose zero-based index equals the
 * chapter number the reader passed, with an Up arrow that closes the screen.
 */
package com.qualetia.essentialorganic.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualetia.essentialorganic.Class.SmartUtils;
import com.qualetia.essentialorganic.R;

import java.util.Objects;

/**
 * Shows the solutions of the chapter given as "listItemId", page N of the solutions PDF for chapter N.
 */
public class PDFView_Solution_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.grident);
        setContentView(R.layout.activity_pdfview_solution);
        setSupportActionBar(findViewById(R.id.toolbar));
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        // Unboxing the cast throws NullPointerException if the extra is absent, so the starter
        // must always send it.
        int chapter = (Integer) getIntent().getSerializableExtra("listItemId");
        // Chapter 5 gives the title "Ch_6 Solutions".
        setTitle("Ch_" + (chapter + 1) + " Solutions");
        PDFView book = findViewById(R.id.pdfBook);
        book.fromAsset("solutions.pdf")
                .password(SmartUtils.getKey())
                .pages(chapter)
                .load();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
