/*
 * Holds the server base URL, which every service path is appended to, and response key names. It
 * also holds process-wide static session fields for the logged-in user. Any code can read or
 * overwrite those fields, and they start null.
 */
package com.lansarix.express.http;

import com.lansarix.guahao.entitys.User;

public final class HttpConstant {
    /**
     * Changing this moves every DoctorService endpoint and nearly every UserService endpoint at
     * once.
     */
    public static final String url = "https://www.service.example/guahaoServer";

    public static final String KEY_CODE = "code";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_VERIFY = "verify";
    public static final String KEY_MOBILEPHONE = "mobilephone";
    public static final String INTENT_RESULT = "result";

    public static String username;
    /**
     * Only email is private and reachable solely through its accessors. The other three fields are
     * public and can also be assigned directly, bypassing the setters.
     */
    private static String email;
    public static String number;
    /**
     * Set to null until setUser or a direct assignment runs.
     */
    public static User user;

    public static String getUsername() {
        return username;
    }

    public static void setUsername(String username) {
        HttpConstant.username = username;
    }

    public static String getEmail() {
        return email;
    }

    public static void setEmail(String email) {
        HttpConstant.email = email;
    }

    public static User getUser() {
        return user;
    }

    public static void setUser(User user) {
        HttpConstant.user = user;
    }

    public static String getNumber() {
        return number;
    }

    public static void setNumber(String number) {
        HttpConstant.number = number;
    }
}
