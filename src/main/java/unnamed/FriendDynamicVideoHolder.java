/*
 * Holds the views of one feed row that has three image slots and a separate video area, next to
 * the avatar, name, time, content and reply views.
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
public final class FriendDynamicVideoHolder {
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
	ImageView image1;
	ImageView image2;
	ImageView image3;
	
	LinearLayout videoLayout;

	FriendDynamicVideoHolder(WeShopFriendDynamicView view) {
	}
}
