package z.com.jsfun;

import android.webkit.WebChromeClient;

/**
 * The WebChromeClient the app's web screens extend.
 */
public class MWebChromeClient extends WebChromeClient {
}
