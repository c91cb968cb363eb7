// A stand-in for the lesson server, which cannot be had, so that LessonBrowser can be run on this machine.
package lessonserver;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers from the files under a site directory: a request for /a/b?les=N gets site/a/b-N.html,
 * or site/a/b.html when there is none; any other request gets site/a/b as it is, except that a
 * name ending in .jar gets the jar given on the command line. HEAD gets the headers only,
 * Last-Modified among them.
 *
 * <pre>java -cp classes lessonserver.LessonServer 8080 target/petersen-3.4.3.jar [stubs/lessonserver/site]</pre>
 */
public class LessonServer implements HttpHandler {

	private final File jar;
	private final File site;

	private LessonServer(File jar, File site) {
		this.jar = jar;
		this.site = site;
	}

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]), new File(args[1]),
				new File(args.length > 2 ? args[2] : "stubs/lessonserver/site"));
	}

	public static HttpServer start(int port, File jar, File site) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", new LessonServer(jar, site));
		server.start();
		return server;
	}

	public void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String query = exchange.getRequestURI().getQuery();
		File file = new File(site, path);
		if (path.endsWith(".jar"))
			file = jar;
		else if (query != null && query.startsWith("les=")) {
			file = new File(site, path + "-" + query.split("&")[0].substring(4) + ".html");
			if (!file.isFile())
				file = new File(site, path + ".html");
		}
		if (!file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.getResponseHeaders().set("Content-Type",
				file.getName().endsWith(".html") ? "text/html" : "application/octet-stream");
		exchange.getResponseHeaders().set("Last-Modified", DateTimeFormatter.RFC_1123_DATE_TIME
				.format(Instant.ofEpochMilli(file.lastModified()).atZone(ZoneOffset.UTC)));
		boolean head = exchange.getRequestMethod().equals("HEAD");
		exchange.sendResponseHeaders(200, head ? -1 : file.length());
		if (!head)
			Files.copy(file.toPath(), exchange.getResponseBody());
		exchange.close();
	}
}
