/*
 * Binds comments from a shared list into recycled list rows built from the comment_item layout.
 * getItemView reuses a row when it carries a CommentViewHolder tag. Otherwise it inflates a row
 * and caches its child views in a new holder. It then fills the row, setting each view visible or
 * gone in both branches so that a recycled row keeps nothing from the comment it showed before.
 * The owning WeShopCommentListView's action type decides whether rows show a poll count or a reply
 * button, and each bind attaches new click listeners that carry the current comment and position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.BaseActivity;
import cn.zhui.client182.R;
import cn.zhui.client182.component.LayoutImageView;
import cn.zhui.client182.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseListAdapter {
	/**
	 * List view that owns these rows; its action item decides between poll mode and reply mode for
	 * every row.
	 */
	final WeShopCommentListView owner;
	/**
	 * Activity that supplies the resources, the image loader and the default image used while an
	 * avatar loads.
	 */
	BaseActivity activity;
	/**
	 * Avatar edge in pixels, converted once from 40 dp by DensityUtil and passed as both width and
	 * height to the URL builder and to the image loader.
	 */
	private int avatarSize;
	private LayoutInflater inflater;
	/**
	 * The same list handed to the superclass. getCount and getItem read it directly, so code that
	 * adds to it, such as CommentInputClearUpdater inserting at index 0, must call
	 * notifyDataSetChanged before the rows change.
	 */
	ArrayList items;
	
	public CommentAdapter(WeShopCommentListView view, BaseActivity activity, PageInfo p, ArrayList items) {
		super(activity, p, items);
		this.owner = view;
	    this.activity = activity;
	    this.inflater = LayoutInflater.from(activity);
	    this.items = items;
	    this.avatarSize = DensityUtil.dipToPx(activity, 40.0F);
	}
  	
	@Override
	public final int getCount() {
    	return this.items.size();
  	}
  	
	@Override
	public final Object getItem(int position) {
    	return this.items.get(position);
  	}
  	
	@Override
	public final long getItemId(int position) {
    	// The position serves as the id, so every id shifts by one when a comment is inserted at
    	// the front.
    	return position;
  	}
  	
	@Override
	public final View getItemView(int position, View convertView, ViewGroup view) {
		Comment comment = (Comment)this.items.get(position);
	    // A row is built and filled only for a non-null comment with a non-null avatar URL;
	    // otherwise the convertView passed in is returned unchanged.
	    if ((comment != null) && (comment.avatarUrl != null))
		{
	      	CommentViewHolder holder;
	      	// A missing row, or one without a tag, is inflated fresh; otherwise the tag is taken
	      	// to be the holder cached by an earlier call.
	      	if ((convertView == null) || (convertView.getTag() == null))
	      	{
		        convertView = this.inflater.inflate(R.layout.comment_item, null);
		        holder = new CommentViewHolder(this.owner);
		        holder.avatar = ((ImageView)convertView.findViewById(R.id.comment_img_avatar));
		        holder.authorName = ((TextView)convertView.findViewById(R.id.comment_txt_authorname));
		        holder.verifiedIcon = ((ImageView)convertView.findViewById(R.id.comment_img_verified));
		        holder.time = ((TextView)convertView.findViewById(R.id.comment_txt_time));
		        holder.content = ((TextView)convertView.findViewById(R.id.comment_txt_content));
		        holder.actionButton = ((ImageView)convertView.findViewById(R.id.comment_btn_action));
		        holder.helpfulText = ((TextView)convertView.findViewById(R.id.comment_txt_ishelpful));
		        holder.images = ((LayoutImageView)convertView.findViewById(R.id.comment_layoutimg_aeravatar));
		        holder.pollText = ((TextView)convertView.findViewById(R.id.poll_txt));
		        holder.pollStatus = ((LinearLayout)convertView.findViewById(R.id.poll_status));
		        // Caching the holder on the row saves later binds of this row from repeating the
		        // findViewById lookups.
		        convertView.setTag(holder);
	      	}
	      	else
	      	{
	        	holder = (CommentViewHolder)convertView.getTag();
	      	}
	      
	      	// Poll-comment mode swaps the reply button for the poll status; for example, a
	      	// pollCount of 7 shows the poll_txt string, a space, then 7.
	      	if (WeShopCommentListView.getActionItem(this.owner).actionType == ActionHelper.TYPE_POLL_COMMENTS) {
	      		holder.pollStatus.setVisibility(View.VISIBLE);
	        	holder.actionButton.setVisibility(View.GONE);
	        	holder.pollText.setText(this.activity.getResources().getString(R.string.poll_txt) + " " + comment.pollCount);
	      	} else {
	        	holder.actionButton.setVisibility(View.VISIBLE);
	        	holder.pollStatus.setVisibility(View.GONE);
	      	}
	      
	      	// A null or empty image list hides the image strip.
	      	if ((comment.images == null) || (comment.images.size() <= 0)) {
	      		holder.images.setVisibility(View.GONE);
	      	} else {
	        	holder.images.setVisibility(View.VISIBLE);
	        	holder.images.setImageResource(this.activity, comment.images);
	      	}
	      
	      	// avatarUrl is known to be non-null here; an empty URL hides the avatar instead of
	      	// requesting an image.
	      	if (!comment.avatarUrl.equals("")) {
	        	holder.avatar.setVisibility(View.VISIBLE);
	        	this.activity.imageLoader.loadImage(this.activity, ApiClient.buildImageUrl(this.activity, comment.avatarUrl, this.avatarSize, this.avatarSize), holder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
	      	} else {
	      		holder.avatar.setVisibility(View.GONE);
	      	}
	      
	      	// userName, time and content are compared with equals without a null check, so the
	      	// code relies on them being non-null; an empty value hides its view.
	      	if (!comment.userName.equals("")) {
	        	holder.authorName.setVisibility(View.VISIBLE);
	        	holder.authorName.setText(comment.userName);
	      	}
	      	else {
	        	holder.authorName.setVisibility(View.GONE);
	      	}
	      
	      	// A userType of 0 hides the badge, 1 shows the VIP badge, and any other value shows
	      	// the plain verified badge.
	      	if (comment.userType != 0) {
	        	holder.verifiedIcon.setVisibility(View.VISIBLE);
	        	if (comment.userType == 1) {
	        		holder.verifiedIcon.setImageResource(R.drawable.verified_vip);
	        	} else {
	        		holder.verifiedIcon.setImageResource(R.drawable.verified_ok);
	        	}
	      	} else {
	      		holder.verifiedIcon.setVisibility(View.GONE);
	      	}
	      
	      	if (!comment.time.equals("")) {
	        	holder.time.setVisibility(View.VISIBLE);
	        	holder.time.setText(comment.time);
	      	} else {
	        	holder.time.setVisibility(View.GONE);
	      	}
	      
	      	if (!comment.content.equals("")) {
	        	holder.content.setVisibility(View.VISIBLE);
	        	holder.content.setText(comment.content);
	      	} else {
	        	holder.content.setVisibility(View.GONE);
	      	}
	      
	      	// A CommentItemAction for this comment and position is attached only when the comment
	      	// can be marked helpful.
	      	if (comment.canMarkHelpful) {
	        	holder.helpfulText.setVisibility(View.VISIBLE);
	        	holder.helpfulText.setOnClickListener(new CommentItemAction(this, comment, position));
	      	} else {
	        	holder.helpfulText.setVisibility(View.GONE);
	      	}
	      
	      	// These listeners are replaced on every bind so that a recycled row acts on the
	      	// comment it now shows and not on the one it showed before.
	      	holder.actionButton.setOnClickListener(new CommentReplyClickListener(this, comment, position));
	      	holder.pollStatus.setOnClickListener(new CommentHolderClickListener(this, comment, holder));
	      	holder.avatar.setOnClickListener(new CommentAvatarClickListener(this, comment));
	    }
	    
    	return convertView;
  	}
}
