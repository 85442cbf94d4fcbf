package com.qualetia.essentialorganic;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;
import com.qualetia.essentialorganic.activity.MainActivity;
import com.qualetia.essentialorganic.activity.PDFView_Activity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.locks.LockSupport;

/** Drives the app as a user does: taps on a chapter in the launcher and on menu items. */
final class Launcher {

    static Intent tapChapter(int chapter) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).create().get();
        ((ListView) main.findViewById(R.id.chapters)).performItemClick(null, chapter, chapter);
        return shadowOf(main).getNextStartedActivity();
    }

    static ActivityController<PDFView_Activity> openChapter(int chapter) {
        ActivityController<PDFView_Activity> reader = Robolectric.buildActivity(PDFView_Activity.class, tapChapter(chapter)).setup();
        awaitBook(reader.get());
        return reader;
    }

    /** Runs the main looper until the viewer, decoding on its own thread, has the book's pages. */
    static PDFView awaitBook(Activity activity) {
        PDFView book = activity.findViewById(R.id.pdfBook);
        for (int i = 0; i < 200 && book.getPageCount() == 0; i++) {
            LockSupport.parkNanos(50_000_000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return book;
    }

    static void tapMenu(Activity activity, int id) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }
}
