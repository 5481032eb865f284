// Stand-in for the app's own servers (ads on/off, ad config, in-house ad list, in-house click event and the images
// they name): an HTTP server on 127.0.0.1 answering "/x" from the file "x" or "x.json" of its folder, with "${base}"
// in JSON files replaced by this server's URL; POST /event is only logged. Every request is logged and kept in
// `received`. Start: java stubs/server/AppServer.java [port, default 8765] [folder, default stubs/sample/server]
package server;

import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppServer {
    public static final List<String> received = Collections.synchronizedList(new ArrayList<>());

    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8765, new File(args.length > 1 ? args[1] : "stubs/sample/server"));
    }

    public static HttpServer start(int port, File dir) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        String root = dir.getCanonicalPath() + File.separator;
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String request = exchange.getRequestMethod() + " " + path + (body.isEmpty() ? "" : " " + body);
            received.add(request);
            System.out.println("AppServer " + request);
            File file = new File(dir, path);
            if (!file.isFile()) file = new File(dir, path + ".json");
            int status = 200;
            String type = "text/plain; charset=utf-8";
            byte[] answer;
            if (path.equals("/event")) {
                answer = "ok".getBytes(StandardCharsets.UTF_8);
            } else if (!file.isFile() || !file.getCanonicalPath().startsWith(root)) {
                status = 404;
                answer = "not found".getBytes(StandardCharsets.UTF_8);
            } else if (file.getName().endsWith(".json")) {
                type = "application/json; charset=utf-8";
                answer = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).replace("${base}", base)
                        .getBytes(StandardCharsets.UTF_8);
            } else {
                String name = file.getName();
                type = name.endsWith(".png") ? "image/png" : name.endsWith(".gif") ? "image/gif" : type;
                answer = Files.readAllBytes(file.toPath());
            }
            exchange.getResponseHeaders().set("Content-Type", type);
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        return server;
    }
}
