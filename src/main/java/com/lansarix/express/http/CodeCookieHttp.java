package com.lansarix.express.http;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches captcha images. The server opens a session with the first image and names it in the
 * cookie it sets; COOKIE keeps that cookie, and every later call sends it.
 */
public class CodeCookieHttp {

    public static String COOKIE;

    /**
     * Fetches a captcha in a new session, whose cookie replaces COOKIE.
     *
     * @return the image bytes, or null on failure
     */
    public byte[] getCode(String url) {
        return fetch(null, url);
    }

    /**
     * Fetches a captcha within the session of the given cookie.
     *
     * @return the image bytes, or null on failure
     */
    public byte[] getCodes(String cookie, String url) {
        return fetch(cookie, url);
    }

    private byte[] fetch(String cookie, String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (cookie != null) {
                connection.setRequestProperty("Cookie", cookie);
            }
            InputStream in = connection.getInputStream();
            String setCookie = connection.getHeaderField("Set-Cookie");
            if (setCookie != null) {
                COOKIE = setCookie.split(";")[0];
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            in.close();
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }
}
