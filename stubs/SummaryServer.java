/*
 * Stand-in for the summary server: java stubs/SummaryServer.java PORT FILE. GET /summary answers
 * {"change": true} when FILE (its information, an item a line) was modified after the last summary.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;

public class SummaryServer {
    private static long lastSummary = 0;

    public static void main(String[] args) throws IOException {
        final File file = new File(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/summary", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                boolean change;
                synchronized (SummaryServer.class) {
                    change = file.lastModified() > lastSummary;
                    lastSummary = System.currentTimeMillis();
                }
                byte[] body = ("{\"change\": " + change + "}").getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        server.start();
    }
}
