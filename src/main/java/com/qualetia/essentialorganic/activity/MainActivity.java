/*
 * Builds 21 labels, Ch_1 to Ch_21, in a plain list and starts PDFView_Activity with the tapped
 * row's zero-based position in the "selectedChapterNo" extra.
 */
package com.qualetia.essentialorganic.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.qualetia.essentialorganic.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The start: lists the book's chapters, 0 to 20, and opens the reader on the one tapped.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_toolbar);
        setContentView(R.layout.activity_main);
        setSupportActionBar(findViewById(R.id.toolbar));
        List<String> chapters = new ArrayList<>();
        // The bound is inclusive, so i runs 0 to 20 and each label is one higher: row 0 shows
        // "Ch_1".
        for (int i = 0; i <= 20; i++) {
            chapters.add("Ch_" + (i + 1));
        }
        ListView listView = findViewById(R.id.chapters);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, chapters));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent intent = new Intent(this, PDFView_Activity.class);
            // A boxed Integer picks the Serializable overload of putExtra, so receivers read it
            // back with getSerializableExtra; tapping row 20 sends 20.
            intent.putExtra("selectedChapterNo", Integer.valueOf(position));
            startActivity(intent);
        });
    }
}
