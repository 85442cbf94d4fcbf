/*
 * Drives the bookmark flow through the reader's menu, the bookmark table and the bookmark grid,
 * each test on chapter 2. Robolectric starts no activity on its own, so openList builds the grid
 * screen from the intent the reader sent, and returnFrom hands the grid's result back to the
 * reader by hand.
 */
package com.qualetia.essentialorganic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualetia.essentialorganic.activity.BookmarkPagesActivity;
import com.qualetia.essentialorganic.activity.PDFView_Activity;
import com.qualetia.essentialorganic.database.BookmarkPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class BookmarkTest {

    @Test
    public void bookmarkingStoresAPageOnceUnderTheNextId() {
        PDFView_Activity reader = Launcher.openChapter(2).get();
        PDFView book = Launcher.awaitBook(reader);
        // Page indices are zero-based, so this is the fourth page.
        book.jumpTo(3);
        Launcher.tapMenu(reader, R.id.bookmark_add);
        assertEquals("Page Bookmarked", ShadowToast.getTextOfLatestToast());
        // Holding the press for a second, longer than a long press needs, bookmarks the same page
        // again, which is refused.
        book.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("Already Bookmarked.", ShadowToast.getTextOfLatestToast());
        book.jumpTo(5);
        Launcher.tapMenu(reader, R.id.bookmark_add);
        Cursor rows = new BookmarkPage(reader).getdata(2);
        assertEquals(2, rows.getCount());
        rows.moveToLast();
        // The first bookmark took id 0, so the second gets 1.
        assertEquals(1, rows.getInt(0));
        assertEquals(5, rows.getInt(2));
    }

    @Test
    public void showingBookmarksListsOnlyTheChaptersPages() {
        PDFView_Activity reader = Launcher.openChapter(2).get();
        Launcher.tapMenu(reader, R.id.bookmark_show);
        assertEquals("No Bookmarked Pages Available", ShadowToast.getTextOfLatestToast());
        // A chapter 3 row, which the chapter 2 grid must leave out.
        new BookmarkPage(reader).insert(0, 3, 1);
        new BookmarkPage(reader).insert(1, 2, 3);
        RecyclerView grid = openList(reader);
        assertEquals(4, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(1, grid.getAdapter().getItemCount());
        // Stored page 3 shows as "4".
        assertEquals("4", pageNo(grid, 0));
    }

    @Test
    public void tappingABookmarkJumpsToItsPage() {
        PDFView_Activity reader = Launcher.openChapter(2).get();
        new BookmarkPage(reader).insert(0, 2, 6);
        Launcher.awaitBook(reader).jumpTo(2);
        RecyclerView grid = openList(reader);
        ((BookmarkPagesActivity) grid.getContext()).onBackPressed();
        returnFrom(reader, grid);
        assertEquals(2, Launcher.awaitBook(reader).getCurrentPage());
        grid = openList(reader);
        // Tapping the row stores page 6 in preferences and closes the grid.
        grid.getChildAt(0).performClick();
        assertTrue(((BookmarkPagesActivity) grid.getContext()).isFinishing());
        returnFrom(reader, grid);
        assertEquals(6, Launcher.awaitBook(reader).getCurrentPage());
    }

    @Test
    public void deletingABookmarkReloadsTheGridWithoutIt() {
        PDFView_Activity reader = Launcher.openChapter(2).get();
        new BookmarkPage(reader).insert(0, 2, 1);
        new BookmarkPage(reader).insert(1, 2, 2);
        RecyclerView grid = openList(reader);
        // Deletes the first row, page 1, so the remaining row is page 2, shown as "3".
        grid.getChildAt(0).findViewById(R.id.delete).performClick();
        assertEquals("Bookmark Removed.", ShadowToast.getTextOfLatestToast());
        // Lets the reloaded grid lay out before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, grid.getAdapter().getItemCount());
        assertEquals("3", pageNo(grid, 0));
    }

    private static RecyclerView openList(PDFView_Activity reader) {
        Launcher.tapMenu(reader, R.id.bookmark_show);
        // peek leaves the intent queued so returnFrom can still take it as the started-for-result
        // request.
        BookmarkPagesActivity list = Robolectric.buildActivity(BookmarkPagesActivity.class,
                shadowOf(reader).peekNextStartedActivity()).setup().get();
        // Idling lets the RecyclerView lay out its rows, which getChildAt needs.
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewById(R.id.bqrecycler);
    }

    private static void returnFrom(PDFView_Activity reader, RecyclerView grid) {
        // Takes the request off the queue and delivers the grid's result code, with no data, to
        // the reader's onActivityResult.
        shadowOf(reader).receiveResult(shadowOf(reader).getNextStartedActivityForResult().intent,
                shadowOf((BookmarkPagesActivity) grid.getContext()).getResultCode(), null);
    }

    /**
     * Works only for rows already laid out on screen.
     */
    private static String pageNo(RecyclerView grid, int position) {
        return ((TextView) grid.getChildAt(position).findViewById(R.id.pageno)).getText().toString();
    }
}
