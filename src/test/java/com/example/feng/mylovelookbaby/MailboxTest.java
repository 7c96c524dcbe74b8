/*
 * Walks the principal's mailbox end to end: opening it from its home tile, reading the unread
 * mail, deleting a mail, composing to picked parents, replying, and refusing a mail without a
 * title. Each case acts through the screens, then checks both what is shown and what the test
 * server's store recorded. mail() finds a stored mail by title, and row() climbs from a shown
 * title to its swipe-menu row. openMailbox waits for the seeded unread mail, so every later step
 * runs on a loaded list.
 */
package com.example.feng.mylovelookbaby;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.example.feng.mylovelookbaby.mvp.ui.init.MainActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageControlActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessagePersonListActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageSendActivity;
import com.example.feng.mylovelookbaby.mvp.ui.work.message.MessageShowActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.Store;

public class MailboxTest extends AppDriver {

    /** The seeded unread mail from 李小明妈妈 to 张园长 (id 10). */
    private static final String UNREAD = "关于接送时间";

    private MessageControlActivity openMailbox() {
        MessageControlActivity box = openTile(loginAsPrincipal(), "园长信箱", MessageControlActivity.class);
        waitUntil(() -> texts(box).contains(UNREAD));
        return box;
    }

    /**
     * Returns the first stored mail with this title, or null. Callers read fields from the result
     * directly, so the title must already be stored.
     */
    private Store.Mail mail(String title) {
        for (Store.Mail m : server.store().mails) {
            if (title.equals(m.name)) return m;
        }
        return null;
    }

    /** The row of the list showing this title: the SwipeMenuLayout holding it. */
    private View row(MessageControlActivity box, String title) {
        // Climbs parent by parent from the text view until it reaches the swipe-menu id, so the
        // title must be shown inside such a row.
        View view = findText(box.getWindow().getDecorView(), title);
        while (view.getId() != R.id.swipe_menu) view = (View) view.getParent();
        return view;
    }

    private MessageShowActivity openUnread(MessageControlActivity box) {
        // The unread marker is read from the row before the tap and must turn from visible to gone
        // on that same view; only then is the detail screen taken.
        View marker = row(box, UNREAD).findViewById(R.id.logo_tv);
        assertEquals(View.VISIBLE, marker.getVisibility());
        clickText(box, UNREAD);
        assertEquals(View.GONE, marker.getVisibility());
        return next(box, MessageShowActivity.class);
    }

    @Test
    public void readingAnUnreadMailMarksItRead() {
        MessageControlActivity box = openMailbox();
        assertTrue(texts(box).contains("发件人：李小明妈妈"));
        MessageShowActivity show = openUnread(box);
        assertTrue(texts(show).contains("园长您好，请问下午的接送时间能否延后半小时？"));
        assertEquals(View.VISIBLE, show.findViewById(R.id.bottom_bar).getVisibility());
        // Marking as read is checked on the server side: the first receiver's state becomes 1.
        waitUntil(() -> mail(UNREAD).receivers.get(0).state == 1);
    }

    @Test
    public void deletedMailLeavesTheInbox() {
        MessageControlActivity box = openMailbox();
        // The delete action is looked up by text inside the unread mail's own row, so no other
        // row's delete button is hit.
        click(findText(row(box, UNREAD), "删除"));
        assertTrue(texts(box).contains("您确定要删除？"));
        clickText(box, "确定");
        waitUntil(() -> !texts(box).contains(UNREAD));
        // The mail itself stays in the store; only its receiver entry is flagged deleted, and the
        // other seeded mail, 感谢老师, is still listed.
        assertTrue(mail(UNREAD).receivers.get(0).deleted);
        assertTrue(texts(box).contains("感谢老师"));
    }

    @Test
    public void mailToTwoPickedParentsShowsInTheOutbox() {
        MessageControlActivity box = openMailbox();
        click(box.findViewById(R.id.add_btn));
        MessageSendActivity send = next(box, MessageSendActivity.class);
        ((EditText) send.findViewById(R.id.title_edit)).setText("开放日通知");
        ((EditText) send.findViewById(R.id.content_edit)).setText("周六上午开放日，欢迎参加。");
        click(send.findViewById(R.id.select_btn));
        MessagePersonListActivity people = next(send, MessagePersonListActivity.class);
        waitUntil(() -> texts(people).contains("陈果果爸爸"));
        assertFalse(texts(people).contains("黄朵朵妈妈"));
        // 选择 puts the list into picking mode before the two names are tapped. 确定 then closes the
        // list and writes the picked names, joined by a comma, on the send screen.
        clickText(people, "选择");
        clickText(people, "李小明妈妈");
        clickText(people, "陈果果爸爸");
        clickText(people, "确定");
        assertTrue(people.isFinishing());
        assertTrue(texts(send).contains("李小明妈妈,陈果果爸爸"));

        click(send.findViewById(R.id.send_btn));
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(send.isFinishing());
        // The two receivers are users 40 and 41 in that order, and the sender is user 10, 张园长 per
        // the note on UNREAD.
        List<Store.Receiver> to = mail("开放日通知").receivers;
        assertEquals(2, to.size());
        assertEquals(40, to.get(0).userId);
        assertEquals(41, to.get(1).userId);
        assertEquals(10, mail("开放日通知").sendUserId);
        // Checked on the mailbox opened at the start, which has to refresh to list the sent mail
        // with both recipients.
        waitUntil(() -> texts(box).contains("收件人：李小明妈妈,陈果果爸爸"));
    }

    @Test
    public void replyGoesToTheOriginalSender() {
        MessageControlActivity box = openMailbox();
        MessageShowActivity show = openUnread(box);
        click(show.findViewById(R.id.reply_tv));
        MessageSendActivity send = next(show, MessageSendActivity.class);
        // Reply finishes the detail screen and opens a preset send screen: recipient picking is
        // hidden, the original sender is named, and the original title is copied and cannot take
        // focus.
        assertTrue(show.isFinishing());
        assertEquals(View.GONE, send.findViewById(R.id.select_btn).getVisibility());
        assertTrue(texts(send).contains("李小明妈妈"));
        EditText title = send.findViewById(R.id.title_edit);
        assertEquals(UNREAD, title.getText().toString());
        assertFalse(title.isFocusable());
        ((EditText) send.findViewById(R.id.content_edit)).setText("可以，已安排延后。");

        click(send.findViewById(R.id.send_btn));
        waitUntil(() -> "发送成功".equals(ShadowToast.getTextOfLatestToast()));
        // The reply is the last mail in the store. It goes only to user 40, the original sender,
        // with user type 0.
        Store.Mail reply = server.store().mails.get(server.store().mails.size() - 1);
        assertEquals("可以，已安排延后。", reply.content);
        assertEquals(1, reply.receivers.size());
        assertEquals(40, reply.receivers.get(0).userId);
        assertEquals(0, reply.receivers.get(0).userType);
    }

    @Test
    public void sendingWithoutTitleAsksForIt() {
        MessageControlActivity box = openMailbox();
        // The mail count is taken before the tap, so the check afterwards shows that the refused
        // send stored nothing.
        int mails = server.store().mails.size();
        click(box.findViewById(R.id.add_btn));
        MessageSendActivity send = next(box, MessageSendActivity.class);
        ((EditText) send.findViewById(R.id.content_edit)).setText("内容");
        click(send.findViewById(R.id.send_btn));
        assertTrue(texts(send).contains("请填写标题"));
        assertEquals(mails, server.store().mails.size());
    }
}
