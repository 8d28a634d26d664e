/*
 * Base for socket controllers: it builds protobuf requests and sends them over the shared
 * WebSocketManager, either fire-and-forget or blocking the caller until a matching reply arrives.
 * A subclass names its reply message classes in a MessageMapping annotation. onMessage drops every
 * other class, stores a match in this controller's responses map and signals the per-request-type
 * condition that sendAndWait awaits. Locks and conditions are static, one per request type for all
 * controllers; the responses map and the mapped classes belong to each instance.
 */
package com.quavivia.driver.api.impl;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.weltario.log.Logger;
import com.quavivia.driver.DriverApplication;
import com.quavivia.driver.R;
import com.quavivia.driver.annotation.MessageMapping;
import com.quavivia.driver.api.ApiService;
import com.quavivia.driver.eventbus.EventBus;
import com.quavivia.driver.proto.DriverService;
import com.quavivia.driver.websocket.UserSession;
import com.quavivia.driver.websocket.WebSocketListener;
import com.quavivia.driver.websocket.WebSocketManager;
import com.quavivia.driver.websocket.message.Message;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Controller 基类
 */

public abstract class BaseController implements ApiService, WebSocketListener {

    /**
     * Shared by all controllers, so setTimeout changes it for every one. With the default of 10, a
     * sendAndWait that gets no reply returns null after ten seconds.
     */
    private static long timeoutSeconds = 10;

    /**
     * Placed in a response slot while a reply is awaited; it is never a Message.
     */
    private static final byte[] emptyMarker = new byte[0];

    /**
     * Filled once in the static block with one lock per RequestType and only read afterwards, so a
     * lookup by any request type finds an entry.
     */
    private static final HashMap<DriverService.BaseRequest.RequestType, ReentrantLock> requestLocks =
            new HashMap<>();

    private static final HashMap<DriverService.BaseRequest.RequestType, Condition> requestConditions =
            new HashMap<>();

    static {
        DriverService.BaseRequest.RequestType[] requestTypes =
                DriverService.BaseRequest.RequestType.values();
        for (DriverService.BaseRequest.RequestType type : requestTypes) {
            ReentrantLock lock = new ReentrantLock();
            requestLocks.put(type, lock);
            requestConditions.put(type, lock.newCondition());
        }
    }

    private final HashSet<Class<?>> messageClasses = new HashSet<>();

    /**
     * Reply slot per message class. It is guarded by its own monitor because the waiting caller
     * and onMessage run on different threads.
     */
    private final HashMap<Class<?>, Object> responses = new HashMap<>();

    WebSocketManager socketClient;

    @SuppressLint("HandlerLeak")
    private Handler mainHandler;

    /**
     * Registers with the EventBus and as a socket listener, so this controller receives socket
     * messages from construction on.
     */
    BaseController() {
        socketClient = WebSocketManager.getInstance();
        mainHandler = new MainThreadHandler(this, Looper.getMainLooper());
        loadMessageMapping();
        EventBus.getDefault().register(this);
        socketClient.addListener(this);
    }

    public void setTimeout(int timeout) {
        BaseController.timeoutSeconds = timeout;
    }

    private void loadMessageMapping() {
        MessageMapping mapping = getClass().getAnnotation(MessageMapping.class);
        if (mapping == null) {
            // getClass() is the concrete subclass, so that class must carry the annotation or its
            // constructor fails with this exception.
            throw new IllegalArgumentException("controller " + getClass().getSimpleName() +
                    " no MessageMapping annotation");
        }
        Class<?>[] messages = mapping.value();
        messageClasses.addAll(Arrays.asList(messages));
    }

    /**
     * Starts a request of the given type with the fixed protocol version and the session's token
     * and user id. Each of these two is set only when non-empty, so a session without them sends
     * neither.
     */
    DriverService.BaseRequest.Builder newRequestBuilder(DriverService.BaseRequest.RequestType type) {
        UserSession session = UserSession.getInstance();

        DriverService.BaseRequest.Builder builder = DriverService.BaseRequest.newBuilder();
        builder.setRequestType(type);
        builder.setVersion("1.9.7");
        String token = session.getToken();
        if (!TextUtils.isEmpty(token)) {
            builder.setToken(token);
        }
        String userId = session.getUserId();
        if (!TextUtils.isEmpty(userId)) {
            builder.setUserId(userId);
        }
        return builder;
    }

    /**
     * 发送socket消息
     *
     * @param request 请求对象
     */
    void sendRequest(DriverService.BaseRequest request) {
        Logger.info("send message " + request.getRequestType().toString());
        // A failed send is only logged; the caller is not told.
        if (!socketClient.send(request.toByteArray())) {
            Logger.info("send message while network not available");
        }
    }


    <T extends Message> T sendAndWait(DriverService.BaseRequest request, Class<T> messageClass) {
        Logger.info("send message and wait response: " + request.getRequestType().toString());
        Lock lock = requestLocks.get(request.getRequestType());
        Condition condition = requestConditions.get(request.getRequestType());

        try {
            Logger.info("locking: " + request.getRequestType().toString());
            lock.lock();
            // The slot is marked before sending, so a fast reply is not overwritten by the marker.
            synchronized (responses) {
                responses.put(messageClass, emptyMarker);
            }
            // The lock is still held here, so onMessage for this type blocks until the await below
            // releases it; a reply cannot be signalled before the caller is waiting.
            if (!socketClient.send(request.toByteArray())) {
                Logger.info("send message while network not available");
                try {
                    //构建一个错误返回，模拟网络请求的错误
                    T t = messageClass.newInstance();
                    // If newInstance throws, the error is logged and the call falls through to
                    // wait for a reply.
                    t.setCode(-1001);
                    t.setMsg(DriverApplication.getInstance().getString(R.string.network_error));
                    return t;
                } catch (Exception e) {
                    Logger.error(e.getMessage(), e);
                }
            }

            Logger.info("waiting: " + request.getRequestType().toString());
            // await releases the lock while waiting and retakes it on return; it yields true when
            // signalled and false once timeoutSeconds have passed.
            if (condition.await(timeoutSeconds, TimeUnit.SECONDS)) {
                Logger.info("wait complete: " + request.getRequestType().toString());
                synchronized (responses) {
                    return (T) responses.get(messageClass);
                }
            } else {
                Logger.info("wait time out: " + request.getRequestType().toString());
                return null;
            }
        } catch (Exception e) {
            Logger.error(e.getMessage(), e);
            return null;
        } finally {
            // Clears the slot on every exit path, including the network-error return, before the
            // lock is released.
            synchronized (responses) {
                responses.remove(messageClass);
            }
            lock.unlock();
        }
    }

    /**
     * 将事件发送到主线程
     *
     * @param event 事件
     */
    protected void postEvent(Object event) {
        // MainThreadHandler ignores the what value 0 and posts only obj.
        mainHandler.obtainMessage(0, event).sendToTarget();
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onReconnect() {
    }

    @Override
    public void onMessage(Message message) {
        // Every controller is a listener and sees every message; this filter keeps each controller
        // to its mapped classes.
        if (!messageClasses.contains(message.getClass())) return;

        Logger.info("onMessage " + message.getRequestType().toString());

        Lock lock = requestLocks.get(message.getRequestType());
        Condition condition = requestConditions.get(message.getRequestType());

        try {
            lock.lock();
            synchronized (responses) {
                responses.put(message.getClass(), message);
            }
            // signal must be called while holding the lock; it wakes one thread awaiting this
            // request type.
            condition.signal();
        } finally {
            lock.unlock();
        }

    }

}
