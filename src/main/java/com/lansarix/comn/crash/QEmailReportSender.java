/*
 * Mails an ACRA crash report from fixed sender and receiver addresses. The send time is stamped
 * into the report first. The whole report text is then handed to LogMail as the message body. A
 * mail failure becomes a ReportSenderException, so ACRA sees the send as failed.
 */
package com.lansarix.comn.crash;

import android.text.format.DateFormat;

import java.util.Calendar;

import javax.mail.MessagingException;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;
import org.acra.sender.ReportSenderException;

// SUPPRESS CHECKSTYLE check the javadoc
/**
 * 异常信息发送类<br>
 */
public class QEmailReportSender implements ReportSender {
    private final String       user = "";
    private final String       pass = "";
    private final String       from = "crash.sender@mail.example";
    private final String       to   = "crash.receiver@mail.example";
    private final String       host = "smtp.qq.com";
    private final String       port = "465";
    private final String       subject = "益派App Bug日志报告";

    @Override
    public void send(CrashReportData errorContent) throws ReportSenderException {
        try {
            // Stamps CUSTOM_DATA with the current local time as yyyy-MM-dd HH:mm:ss. The put
            // happens before toString, so the timestamp is part of the mailed body; any earlier
            // CUSTOM_DATA value under that key is replaced.
            errorContent.put(ReportField.CUSTOM_DATA, DateFormat.format("yyyy-MM-dd HH:mm:ss", Calendar.getInstance()).toString());
            LogMail mail = new LogMail(user, pass, from, to, host, port, subject, errorContent.toString());
            mail.init();
            // Only MessagingException is caught, so runtime exceptions from LogMail propagate to
            // the caller unchanged.
            mail.send();
        } catch (MessagingException e) {
            // ACRA keeps the report and sends it again later
            e.printStackTrace();
            // Wrapping keeps the MessagingException as the cause. Returning normally instead would
            // tell ACRA the report went out.
            throw new ReportSenderException("crash report mail not sent", e);
        }
    }
}
