/*
 * Shows one chapter of the PDF asset "eoc.pdf", opened with the password from SmartUtils.getKey(),
 * by limiting the viewer to that chapter's page range, and remembers the last page read for each
 * chapter. Current page, saved page and bookmarks are indexes within that range, not PDF page
 * numbers. Bookmarks are checked and stored through BookmarkPage. Showing them fetches the
 * chapter's rows and starts BookmarkPagesActivity, and its RESULT_OK makes onActivityResult jump
 * to the page saved in "mysession". The options menu handles bookmarks, night mode and fullscreen,
 * and a button opens the hint screen.
 */
package com.qualetia.essentialorganic.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.qualetia.essentialorganic.Class.AdsUtils;
import com.qualetia.essentialorganic.Class.SmartUtils;
import com.qualetia.essentialorganic.R;
import com.qualetia.essentialorganic.database.BookmarkPage;
import com.qualetia.essentialorganic.model.BookmarkPageModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

public class PDFView_Activity extends AppCompatActivity implements OnPageChangeListener {
    /**
     * Static, so it is shared across instances; onCreate resets it to day mode each time.
     */
    public static boolean is_night_mode;
    PDFView book;
    /**
     * Chapter number used in the "retrievedPage" key, so each chapter keeps its own saved page.
     */
    Integer pageTrack = 0;
    SharedPreferences sharedPreferences, mySharedPreferences;
    SharedPreferences.Editor myEditor;
    private int savedPage;
    /**
     * Kept current by onPageChanged, so a reload in setPDF lands on the page being read.
     */
    private int pageNumber = 0;
    Serializable selectedChapter;
    Toolbar toolbar;
    boolean isFullscreen;
    BookmarkPage db;
    ArrayList<BookmarkPageModel> BPageList;
    int found;
    int startPNo = 0;
    int endPNo = 0;
    /**
     * Absolute PDF page indexes of the chapter, handed to the viewer as its page list.
     */
    int[] chapterPages;
    CardView btn_hint;
    int index = 0;
    LinearLayout llads;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setBackgroundDrawableResource(R.drawable.grident);
        setContentView(R.layout.activity_pdfview);
        toolbar = findViewById(R.id.toolbar);
        book = findViewById(R.id.pdfBook);
        setSupportActionBar(toolbar);
        is_night_mode = false;
        // getPreferences is private to this activity and holds the saved pages; "mysession" is
        // shared with the bookmark list and holds the bookmark id counter and the picked page.
        sharedPreferences = getPreferences(MODE_PRIVATE);
        mySharedPreferences = getSharedPreferences("mysession", MODE_PRIVATE);
        myEditor = mySharedPreferences.edit();
        selectedChapter = getIntent().getSerializableExtra("selectedChapterNo");
        // The chapter extra must be an Integer; it is cast again wherever the chapter is passed
        // on.
        pageTrack = (Integer) selectedChapter;
        savedPage = sharedPreferences.getInt("retrievedPage" + pageTrack, 0);
        pageNumber = savedPage;
        llads = findViewById(R.id.llads);

        // Writes back the current counter, or 0 when it is absent, so the "bookmarkid" key exists
        // from the first launch.
        myEditor.putInt("bookmarkid", mySharedPreferences.getInt("bookmarkid", 0));
        myEditor.apply();
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        db = new BookmarkPage(this);
        BPageList = new ArrayList<>();

        // Page range of each chapter in the PDF
        if (selectedChapter.equals(0)) {
            startPNo = 0;
            endPNo = 39;
        } else if (selectedChapter.equals(1)) {
            startPNo = 39;
            endPNo = 72;
        } else if (selectedChapter.equals(2)) {
            startPNo = 72;
            endPNo = 115;
        }else if (selectedChapter.equals(3)) {
            startPNo = 115;
            endPNo = 147;
        }else if (selectedChapter.equals(4)) {
            startPNo = 147;
            endPNo = 181;
        }else if (selectedChapter.equals(5)) {
            startPNo = 181;
            endPNo = 213;
        }else if (selectedChapter.equals(6)) {
            startPNo = 213;
            endPNo = 262;
        }else if (selectedChapter.equals(7)) {
            startPNo = 262;
            endPNo = 302;
        }else if (selectedChapter.equals(8)) {
            startPNo = 302;
            endPNo = 338;
        }else if (selectedChapter.equals(9)) {
            startPNo = 338;
            endPNo = 392;
        }else if (selectedChapter.equals(10)) {
            startPNo = 392;
            endPNo = 430;
        }else if (selectedChapter.equals(11)) {
            startPNo = 430;
            endPNo = 460;
        }else if (selectedChapter.equals(12)) {
            startPNo = 460;
            endPNo = 484;
        }else if (selectedChapter.equals(13)) {
            startPNo = 484;
            endPNo = 498;
        }else if (selectedChapter.equals(14)) {
            startPNo = 498;
            endPNo = 524;
        }else if (selectedChapter.equals(15)) {
            startPNo = 524;
            endPNo = 548;
        }else if (selectedChapter.equals(16)) {
            startPNo = 548;
            endPNo = 580;
        }else if (selectedChapter.equals(17)) {
            startPNo = 580;
            endPNo = 626;
        }else if (selectedChapter.equals(18)) {
            startPNo = 626;
            endPNo = 651;
        }else if (selectedChapter.equals(19)) {
            startPNo = 651;
            endPNo = 667;
        }else if (selectedChapter.equals(20)) {
            startPNo = 667;
            endPNo = 690;
        }

