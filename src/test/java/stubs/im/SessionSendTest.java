/*
 * Checks that P2PMessageActivity sends messages in two ways: a SendMessageEvent posted on the
 * default EventBus, and text typed into the input and sent with the send view. Before the screen
 * opens, the test logs in as doctor1 and registers observers for message status and recent
 * contacts. Afterwards it expects two successful messages, the second from doctor1, an emptied
 * input, a recent contact for patient1 holding the typed text and the second message's UUID, and
 * two items in the message list. At the end the observers are unregistered with false, undoing the
 * registration with true.
 */
package stubs.im;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.R;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;
import com.netease.nim.uikit.common.eventbus.SendMessageEvent;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Messages sent in an open session (posted by the app's screens, or typed) reach recent contacts and observers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SessionSendTest {

    @Test
    public void sentMessagesShowInRecentContactsAndReachObservers() {
        // Logging in sets the account that messages are sent from; the assertion on getFromAccount
        // expects doctor1.
        NIMClient.getService(AuthService.class).login(new LoginInfo("doctor1", "token1"));
        List<IMMessage> sent = new ArrayList<>();
        List<RecentContact> recents = new ArrayList<>();
        // Only status updates reporting success are kept, so sent lists the messages that
        // succeeded, in the order those updates arrive.
        Observer<IMMessage> statusObserver = m -> {
            if (m.getStatus() == MsgStatusEnum.success) {
                sent.add(m);
            }
        };
        // recents gathers every list the observer receives, which the contains check later
        // searches for the queried contact.
        Observer<List<RecentContact>> recentObserver = recents::addAll;
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, true);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, true);

        // EXTRA_ACCOUNT opens the session with patient1, the same account both messages are
        // addressed to.
        Intent intent = new Intent().putExtra(P2PMessageActivity.EXTRA_ACCOUNT, "patient1");
        P2PMessageActivity activity = Robolectric.buildActivity(P2PMessageActivity.class, intent).setup().get();

        // The app's screens (chat templates, articles, free clinic) hand messages to the open session this way.
        EventBus.getDefault().post(new SendMessageEvent(
                MessageBuilder.createTextMessage("patient1", SessionTypeEnum.P2P, "请按时服药")));
        EditText input = activity.findViewById(R.id.nim_stub_input);
        input.setText("明天复诊");
        // The tap sends what was typed; the input must be empty afterwards.
        activity.findViewById(R.id.nim_stub_send).performClick();

        // One message from the posted event and one from the typed text make two successes.
        assertEquals(2, sent.size());
        assertEquals("doctor1", sent.get(1).getFromAccount());
        assertEquals("", input.getText().toString());
        // The first recent contact must be patient1's and must show the last message sent, the
        // typed one, by both its text and its UUID.
        RecentContact recent = NIMClient.getService(MsgService.class).queryRecentContactsBlock().get(0);
        assertEquals("patient1", recent.getContactId());
        assertEquals("明天复诊", recent.getContent());
        assertEquals(sent.get(1).getUuid(), recent.getRecentMessageId());
        assertTrue(recents.contains(recent));
        RecyclerView list = activity.findViewById(R.id.nim_stub_message_list);
        // The session's list holds both messages, the posted one and the typed one.
        assertEquals(2, list.getAdapter().getItemCount());

        // Passing false removes each observer registered with true above.
        NIMClient.getService(MsgServiceObserve.class).observeMsgStatus(statusObserver, false);
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentObserver, false);
    }
}
