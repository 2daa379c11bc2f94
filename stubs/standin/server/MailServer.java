// Stand-in for Mailgun's sending API (the outside mail service that the support form's
// MailgunClient posts to, not part of this project): "POST /v3/<domain>/messages" over HTTP on this
// machine, as a form (application/x-www-form-urlencoded) or multipart/form-data, with Basic
// authorization "api:<key>". It keeps each accepted message's from, to, subject and text in memory
// (messages()) and answers as Mailgun does: 200 {"id","message"}, 401 without authorization,
// 400 when from or to is missing.
package standin.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MailServer {
    public static final int DEFAULT_PORT = 18025;
    private static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    private final List<Map<String, String>> messages = new ArrayList<>();
    private HttpServer server;

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    /**
     * The accepted messages, oldest first: each its from, to, subject and text.
     */
    public synchronized List<Map<String, String>> messages() {
        return new ArrayList<>(messages);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        JsonObject reply = new JsonObject();
        int status;
        if (!"POST".equals(exchange.getRequestMethod()) || !path.matches("/v3/[^/]+/messages")) {
            status = 404;
            reply.addProperty("message", "Not found");
        } else if (auth == null || !new String(java.util.Base64.getDecoder().decode(auth.replaceFirst("^Basic ", "")),
                StandardCharsets.UTF_8).startsWith("api:")) {
            status = 401;
            reply.addProperty("message", "Forbidden");
        } else {
            Map<String, String> fields = fields(exchange.getRequestHeaders().getFirst("Content-Type"),
                    exchange.getRequestBody().readAllBytes());
            if (fields.get("from") == null || fields.get("to") == null) {
                status = 400;
                reply.addProperty("message", "'" + (fields.get("from") == null ? "from" : "to") + "' parameter is missing");
            } else {
                Map<String, String> message = new HashMap<>();
                for (String key : new String[]{"from", "to", "subject", "text"}) {
                    message.put(key, fields.get(key));
                }
                synchronized (this) {
                    messages.add(message);
                }
                status = 200;
                reply.addProperty("id", "<" + UUID.randomUUID() + "@" + path.split("/")[2] + ">");
                reply.addProperty("message", "Queued. Thank you.");
            }
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * The form's fields (the first value of each name); a multipart file part counts as a field.
     */
    private static Map<String, String> fields(String contentType, byte[] body) {
        Map<String, String> fields = new HashMap<>();
        if (contentType != null && contentType.startsWith("multipart/form-data")) {
            // split on the boundary as bytes kept one to one in ISO-8859-1, decode each value as UTF-8
            String boundary = "--" + contentType.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (name.find() && part.endsWith("\r\n")) {
                    String value = part.substring(split + 4, part.length() - 2);
                    fields.putIfAbsent(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                String[] nameValue = pair.split("=", 2);
                if (nameValue.length == 2) {
                    fields.putIfAbsent(URLDecoder.decode(nameValue[0], StandardCharsets.UTF_8),
                            URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
                }
            }
        }
        return fields;
    }
}
