// Stand-in for the reportbymail library's EmailsUtils (not served by any registry): only the members the app
// calls, written from the app's callers, not from the library's source. No mail server can be had, so each
// mail is written as a text file to the "outbox" folder on the external storage instead of being sent.
package com.yepeng.reportbymail.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public class EmailsUtils {

    /** 写成 outbox/mail_时间.txt：收件人、主题、附件路径，空行后是正文。写成功返回 true */
    public static boolean send(String to, String subject, String body, String[] attachments) {
        File outbox = new File(Environment.getExternalStorageDirectory(), "outbox");
        if (!outbox.exists() && !outbox.mkdirs()) return false;
        File mail = new File(outbox, "mail_" + System.currentTimeMillis() + ".txt");
        for (int i = 1; mail.exists(); i++) mail = new File(outbox, "mail_" + System.currentTimeMillis() + "_" + i + ".txt");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(mail), StandardCharsets.UTF_8)) {
            writer.write("To: " + to + "\n");
            writer.write("Subject: " + subject + "\n");
            if (attachments != null) writer.write("Attachments: " + String.join(", ", attachments) + "\n");
            writer.write("\n");
            writer.write(body == null ? "" : body);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
