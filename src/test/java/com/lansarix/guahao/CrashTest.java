/*
 * Checks ACRA's crash-report path end to end: GreenMail serves SMTPS on port 465, the JVM default
 * SSLContext is swapped for one whose trust manager accepts any server chain, and System.out is
 * captured. A silent exception is then reported, and the test checks the received mail's subject,
 * recipient and body (message and CUSTOM_DATA date), then waits for the printed copy. The finally
 * block restores stdout and the default SSL context and stops GreenMail, because all three are
 * JVM-wide and would carry into later tests.
 */
package com.lansarix.guahao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.text.format.DateFormat;

import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;

import org.acra.ACRA;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.security.cert.X509Certificate;
import java.util.Calendar;

import javax.mail.internet.MimeMessage;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

/**
 * A crash reaches ACRA, whose sender mails it over SMTPS and prints it. The mail host name
 * resolves to this machine (stubs/hosts), where GreenMail listens; its test certificate is trusted
 * for this test only.
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // GreenMail's SSL server wants the JDK's TLS provider
public class CrashTest {

    @Test
    public void aCrashIsMailedWithItsDateAndPrinted() throws Exception {
        // A null bind address and a 20 s startup timeout for the SMTPS server.
        ServerSetup smtps = new ServerSetup(465, null, ServerSetup.PROTOCOL_SMTPS);
        smtps.setServerStartupTimeout(20000);
        GreenMail smtp = new GreenMail(smtps);
        smtp.start();
        // The platform default is kept so the finally block can put it back.
        SSLContext platform = SSLContext.getDefault();
        SSLContext trusting = SSLContext.getInstance("TLS");
        // Every check method is empty, so any certificate chain passes and the handshake with
        // GreenMail's certificate can complete.
        trusting.init(null, new TrustManager[] { new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String type) {
            }

            public void checkServerTrusted(X509Certificate[] chain, String type) {
            }

            public X509Certificate[] getAcceptedIssuers() {
                return new X509Certificate[0];
            }
        } }, null);
        SSLContext.setDefault(trusting);
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush makes each print reach the buffer at once, so the polling loop below can see
        // it.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            // Today's date in the same yyyy-MM-dd form that CUSTOM_DATA is checked against.
            String today = DateFormat.format("yyyy-MM-dd", Calendar.getInstance()).toString();
            // handleSilentException reports the exception without the app crashing, so the test
            // keeps running.
            ACRA.getErrorReporter().handleSilentException(new IllegalStateException("booking crashed"));
            assertTrue("a mail arrives", smtp.waitForIncomingEmail(20000, 1));
            MimeMessage mail = smtp.getReceivedMessages()[0];
            assertEquals("益派App Bug日志报告", mail.getSubject());
            assertEquals("crash.receiver@mail.example", mail.getAllRecipients()[0].toString());
            String body = mail.getContent().toString();
            assertTrue(body, body.contains("booking crashed"));
            assertTrue(body, body.contains("CUSTOM_DATA=" + today));
            // The printed copy may arrive after the mail, so this polls up to 5 s in 50 ms steps
            // before asserting.
            long end = System.currentTimeMillis() + 5000;
            while (!printed.toString("UTF-8").contains("booking crashed") && System.currentTimeMillis() < end) {
                Thread.sleep(50);
            }
            assertTrue("the report is printed", printed.toString("UTF-8").contains("booking crashed"));
        } finally {
            System.setOut(out);
            SSLContext.setDefault(platform);
            smtp.stop();
        }
    }
}
