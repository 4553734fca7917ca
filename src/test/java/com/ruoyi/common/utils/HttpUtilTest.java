package com.ruoyi.common.utils;

import static org.junit.jupiter.api.Assertions.*;

import com.alibaba.fastjson.JSON;
import com.ruoyi.common.exception.HttpRequestException;
import com.ruoyi.common.utils.http.HttpEntity;
import com.ruoyi.common.utils.json.JsonRequestBody;
import com.ruoyi.common.utils.json.JsonResponseBody;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import lombok.Data;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

class HttpUtilTest
{
    private static HttpServer server;
    private static String base;
    /** path -> what the server received there */
    private static final Map<String, HttpExchange> received = new ConcurrentHashMap<>();
    /**
     * Request bodies by path, read inside the handler while the exchange is still open.
     */
    private static final Map<String, String> bodies = new ConcurrentHashMap<>();

    @Data
    public static class Order implements JsonRequestBody, JsonResponseBody
    {
        private String orderNo;
        private int amount;
    }

    @BeforeAll
    static void start() throws Exception
    {
        // Port 0 picks a free port; base is built from the bound address after the server starts.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            received.put(path, exchange);
            bodies.put(path, new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            int status = path.equals("/fail") ? 500 : 200;
            String answer = path.equals("/fail") ? "boom" : path.equals("/empty") ? "" : path.startsWith("/utf8") ? "{\"orderNo\":\"单号-é\",\"amount\":7}" : "{\"orderNo\":\"A1\",\"amount\":7}";
            // Every answer carries this header, so the tests can check that response headers come
            // back to the caller.
            exchange.getResponseHeaders().add("Trace", "t-1");
            byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
            // A length of -1 tells HttpServer that no body follows, which is how /empty sends a
            // truly empty response.
            exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @AfterAll
    static void stop()
    {
        server.stop(0);
    }

    @Test
    void postJsonSendsJsonAndMapsFailuresToCodes() throws Exception
    {
        assertEquals("{\"orderNo\":\"A1\",\"amount\":7}", HttpUtil.postJsonRequest(base + "/json", "{\"q\":1}"));
        // The string overload sends the JSON text unchanged, with an application/json content
        // type.
        assertEquals("{\"q\":1}", bodies.get("/json"));
        assertTrue(received.get("/json").getRequestHeaders().getFirst("Content-Type").startsWith("application/json"));

        // A non-200 status becomes an HttpRequestException whose code is that status and whose
        // message is the response body.
        HttpRequestException failed = assertThrows(HttpRequestException.class, () -> HttpUtil.postJsonRequest(base + "/fail", "{}"));
        assertEquals(500, failed.getCode());
        assertEquals("boom", failed.getMessage());

        // Opening and then closing a server socket yields a port that is almost surely unused, so
        // the connection is refused.
        int closedPort;
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        HttpRequestException refused = assertThrows(HttpRequestException.class,
                () -> HttpUtil.postJsonRequest("http://127.0.0.1:" + closedPort + "/x", "{}"));
        // A refused connection carries HttpUtil's own code instead of an HTTP status; an empty URL
        // fails earlier, with IllegalArgumentException.
        assertEquals(999995, refused.getCode());
        assertThrows(IllegalArgumentException.class, () -> HttpUtil.postJsonRequest("", "{}"));
    }

    @Test
    void postJsonV2SendsHeadersAndParsesTheAnswer()
    {
        Order order = new Order();
        order.setOrderNo("B2");
        // V2 sends the entity's headers and its body as JSON, parses the answer into the given
        // class, and also returns the response headers.
        HttpEntity<Order> answer = HttpUtil.postJsonRequestV2(base + "/v2",
                new HttpEntity<>(Collections.singletonMap("X-App", "backoffice"), order), Order.class);
        assertEquals("backoffice", received.get("/v2").getRequestHeaders().getFirst("X-App"));
        assertEquals("B2", JSON.parseObject(bodies.get("/v2")).getString("orderNo"));
        assertEquals("A1", answer.getBody().getOrderNo());
        assertEquals(7, answer.getBody().getAmount());
        assertEquals("t-1", answer.getHeaders().get("Trace"));

        // A String body is serialized as a JSON string, so abc arrives quoted; a String response
        // class returns the raw text unparsed.
        HttpEntity<String> text = HttpUtil.postJsonRequestV2(base + "/text", new HttpEntity<>(HttpEntity.EMPTY_HEADERS, "abc"), String.class);
        assertEquals("\"abc\"", bodies.get("/text"));
        assertEquals("{\"orderNo\":\"A1\",\"amount\":7}", text.getBody());

        // Non-ASCII answers must decode as UTF-8 on both the parsed path and the raw-text path.
        HttpEntity<Order> utf8 = HttpUtil.postJsonRequestV2(base + "/utf8", new HttpEntity<>(HttpEntity.EMPTY_HEADERS, order), Order.class);
        assertEquals("单号-é", utf8.getBody().getOrderNo());
        HttpEntity<String> utf8Text = HttpUtil.postJsonRequestV2(base + "/utf8/text", new HttpEntity<>(HttpEntity.EMPTY_HEADERS, "abc"), String.class);
        assertEquals("{\"orderNo\":\"单号-é\",\"amount\":7}", utf8Text.getBody());

        // An empty answer gives a null body, but the headers still come back.
        HttpEntity<Order> empty = HttpUtil.postJsonRequestV2(base + "/empty", new HttpEntity<>(HttpEntity.EMPTY_HEADERS, order), Order.class);
        assertNull(empty.getBody());
        assertEquals("t-1", empty.getHeaders().get("Trace"));
    }

    @Test
    void typedPostJsonParsesIntoTheResponseBodyClass()
    {
        Order order = new Order();
        order.setAmount(3);
        // This overload also takes an entity and a response class: the amount arrives in the sent
        // JSON, and the answer is parsed into Order.
        HttpEntity<Order> answer = HttpUtil.postJsonRequest(base + "/typed", new HttpEntity<>(HttpEntity.EMPTY_HEADERS, order), Order.class);
        assertEquals(3, JSON.parseObject(bodies.get("/typed")).getIntValue("amount"));
        assertEquals("A1", answer.getBody().getOrderNo());
    }

    @Test
    void postFormSendsTheParamsAsGiven()
    {
        HttpUtil.postFormRequest(base + "/form", "name=a%20b&age=3");
        // Form parameters go out exactly as given, with no re-encoding, under the form content
        // type.
        assertEquals("name=a%20b&age=3", bodies.get("/form"));
        assertTrue(received.get("/form").getRequestHeaders().getFirst("Content-Type").startsWith("application/x-www-form-urlencoded"));
    }

    @Test
    void requestIdOfTheInboundRequestIsForwarded()
    {
        MockHttpServletRequest inbound = new MockHttpServletRequest();
        inbound.addHeader("x-request-id", "req-9");
        // Binding a mock servlet request to this thread makes it the inbound request that HttpUtil
        // sees; the finally clears it, so later tests on this thread post without one.
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(inbound));
        try {
            HttpUtil.postJsonRequest(base + "/traced", "{}");
        } finally {
            RequestContextHolder.resetRequestAttributes();
        }
        // The inbound request's x-request-id is copied onto the outgoing call.
        assertEquals("req-9", received.get("/traced").getRequestHeaders().getFirst("x-request-id"));
    }
}
