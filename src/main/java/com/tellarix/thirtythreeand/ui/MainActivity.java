package com.tellarix.thirtythreeand.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.base.CmActivityManager;
import com.tellarix.thirtythreeand.ui.FragmentFive.FiveFragment;
import com.tellarix.thirtythreeand.ui.FragmentFour.FourFragment;
import com.tellarix.thirtythreeand.ui.FragmentOne.OneFragment;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreeFragment;
import com.tellarix.thirtythreeand.ui.FragmentTwo.TwoFragment;
import com.tellarix.thirtythreeand.ui.login.LoginActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The main screen: five tabs (home, nearby, messages, moments, chat rooms) shown with
 * add/hide/show. Choosing a tab posts MainEvent(index, 3) for the tab pages.
 */
public class MainActivity extends BaseActivity {
    private static final String EXTRA_GOTO = "goto";
    private static final String EXTRA_GOTO_ID = "goto_id";
    private static final String EXTRA_GOTO_NAME = "goto_name";
    private static final int TAB_MOMENTS = 3;

    private final Fragment[] fragments = new Fragment[5];
    private TextView[] tabs;
    private TextView tvUnread;

    /**
     * Brings the main screen forward and then acts on type: 10 shows the moments tab, 11 opens
     * the chat with id (a group chat when id is a group), 12 opens the group chat id. name is the
     * chat title.
     */
    public static void startGoto(Context context, int type, String id, String name) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra(EXTRA_GOTO, type);
        intent.putExtra(EXTRA_GOTO_ID, id);
        intent.putExtra(EXTRA_GOTO_NAME, name);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        tabs = new TextView[]{findViewById(R.id.tv_tab_one), findViewById(R.id.tv_tab_two),
                findViewById(R.id.tv_tab_three), findViewById(R.id.tv_tab_four),
                findViewById(R.id.tv_tab_five)};
        tvUnread = findViewById(R.id.tv_unread);
        for (int i = 0; i < tabs.length; i++) {
            final int index = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectTab(index);
                }
            });
        }
        // type 1: arrived from sign-up or the questionnaire; the login screen left below closes.
        if (getIntent().getIntExtra("type", 0) == 1) {
            Activity login = CmActivityManager.getInstance().getActivity(LoginActivity.class);
            if (login != null) {
                login.finish();
            }
        }
        selectTab(0);
        handleGoto(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleGoto(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUnread();
    }

    private void selectTab(int index) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            ft.add(R.id.fl_main, fragments[index], "tab" + index);
        } else {
            ft.show(fragments[index]);
        }
        ft.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(ContextCompat.getColor(this,
                    i == index ? R.color.main_tab_selected : R.color.main_tab_normal));
        }
        EventBus.getDefault().post(new MainEvent(String.valueOf(index), 3));
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 1:
                return new TwoFragment();
            case 2:
                return new ThreeFragment();
            case 3:
                return new FourFragment();
            case 4:
                return new FiveFragment();
            default:
                return new OneFragment();
        }
    }

    private void handleGoto(Intent intent) {
        int type = intent.getIntExtra(EXTRA_GOTO, 0);
        if (type == 0) {
            return;
        }
        intent.removeExtra(EXTRA_GOTO);
        String id = intent.getStringExtra(EXTRA_GOTO_ID);
        String name = intent.getStringExtra(EXTRA_GOTO_NAME);
        if (type == 10) {
            selectTab(TAB_MOMENTS);
        } else if (type == 11) {
            boolean group = EMClient.getInstance().groupManager().getGroup(id) != null;
            openChat(id, name, group ? 2 : 1);
        } else if (type == 12) {
            openChat(id, name, 2);
        }
    }

    private void openChat(String id, String name, int chatType) {
        Intent intent = new Intent(this, PersonalChatRoomActivity.class);
        intent.putExtra("chatType", chatType);
        intent.putExtra("conversationId", id);
        intent.putExtra("title", name);
        startActivity(intent);
    }

    /** The conversations were reloaded: recount the unread badge of the messages tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvents event) {
        updateUnread();
    }

    private void updateUnread() {
        int count = CmApplication.xitong;
        for (EMConversation conversation
                : EMClient.getInstance().chatManager().getAllConversations().values()) {
            count += conversation.getUnreadMsgCount();
        }
        tvUnread.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        tvUnread.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
