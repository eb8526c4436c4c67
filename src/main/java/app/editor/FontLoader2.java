/*
 * Requests a downloadable font by name, weight and italic flag. It builds a query string and
 * passes it to FontFetcher, which runs on a single background thread named "fonts" and reports to
 * a FontLoader that wraps the caller's callback. The handler for that thread is created on the
 * first request and shared by every later one.
 */
package app.editor;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import app.colorpicker.ResultCallback;
import app.concurrent.HandlerExecutor;
import app.dispatch.Dispatcher;
import app.fonts.FontFetcher;
import app.fonts.FontRequest;

import java.util.HashMap;

public abstract class FontLoader2 {
	public static app.core.ExecutorHolder provider;
	public static Handler handler;

	public static Context appContext;
	public static final HashMap fontCache = new HashMap();
	public static final String[] fontNames = {"Roboto", "Lato", "Dancing Script", "Oswald", "Raleway", "Montserrat",
			"Merriweather", "Nunito", "Open Sans", "Rubik", "Indie Flower", "Modak",
			"Playfair Display", "Passion One", "Libre Baskerville"};

	/**
	 * Bold maps to weight 700 and regular to 400. The italic flag becomes 1.0 or 0.0. For "Lato",
	 * bold and not italic, the query is "name=Lato&weight=700&italic=0.0".
	 */
	public static void loadFont(Context context, String name, boolean bold, boolean italic, ResultCallback callback) {
		int weight = bold? 700 : 400;
		Integer weightObj = Integer.valueOf(weight);

		if(weight <= 0 || weight >= 1000) {
			throw new IllegalArgumentException("Weight must be between 0 and 1000 (exclusive)");
		}
		float italicFloat = italic? 1f : 0f;
		Float italicObj = Float.valueOf(italicFloat);
		if(italicFloat < 0 || italicFloat > 1) {
			throw new IllegalArgumentException("Italic must be between 0 and 1 (inclusive)");
		}

		String query = "name=" + name + "&weight=" + weightObj + "&italic=" + italicObj;
		FontRequest request = new FontRequest(query);
		FontLoader result = new FontLoader(callback, name, bold, italic);

		// The first call starts the thread and keeps its handler; later calls reuse it.
		if(handler == null) {
			HandlerThread thread = new HandlerThread("fonts");
			thread.start();
			Looper looper = thread.getLooper();
			handler = new Handler(looper);
		}
		FontFetcher.requestFont(context.getApplicationContext(), request, 0, new HandlerExecutor(1, handler), new Dispatcher(result));
	}

	/**
	 * Concatenates the parts with no separator, so "Roboto", true, false gives "Robototruefalse".
	 */
	public static String cacheKey(String name, boolean bold, boolean italic) {
		return name + bold + italic;
	}
}
