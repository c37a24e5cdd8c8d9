// Stand-in for PdfViewPager's FileUtil: file-name helper for downloaded PDFs.
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {

    /** The last path segment of the URL, without query or fragment: "https://h/a/doc.pdf?x=1" gives "doc.pdf". */
    public static String extractFileNameFromURL(String url) {
        if (url == null) return "";
        String path = url.split("[?#]", 2)[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
