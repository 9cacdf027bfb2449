// Stand-in for the PDF viewer's PDFView: checks the document and counts its pages; no rendering.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends View {
    private static final Pattern PAGE = Pattern.compile("/Type ?/Page(?!s)");
    private int pageCount;

    public PDFView(Context context) {
        super(context);
    }

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Configurator fromStream(InputStream in) {
        return new Configurator(in);
    }

    public int getPageCount() {
        return pageCount;
    }

    public class Configurator {
        private final InputStream in;
        private OnErrorListener errorListener;

        Configurator(InputStream in) {
            this.in = in;
        }

        /**
         * The listener is dropped, so page-scroll callbacks never fire in this stub, unlike the
         * library's PDFView.
         */
        public Configurator onPageScroll(OnPageScrollListener l) {
            return this;
        }

        public Configurator onError(OnErrorListener l) {
            errorListener = l;
            return this;
        }

        public Configurator enableSwipe(boolean enable) {
            return this;
        }

        public Configurator swipeHorizontal(boolean horizontal) {
            return this;
        }

        public Configurator enableDoubletap(boolean enable) {
            return this;
        }

        public Configurator defaultPage(int page) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean enable) {
            return this;
        }

        public Configurator password(String password) {
            return this;
        }

        public Configurator scrollHandle(Object handle) {
            return this;
        }

        public void load() {
            new Thread(() -> {
                String text = null;
                Throwable error = null;
                try {
                    text = read();
                    if (!text.startsWith("%PDF-")) {
                        error = new IOException("Not a PDF document");
                    }
                } catch (IOException e) {
                    error = e;
                }
                final String doc = text;
                final Throwable err = error;
                new Handler(Looper.getMainLooper()).post(() -> loaded(doc, err));
            }).start();
        }

        private String read() throws IOException {
            if (in == null) {
                throw new IOException("No PDF stream");
            }
            try (InputStream s = in) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[8192];
                for (int n; (n = s.read(buf)) != -1; ) {
                    out.write(buf, 0, n);
                }
                return new String(out.toByteArray(), StandardCharsets.ISO_8859_1);
            }
        }

        private void loaded(String doc, Throwable err) {
            if (err != null) {
                if (errorListener != null) {
                    errorListener.onError(err);
                }
                return;
            }
            int count = 0;
            // Pages are counted by matching page entries in the raw file text rather than by
            // parsing the document, and nothing is drawn, unlike the library, which renders each
            // page.
            for (Matcher m = PAGE.matcher(doc); m.find(); ) {
                count++;
            }
            pageCount = count;
            invalidate();
        }
    }
}
