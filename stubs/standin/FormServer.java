/*
 * Stand-in, on this machine, for the two outside servers the app posts forms to: the Gem order
 * server (ORDER_URL in channel.properties), a billing backend that gives each posted order a new
 * order id and answers {"orderID": ...}, and the analytics log collector (JS_DT_REPORT_URL), which
 * takes each event and answers "ok". Both decode the form, keep it and print it.
 */
package standin;

import com.belrilor.android.gamedata.sdk.net.StreamParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class FormServer {

    /**
     * Every form received and answered, field by field, in order; the order server adds the
     * orderID it gave.
     */
    public final List<Map<String, String>> received = new CopyOnWriteArrayList<Map<String, String>>();

    private final HttpServer server;
    private final boolean orders;
    private final AtomicInteger lastOrder = new AtomicInteger(1000);

    private FormServer(String url, boolean orders) throws IOException {
        this.orders = orders;
        URL address = new URL(url);
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext(address.getPath(), new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                answer(exchange);
            }
        });
        server.start();
    }

    public static FormServer orderServer(String url) throws IOException {
        return new FormServer(url, true);
    }

    public static FormServer collector(String url) throws IOException {
        return new FormServer(url, false);
    }

    public void stop() {
        server.stop(0);
    }

    private void answer(HttpExchange exchange) throws IOException {
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (String pair : StreamParser.parseStream(exchange.getRequestBody()).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        String answer = "ok";
        if (orders) {
            String orderID = "GEM" + lastOrder.incrementAndGet();
            answer = "{\"orderID\":\"" + orderID + "\"}";
            System.out.println("order server: new order " + orderID + " for " + form);
            form.put("orderID", orderID);
        } else {
            System.out.println("collector: event " + form.get("action") + " " + form);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
        received.add(form);
    }

    /**
     * The collector's fields come URL-encoded; the order server's come as the Gem SDK joins them,
     * unencoded, and are kept as they are where they don't decode.
     */
    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }
}
