/*
 * One bookmark row for the bookmark grid: id picks the row to delete, and pageno is zero-based,
 * shown plus one.
 */
package com.qualetia.essentialorganic.model;

import java.io.Serializable;

public class BookmarkPageModel implements Serializable {
    private int id;
    private int chapterno;
    private int pageno;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setChapterno(int chapterno) {
        this.chapterno = chapterno;
    }

    public int getPageno() {
        return pageno;
    }

    public void setPageno(int pageno) {
        this.pageno = pageno;
    }
}
