/*
 * Adapter that lists users with unread messages, showing each user's unread count and head image.
 * The image is loaded with Glide, and each row keeps a holder in its tag.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.mm.michat.R;
import com.mm.michat.chat.bean.UnReadUserTopListBean;

import java.util.List;

public class UnreadUserAdapter extends BaseAdapter {
	private Context mContext;
	List<UnReadUserTopListBean> data;
	public UnreadUserAdapter(Context mContext, List<UnReadUserTopListBean> data) {
		super();
		this.mContext = mContext;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		// Item ids are just positions, so they do not stay with an item when the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Only a new row inflates the layout and looks up its two views; recycled rows reuse the
		// holder from the tag.
		if (convertView == null) {
			convertView = View.inflate(mContext,R.layout.chat_unread_user_item,null);
			holder = new ViewHolder();
			holder.headerImage = (ImageView) convertView.findViewById(R.id.riv_userheader);
			holder.unreadText = (TextView) convertView.findViewById(R.id.tv_unreader);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Prefixing an empty string turns the count into a String, so the CharSequence setText is
		// called rather than the one that takes a resource id.
		holder.unreadText.setText(""+ data.get(position).getUnReadNum());
		if(data != null){
			// High priority, no fade, center-cropped; DiskCacheStrategy.SOURCE caches the original
			// downloaded data on disk, and head_default is shown if the load fails.
			Glide.with(mContext).load(data.get(position).getUserHead()).priority(Priority.HIGH).dontAnimate().centerCrop().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.SOURCE).error(R.drawable.head_default).into(holder.headerImage);
		}
		return convertView;
	}

	static class ViewHolder {
		ImageView headerImage;
		TextView unreadText;
	}
}
