/*
 * Stand-in for an Aliyun OSS server, for tests only: Aliyun OSS cannot be reached from here. It keeps
 * objects in memory and answers, on 127.0.0.1, the three calls that OssFileService makes through the
 * Aliyun client, addressed as /bucket/key: PUT stores the body, GET returns it or a NoSuchKey error,
 * HEAD answers 200 or 404. Signatures are not checked.
 */
package ossserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class OssStandInServer
{
    private final Map<String, byte[]> objects = new ConcurrentHashMap<>();

    private final HttpServer server;

    public OssStandInServer() throws IOException
    {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String getEndpoint()
    {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop()
    {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String requestId = UUID.randomUUID().toString().replace("-", "").toUpperCase();
        exchange.getResponseHeaders().add("x-oss-request-id", requestId);
        byte[] object = objects.get(path);
        switch (exchange.getRequestMethod())
        {
            case "PUT":
                objects.put(path, exchange.getRequestBody().readAllBytes());
                exchange.sendResponseHeaders(200, -1);
                break;
            case "HEAD":
                exchange.sendResponseHeaders(object == null ? 404 : 200, -1);
                break;
            case "GET":
                if (object == null)
                {
                    object = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                            + "<Message>The specified key does not exist.</Message><RequestId>" + requestId
                            + "</RequestId><HostId>127.0.0.1</HostId></Error>").getBytes(StandardCharsets.UTF_8);
                    exchange.getResponseHeaders().add("Content-Type", "application/xml");
                    exchange.sendResponseHeaders(404, object.length);
                }
                else
                {
                    exchange.sendResponseHeaders(200, object.length == 0 ? -1 : object.length);
                }
                try (OutputStream out = exchange.getResponseBody())
                {
                    out.write(object);
                }
                break;
            default:
                exchange.sendResponseHeaders(405, -1);
        }
        exchange.close();
    }
}
