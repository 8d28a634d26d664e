/*
 * Keeps one WebSocket connection to a fixed URL on a single worker thread and sends binary
 * messages queued by send, whether or not a connection is open. start submits this object to a
 * one-thread executor. Each pass of run connects a fresh client when none is open, then blocks on
 * the queue with no timeout and sends one message. A message whose send fails for lack of a
 * connection goes back to the tail. stop and the client's close event both enqueue the shared
 * empty array to release the blocked take.
 */
package com.weltario.network.socket;

import com.weltario.log.Logger;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.java_websocket.WebSocket;
import org.java_websocket.client.WebSocketClient;
import org.java_websocket.drafts.Draft_6455;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketService implements Runnable {

    private static final long RETRY_DELAY_SECONDS = 6;

    private static final int CONNECT_TIMEOUT = 30;
    /**
     * 唤醒消息
     */
    private static final byte[] WAKE_UP_MESSAGE = new byte[0];

    private WebSocketListener listener;

    private String url;
    private int connectTimeout;
    /**
     * Set only by the worker: a fresh client per connection attempt, null before the first pass
     * and after the loop exits.
     */
    private WsClient client;

    /**
     * True from a successful start until stop; compareAndSet lets only one start or stop act per
     * transition.
     */
    private volatile AtomicBoolean running = new AtomicBoolean(false);
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    private BlockingQueue<byte[]> sendQueue = new LinkedBlockingQueue<>();

    private WebSocketService(String url, int connectTimeout) {
        this.url = url;
        this.connectTimeout = connectTimeout;
    }

    /**
     * Only builds the service; set the listener before start so the first connection's events
     * reach it.
     */
    public static WebSocketService create(String url, int connectTimeout) {
        Logger.info("LocationWebSocketService init web socket service " + url + " connect time out " + connectTimeout);
        return new WebSocketService(url, connectTimeout);
    }

    /**
     * 设置web socket事件监听器
     */
    public void setListener(WebSocketListener listener) {
        this.listener = listener;
    }

    /**
     * 启动worker线程，如果当前worker线程正在运行，
     * 则忽略本次启动操作
     */
    public boolean start() {
        Logger.info("LocationWebSocketService starting web socket service, running: " + running);
        if (!running.compareAndSet(false, true)) {
            Logger.warn("LocationWebSocketService web socket service already running");
            return false;
        }
        executor.submit(this);
        return true;
    }

    /**
     * 停止worker线程
     */
    public boolean stop() {
        Logger.info("shutdown web socket service, sendQueue size: " + sendQueue.size());
        if (!running.compareAndSet(true, false)) {
            Logger.warn("web socket service not running");
            return false;
        }
        // Releases a worker blocked in take, which otherwise waits until some message arrives.
        sendQueue.offer(WAKE_UP_MESSAGE);

        return true;
    }

    /**
     * 是否已连接
     */
    public boolean isConnected() {
        return client != null && client.getReadyState() == WebSocket.READYSTATE.OPEN;
    }

    /**
     * 发送消息
     */
    public boolean send(byte[] data) {
        // Queues even while disconnected; the message is sent once the worker has a connection,
        // and offer does not block on this unbounded queue.
        return sendQueue.offer(data);
    }

    /**
     * Worker线程
     */
    @Override
    public void run() {
        while (running.get()) {
            // 如果连接未建立则建立连接
            if (client == null || client.getReadyState() != WebSocket.READYSTATE.OPEN) {
                client = createClient();
                // Null when the URL cannot be parsed or the client constructor throws; retried
                // every 6 seconds while running.
                if (client == null) {
                    // 如果创建web socket 客户端失败
                    Logger.info("LocationWebSocketService create web socket client failed, sleep and retry");
                    try {
                        TimeUnit.SECONDS.sleep(getRetryDelay());
                    } catch (InterruptedException e) {
                        Logger.error(e.getMessage(), e);
                    }
                    continue;
                }
                try {
                    // Blocks until the handshake ends; a failed attempt waits before the next one.
                    boolean connected = client.connectBlocking();
                    Logger.info("LocationWebSocketService connect blocking result " + connected);
                    // A failed connect sleeps but does not skip the queue step, so the worker then
                    // waits in take; the first message taken fails to send, is requeued, and the
                    // next pass reconnects.
                    if (!connected) {
                        TimeUnit.SECONDS.sleep(getRetryDelay());
                    }
                } catch (InterruptedException e) {
                    // An interrupted connect or sleep is logged and the pass goes on to take.
                    Logger.error("LocationWebSocketService worker thread interrupted");
                }
            }
            // 连接成功之后则处理发送队列中的消息
            try {
                Logger.info("LocationWebSocketService taking message...");
                // No timeout: with an empty queue the worker stays here until send, stop or a
                // close event adds an element.
                byte[] msg = sendQueue.take();
                // Reference check: only the shared wake-up array matches, so an empty array from a
                // caller is sent as a message.
                if (msg == WAKE_UP_MESSAGE) {
                    Logger.info("LocationWebSocketService take wake up message, start re-connecting");
                    continue;
                }
                Logger.info("LocationWebSocketServicetake message size " + msg.length);
                try {
                    client.send(msg);
                } catch (WebsocketNotConnectedException e) {
                    // Example: queue [A, B] while disconnected; A fails, the queue becomes [B, A],
                    // the rethrow is logged and the next pass reconnects before taking B.
                    sendQueue.offer(msg);
                    throw e;
                }
                Logger.info("LocationWebSocketService send message");
            } catch (Exception e) {
                // Other send errors and an interrupted take are logged; a message that failed for
                // any other reason is not requeued.
                Logger.error(e.getMessage(), e);
            }
        }
        // Closing and clearing the client lets a later start connect afresh.
        if (client != null) {
            client.close();
            client = null;
            Logger.info("LocationWebSocketService close web socket client");
        }
        Logger.info("worker running exit");
    }

    /**
     * Invoked by the client library's threads rather than the worker; each handler only logs when
     * no listener is set.
     */
    private void onOpen(ServerHandshake serverHandshake) {
        Logger.info("LocationWebSocketService web socket service onOpen");
        if (listener != null) {
            listener.onOpen();
        }
    }

    private void onMessage(ByteBuffer byteBuffer) {
        Logger.info("LocationWebSocketService web socket service onMessage");
        if (listener != null) {
            listener.onMessage(byteBuffer);
        }
    }

    private void onClose(int code, String reason, boolean remote) {
        Logger.info("LocationWebSocketService onClose code " + code + " reason " + reason + " remote " + remote);
        // 如果连接断开则填充一个消息到发送队列，让发送线程（worker线程）退出take阻塞状态
        this.sendQueue.offer(WAKE_UP_MESSAGE);
        if (listener != null) {
            listener.onClose(code, reason, remote);
        }
    }

    private void onError(Exception e) {
        e.printStackTrace();
        Logger.error("LocationWebSocketService web socket service onError " + e.getMessage(), e);
        if (listener != null) {
            listener.onError();
        }
    }

    private WsClient createClient() {
        try {
            WsClient client = new WsClient(URI.create(url), connectTimeout);
            client.setConnectionLostTimeout(CONNECT_TIMEOUT);
            Logger.info("LocationWebSocketService create web socket client success");
            return client;
        } catch (Exception e) {
            Logger.error("LocationWebSocketService create web socket client error " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * 重连间隔
     */
    private long getRetryDelay() {
        return RETRY_DELAY_SECONDS;
    }

    private class WsClient extends WebSocketClient {
        WsClient(URI serverUri, int connectTimeout) {
            super(serverUri, new Draft_6455(), null, connectTimeout);
        }

        /**
         * Text frames are ignored; only binary frames reach the listener.
         */
        @Override
        public void onMessage(String message) {

        }

        @Override
        public void onOpen(ServerHandshake serverHandshake) {
            WebSocketService.this.onOpen(serverHandshake);
        }

        @Override
        public void onMessage(ByteBuffer byteBuffer) {
            WebSocketService.this.onMessage(byteBuffer);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            WebSocketService.this.onClose(code, reason, remote);
        }

        @Override
        public void onError(Exception e) {
            WebSocketService.this.onError(e);
        }
    }
}
