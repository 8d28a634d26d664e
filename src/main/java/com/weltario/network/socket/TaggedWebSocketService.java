/*
 * Keeps one WebSocket connection to a fixed URL on a single worker thread and sends queued binary
 * messages over it, tagging log lines. start sets the shared running flag and submits this object
 * to a one-thread executor. Each pass of run either builds and connects a new client when none is
 * open, calling the connected callback on success, or polls the send queue for up to 16 seconds
 * and sends one message. stop clears the flag, and both stop and the client's close event enqueue
 * the shared empty array to wake the poll. Client events go to the optional listener.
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
import org.java_websocket.handshake.ServerHandshake;

/**
 * Web socket service
 */
public class TaggedWebSocketService implements Runnable {

    /**
     * Longest single wait on the queue, so an idle worker rechecks the connection and the running
     * flag at least every 16 seconds.
     */
    private static final long RECEIVE_TIMEOUT_SECONDS = 16;

    /**
     * Seconds slept after a failed client creation or a failed connect before the next attempt.
     */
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
     * Set only by the worker, with a fresh client for each connection attempt; null before the
     * first pass and again after the loop exits.
     */
    private Client client;

    /**
     * True from a successful start until stop; compareAndSet lets only one of several concurrent
     * start or stop calls act per transition.
     */
    private volatile AtomicBoolean running = new AtomicBoolean(false);
    private ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Unbounded queue filled by send, stop and onClose and drained by the worker; offer on it does
     * not block.
     */
    private BlockingQueue<byte[]> sendQueue = new LinkedBlockingQueue<>();

    private ConnectedCallback connectedCallback;
    private String tag;

    private TaggedWebSocketService(String url, int connectTimeout, String tag) {
        this.tag = tag;
        this.url = url;
        this.connectTimeout = connectTimeout;
    }

    public static TaggedWebSocketService create(String url, int connectTimeout, String tag) {
        Logger.info(tag, "create web socket service " + url + " connect time out " + connectTimeout);
        return new TaggedWebSocketService(url, connectTimeout, tag);
    }

    public void setConnectedCallback(ConnectedCallback callback) {
        this.connectedCallback = callback;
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
        Logger.info(tag, "starting web socket service, running: " + running);
        if (!running.compareAndSet(false, true)) {
            Logger.warn("web socket service already running");
            return false;
        }
        executor.submit(this);
        return true;
    }

    /**
     * 停止worker线程
     */
    public boolean stop() {
        Logger.info(tag, "shutdown web socket service, sendQueue size: " + sendQueue.size());
        if (!running.compareAndSet(true, false)) {
            Logger.warn("web socket service not running");
            return false;
        }
        // Wakes a worker waiting in poll, so it sees the cleared flag at once instead of after up
        // to 16 seconds.
        sendQueue.offer(WAKE_UP_MESSAGE);

        return true;
    }

    /**
     * 是否已连接
     */
    public boolean isConnected() {
        // False while a connect attempt or retry sleep is in progress, since the client is then
        // missing or not OPEN.
        return client != null && client.getReadyState() == WebSocket.READYSTATE.OPEN;
    }

