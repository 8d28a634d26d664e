/*
 * Process-wide holder, created lazily on the first getInstance call, for the token and user id
 * that the socket handshake reads, plus an integer state that starts at 0. clear drops the token
 * and user id but keeps state.
 */
package com.quavivia.driver.websocket;

public class UserSession {

    private static UserSession instance;

    private UserSession() {
    }

    public static UserSession getInstance() {
        if (instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a session.
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession();
                }
            }
        }
        return instance;
    }

    private String token;
    private String userId;
    private int state = 0;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void clear() {
        token = null;
        userId = null;
    }
}
