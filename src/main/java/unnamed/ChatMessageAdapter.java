/*
 * Array-backed list adapter that shows chat messages in one row layout. Each row's subviews are
 * looked up once into a holder stored as the view's tag, and each ChatMessage then binds itself
 * into that holder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.michat.R;
import com.mm.michat.chat.entity.ChatMessage;

import java.util.List;

public class ChatMessageAdapter extends ArrayAdapter<ChatMessage>{

	private final String TAG = "ChatAdapter";
	/**
	 * Layout resource inflated for every new row; the same id is also passed to the superclass.
	 */
	private int resourceId;

	/**
	 * Last row view and holder built or reused by getView; being fields, they are overwritten on
	 * each call and only meaningful during it.
	 */
	private View view;
    private ChatMessageViewHolder holder;

    public ChatMessageAdapter(Context context, int textViewResourceId,
			List<ChatMessage> objects) {
		super(context, textViewResourceId, objects);

        resourceId = textViewResourceId;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        // A recycled row already carries its holder in its tag, so the findViewById lookups are
        // skipped.
        if ( convertView != null){
            view = convertView;
            holder = (ChatMessageViewHolder) view.getTag();
        }else {
            // Inflating with a null parent means the root's layout params from the XML are not
            // applied.
            view = LayoutInflater.from(getContext()).inflate(resourceId, null);
            holder = new ChatMessageViewHolder();
            holder.leftMessage = (RelativeLayout) view.findViewById(R.id.leftMessage);
            holder.rightMessage = (RelativeLayout) view.findViewById(R.id.rightMessage);
            holder.leftPanel = (RelativeLayout) view.findViewById(R.id.leftPanel);
            holder.rightPanel = (RelativeLayout) view.findViewById(R.id.rightPanel);
            holder.sending = (ProgressBar) view.findViewById(R.id.sending);
            holder.sendError = (ImageView) view.findViewById(R.id.sendError);
            holder.sender = (TextView) view.findViewById(R.id.sender);
            holder.rightDesc = (TextView) view.findViewById(R.id.rightDesc);
            holder.systemMessage = (TextView) view.findViewById(R.id.systemMessage);
            view.setTag(holder);
        }

        // Guards against a position past the end of the list; in that case the row is returned
        // without being bound.
        if ( position < this.getCount() ){
            ChatMessage message = getItem(position);
            message.bindView(holder, getContext());
        }

        return view;
    }
	
	/**
	 * Non-static inner class, so each holder keeps a reference to its adapter; its fields are
	 * filled in getView and handed to ChatMessage.bindView.
	 */
	public class ChatMessageViewHolder{
        public RelativeLayout rightPanel;
        public RelativeLayout leftPanel;
        public RelativeLayout leftMessage;
        public RelativeLayout rightMessage;
        public TextView systemMessage;
        public TextView sender;
        public ProgressBar sending;
        public ImageView sendError;
        public TextView rightDesc;
    }

}
