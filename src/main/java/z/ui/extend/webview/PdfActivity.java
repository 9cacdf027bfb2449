/*
 * Downloads a PDF from the intent's "url" extra and shows it in a PDFView. An AsyncTask performs
 * the HTTP GET off the main thread and returns the response body stream. onPostExecute, run on the
 * UI thread, passes that stream to the viewer. Load errors are logged and reported with a short
 * toast.
 */
package z.ui.extend.webview;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.Toast;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnPageScrollListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.ProtocolException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

import z.com.basic.Log;
import z.com.dravevel.sample.zskuangjia.R;

public class PdfActivity extends Activity {


    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pdf);

		// Passed as the single argument to execute, so doInBackground reads it as strings[0].
		String url =  getIntent().getStringExtra("url");

        Log.e("地址="+url);

		new AsyncTask<String, Void, InputStream>() {
			@Override
			protected InputStream doInBackground(String... strings) {
				// Stays null for any status other than 200 and for every caught exception, so the
				// caller receives null rather than an error.
				InputStream inputStream = null;
				try {
					HttpClient client = new DefaultHttpClient();
					HttpResponse hResponse = client.execute(new HttpGet(strings[0]));
					if (hResponse.getStatusLine().getStatusCode() == 200) {
						inputStream = hResponse.getEntity().getContent();
					}
				} catch (MalformedURLException e) {
					e.printStackTrace();
				} catch (ProtocolException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}
				return  inputStream;
			}

			@Override
			protected void onPostExecute(InputStream inputStream) {
				super.onPostExecute(inputStream);
				PDFView pdfView = (PDFView)findViewById(R.id.pdfView);
				// Configures vertical paging starting at page 0, with double tap enabled,
				// annotations off, no password and no scroll handle.
				pdfView.fromStream(inputStream)
				.onPageScroll(new OnPageScrollListener() {
					@Override
					public void onPageScrolled(int i, float v) {

					}
				})
				.onError(new OnErrorListener() {
					@Override
					public void onError(Throwable t) {
						// Errors reported by the viewer are logged with their message before the
						// toast is shown.
						Log.e("异常"+t.toString());
						Toast.makeText(PdfActivity.this.getApplicationContext(), "error", Toast.LENGTH_SHORT).show();
					}
				})
				.enableSwipe(true) // allows to block changing pages using swipe
				.swipeHorizontal(false)
				.enableDoubletap(true)
				.defaultPage(0)
				.enableAnnotationRendering(false) // render annotations (such as comments, colors or forms)
				.password(null)
				.scrollHandle(null)
				.load();
			}
		}.execute(url);


	}
}
