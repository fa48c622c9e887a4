/*
 * Sends one plain-text mail over SMTP. The constructor keeps every address, server setting and
 * text. init() turns host, port and user into a JavaMail session, and send() builds the message on
 * that session and hands it to Transport. init() must run before send(), because send() reads the
 * session field and only init() sets it.
 */
package com.lansarix.comn.crash;

import java.util.Date;
import java.util.Properties;

import javax.mail.Authenticator;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.PasswordAuthentication;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeMessage;

/**
 * One mail sent over SMTP: init() sets up the session, send() sends it. Port 465 is SMTP over SSL;
 * an empty user sends without logging in.
 */
public class LogMail {
    private final String user;
    private final String pass;
    private final String from;
    private final String to;
    private final String host;
    private final String port;
    private final String subject;
    private final String body;
    private Session session;

    public LogMail(String user, String pass, String from, String to, String host, String port,
            String subject, String body) {
        this.user = user;
        this.pass = pass;
        this.from = from;
        this.to = to;
        this.host = host;
        this.port = port;
        this.subject = subject;
        this.body = body;
    }

    public void init() {
        Properties props = new Properties();
        props.put("mail.smtp.host", host);
        props.put("mail.smtp.port", port);
        // Login is requested only for a non-empty user: user "" gives mail.smtp.auth "false", and
        // user "a" gives "true".
        props.put("mail.smtp.auth", String.valueOf(user.length() > 0));
        // The port is compared as text, so "465" turns SSL on, while "587" or " 465" leaves it
        // off.
        props.put("mail.smtp.ssl.enable", String.valueOf("465".equals(port)));
        session = Session.getInstance(props, new Authenticator() {
            @Override
            protected PasswordAuthentication getPasswordAuthentication() {
                return new PasswordAuthentication(user, pass);
            }
        });
    }

    public void send() throws MessagingException {
        MimeMessage message = new MimeMessage(session);
        message.setFrom(new InternetAddress(from));
        message.setRecipient(Message.RecipientType.TO, new InternetAddress(to));
        message.setSubject(subject, "UTF-8");
        message.setText(body, "UTF-8");
        // The sent date is the moment send() runs, not the moment the object was built.
        message.setSentDate(new Date());
        Transport.send(message);
    }
}
