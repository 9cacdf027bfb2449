/*
 * Checks that the PDF screen downloads the file named by its url extra and renders it, and that it
 * toasts "error" when the body is not a PDF or the server answers 404. A local HttpServer on a
 * free loopback port serves a minimal one-page PDF at /a.pdf and an HTML body at every other path,
 * with /gone.pdf answered as 404.
 */
package com.dravevel.android.emergentpro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.github.barteksc.pdfviewer.PDFView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import z.com.dravevel.sample.zskuangjia.R;
import z.ui.extend.webview.PdfActivity;

public class PdfActivityTest extends ServedTest {

    /**
     * Builds the URL from the port the server actually bound, since it was created on port 0.
     */
    private static PdfActivity open(HttpServer files, String path) {
        String url = "http://localhost:" + files.getAddress().getPort() + path;
        return Robolectric.buildActivity(PdfActivity.class, new Intent().putExtra("url", url)).setup().get();
    }

    @Test
    public void downloadsAndShowsThePdfOrToastsError() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the default.
        HttpServer files = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        files.createContext("/", ex -> {
            String path = ex.getRequestURI().getPath();
            // ISO-8859-1 encodes each character as one byte, so body.length matches the bytes
            // written.
            byte[] body = (path.equals("/a.pdf") ? "%PDF-1.4\n1 0 obj<</Type /Pages/Kids[2 0 R]>>endobj\n"
                    + "2 0 obj<</Type /Page/Parent 1 0 R>>endobj\n%%EOF" : "<html>not a pdf</html>")
                    .getBytes(StandardCharsets.ISO_8859_1);
            ex.sendResponseHeaders(path.equals("/gone.pdf") ? 404 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        files.start();
        try {
            PDFView pdf = (PDFView) open(files, "/a.pdf").findViewById(R.id.pdfView);
            await(() -> pdf.getPageCount() == 1);
            // A good load must leave no toast at all.
            assertEquals(null, ShadowToast.getTextOfLatestToast());
            open(files, "/b.pdf");
            await(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
            // Reset so that the /b.pdf error toast cannot satisfy the wait for /gone.pdf.
            ShadowToast.reset();
            open(files, "/gone.pdf");
            await(() -> "error".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // stop(0) closes the server without waiting for open exchanges.
            files.stop(0);
        }
    }
}
