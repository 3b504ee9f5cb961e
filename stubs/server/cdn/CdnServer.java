// Stand-in for the host of the more-apps list (cdn.example), which can't be had here: a static file
// server on 127.0.0.1 that serves the files of this folder by URL path, as the JVM's HTTP proxy.
package cdn;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public final class CdnServer {
	private static final Path ROOT = Paths.get("stubs/server/cdn").toAbsolutePath();
	private static HttpServer server;

	/** Starts the server once and points http.proxyHost and http.proxyPort at it. */
	public static synchronized void start() throws IOException {
		if (server == null) {
			server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
			server.createContext("/", exchange -> {
				Path file = ROOT.resolve(exchange.getRequestURI().getPath().substring(1)).normalize();
				if (file.startsWith(ROOT) && Files.isRegularFile(file)) {
					byte[] body = Files.readAllBytes(file);
					exchange.sendResponseHeaders(200, body.length);
					exchange.getResponseBody().write(body);
				} else {
					exchange.sendResponseHeaders(404, -1);
				}
				exchange.close();
			});
			server.start();
		}
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
	}
}
