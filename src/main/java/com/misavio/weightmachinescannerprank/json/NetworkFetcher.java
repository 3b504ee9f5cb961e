/*
 * Makes one HTTP GET, checks the status, reads the whole body as UTF-8 text and disconnects in
 * finally, also when it throws.
 */
package com.misavio.weightmachinescannerprank.json;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

public class NetworkFetcher {

	/**
	 * Returns the body of an HTTP GET of url. Throws when the request fails or the answer is not
	 * 200 OK.
	 */
	public static String fetch(String url) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		try {
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
			}
			// The \A delimiter matches only the start of input, so next() returns the whole body;
			// an empty body throws NoSuchElementException.
			return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
		} finally {
			connection.disconnect();
		}
	}
}
