/*
 * Shows the live class chat: a message list, a connection banner and an input row. Listeners on
 * the shared PolyvChatManager, registered in onCreate, hop to the main thread. There, status
 * changes update isConnected and statusText, and SPEAK messages are appended. Text from the input
 * dialog is posted on RxBus for the activity to send and is also added locally, but only while
 * connected. The adapter is created in onCreate, before any view, so early messages are kept and
 * appear once initView attaches it.
 */
package com.pelralia.educationproject.mvp.product.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.easefun.polyv.cloudclass.chat.PolyvChatManager;
import com.easefun.polyv.cloudclass.chat.PolyvConnectStatusListener;
import com.easefun.polyv.cloudclass.chat.PolyvNewMessageListener2;
import com.google.gson.Gson;
import com.pelralia.educationproject.adapter.ChatRoomAdapter;
import com.pelralia.educationproject.base.BaseFragment;
import com.pelralia.educationproject.bean.ChatRoomBean;
import com.pelralia.educationproject.mvp.product.event.ProductInfoEvent;
import com.pelralia.educationproject.utils.AppUtils;
import com.pelralia.educationproject.utils.RxBus;
import com.pelralia.educationproject.widget.ChatRoomInputDialog;
import com.nkdxt.education.R;

/**
 * 互动区：直播课的聊天室。连接状态和聊天消息来自 activity 登录的 Polyv 聊天室（同一个 PolyvChatManager），
 * 发出的文字交给 activity 作为弹幕发送，并显示在列表里。
 */
public class ChatRoomFragment extends BaseFragment {
    /**
     * Connection states reported by PolyvConnectStatusListener; any other state is disconnected.
     */
    private static final int STATUS_LOGINING = 1;
    private static final int STATUS_LOGINSUCCESS = 2;
    private static final int STATUS_RECONNECTING = 3;
    private static final int STATUS_RECONNECTSUCCESS = 4;

    /**
     * The chat manager calls back on its own thread, so the list and banner are updated through
     * the main looper.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Outlives the view: a recreated view reattaches this same adapter with its messages.
     */
    private ChatRoomAdapter chatAdapter;
    private RecyclerView recyclerView;
    private TextView statusView;
    private ChatRoomInputDialog inputDialog;
    /**
     * False until a login or reconnect success arrives.
     */
    private boolean isConnected;
    /**
     * Shown in the banner and used as the toast when a send is refused.
     */
    private String statusText = "聊天室未连接";

    public static ChatRoomFragment newInstance() {
        return new ChatRoomFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before the listeners are added, so a message callback never finds it null.
        chatAdapter = new ChatRoomAdapter();
        // The activity logs this manager in and destroys it, which also drops these listeners.
        PolyvChatManager chatManager = PolyvChatManager.getInstance();
        chatManager.addConnectStatusListener(new PolyvConnectStatusListener() {
            @Override
            public void onConnectStatusChange(final int status, final Throwable throwable) {
                // Posted so that showConnectStatus and the view updates run on the main thread;
                // status and throwable are final so the Runnable can capture them.
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showConnectStatus(status, throwable);
                    }
                });
            }
        });
        chatManager.addNewMessageListener(new PolyvNewMessageListener2() {
            @Override
            public void onNewMessage(String message, String event, String topic) {
                // Only chat messages are listed; other socket events are not.
                if (!"SPEAK".equals(event)) {
                    return;
                }
                // Parsed on the callback thread; only the finished bean crosses to the main
                // thread.
                final ChatRoomBean bean = new Gson().fromJson(message, ChatRoomBean.class);
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        addMessage(bean);
                    }
                });
            }

            @Override
            public void onDestroy() {
            }
        });
    }

    @Override
    public void initView() {
        statusView = findViewById(R.id.tv_connect_status);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(chatAdapter);
        findViewByIdAndCheckLoginClickListener(R.id.ll_input_content);
        // Applies state that arrived before the view existed; e.g. a login success already
        // received hides the banner at once.
        updateStatusView();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_input_content) {
            showInputDialog();
        }
    }

    private void showInputDialog() {
        // One dialog is created and reused, and isShowing guards against a second show.
        if (inputDialog == null) {
            inputDialog = new ChatRoomInputDialog(mContext, true);
            inputDialog.setOnSendListener(new ChatRoomInputDialog.OnSendListener() {
                @Override
                public void onSend(String input) {
                    sendMessage(input);
                }
            });
        }
        if (!inputDialog.isShowing()) {
            inputDialog.show();
        }
    }

    /**
     * Nothing is sent while the chat room is not connected; the reason is shown instead and the
     * typed text stays in the dialog.
     */
    private void sendMessage(String input) {
        // Blank or whitespace-only text is refused before the connection check.
        if (input.trim().length() == 0) {
            showToast("请输入内容");
            return;
        }
        if (!isConnected) {
            showToast(statusText);
            return;
        }
        // The activity sends type 1 as danmu on the live video.
        RxBus.getInstance().post(new ProductInfoEvent(1, input));
        // The user's own message is added locally under their display name.
        addMessage(new ChatRoomBean(AppUtils.getDisplayName(), input));
        // The input is cleared only after a successful send.
        inputDialog.clearInput();
    }

    private void addMessage(ChatRoomBean bean) {
        chatAdapter.addData(bean);
        if (recyclerView != null) {
            // Scrolls to the newest message. Without a view, the message is only stored in the
            // adapter.
            recyclerView.scrollToPosition(chatAdapter.getItemCount() - 1);
        }
    }

    private void showConnectStatus(int status, Throwable throwable) {
        // Example: status 4 sets connected and keeps the old text; status 3 sets the reconnecting
        // text; status 0 with a null throwable sets 聊天室未连接, and with a message it uses that
        // message.
        isConnected = status == STATUS_LOGINSUCCESS || status == STATUS_RECONNECTSUCCESS;
        if (status == STATUS_LOGINING) {
            statusText = "正在登录聊天室...";
        } else if (status == STATUS_RECONNECTING) {
            statusText = "聊天室重新连接中...";
        } else if (!isConnected) {
            statusText = throwable == null || throwable.getMessage() == null ? "聊天室未连接" : throwable.getMessage();
        }
        updateStatusView();
    }

    /**
     * The banner is hidden only while connected. Before the view exists the state is kept for
     * initView.
     */
    private void updateStatusView() {
        if (statusView == null) {
            return;
        }
        statusView.setText(statusText);
        statusView.setVisibility(isConnected ? View.GONE : View.VISIBLE);
    }

    @Override
    public boolean isSpecial() {
        return true;
    }

    @Override
    public int setContentViewLayoutId() {
        return R.layout.fragment_chat_room_layout;
    }

    /**
     * 聊天室连接状态，由 activity 在聊天事件总线上发出
     */
    public static class ConnectStatusEvent {
        /**
         * Both fields are final and are set only in the constructor.
         */
        public final int status;
        public final Throwable throwable;

        public ConnectStatusEvent(int status, Throwable throwable) {
            this.status = status;
            this.throwable = throwable;
        }
    }
}
