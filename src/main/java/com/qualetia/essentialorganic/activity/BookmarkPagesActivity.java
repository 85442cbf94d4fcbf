/*
 * Lists the bookmarked pages of one chapter in a four-column grid and lets the user delete one or
 * pick one to open. It starts from the list passed as the "all" extra and the "chapter" extra, and
 * its BookpageAdapter calls back into deletePage, getdata and loadPage. Picking a page ends the
 * activity with RESULT_OK so the caller can jump to the stored page.
 */
package com.qualetia.essentialorganic.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qualetia.essentialorganic.R;
import com.qualetia.essentialorganic.database.BookmarkPage;
import com.qualetia.essentialorganic.model.BookmarkPageModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class BookmarkPagesActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    BookpageAdapter adapter;
    List<BookmarkPageModel> listbqPages;
    BookmarkPage db;
    int chapter, field;
    Toolbar toolbar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.bg_toolbar);
        setContentView(R.layout.activity_bookmark_pages);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        db = new BookmarkPage(this);
        recyclerView = findViewById(R.id.bqrecycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this,4));
        recyclerView.setHasFixedSize(true);
        Intent intent = getIntent();
        // This list object is the one shown, and the one getdata later clears and refills from the
        // database.
        listbqPages = (ArrayList) getIntent().getSerializableExtra("all");
        // chapter selects which rows getdata reloads after a deletion.
        chapter = intent.getIntExtra("chapter", 0);
        field = intent.getIntExtra("field", 0);
        adapter = new BookpageAdapter(this, listbqPages);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    public void deletePage(int id){
        db.delete(id);
        Toast.makeText(BookmarkPagesActivity.this, "Bookmark Removed.", Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after deletePage, so the rebuilt list no longer holds the removed row; cursor columns
     * 0, 1 and 2 are id, chapter and page.
     */
    public void getdata(){
        listbqPages.clear();
        Cursor cursor = db.getdata(chapter);
        while (cursor.moveToNext()) {
            BookmarkPageModel model = new BookmarkPageModel();
            model.setId(cursor.getInt(0));
            model.setChapterno(cursor.getInt(1));
            model.setPageno(cursor.getInt(2));
            listbqPages.add(model);
        }
        cursor.close();
        // A fresh adapter is attached so the grid redraws from the refilled list.
        adapter = new BookpageAdapter(this, listbqPages);
        recyclerView.setAdapter(adapter);
    }

    public void loadPage(){
        // RESULT_OK tells the caller a page was picked; the page itself travels through the
        // "prefpageno" preference, not the result intent.
        setResult(RESULT_OK);
        finish();
    }
}