    /**
     * 发送消息
     */
    public boolean send(byte[] data) {
        // Refuses rather than queues while disconnected; a queued message whose send later throws
        // is only logged, not requeued.
        if (!isConnected()) {
            Logger.warn(tag, "send message while network unavailable");
            return false;
        }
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
                // createClient returns null when the URL cannot be parsed or the client
                // constructor throws; the worker then retries every 6 seconds while running.
                if (client == null) {
                    // 如果创建web socket 客户端失败
                    Logger.info(tag, "create web socket client failed, sleep and retry");
                    sleepBeforeRetry();
                    continue;
                }
                // 连接服务端并阻塞等待连接成功
                try {
                    boolean connected = client.connectBlocking();
                    Logger.info(tag, "connect blocking result " + connected);
                    if (connected) {
                        // Runs on the worker thread after the socket is open and before the queue
                        // is read, so messages it enqueues go out in this same loop.
                        if (connectedCallback != null) {
                            // 发送握手信息
                            Logger.info(tag, "start handshaking");
                            connectedCallback.onConnected();
                        }
                    } else {
                        sleepBeforeRetry();
                        continue;
                    }

                } catch (InterruptedException e) {
                    // After an interrupt the pass still falls through to the queue step, whatever
                    // the client's state.
                    e.printStackTrace();
                    Logger.error(tag, "worker thread interrupted", e);
                }
            }
            // 连接成功之后则处理发送队列中的消息
            try {
                Logger.info(tag, "taking message...");
                // 使用带超时的poll，以便定期重新检查连接状态
                byte[] msg = sendQueue.poll(RECEIVE_TIMEOUT_SECONDS, TimeUnit.SECONDS);
                // Reference comparison matches only the shared wake-up array; an empty array from
                // a caller is a different object and is sent as a normal message.
                if (msg == WAKE_UP_MESSAGE) {
                    Logger.info(tag, "take wake up message, start re-connecting");
                    continue;
                }
                if (msg != null) {
                    Logger.info(tag, "take message size " + msg.length);
                    client.send(msg);
                    Logger.info(tag, "send message");
                }
            } catch (Exception e) {
                // Any failure here, including an interrupted poll or a failed send, is logged and
                // the loop goes on.
                Logger.error(e.getMessage(), e);
            }
        }
        if (client != null) {
            client.close();
            client = null;
            Logger.info(tag, "close web socket client");
        }
        Logger.warn(tag, "worker running exit");
    }

    private void sleepBeforeRetry() {
        try {
            TimeUnit.SECONDS.sleep(getRetryDelay());
        } catch (InterruptedException e) {
            Logger.error(e.getMessage(), e);
        }
    }

    /**
     * These handlers are invoked by the client library's threads rather than the worker, and only
     * log when no listener is set.
     */
    private void onOpen(ServerHandshake serverHandshake) {
        Logger.info(tag, "web socket service onOpen");
        if (listener != null) {
            listener.onOpen();
        }
    }

    private void onMessage(ByteBuffer byteBuffer) {
        Logger.info(tag, "web socket service onMessage");
        if (listener != null) {
            listener.onMessage(byteBuffer);
        }
    }

    private void onClose(int code, String reason, boolean remote) {
        Logger.warn(tag, "onClose code " + code + " reason " + reason + " remote " + remote);
        // 如果连接断开则填充一个消息到发送队列，让发送线程（worker线程）退出阻塞状态
        this.sendQueue.offer(WAKE_UP_MESSAGE);
        if (listener != null) {
            listener.onClose(code, reason, remote);
        }
    }

    /**
     * The listener is told only that an error happened; the exception itself goes to the log.
     */
    private void onError(Exception e) {
        e.printStackTrace();
        Logger.logThrowable(e);
        if (listener != null) {
            listener.onError();
        }
    }

    private Client createClient() {
        try {
            Client client = new Client(URI.create(url), connectTimeout);
            client.setConnectionLostTimeout(CONNECT_TIMEOUT);
            Logger.info(tag, "create web socket client success");
            return client;
        } catch (Exception e) {
            Logger.error(tag, "create web socket client error " + e.getMessage(), e);
            return null;
        }
    }

    /**
     * 重连间隔
     */
    private long getRetryDelay() {
        return RETRY_DELAY_SECONDS;
    }

    /**
     * Web socket客户端
     */
    private class Client extends WebSocketClient {
        Client(URI serverUri, int connectTimeout) {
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
            TaggedWebSocketService.this.onOpen(serverHandshake);
        }

        @Override
        public void onMessage(ByteBuffer byteBuffer) {
            TaggedWebSocketService.this.onMessage(byteBuffer);
        }

        @Override
        public void onClose(int code, String reason, boolean remote) {
            TaggedWebSocketService.this.onClose(code, reason, remote);
        }

        @Override
        public void onError(Exception e) {
            TaggedWebSocketService.this.onError(e);
        }
    }
}
