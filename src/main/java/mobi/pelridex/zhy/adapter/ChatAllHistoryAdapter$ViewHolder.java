/*
 * Caches a chat history row's views; the adapter fills it by id on first use and keeps it in the
 * row's tag.
 */
package mobi.pelridex.zhy.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class ChatAllHistoryAdapter$ViewHolder {
    TextView name;
    View failIcon;
    ImageView avatar;
    TextView time;
    TextView lastMessage;
    TextView unreadCount;
    RelativeLayout container;
}
