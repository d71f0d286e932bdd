/*
 * Builds a member picker for a group call. initView reads the group id and media kind from the
 * Intent, sets up the list and requests the room detail from ThreePrester. ChatRoomDetailSuccess
 * then fills members with everyone except the current user. Checkbox taps keep the chosen set of
 * account ids in step with the rows. On start, invite sends one group text message whose ext
 * carries the media type, the inviter and the chosen ids, then closes the screen.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.modules.chat.ChatRoomDetailBean;
import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.ui.FragmentThree.ChatRoomDetail.IChatRoomDetailViewer;
import com.tellarix.thirtythreeand.ui.FragmentThree.ThreePrester;
import com.tellarix.thirtythreeand.utils.GlideUtils;
import com.tellarix.thirtythreeand.utils.ToastUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Group voice/video session (extras group_id, group_ids 0 voice / 1 video): pick room members and
 * send them the invitation in the room.
 */
public class ConferenceInviteActivity extends BaseActivity implements IChatRoomDetailViewer {
    /**
     * These values are written into the message ext as groupMediaType to mark a call as voice or
     * video.
     */
    public static final int MEDIA_VOICE = 10000;
    public static final int MEDIA_VIDEO = 10001;

    private final List<ChatRoomDetailBean.UserBean> members = new ArrayList<>();
    /**
     * Holds account ids rather than row positions, so choices survive list refreshes and row
     * recycling, and the set ignores repeated adds.
     */
    private final Set<String> chosen = new HashSet<>();
    private String groupId;
    private boolean video;
    private RecyclerView.Adapter<MemberHolder> adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_conference_invite;
    }

    @Override
    public void initView() {
        groupId = getIntent().getStringExtra("group_id");
        // Any value other than 1, including a missing extra, means voice.
        video = getIntent().getIntExtra("group_ids", 0) == 1;
        ((TextView) findViewById(R.id.tv_title)).setText(video ? R.string.conference_video : R.string.conference_voice);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                invite();
            }
        });
        RecyclerView list = findViewById(R.id.rv_members);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecyclerView.Adapter<MemberHolder>() {
            @NonNull
            @Override
            public MemberHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new MemberHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conference_member, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull MemberHolder holder, int position) {
                final ChatRoomDetailBean.UserBean user = members.get(position);
                holder.name.setText(user.getName());
                GlideUtils.setImageCircle(user.getAvatar(), holder.avatar);
                // The old listener is removed before setChecked, so restoring a recycled row's
                // state does not fire it and change chosen for the wrong user.
                holder.check.setOnCheckedChangeListener(null);
                holder.check.setChecked(chosen.contains(user.getAccount_id()));
                holder.check.setOnCheckedChangeListener((button, checked) -> {
                    if (checked) {
                        chosen.add(user.getAccount_id());
                    } else {
                        chosen.remove(user.getAccount_id());
                    }
                });
            }

            @Override
            public int getItemCount() {
                return members.size();
            }
        };
        list.setAdapter(adapter);
        // The list stays empty until ChatRoomDetailSuccess delivers the room detail.
        ThreePrester.getInstance().ChatRoomDetail(groupId, CmApplication.getInstance().getUid(), "", "0", this);
    }

    private void invite() {
        // With nobody picked, a toast asks for a choice and nothing is sent.
        if (chosen.isEmpty()) {
            ToastUtil.showCustomToast(getString(R.string.conference_choose));
            return;
        }
        // The message is addressed to groupId and later marked as a group chat, so it goes to the
        // room; the chosen ids are only listed inside ext.
        EMMessage message = EMMessage.createTxtSendMessage(getString(video ? R.string.conference_invite_video : R.string.conference_invite_voice), groupId);
        JSONObject ext = new JSONObject();
        JSONObject push = new JSONObject();
        try {
            ext.put("groupMediaType", video ? MEDIA_VIDEO : MEDIA_VOICE);
            ext.put("inviter", EMClient.getInstance().getCurrentUser());
            // The set is wrapped as a JSON array, and its order follows HashSet iteration, so it
            // is not fixed.
            ext.put("members", new JSONArray(chosen));
            push.put("em_huawei_push_badge_class", "com.tellarix.thirtythreeand.ui.login.WelcomeActivity");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        message.setAttribute("ext", ext);
        message.setAttribute("em_apns_ext", push);
        // This must come before sendMessage, because a newly created text message is not a group
        // message until this call.
        message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().sendMessage(message);
        ToastUtil.showCustomToast(getString(R.string.conference_sent));
        finish();
    }

    @Override
    public void ChatRoomDetailSuccess(ChatRoomDetailBean bean) {
        // The list is cleared first, so a repeated callback replaces it instead of appending
        // duplicates.
        members.clear();
        // The current user is left out, and so is any entry without an account id, since such an
        // entry could not be added to chosen.
        String me = CmApplication.getInstance().getUid();
        if (bean != null && bean.getUser() != null) {
            for (ChatRoomDetailBean.UserBean user : bean.getUser()) {
                if (user.getAccount_id() != null && !user.getAccount_id().equals(me)) {
                    members.add(user);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void ChangeNikeNameSuccess() {
    }

    @Override
    public void ChangeGroupNameSuccess() {
    }

    static class MemberHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final CheckBox check;

        MemberHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            check = itemView.findViewById(R.id.cb_select);
        }
    }
}
