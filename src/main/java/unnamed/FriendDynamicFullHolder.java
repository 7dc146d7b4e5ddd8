/*
 * Holds the views of one feed row that has up to five fixed image slots, plus like, comment and
 * praise text. Code that fills a reused row can take the views from here instead of looking them
 * up again.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client182.component.RoundImageView;
import cn.zhui.client182.view.WeShopFriendDynamicView;

/**
 * 朋友圈动态条目视图
 */
public final class FriendDynamicFullHolder {
	// 用户头像
	RoundImageView avatarView;
	
	// 用户昵称
	TextView nameView;
	
	// 发表时间
	TextView timeView;
	
	// 文本内容
	TextView contentView;
	
	TextView replyView;
	
	// 图片容器
	LinearLayout imagesLayout;
	
	/**
	 * Five fixed image slots placed inside imagesLayout.
	 */
	ImageView image1;
	ImageView image2;
	ImageView image3;
	ImageView image4;
	ImageView image5;
	
	// 点赞人列表
	TextView likeView;
	
	// 评论列表
	TextView commentView;
	
	// 赞按钮
	TextView praiseView;

	FriendDynamicFullHolder(WeShopFriendDynamicView view) {
	}
}
