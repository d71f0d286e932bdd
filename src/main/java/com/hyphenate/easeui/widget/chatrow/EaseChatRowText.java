/*
 * Bubble for text messages and for text messages carrying a custom ext attribute. onSetUpView
 * resets every optional part, then checks in order: a sticker, which hides all else and returns; a
 * card from the first matching ext key; accept and refuse buttons for an unanswered received
 * Knowledge request; and a quote line. Results leave through EventBus: the buttons post
 * ResouresInfoEvent and a quote tap posts MessageYinyongEvent for subscribers elsewhere. attr is
 * the single reader of ext JSON used here.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.EaseIM;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.utils.EaseSmileUtils;
import com.hyphenate.exceptions.HyphenateException;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Text messages, and the text-based custom messages: stickers, cards (moment, event, room, link,
 * chat record, transfer), paid-call requests and quotes.
 */
public class EaseChatRowText extends EaseChatRow {
    private TextView contentView;
    private ImageView expressionView;
    private LinearLayout cardLayout;
    private ImageView cardImage;
    private TextView cardTitle;
    private TextView cardDes;
    /**
     * Hidden unless the message is an unanswered Knowledge request received from the other side.
     */
    private LinearLayout knowledgeLayout;
    private TextView acceptView;
    private TextView refuseView;
    private TextView quoteView;

    public EaseChatRowText(Context context, boolean isSender) {
        super(context, isSender);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.ease_row_text_content;
    }

    @Override
    protected void onFindViewById() {
        contentView = findViewById(R.id.tv_chatcontent);
        expressionView = findViewById(R.id.iv_expression);
        cardLayout = findViewById(R.id.ll_card);
        cardImage = findViewById(R.id.iv_card);
        cardTitle = findViewById(R.id.tv_card_title);
        cardDes = findViewById(R.id.tv_card_des);
        knowledgeLayout = findViewById(R.id.ll_knowledge);
        acceptView = findViewById(R.id.tv_knowledge_accept);
        refuseView = findViewById(R.id.tv_knowledge_refuse);
        quoteView = findViewById(R.id.tv_quote);
    }

    /**
     * Gives null when the key is absent or the SDK cannot read it as a JSON object, so callers
     * test for null instead of catching.
     */
    private static JSONObject attr(EMMessage message, String key) {
        if (!message.ext().containsKey(key)) {
            return null;
        }
        try {
            return message.getJSONObjectAttribute(key);
        } catch (HyphenateException e) {
            return null;
        }
    }

