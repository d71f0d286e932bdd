package com.tellarix.thirtythreeand.ui.FragmentOne;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.AppTestBase;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.ui.FragmentOne.MyVIP.MyVIPActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.SearchList.SearchListActivity;
import com.tellarix.thirtythreeand.ui.FragmentOne.SetSearch.SetSearchActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;
import com.tellarix.thirtythreeand.ui.FragmentTwo.UserInformation.UserInformationActivity;
import com.tellarix.thirtythreeand.ui.MainActivity;
import com.tellarix.thirtythreeand.utils.SpUtils;
import com.tellarix.thirtythreeand.widget.SwipeCardsView.SwipeCardLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HomeTabTest extends AppTestBase {

    private PopupWindow popup() {
        return waitFor(() -> {
            PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return p != null && p.isShowing() ? p : null;
        });
    }

    /** The card of the deck that shows this name. */
    private View card(MainActivity main, String name) {
        SwipeCardLayout deck = main.findViewById(R.id.scl_layout);
        return waitFor(() -> {
            for (int i = 0; i < deck.getChildCount(); i++) {
                TextView tv = deck.getChildAt(i).findViewById(R.id.tv_name);
                if (name.equals(tv.getText().toString())) return deck.getChildAt(i);
            }
            return null;
        });
    }

    @Test
    public void cardsShowPeopleAndLikeAndChatReachTheBackend() throws Exception {
        register("13920000001", "secret");
        // Alone at this spot, the peer comes first in the recommendations.
        backend.set("user", uid("13920000001"), "nickname", "小卡", "chatyou", "2", "position", "100.0,20.0");
        SpUtils.putString("lat", "100.0,20.0");
        MainActivity main = startLoggedIn("13920000002");
        View card = card(main, "小卡");
        click(card, R.id.tv_char);
        TextView title = popup().getContentView().findViewById(R.id.tv_title);
        assertEquals("聊天", title.getText().toString());
        click(popup().getContentView(), R.id.tv_confirm);
        next(MyVIPActivity.class);
        backend.set("user", uid("13920000001"), "chatyou", "1");
        click(card, R.id.tv_char);
        PersonalChatRoomActivity chat = next(PersonalChatRoomActivity.class);
        assertEquals(uid("13920000001"), chat.getIntent().getStringExtra("conversationId"));
        click(card, R.id.tv_like);
        waitFor(() -> !backend.requests("/api/Account/dolike").isEmpty());
        assertEquals(uid("13920000001"), backend.requests("/api/Account/dolike").get(0).p("uid2"));
    }

    @Test
    public void filtersSaveAndSearchFindsAUser() throws Exception {
        register("13920000011", "secret");
        MainActivity main = startLoggedIn("13920000012");
        click(main, R.id.iv_set);
        ((ViewGroup) popup().getContentView().findViewById(R.id.ll_list)).getChildAt(1).performClick();
        SetSearchActivity filters = next(SetSearchActivity.class);
        waitFor(() -> !backend.requests("/api/Account/getsetting").isEmpty());
        click(filters, R.id.is_lock);
        assertEquals("隐藏位置", ((TextView) popup().getContentView().findViewById(R.id.tv_title)).getText().toString());
        click(filters, R.id.ll_btn);
        waitForToast("保存成功");
        assertEquals(uid("13920000012"), backend.requests("/api/Secondary/up_jcsx").get(0).p("uid"));

        click(filters, R.id.tv_right);
        SearchListActivity search = next(SearchListActivity.class);
        click(search, R.id.tv_right);
        waitForToast("搜索内容不能为空！");
        type(search, R.id.et_phone, backend.userByMobile("13920000011").s("card"));
        click(search, R.id.tv_right);
        RecyclerView rows = search.findViewById(R.id.subject_rv);
        View row = waitFor(() -> rows.getChildCount() > 0 ? rows.getChildAt(0) : null);
        row.performClick();
        UserInformationActivity user = next(UserInformationActivity.class);
        assertEquals(uid("13920000011"), user.getIntent().getStringExtra("Id"));
    }
}
