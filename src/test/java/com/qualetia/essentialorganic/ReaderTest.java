/*
 * Checks the reader through the same taps a user makes: the launcher's chapter list, the toolbar
 * menu and the hint button. Each test opens a chapter with Launcher, which waits until the viewer
 * has decoded the pages before asserting.
 */
package com.qualetia.essentialorganic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualetia.essentialorganic.activity.PDFView_Activity;
import com.qualetia.essentialorganic.activity.PDFView_Solution_Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class ReaderTest {

    @Test
    public void tappingAChapterOpensTheReaderOnIt() {
        // Row 20 is the last chapter.
        Intent intent = Launcher.tapChapter(20);
        assertEquals(PDFView_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(Integer.valueOf(20), intent.getSerializableExtra("selectedChapterNo"));
    }

    @Test
    public void openingAChapterShowsOnlyItsPages() {
        PDFView_Activity reader = Launcher.openChapter(1).get();
        // Chapter 1 spans 33 pages; the title shows the current page plus one over that count.
        assertEquals(33, Launcher.awaitBook(reader).getPageCount());
        assertEquals("Ch_2, 1/33", reader.getTitle().toString());
    }

    @Test
    public void leavingStoresThePageForItsChapterAlone() {
        ActivityController<PDFView_Activity> reader = Launcher.openChapter(3);
        Launcher.awaitBook(reader.get()).jumpTo(5);
        // Stopping the reader stores page 5 for chapter 3.
        reader.pause().stop();
        PDFView_Activity again = Launcher.openChapter(3).get();
        // Reopening chapter 3 resumes at index 5, shown as "6/32".
        assertEquals("Ch_4, 6/32", again.getTitle().toString());
        // Chapter 4 has nothing stored and starts at page 0.
        assertEquals(0, Launcher.awaitBook(Launcher.openChapter(4).get()).getCurrentPage());
    }

    @Test
    public void fullScreenHidesTheToolbarUntilBack() {
        PDFView_Activity reader = Launcher.openChapter(0).get();
        View toolbar = reader.findViewById(R.id.toolbar);
        Launcher.tapMenu(reader, R.id.fullscreen_mode);
        assertEquals(View.GONE, toolbar.getVisibility());
        // The first back only leaves full screen; the second finishes the reader.
        reader.onBackPressed();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertFalse(reader.isFinishing());
        reader.onBackPressed();
        assertTrue(reader.isFinishing());
    }

    @Test
    public void nightModeFlipsAndKeepsThePage() throws Exception {
        PDFView_Activity reader = Launcher.openChapter(2).get();
        PDFView book = Launcher.awaitBook(reader);
        book.jumpTo(4);
        Launcher.tapMenu(reader, R.id.reading_mode);
        Launcher.awaitBook(reader);
        // nightMode is private in PDFView, so it is read by reflection.
        Field nightMode = PDFView.class.getDeclaredField("nightMode");
        nightMode.setAccessible(true);
        assertTrue(nightMode.getBoolean(book));
        // The reload started by the mode switch keeps the page, and the menu item then offers the
        // other mode.
        assertEquals(4, book.getCurrentPage());
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        assertEquals("Day Mode", toolbar.getMenu().findItem(R.id.reading_mode).getTitle().toString());
    }

    @Test
    public void hintOpensTheChaptersSolutions() {
        PDFView_Activity reader = Launcher.openChapter(5).get();
        reader.findViewById(R.id.hint).performClick();
        PDFView_Solution_Activity solutions = Robolectric.buildActivity(PDFView_Solution_Activity.class,
                shadowOf(reader).getNextStartedActivity()).setup().get();
        // Only the chapter's one solutions page is loaded.
        assertEquals(1, Launcher.awaitBook(solutions).getPageCount());
        assertEquals("Ch_6 Solutions", solutions.getTitle().toString());
    }
}
