/*
 * Stand-in for the multipart request that the served Volley lacks: it posts its params and its
 * files (field name to file path) as multipart/form-data. Subclasses deliver the answer.
 */
package com.android.volley.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public abstract class MultiPartRequest<T> extends Request<T> {
    private static final String BOUNDARY = "----MultiPartRequestBoundary";
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private Map<String, String> mParams;

    public MultiPartRequest(int method, String url, Response.Listener<T> listener,
            Response.ErrorListener errorListener) {
        super(method, url, errorListener);
    }

    /**
     * @return field name to path of each file to upload
     */
    public Map<String, String> getFilesToUpload() {
        return new HashMap<String, String>();
    }

    public void setParams(Map<String, String> params) {
        mParams = params;
    }

    @Override
    protected Map<String, String> getParams() throws AuthFailureError {
        return mParams;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + BOUNDARY;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> param : params.entrySet()) {
                    write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
                            + param.getKey() + "\"\r\n\r\n" + param.getValue() + "\r\n");
                }
            }
            Map<String, String> files = getFilesToUpload();
            if (files != null) {
                for (Map.Entry<String, String> file : files.entrySet()) {
                    File f = new File(file.getValue());
                    write(out, "--" + BOUNDARY + "\r\nContent-Disposition: form-data; name=\""
                            + file.getKey() + "\"; filename=\"" + f.getName()
                            + "\"\r\nContent-Type: application/octet-stream\r\n\r\n");
                    out.write(Files.readAllBytes(f.toPath()));
                    write(out, "\r\n");
                }
            }
            write(out, "--" + BOUNDARY + "--\r\n");
        } catch (IOException e) {
            throw new AuthFailureError("cannot read a file to upload", e);
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(UTF8);
        out.write(bytes, 0, bytes.length);
    }
}
