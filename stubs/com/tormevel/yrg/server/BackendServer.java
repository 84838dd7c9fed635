/*
 * Stand-in for the app's backend, which can't be had here. A small working HTTP server on
 * 127.0.0.1 (the JDK's com.sun.net.httpserver) that answers the paths the app calls with the
 * envelope the app reads, {"code":200,"message":"success","data":…}, or another code and message
 * for a refused request (403 for a missing or unknown token, 407 for a token replaced by a sign-in
 * on another device). Its state lives in memory, loaded from seed.json beside this file; every
 * answer is computed from the request and that state, and sign-ins, uploads and edits change what
 * later requests read. Each area of the API is one ApiArea subclass. The chat's websocket endpoint
 * (ImSocketServer) starts and stops with it.
 */
package com.tormevel.yrg.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class BackendServer {

    /** Port the app's settings (api_host) and the start command use. */
    public static final int DEFAULT_PORT = 18080;
    public static final int SUCCESS = 200;

    private static final Logger LOG = Logger.getLogger("BackendServer");

    private final BackendState state;
    private final Routes routes = new Routes();
    private final ImSocketServer im;
    private HttpServer server;
    private ExecutorService executor;
    private volatile int port = -1;

    /** A server on the default seed. */
    public BackendServer() {
        this(BackendState.loadDefault());
    }

    public BackendServer(BackendState state) {
        this.state = state;
        this.im = new ImSocketServer(state);
        for (ApiArea area : areas(state, im)) {
            area.register(routes);
        }
    }

    /** The areas served; a later area adds itself here. */
    private static ApiArea[] areas(BackendState state, ImSocketServer im) {
        return new ApiArea[]{
                new SystemApi(state),
                new SignApi(state),
                new AgreementApi(state),
                new MineApi(state),
                new MessageApi(state, im),
                new ShareApi(state),
                new UploadApi(state),
                new AddressApi(state),
                new ShopApi(state),
                new LabourApi(state),
                new RecallApi(state),
                new TeamApi(state),
                new WalletApi(state),
                new OrderApi(state),
                new SaleApi(state),
                new GoodsApi(state),
                new AuditApi(state),
        };
    }

    /**
     * Starts listening on 127.0.0.1.
     *
     * @param port a port, or 0 for any free one
     * @return the bound port
     */
    public synchronized int start(int port) throws IOException {
        if (server != null) {
            throw new IllegalStateException("already started on port " + this.port);
        }
        final HttpServer httpServer = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        httpServer.createContext("/", this::handle);
        executor = Executors.newFixedThreadPool(4, runnable -> {
            final Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        httpServer.setExecutor(executor);
        httpServer.start();
        server = httpServer;
        this.port = httpServer.getAddress().getPort();
        // the chat socket beside it: 18081 beside the default port, else any free one
        try {
            im.start(port == DEFAULT_PORT ? ImSocketServer.DEFAULT_PORT : 0);
        } catch (IOException e) {
            stop();
            throw e;
        }
        LOG.info("backend stand-in listening on " + origin());
        return this.port;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            im.stop();
            server = null;
            executor = null;
        }
    }

    /** The bound port, -1 before start(). */
    public int getPort() {
        return port;
    }

    /** e.g. "http://127.0.0.1:18080" (no trailing slash). */
    public String origin() {
        return "http://127.0.0.1:" + port;
    }

    public BackendState getState() {
        return state;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            final byte[] body = ApiRequest.readBody(exchange.getRequestBody());
            if (body == null) {
                sendEnvelope(exchange, 413, error(413, "Request Entity Too Large", null));
                return;
            }
            final ApiRequest request;
            try {
                request = new ApiRequest(exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                        exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders(), body, origin());
            } catch (ApiException e) {
                sendEnvelope(exchange, 200, error(e.code, e.getMessage(), e.data));
                return;
            }
            LOG.fine(request.method + " /" + request.path + " " + request.params());

            final Page.Handler pageHandler = routes.page(request.path);
            if (pageHandler != null) {
                final Page page;
                synchronized (state) {
                    page = pageHandler.handle(request);
                }
                if (page == null) {
                    sendEnvelope(exchange, 404, error(404, "Not Found", null));
                } else {
                    send(exchange, page.status, page.contentType, page.body);
                }
                return;
            }

            final Routes.Route route = routes.find(request.path, request.method);
            if (route == null) {
                if (routes.knows(request.path)) {
                    sendEnvelope(exchange, 405, error(405, "Method Not Allowed", null));
                } else {
                    sendEnvelope(exchange, 404, error(404, "Not Found", null));
                }
                return;
            }
            JSONObject envelope;
            synchronized (state) {
                try {
                    if (route.access == Routes.Access.MEMBER) {
                        request.member = state.memberForToken(request.token());
                    } else if (!request.token().isEmpty()) {
                        // open paths still know who is asking when a valid token comes along
                        try {
                            request.member = state.memberForToken(request.token());
                        } catch (ApiException ignored) {
                            request.member = null;
                        }
                    }
                    final Object data = route.endpoint.handle(request);
                    envelope = new JSONObject(true);
                    envelope.put("code", SUCCESS);
                    if (data instanceof TeamApi.Answer) {
                        // an answer whose message the app shows (apply-double)
                        envelope.put("message", ((TeamApi.Answer) data).message);
                        envelope.put("data", ((TeamApi.Answer) data).data);
                    } else {
                        envelope.put("message", "success");
                        envelope.put("data", data == null ? new JSONObject(true) : data);
                    }
                } catch (ApiException e) {
                    envelope = error(e.code, e.getMessage(), e.data);
                }
            }
            sendEnvelope(exchange, 200, envelope);
        } catch (RuntimeException e) {
            LOG.log(Level.WARNING, "backend stand-in failed on " + exchange.getRequestURI(), e);
            sendEnvelope(exchange, 500, error(500, "Internal Server Error", null));
        } finally {
            exchange.close();
        }
    }

    private static JSONObject error(int code, String message, JSONObject data) {
        final JSONObject envelope = new JSONObject(true);
        envelope.put("code", code);
        envelope.put("message", message);
        envelope.put("data", data == null ? new JSONObject(true) : data);
        return envelope;
    }

    private static void sendEnvelope(HttpExchange exchange, int status, JSONObject envelope) throws IOException {
        // no $ref back-references: the same seed object may appear twice in one answer
        final String json = JSON.toJSONString(envelope, SerializerFeature.DisableCircularReferenceDetect);
        send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        final boolean head = "HEAD".equalsIgnoreCase(exchange.getRequestMethod());
        exchange.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /**
     * Runs the stand-in on its own: {@code java … com.tormevel.yrg.server.BackendServer [port]}.
     */
    public static void main(String[] args) throws IOException {
        final int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        final BackendServer backend = new BackendServer();
        backend.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(backend::stop));
        System.out.println("backend stand-in on " + backend.origin() + "/ (Ctrl-C stops it)");
    }
}