    @Override
    protected void onSetUpView() {
        String text = ((EMTextMessageBody) message.getBody()).getMessage();
        // Every optional part is reset on each bind because rows are reused; the branches below
        // only turn parts on.
        contentView.setVisibility(VISIBLE);
        expressionView.setVisibility(GONE);
        cardLayout.setVisibility(GONE);
        knowledgeLayout.setVisibility(GONE);
        quoteView.setVisibility(GONE);
        contentView.setText(EaseSmileUtils.getSmiledText(context, text), TextView.BufferType.SPANNABLE);

        String expressionId = message.getStringAttribute("em_expression_id", null);
        String gifUrl = message.getStringAttribute("gifUrl", null);
        // Either attribute alone makes the row a sticker.
        if (expressionId != null || gifUrl != null) {
            EaseEmojicon emojicon = EaseIM.getInstance().getEmojiconInfoProvider().getEmojiconInfo(expressionId);
            // The sticker's own address first: packs reuse the same identity codes ("emhh1001"...).
            String path = gifUrl != null || emojicon == null ? gifUrl
                    : emojicon.getBigIconPath() != null ? emojicon.getBigIconPath() : emojicon.getIconPath();
            // A sticker replaces the text and skips the card, buttons and quote.
            contentView.setVisibility(GONE);
            expressionView.setVisibility(VISIBLE);
            Glide.with(context).load(path).placeholder(R.drawable.ease_default_expression).into(expressionView);
            return;
        }
        // A card hides the plain text; the Knowledge and quote checks below still run.
        if (showCard()) {
            contentView.setVisibility(GONE);
        }
        JSONObject knowledge = attr(message, "Knowledge");
        // Buttons show only on received messages whose Knowledge JSON lacks knowledgeStatu and
        // whose order no sent message in this conversation has answered.
        if (knowledge != null && !isSender && !knowledge.has("knowledgeStatu") && !answered(knowledge.optString("knowledgeOrder"))) {
            showKnowledgeButtons(knowledge);
        }
        // The quote shows the quoted content; a tap looks the quoted message up by msgId and posts
        // it only if found.
        JSONObject quote = attr(message, "yinyong");
        if (quote != null) {
            quoteView.setVisibility(VISIBLE);
            quoteView.setText(EaseSmileUtils.getSmiledText(context, quote.optString("content")), TextView.BufferType.SPANNABLE);
            final String quotedId = quote.optString("msgId");
            quoteView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Looked up at tap time, so a quoted message removed since binding posts
                    // nothing.
                    EMMessage quoted = EMClient.getInstance().chatManager().getMessage(quotedId);
                    if (quoted != null) {
                        EventBus.getDefault().post(new MessageYinyongEvent(quoted));
                    }
                }
            });
        }
    }

    /**
     * Checks ext keys in a fixed order (circle, activity, group, chatRecord, fxurl, transfer) and
     * renders the first one present; returns false if none, leaving the card hidden. Only the
     * first three supply an image.
     */
    private boolean showCard() {
        JSONObject json;
        String title;
        String des;
        String image = null;
        if ((json = attr(message, "circle")) != null) {
            title = json.optString("title");
            des = json.optString("des");
            image = json.optString("avatar");
        } else if ((json = attr(message, "activity")) != null) {
            title = json.optString("title");
            des = json.optString("des");
            image = json.optString("cover");
        } else if ((json = attr(message, "group")) != null) {
            title = json.optString("title");
            des = json.optString("des");
            image = json.optString("avatar");
        } else if ((json = attr(message, "chatRecord")) != null) {
            // Summary of at most three entries, one per line as "fromName: body"; e.g. a
            // five-entry record shows the first three, and trim drops the last newline.
            title = json.optString("titleDes");
            StringBuilder sb = new StringBuilder();
            JSONArray records = json.optJSONArray("recordList");
            for (int i = 0; records != null && i < records.length() && i < 3; i++) {
                JSONObject r = records.optJSONObject(i);
                if (r != null) {
                    sb.append(r.optString("fromName")).append(": ").append(r.optString("body")).append('\n');
                }
            }
            des = sb.toString().trim();
        } else if ((json = attr(message, "fxurl")) != null) {
            title = json.optString("title");
            des = json.optString("titleURl");
        } else if ((json = attr(message, "transfer")) != null) {
            title = context.getString(R.string.ease_card_transfer);
            // The transfer card reuses the message text as its description.
            des = ((EMTextMessageBody) message.getBody()).getMessage();
        } else {
            return false;
        }
        cardLayout.setVisibility(VISIBLE);
        cardTitle.setText(title);
        cardDes.setText(EaseSmileUtils.getSmiledText(context, des), TextView.BufferType.SPANNABLE);
        // optString gives an empty string for a missing key, so no image key also hides the
        // picture.
        if (TextUtils.isEmpty(image)) {
            cardImage.setVisibility(GONE);
        } else {
            cardImage.setVisibility(VISIBLE);
            Glide.with(context).load(image).into(cardImage);
        }
        return true;
    }

    /** Whether this paid-call request was already accepted or refused from here. */
    private boolean answered(String order) {
        // Scans every message getAllMessages returns; a sent message with the same knowledgeOrder
        // and a knowledgeStatu key counts as the answer. An empty order or no conversation gives
        // false, so the buttons show.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(message.conversationId());
        if (conversation == null || TextUtils.isEmpty(order)) {
            return false;
        }
        for (EMMessage m : conversation.getAllMessages()) {
            if (m.direct() == EMMessage.Direct.SEND) {
                JSONObject k = attr(m, "Knowledge");
                if (k != null && order.equals(k.optString("knowledgeOrder")) && k.has("knowledgeStatu")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Either button hides the panel at once and posts the request's fields; a later bind shows it
     * again unless answered() then finds a matching sent message.
     */
    private void showKnowledgeButtons(final JSONObject knowledge) {
        knowledgeLayout.setVisibility(VISIBLE);
        acceptView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                knowledgeLayout.setVisibility(GONE);
                EventBus.getDefault().post(new ResouresInfoEvent("2", knowledge));
            }
        });
        refuseView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                knowledgeLayout.setVisibility(GONE);
                EventBus.getDefault().post(new ResouresInfoEvent("3", knowledge));
            }
        });
    }

    /** A paid-call request answered here: scuu "2" accept, "3" refuse. */
    public static class ResouresInfoEvent {
        public String scuu;
        public String userId;
        public String toUserId;
        public long creatTime;
        public String knowType;
        public String price;
        public String toUserName;
        public String knowledgeOrder;

        /**
         * Missing keys become empty strings, and creatTime becomes 0, through optString and
         * optLong.
         */
        public ResouresInfoEvent(String scuu, JSONObject knowledge) {
            this.scuu = scuu;
            this.userId = knowledge.optString("userId");
            this.toUserId = knowledge.optString("toUserId");
            this.creatTime = knowledge.optLong("creatTime");
            this.knowType = knowledge.optString("knowType");
            this.price = knowledge.optString("price");
            this.toUserName = knowledge.optString("toUserName");
            this.knowledgeOrder = knowledge.optString("knowledgeOrder");
        }
    }

    /** A tap on a quote: the quoted message. */
    public static class MessageYinyongEvent {
        public EMMessage message;

        public MessageYinyongEvent(EMMessage message) {
            this.message = message;
        }
    }

    /** Text rows changed. */
    public static class ResouresInfoEvents {
    }
}
