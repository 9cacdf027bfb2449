package com.dravevel.android.emergentpro.common;

public class Utils {

    /**
     * An introduction's HTML as the page a WebView shows, its images fitted to the screen.
     */
    public static String getNewContent(String html) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<style>img{max-width:100%;height:auto}</style></head><body>" + html + "</body></html>";
    }
}
