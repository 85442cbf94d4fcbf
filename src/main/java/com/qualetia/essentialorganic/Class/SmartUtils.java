package com.qualetia.essentialorganic.Class;

public class SmartUtils {

    /**
     * The password of the bundled PDFs. The bundled placeholder book has none.
     */
    public static String getKey() {
        return null;
    }
}
