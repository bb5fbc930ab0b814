/*
 * Stand-in for the ad platform that lists other games (NetService, ImageService), which can't be had here:
 * a small HTTP server on 127.0.0.1 that serves the game list from games.json and each game's icon from
 * the PNG beside it; every other path answers 404. In games.json, {host} stands for this server's own
 * address, so that the icons' URLs point back at it.
 * Start from the project's root: java stubs/adplatform/AdPlatform.java [port]   (port 8088 unless given)
 */
package adplatform;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AdPlatform {
	public static final String GAME_LIST = "/CM_AdvertisementPlatform/common/getGameList.action";
	public static final Path DIR = Path.of("stubs", "adplatform");

	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", AdPlatform::handle);
		server.start();
		return server;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		String icon = path.startsWith("/icons/") ? path.substring("/icons/".length()) : "";
		byte[] body;
		if (path.equals(GAME_LIST)) {
			String host = exchange.getRequestHeaders().getFirst("Host");
			body = Files.readString(DIR.resolve("games.json"), StandardCharsets.UTF_8).replace("{host}", host)
					.getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		} else if (icon.matches("\\w+\\.png") && Files.isRegularFile(DIR.resolve(icon))) {
			body = Files.readAllBytes(DIR.resolve(icon));
			exchange.getResponseHeaders().set("Content-Type", "image/png");
		} else {
			exchange.sendResponseHeaders(404, -1);
			exchange.close();
			return;
		}
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	public static void main(String[] args) throws IOException {
		int port = args.length > 0 ? Integer.parseInt(args[0]) : 8088;
		start(port);
		System.out.println("Ad platform stand-in on http://127.0.0.1:" + port + GAME_LIST + "?type=android");
	}
}