        // Ranges are half-open: chapter 1 runs from 39 up to 72, giving the 33 pages 39..71, and
        // chapter 2 starts at 72. A number outside 0 to 20 leaves both at 0 and the array empty.
        chapterPages = new int[endPNo - startPNo];
        for (int i = startPNo ; i < endPNo ; i++)
        {
            chapterPages[index] = i;
            index++;
        }
        // Needs chapterPages and pageNumber ready, so it follows the range setup.
        setPDF(is_night_mode);

        btn_hint = findViewById(R.id.hint);
        btn_hint.setOnClickListener(view -> {
            Intent intent = new Intent(this, PDFView_Solution_Activity.class);
            intent.putExtra("listItemId", selectedChapter);
            startActivity(intent);
        });

        AdsUtils.showGoogleBannerAd(PDFView_Activity.this, llads, this.getWindowManager());

    }

    /**
     * Each call loads the asset again. The night-mode toggle relies on this, and
     * defaultPage(pageNumber) keeps the reader on the same page. A long press bookmarks the
     * current page, like the menu item does.
     */
    private void setPDF(boolean is_night) {
        book.fromAsset("eoc.pdf")
                .defaultPage(pageNumber)
                .onPageChange(this)
                .password(SmartUtils.getKey())
                .pages(chapterPages)
                .fitEachPage(true)
                .nightMode(is_night)
                .scrollHandle(new DefaultScrollHandle(this))
                .onLongPress(motionEvent -> addbookmarkQuestion(book.getCurrentPage()))
                .load();
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        pageNumber = page;
        // Example: chapter 2 at page index 4 of its 43 pages gives the title "Ch_3, 5/43".
        setTitle(String.format("%s, %s/%s", "Ch_" + ((int) selectedChapter + 1), page + 1, pageCount));
    }


    @Override
    protected void onStop() {
        super.onStop();
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        // Saved on every stop under the chapter's own key, and read back as the default page in
        // onCreate.
        savedPage = book.getCurrentPage();
        editor.putInt("retrievedPage" + pageTrack, savedPage);
        editor.apply();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.menu_pdfview, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Home finishes the activity but still falls through to the switch and the superclass
        // call.
        if (id == android.R.id.home) {
            this.finish();
        }

        switch (item.getItemId()) {
            case R.id.bookmark_add:
                addbookmarkQuestion(book.getCurrentPage());
                break;
            case R.id.bookmark_show:
                getdata();
                break;
            case R.id.fullscreen_mode:
                // Only the action bar is hidden; onBackPressed shows it again.
                Objects.requireNonNull(getSupportActionBar()).hide();
                isFullscreen = true;
                break;
            case R.id.reading_mode:
                // Flips the static flag, relabels the item to the mode it now offers, and reloads
                // the PDF in the new mode.
                if (is_night_mode) {
                    is_night_mode = false;
                    item.setTitle("Night Mode");
                    setPDF(is_night_mode);
                } else {
                    is_night_mode = true;
                    item.setTitle("Day Mode");
                    setPDF(is_night_mode);
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {

        // In fullscreen the first back press only leaves fullscreen; the next one leaves the
        // activity.
        if (isFullscreen) {
            isFullscreen = false;
            getSupportActionBar().show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Scans the existing rows for this chapter and page, and sets found to 1 on a match. A new
     * bookmark takes the current "bookmarkid" and advances it, so ids grow by one per bookmark.
     * After a duplicate, found is reset so the next call starts clear.
     */
    public void addbookmarkQuestion(int pageno) {
        Cursor cursor = db.view((int) selectedChapter, pageno);
        while (cursor.moveToNext()) {
            // Column 2 holds the page, as in getdata.
            if (cursor.getInt(2) == pageno) {
                found = 1;
            }
        }
        cursor.close();
        if (found == 0) {
            // The id is read from "mysession" and the counter is advanced right after; for
            // example, id 5 is stored and the counter becomes 6.
            db.insert(mySharedPreferences.getInt("bookmarkid", 0), (int) selectedChapter, pageno);
            myEditor.putInt("bookmarkid", mySharedPreferences.getInt("bookmarkid", 0) + 1);
            myEditor.apply();
            Toast.makeText(PDFView_Activity.this, "Page Bookmarked", Toast.LENGTH_SHORT).show();
        } else if (found == 1) {
            Toast.makeText(PDFView_Activity.this, "Already Bookmarked.", Toast.LENGTH_SHORT).show();
            found = 0;
        }
    }

    public void getdata() {
        BPageList.clear();
        // Columns 0, 1 and 2 map to id, chapter and page, matching BookmarkPagesActivity.getdata.
        Cursor cursor = db.getdata((int) selectedChapter);
        while (cursor.moveToNext()) {
            BookmarkPageModel model = new BookmarkPageModel();
            model.setId(cursor.getInt(0));
            model.setChapterno(cursor.getInt(1));
            model.setPageno(cursor.getInt(2));
            BPageList.add(model);
        }
        cursor.close();
        // An empty list shows a toast instead of opening the list screen.
        if (!BPageList.isEmpty()) {
            Intent intent = new Intent(PDFView_Activity.this, BookmarkPagesActivity.class);
            intent.putExtra("all", BPageList);
            intent.putExtra("chapter", selectedChapter);
            // Request code 99 is the one onActivityResult checks.
            startActivityForResult(intent, 99);
        } else
            Toast.makeText(PDFView_Activity.this, "No Bookmarked Pages Available", Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a picked page (RESULT_OK) jumps; leaving the list with back keeps the current page.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            // The stored value is the index the adapter copied from the tapped bookmark, the same
            // kind of index getCurrentPage gave when the page was bookmarked.
            book.jumpTo(mySharedPreferences.getInt("prefpageno", 0));
        }
    }
}
