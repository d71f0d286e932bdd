/*
 * Builds the pack list in two passes: first the packs stored locally as SetUpProcess rows, with
 * favourites left out, then the server's packs merged in by id. Adding a pack writes it and its
 * stickers to the database, and removing one deletes them. Each change updates the list shared
 * with the adapter and posts a ResouresInfoEvent on EventBus. A row's added flag and bean decide
 * which action it offers, and local-only rows carry no bean until the server reply supplies one.
 */
package com.tellarix.thirtythreeand.ui.FragmentThree.biaoqing;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellarix.thirtythreeand.CmApplication;
import com.tellarix.thirtythreeand.R;
import com.tellarix.thirtythreeand.base.BaseActivity;
import com.tellarix.thirtythreeand.db.DaoSession;
import com.tellarix.thirtythreeand.db.SetExperProcess;
import com.tellarix.thirtythreeand.db.SetUpProcess;
import com.tellarix.thirtythreeand.ui.FragmentThree.PersonalChatRoom.PersonalChatRoomActivity;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Sticker packs: the ones in the emoji menu (removable) and the server's others (addable).
 * Leaving reopens the chat it came from (extras chatType, conversationId, title).
 */
public class ExpressionListActivity extends BaseActivity implements IExperViewer, ExperListAdapter.OnPackListener {
    /**
     * Pack id of the favourites entry: it is never listed, but it is counted when computing a
     * removed pack's menu position.
     */
    private static final String FAVOURITES = "-1";
    private final List<ExperListAdapter.Item> items = new ArrayList<>();
    private ExperListAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.activity_expression_list;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.exper_title);
        findViewById(R.id.tv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView list = findViewById(R.id.rv_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ExperListAdapter(this, items, this);
        list.setAdapter(adapter);
        List<SetUpProcess> packs = dao().getSetUpProcessDao().queryBuilder().list();
        // Walks the stored packs backwards, so the last stored pack is listed first.
        for (int i = packs.size() - 1; i >= 0; i--) {
            SetUpProcess p = packs.get(i);
            if (!FAVOURITES.equals(p.getIds())) {
                // Local packs start as added with no bean, so until Success pairs them with a
                // server pack they can only be removed.
                items.add(new ExperListAdapter.Item(p.getIds(), p.getName(), p.getPath(), true, null));
            }
        }
        adapter.notifyDataSetChanged();
        // The request is sent after the local items are shown, and Success then merges its results
        // into the same list.
        ExperPrester.getInstance().ExperList(this);
    }

    private DaoSession dao() {
        return CmApplication.getInstance().getDaoSession();
    }

    @Override
    public void Success(List<ExperBean> list) {
        if (list == null) {
            return;
        }
        for (ExperBean bean : list) {
            // Linear search by id; a repeated id in the server list finds the item already
            // completed by its first occurrence, so the repeat is skipped.
            ExperListAdapter.Item known = find(bean.getId());
            if (known == null) {
                items.add(new ExperListAdapter.Item(bean.getId(), bean.getName(), bean.getImage(), false, bean));
            } else if (known.bean == null) {
                // Replaces the item in place so the row keeps its spot, and marks it added because
                // it came from local storage; items that already hold a bean are left as they are.
                items.set(items.indexOf(known), new ExperListAdapter.Item(bean.getId(), bean.getName(), bean.getImage(), true, bean));
            }
        }
        adapter.notifyDataSetChanged();
    }

    private ExperListAdapter.Item find(String id) {
        for (ExperListAdapter.Item item : items) {
            if (item.id.equals(id)) {
                return item;
            }
        }
        return null;
    }

    @Override
    public void onAdd(ExperListAdapter.Item item) {
        // Non-null here, because the adapter disables the add button for any item without a bean.
        ExperBean bean = item.bean;
        SetUpProcess pack = new SetUpProcess();
        pack.setIds(bean.getId());
        pack.setName(bean.getName());
        pack.setType(bean.getType());
        pack.setPath(bean.getImage());
        // The pack row goes in first, then one sticker row per detail entry with pid set to the
        // pack id, which is how onRemove finds the stickers later; each sticker's image is stored
        // as both image and path.
        dao().insert(pack);
        if (bean.getDetail() != null) {
            for (ExperBean.DetailBean d : bean.getDetail()) {
                SetExperProcess sticker = new SetExperProcess();
                sticker.setPid(bean.getId());
                sticker.setIds(d.getId());
                sticker.setName(d.getName());
                sticker.setImage(d.getImage());
                sticker.setPath(d.getImage());
                dao().insert(sticker);
            }
        }
        item.added = true;
        adapter.notifyDataSetChanged();
        // An empty typeid marks an add.
        EventBus.getDefault().post(new ExperListAdapter.ResouresInfoEvent(item.id, ""));
    }

    @Override
    public void onRemove(ExperListAdapter.Item item) {
        // Menu position starts at 1, then gains one per favourites row in storage and one per
        // added item above this one. Example: one favourites row and two added packs above gives 1
        // + 1 + 2 = 4.
        int position = 1;
        for (SetUpProcess p : dao().getSetUpProcessDao().queryBuilder().list()) {
            if (FAVOURITES.equals(p.getIds())) {
                position++;
            }
        }
        for (ExperListAdapter.Item other : items) {
            if (other == item) {
                break;
            }
            if (other.added) {
                position++;
            }
        }
        // Loads the whole sticker table and deletes matching rows one by one, then does the same
        // for the pack table, so a pack stored twice loses every copy.
        for (SetExperProcess s : dao().getSetExperProcessDao().queryBuilder().list()) {
            if (item.id.equals(s.getPid())) {
                dao().getSetExperProcessDao().delete(s);
            }
        }
        for (SetUpProcess p : dao().getSetUpProcessDao().queryBuilder().list()) {
            if (item.id.equals(p.getIds())) {
                dao().getSetUpProcessDao().delete(p);
            }
        }
        item.added = false;
        // A local-only item has nothing to re-add, so it leaves the list; a server item stays and
        // turns back into an add row.
        if (item.bean == null) {
            items.remove(item);
        }
        adapter.notifyDataSetChanged();
        // A non-empty typeid marks a remove.
        EventBus.getDefault().post(new ExperListAdapter.ResouresInfoEvent(item.id, String.valueOf(position)));
    }

    @Override
    public void onBackPressed() {
        String conversationId = getIntent().getStringExtra("conversationId");
        // Without a conversationId extra the screen just closes; otherwise the chat is reopened,
        // with chatType defaulting to 1.
        if (conversationId != null) {
            Intent intent = new Intent(this, PersonalChatRoomActivity.class);
            intent.putExtra("chatType", getIntent().getIntExtra("chatType", 1));
            intent.putExtra("conversationId", conversationId);
            intent.putExtra("title", getIntent().getStringExtra("title"));
            startActivity(intent);
        }
        finish();
    }
}
