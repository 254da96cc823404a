package server;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the channel server that VideoViewBuffer asks for a stream address. It listens at
 * str_server's address, looks the posted form field channel=chN up in a catalog file and answers
 * 200 with {"web": address, "type": type}, or 404 for a channel that the catalog lacks.
 * Run it from the project's root: java stubs/server/ChannelServer.java [catalog]
 */
public class ChannelServer {

	public static final int PORT = 8089;

	public static void main(String[] args) throws IOException {
		start(Paths.get(args.length > 0 ? args[0] : "stubs/server/channels.txt"));
		System.out.println("Channel server on http://127.0.0.1:" + PORT + "/channel");
	}

	public static HttpServer start(Path catalog) throws IOException {
		Map<String, String[]> channels = new HashMap<>();
		for (String line : Files.readAllLines(catalog)) {
			String[] fields = line.trim().split("\\s+");
			if (fields.length == 3 && !fields[0].startsWith("#"))
				channels.put(fields[0], fields);
		}
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		server.createContext("/channel", exchange -> {
			String channel = null;
			for (String pair : new String(exchange.getRequestBody().readAllBytes(), UTF_8).split("&")) {
				String[] kv = pair.split("=", 2);
				if (kv.length == 2 && URLDecoder.decode(kv[0], UTF_8).equals("channel"))
					channel = URLDecoder.decode(kv[1], UTF_8);
			}
			String[] entry = channels.get(channel);
			int status = entry == null ? HttpURLConnection.HTTP_NOT_FOUND : HttpURLConnection.HTTP_OK;
			String body = entry == null ? "{\"error\": \"no such channel\"}"
					: "{\"web\": \"" + entry[2] + "\", \"type\": \"" + entry[1] + "\"}";
			System.out.println(exchange.getRequestMethod() + " channel=" + channel + " -> " + status);
			byte[] bytes = body.getBytes(UTF_8);
			exchange.getResponseHeaders().set("Content-Type", "application/json");
			exchange.sendResponseHeaders(status, bytes.length);
			exchange.getResponseBody().write(bytes);
			exchange.close();
		});
		server.start();
		return server;
	}
}
